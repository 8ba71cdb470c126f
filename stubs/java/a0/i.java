package a0;

import java.util.ArrayList;

/** Helpers the shrinker outlined here: h() = new ArrayList, f(a, b, c) = a + b + c. */
public final class i {
    private i() {
    }

    public static <T> ArrayList<T> h() {
        return new ArrayList<>();
    }

    public static String f(String first, Object second, String third) {
        return first + second + third;
    }
}
