package app.resource;

import com.bumptech.glide.load.Option;

/** Shrunk name of Glide's Option (final there, so this holds one): a(key, defaultValue) = Option.memory. */
public final class g_2<T> {
    public final Option<T> a;

    public g_2(Option<T> option) {
        this.a = option;
    }

    public static <T> g_2<T> a(String key, T defaultValue) {
        return new g_2<>(Option.memory(key, defaultValue));
    }
}
