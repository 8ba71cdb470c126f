/*
 * Replaces the stored retry count for an identifier while keeping its timestamp, or using 0 when
 * there is no record yet.
 */
package actions;

import model.RetryRecord;
import retry.CartRetryPolicy;

public final class UpdateIdentifierAction implements Action {

    private final String identifier;
    private final int count;

    public UpdateIdentifierAction(final String identifier, final int count) {
        this.identifier = identifier;
        this.count = count;
    }

    @Override
    public void run() {
        // For example, a stored record of count 2 with timestamp 800, updated with count 5, is
        // saved as count 5 with timestamp 800.
        final RetryRecord record = CartRetryPolicy.getRecord(identifier);
        CartRetryPolicy.saveRecord(
                new RetryRecord(
                        count,
                        record != null ? record.timestamp : 0L,
                        identifier
                )
        );
    }

}
