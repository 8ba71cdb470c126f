/*
 * Plain key and value string pair with no behaviour; both start null.
 */
package app.model2;

public class KeyValue {
    public String key;
    public String value;
}
