package view;

/** Stand-in for the bug-report SDK's view type that hosts a presenter's view (the SDK is not served by a registry). */
public interface BaseView {
}
