/*
 * Holds one product order row as twelve public strings with no logic. Every field, the colours
 * included, stays null until assigned.
 */
package app.model;

/**
 * One record row of the product orders list (the custom_* fields of a record).
 */
public class ProductItem {
    public String name;
    public String imageUrl;
    public String status;
    public String number;
    public String model;
    public String descriptionOne;
    public String descriptionTwo;
    public String descriptionThree;
    public String backgroundColor;
    public String textColor;
    public String date;
    public String urlParam;
}
