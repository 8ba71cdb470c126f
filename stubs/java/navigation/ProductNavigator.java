package navigation;

/** Stand-in for the bug-report SDK's navigator type (the SDK is not served by a registry). */
public interface ProductNavigator {
}
