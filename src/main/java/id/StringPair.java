/*
 * A key string and its value, set once in the constructor.
 */
package id;

public final class StringPair {

    public final String key;
    public final String value;

    public StringPair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

}
