package app.zenreza;

/**
 * The category is stored, but ZenreZaTask reads only the table and column names.
 */
public final class ZenreZaQuery extends ZenreZaRules {
    public final Category category;
    public final String table;
    public final String idColumn;
    public final String timeColumn;

    public ZenreZaQuery(Category category, String table, String idColumn, String timeColumn) {
        this.category = category;
        this.table = table;
        this.idColumn = idColumn;
        this.timeColumn = timeColumn;
    }
}
