/*
 * Cleanup policy for the user table. Rows are keyed by uuid and dated by last_seen, and their
 * retention time comes from the USER_DATA category.
 */
package app.zenreza;

public final class UserZenreZaPolicy extends ZenreZaPolicy {
    public final String table = "user";
    public final String idColumn = "uuid";
    public final String timeColumn = "last_seen";
    public final DataCategory category = DataCategory.USER_DATA;

    @Override
    public ZenreZaQuery getQuery() {
        return new ZenreZaQuery(new ZenreZaRules.Category(), table, idColumn, timeColumn);
    }

    @Override
    public DataCategory getCategory() {
        return category;
    }
}
