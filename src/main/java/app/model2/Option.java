/*
 * Mutable record of five strings describing one option. Its setters assign the fields directly
 * with no checks, and the public fields can also be written without them.
 */
package app.model2;

public class Option {
    public String code;
    public String name;
    public String label;
    public String value;
    public String note;

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
