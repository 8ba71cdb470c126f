package d7;

import com.google.android.gms.common.internal.Objects;

/** Shrunk name of play-services' Objects: a(x, y) = equal. */
public final class k_2 {
    private k_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
