/*
 * Pairs a column name key with a value of type T; neither field can be reassigned.
 */
package app.zenreza;

@Deprecated
public final class KeyValuePair<T> {
    public final String key;
    public final T value;

    public KeyValuePair(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
