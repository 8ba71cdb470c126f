/*
 * Plain holder of a named value with its unit and source, all strings that start null.
 */
package app.model2;

public class Meta {
    public String name;
    public String value;
    public String unit;
    public String source;
}
