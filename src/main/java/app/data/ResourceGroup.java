/*
 * Plain holder for one tab. The setters store the given lists as they are, without copying, so
 * later changes to those lists show in the tab.
 */
package app.data;

import java.util.ArrayList;

import app.style.HeaderItem;
import model.HomeRow;

/**
 * One tab of the rewards dashboard: its title, header line and racks.
 */
public class ResourceGroup {
    public String title;
    public ArrayList<HomeRow> rows;
    public ArrayList<HeaderItem> headers;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHomeRows(ArrayList<HomeRow> rows) {
        this.rows = rows;
    }

    public void setHeaderItems(ArrayList<HeaderItem> headers) {
        this.headers = headers;
    }
}
