package app.resource;

import com.bumptech.glide.load.Options;

/** Shrunk name of Glide's Options (final there, so this holds them): c(option) = get. */
public class h_2 {
    public final Options a;

    public h_2(Options options) {
        this.a = options;
    }

    public <T> T c(g_2<T> option) {
        return a.get(option.a);
    }
}
