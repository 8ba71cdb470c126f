package invocation;

/** Stand-in for the bug-report SDK's invocation gestures. */
public enum GestureType {
    NONE,
    TWO_FINGER_SWIPE_LEFT
}
