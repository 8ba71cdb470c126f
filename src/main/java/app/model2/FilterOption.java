package app.model2;

/**
 * A filter option with its label, count and applied quantity.
 */
public class FilterOption {
    public String filterText, qtyApplied, label, name, title, count;
}
