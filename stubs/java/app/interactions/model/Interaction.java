package app.interactions.model;

/** Stand-in for the bug-report SDK's record of a user's interaction with an item. */
public final class Interaction {
    public final int type;
    public final long itemId;
    public final String userId;

    public Interaction(int type, long itemId, String userId) {
        this.type = type;
        this.itemId = itemId;
        this.userId = userId;
    }
}
