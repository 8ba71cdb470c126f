package app.core2;

/** Stand-in for the bug-report SDK's mark of its own activities, which never count as the app's last one. */
public interface InternalActivity {
}
