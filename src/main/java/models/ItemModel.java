package models;

/**
 * A request or order entry with its title, number, problem, cover, remarks and date.
 */
public class ItemModel {
    public String title, id, number, urlParam, problem, cover, remarks, date;
}
