package crashes;

/** Stand-in for the bug-report SDK's crash-table lock: its class monitor guards the crash rows. */
public final class CrashLock {
}
