package callbacks;

/** Stand-in for the bug-report SDK's continuation of a task chain (the SDK is not served by a registry). */
public interface OnTaskCompletedCallback<T> {
    T execute();
}
