package construct;

/** Stand-in for the bug-report SDK's factory interface (the SDK is not served by a registry). */
public interface InstanceFactory {
    Object create();
}
