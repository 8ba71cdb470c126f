/*
 * Plain holder of one row's display strings, with public fields and no constructor logic or
 * checks, so every field is null until something sets it.
 */
package app.items;

/**
 * One record row of the digital product orders list (the custom_* fields of a record).
 */
public class ListItem {
    public String name;
    public String imageUrl;
    public String status;
    public String number;
    public String model;
    public String descOne;
    public String descTwo;
    public String descThree;
    public String backgroundColor;
    public String textColor;
    public String urlParam;
}
