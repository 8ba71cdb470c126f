package b1;

/** Stand-in for the ads library's WebSourceRegistrationRequest, which MeasurementManager.kt only takes. */
public final class e_2 {
}
