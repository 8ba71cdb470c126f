package sources;

import disposal.LogType;

/** Stand-in for the bug-report SDK's source of files to clean up. */
public abstract class BaseSource {
    public abstract logging.LogType getType();

    /** Every file of a source may go when it is cleaned. */
    public LogType getOptions() {
        return LogType.UNLIMITED;
    }
}
