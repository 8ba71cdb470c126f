package app.core2;

/** Stand-in for the bug-report SDK's record of one pointer of a touch. */
public final class PointerData {
}
