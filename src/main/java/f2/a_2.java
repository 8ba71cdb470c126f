package f2;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

/**
 * Holds a raw list; the nested a_3 pairs a class with an Encoder.
 */
public final class a_2 {
    public final ArrayList a = new ArrayList();

    public static final class a_3<T> {
        public final Class<T> a;
        public final Encoder<T> b;

        public a_3(Class<T> dataClass, Encoder<T> encoder) {
            this.a = dataClass;
            this.b = encoder;
        }
    }
}
