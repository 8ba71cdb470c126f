package elevation;

/** Stand-in for the bug-report SDK's copy of Material's elevation overlay setting: whether the overlay is on. */
public final class ShadowConfig {
    public boolean enabled;
}
