/*
 * Wraps any non-null object as a Glide cache key whose equality, hash and disk digest all come
 * from that object.
 */
package app.cache;

import com.bumptech.glide.load.Key;
import app.util.CoreUtils;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        CoreUtils.checkNotNull(obj);
        this.object = obj;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Digests the object's toString text encoded with Key.CHARSET, so two objects with the
        // same text share a disk key even when equals tells them apart.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
