package random;

import java.util.Random;

/** Stand-in for the bug-report SDK's per-thread Random. */
public final class RandomStorage extends ThreadLocal<Object> {
    @Override
    protected Object initialValue() {
        return new Random();
    }
}
