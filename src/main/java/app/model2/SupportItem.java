/*
 * Holds one support ticket as nine plain strings with no behaviour.
 */
package app.model2;

/**
 * A support ticket of the user with its contact details, type and comments.
 */
public class SupportItem {
    public String type, email, id, name, comments, ticketNo, mobile,
            createdAt, remarks;
}
