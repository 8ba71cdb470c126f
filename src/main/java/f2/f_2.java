package f2;

import java.util.ArrayList;

import app.resource.ResourceEncoder;

public final class f_2 {
    public final ArrayList a = new ArrayList();

    /**
     * Returns the encoder of the first entry whose type accepts resourceClass, so list order
     * decides overlaps; null when none match.
     */
    public final synchronized <Z> ResourceEncoder<Z> a(Class<Z> resourceClass) {
        int size = this.a.size();

        for(int i = 0; i < size; ++i) {
            a_2 entry = (a_2)this.a.get(i);
            if (entry.a.isAssignableFrom(resourceClass)) {
                return entry.b;
            }
        }

        return null;
    }

    public static final class a_2<T> {
        public final Class<T> a;
        public final ResourceEncoder<T> b;

        public a_2(Class<T> type, ResourceEncoder<T> encoder) {
            this.a = type;
            this.b = encoder;
        }
    }
}
