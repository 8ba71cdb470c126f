package b1;

/** Stand-in for the ads library's DeletionRequest, which MeasurementManager.kt only takes. */
public final class a_2 {
}
