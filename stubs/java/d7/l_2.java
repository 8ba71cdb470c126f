package d7;

import com.google.android.gms.common.internal.Preconditions;

/** Shrunk name of play-services' Preconditions: i = checkNotNull, j = checkNotNull(value, message), f = checkNotEmpty. */
public final class l_2 {
    private l_2() {
    }

    public static <T> T i(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static <T> T j(T value, Object message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static String f(String value) {
        return Preconditions.checkNotEmpty(value);
    }
}
