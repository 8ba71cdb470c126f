package base;

/** Stand-in for the bug-report SDK's presenter type (the SDK is not served by a registry). */
public interface BasePresenter {
}
