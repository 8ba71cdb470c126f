package disposal;

/** Stand-in for the bug-report SDK's cleanup limit: how old an item may get before it goes, or no limit. */
public final class LogType {
    public static final LogType UNLIMITED = new LogType(-1);

    public final long maxAgeMillis;

    public LogType(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    public boolean isUnlimited() {
        return maxAgeMillis < 0;
    }

    public long getMaxAgeMillis() {
        return maxAgeMillis;
    }
}
