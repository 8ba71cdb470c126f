package errors;

/** Stand-in for Kotlin's addSuppressed under the name the shrinker gave it. */
public final class ThrowableHelpers {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        if (target != suppressed) target.addSuppressed(suppressed);
    }
}
