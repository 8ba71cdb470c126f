package f2;

import java.util.ArrayList;

/**
 * Holds a raw list; the nested a_3 pairs a class with an n1.d_2.
 */
public final class a_2 {
    public final ArrayList a = new ArrayList();

    public static final class a_3<T> {
        public final Class<T> a;
        public final n1.d_2<T> b;

        public a_3(Class<T> dataClass, n1.d_2<T> encoder) {
            this.a = dataClass;
            this.b = encoder;
        }
    }
}
