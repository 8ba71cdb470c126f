/*
 * Holds a filter group's title and its selected count, with the count kept as a string.
 */
package app.model2;

/**
 * A filter group: its title and how many of its values are selected.
 */
public class FilterOption {
    public String title, count;
}
