package retry;

import java.util.concurrent.ConcurrentHashMap;

import model.RetryRecord;

/** Stand-in for the bug-report SDK's retry records: keeps the latest record of each identifier. */
public final class CartRetryPolicy {
    public static final ConcurrentHashMap<String, RetryRecord> records = new ConcurrentHashMap<>();

    public static RetryRecord getRecord(String identifier) {
        return records.get(identifier);
    }

    public static void saveRecord(RetryRecord record) {
        records.put(record.identifier, record);
    }
}
