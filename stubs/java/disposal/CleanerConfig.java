package disposal;

/** Stand-in for the bug-report SDK's cleaner settings the shrinker placed elsewhere (none are read). */
public final class CleanerConfig {
}
