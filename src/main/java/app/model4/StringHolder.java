/*
 * Holds a single string that cannot change after construction.
 */
package app.model4;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
