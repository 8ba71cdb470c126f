/*
 * Replaces the stored retry timestamp for an identifier while keeping its attempt count, or
 * starting the count at 0 when no record exists.
 */
package actions;

import model.RetryRecord;
import retry.CartRetryPolicy;

public final class UpdateDurationAction implements Action {

    private final long timestamp;
    private final String identifier;

    public UpdateDurationAction(final long timestamp, final String identifier) {
        this.identifier = identifier;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        // For example, a stored record of count 3 with timestamp 100, updated with timestamp 500,
        // is saved as count 3 with timestamp 500.
        final RetryRecord record = CartRetryPolicy.getRecord(identifier);
        CartRetryPolicy.saveRecord(
                new RetryRecord(
                        record != null ? record.count : 0,
                        timestamp,
                        identifier
                )
        );
    }


}
