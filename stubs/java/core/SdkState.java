package core;

/** Stand-in for the bug-report SDK's state-change event. */
public final class SdkState {
}
