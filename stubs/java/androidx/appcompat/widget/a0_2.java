package androidx.appcompat.widget;

/** Shrunk name of an AppCompat widget helper that the bug-report SDK only holds in a field. */
public final class a0_2 {
}
