package disposal;

/** Stand-in for the bug-report SDK's disposable: something that can be cleaned away. */
public interface Disposable {
    void dispose();
}
