/*
 * Abstract base for log cleanup sources; it adds only a no-argument constructor.
 */
package logs.upload;

import io.cleanup.CleanupSource;

public abstract class BaseLogsJob extends CleanupSource {

    public BaseLogsJob() {
    }
}
