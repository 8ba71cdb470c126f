/*
 * Cleanup policy: a table-and-columns query plus a data category.
 */
package app.zenreza;

@Deprecated
abstract public class ZenreZaPolicy {
    public abstract ZenreZaQuery getQuery();

    public abstract DataCategory getCategory();
}
