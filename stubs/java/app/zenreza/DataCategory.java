package app.zenreza;

/** Stand-in for the bug-report SDK's data categories and how long each is kept. */
public enum DataCategory {
    USER_DATA;

    /** Milliseconds a row is kept; rows are kept for good until a retention time is set. */
    public long retentionTime = Long.MAX_VALUE;

    public long getRetentionTime() {
        return retentionTime;
    }
}
