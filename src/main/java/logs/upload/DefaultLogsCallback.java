/*
 * Cleanup options subclass that adds no members and inherits every option unchanged.
 */
package logs.upload;

import io.cleanup.CleanupSpec;

public final class DefaultLogsCallback extends CleanupSpec.CleanupOptions {

    public DefaultLogsCallback()  {
    }
}
