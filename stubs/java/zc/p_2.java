package zc;

/** Stand-in for the bug-report SDK's view of a report screen (the SDK is not served by a registry): its title and its comment hint. */
public interface p_2 {
    String P();

    String p();
}
