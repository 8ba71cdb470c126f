package defaults;

/** Stand-in for the bug-report SDK's default flag value: none is set. */
public final class DefaultsProvider {
    public static volatile Object value;
}
