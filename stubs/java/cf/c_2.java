package cf;

/** Stand-in for the bug-report SDK's base class of its manager singletons, under its shrunk name (the SDK is not served by a registry); subclasses hold their own instance. */
public abstract class c_2 {
}
