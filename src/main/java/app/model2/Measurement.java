/*
 * Plain holder of six size and mass values kept as unparsed strings, all null until set.
 */
package app.model2;

public class Measurement {
    public String volume;
    public String weight;
    public String length;
    public String width;
    public String height;
    public String depth;
}
