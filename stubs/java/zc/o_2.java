package zc;

/** Stand-in for the bug-report SDK's presenter type of a report screen (the SDK is not served by a registry). */
public interface o_2 {
}
