package bugreporting;

/** Stand-in for the bug-report SDK's presenter type of a report screen under this name (the SDK is not served by a registry). */
public interface ActivateResponseListener extends zc.o_2 {
}
