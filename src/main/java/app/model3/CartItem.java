/*
 * Holds one calendar event row as plain strings, with the start date and colour code left
 * unparsed.
 */
package app.model3;

/**
 * One calendar event row, filled from a "records" entry of data.events.
 */
public class CartItem {
    public String startDate;
    public String title;
    public String description;
    public String imageUrl;
    public String colorCode;
    public String urlParam;
    public String buttonTitle;
    public String buttonUrl;
}
