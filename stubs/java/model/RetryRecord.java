package model;

/** Stand-in for the bug-report SDK's record of a retried item: how often and when, by identifier. */
public final class RetryRecord {
    public final int count;
    public final long timestamp;
    public final String identifier;

    public RetryRecord(int count, long timestamp, String identifier) {
        this.count = count;
        this.timestamp = timestamp;
        this.identifier = identifier;
    }
}
