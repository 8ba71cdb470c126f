/*
 * Container whose encoders list has no element type, so any object can be added and readers must
 * cast; Entry's fields are final once built.
 */
package f2;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

/**
 * Holds a raw list; the nested Entry pairs a class with an Encoder.
 */
public final class EncoderRegistry {
    public final ArrayList encoders = new ArrayList();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public Entry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
