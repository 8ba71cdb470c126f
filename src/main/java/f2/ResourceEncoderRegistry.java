/*
 * Keeps resource encoders in a list and answers lookups by resource class.
 */
package f2;

import java.util.ArrayList;

import app.resource.ResourceEncoder;

public final class ResourceEncoderRegistry {
    public final ArrayList encoders = new ArrayList();

    /**
     * Returns the encoder of the first entry whose type accepts resourceClass, so list order
     * decides overlaps; null when none match.
     */
    public final synchronized <Z> ResourceEncoder<Z> get(Class<Z> resourceClass) {
        int size = this.encoders.size();

        for(int i = 0; i < size; ++i) {
            // For example, with entries Object then Bitmap, get(Bitmap.class) returns the Object
            // entry's encoder, because Object accepts Bitmap and is checked first.
            Entry entry = (Entry)this.encoders.get(i);
            if (entry.resourceClass.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }

        return null;
    }

    public static final class Entry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public Entry(Class<T> type, ResourceEncoder<T> encoder) {
            this.resourceClass = type;
            this.encoder = encoder;
        }
    }
}
