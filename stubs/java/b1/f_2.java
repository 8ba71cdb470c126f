package b1;

/** Stand-in for the ads library's WebTriggerRegistrationRequest, which MeasurementManager.kt only takes. */
public final class f_2 {
}
