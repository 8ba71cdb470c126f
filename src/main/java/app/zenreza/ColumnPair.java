/*
 * Holds one row read for cleanup: the id column name with its string value, and the time column
 * name with its long value.
 */
package app.zenreza;

@Deprecated
public final class ColumnPair {
    public final KeyValuePair<String> stringPair;
    public final KeyValuePair<Long> longPair;

    public ColumnPair(KeyValuePair<String> stringPair, KeyValuePair<Long> longPair) {
        this.stringPair = stringPair;
        this.longPair = longPair;
    }
}
