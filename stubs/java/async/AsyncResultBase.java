package async;

/** Stand-in for the bug-report SDK's base of results that come later: holds the value once it is set. */
public abstract class AsyncResultBase<T> {
    public volatile T value;
}
