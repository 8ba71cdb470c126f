/*
 * Plain holder of a keyed, labelled on/off setting; enabled is false and the strings are null
 * until set.
 */
package app.model2;

public class Toggle {
    public String key;
    public String label;
    public boolean enabled;
}
