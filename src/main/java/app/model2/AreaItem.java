package app.model2;

/**
 * A selectable area or attribute value in a picker list.
 */
public class AreaItem {
    public String id;
    public String name;
    public String areaName;
    public String value;
    public String urlParam;
    public String url;
    public String imageUrl;
    public String coverDisplay;
    public String sampleCover;
    public String sampleTitle;
    public String modelNo;
    public String brandCode;
    public String extraValueA;
    public String extraValueB;
    public String searchText;
    public String title;
    public String state;
    public String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
