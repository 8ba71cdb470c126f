/*
 * Groups one calendar tab's strings with its event rows. items stays null until it is assigned.
 */
package app.model3;

import java.util.ArrayList;

/**
 * One calendar tab (title1, title2), its selected flag ("1"/"0") and its event rows.
 */
public class Selection {
    public String key;
    public String label;
    public String value;
    public ArrayList<CartItem> items;
}
