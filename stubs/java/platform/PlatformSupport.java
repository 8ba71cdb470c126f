package platform;

import random.RandomSource;
import random.ThreadLocalRandomSource;

/** Stand-in for the bug-report SDK's platform implementations: per-thread random numbers. */
public final class PlatformSupport {
    public static final PlatformSupport implementations = new PlatformSupport();

    public RandomSource defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
