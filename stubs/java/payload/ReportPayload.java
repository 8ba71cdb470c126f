package payload;

/** Stand-in for the bug-report SDK's queued report payload (the SDK is not served by a registry); the queue only holds it. */
public class ReportPayload {
}
