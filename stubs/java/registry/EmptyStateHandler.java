package registry;

/** Stand-in for the bug-report SDK's handler of an empty report registry (the SDK is not served by a registry): it starts the registry over. */
public final class EmptyStateHandler {
    public static void onEmpty() {
        ReportRegistry.items.clear();
    }
}
