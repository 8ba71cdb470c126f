/*
 * Plain holder of a contact's name, phone and email, kept as strings that are null until set.
 */
package app.model2;

public class ContactInfo {
    public String name;
    public String phone;
    public String email;
}
