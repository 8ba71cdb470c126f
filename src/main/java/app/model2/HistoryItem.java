/*
 * Holds one ticket history entry as three plain strings, createdAt included.
 */
package app.model2;

/**
 * One history entry of a support ticket.
 */
public class HistoryItem {
    public String comment, initiatedBy, createdAt;
}
