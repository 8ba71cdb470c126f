package app.model2;

/**
 * A support ticket of the user with its contact details, type and comments.
 */
public class SupportItem {
    public String type, mobileNumber, date, email, emailLabel, tellUs, id, name, comments, ticketNo, mobile,
            createdAt, remarks;
}
