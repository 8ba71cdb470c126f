/*
 * Keeps decoder entries grouped into named buckets, and bucketPriorityList fixes the order in
 * which the buckets are searched. getOrAddEntryList registers a bucket and returns its entry list,
 * which callers fill. getResourceClasses walks the buckets in that order to collect the matching
 * resource classes. Both methods hold the registry's lock while they run.
 */
package f2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.resource.ResourceDecoder;

public final class ResourceDecoderRegistry {
    /**
     * Bucket names in order of first registration, each appearing once.
     */
    public final ArrayList bucketPriorityList = new ArrayList();
    /**
     * Maps a bucket name to its List of Entry objects; a bucket name with no list here is skipped
     * during lookup.
     */
    public final HashMap decoders = new HashMap();

    /**
     * Collects distinct entry.resourceClass classes where entry.dataClass accepts dataClass and
     * entry.resourceClass is a subtype of resourceClass; order follows buckets in
     * bucketPriorityList, then each list.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList();
        Iterator keyIterator = this.bucketPriorityList.iterator();

        // For example, take buckets first and second, where first holds InputStream to Bitmap and
        // second holds Object to Bitmap and InputStream to Drawable. A call with FileInputStream
        // and Object returns [Bitmap, Drawable], because the Bitmap from second is skipped as
        // already present.
        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            List entryList = (List)this.decoders.get(key);
            if (entryList != null) {
                Iterator entryIterator = entryList.iterator();

                while(entryIterator.hasNext()) {
                    Entry entry = (Entry)entryIterator.next();
                    boolean match = entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass);
                    // The contains() check keeps each class once even when several entries share
                    // it.
                    if (match && !result.contains(entry.resourceClass)) {
                        result.add(entry.resourceClass);
                    }
                }
            }
        }

        return result;
    }

    public final synchronized List<Entry<?, ?>> getOrAddEntryList(String bucket) {
        // A bucket is added to bucketPriorityList only once, so bucket order stays that of first
        // registration.
        if (!this.bucketPriorityList.contains(bucket)) {
            this.bucketPriorityList.add(bucket);
        }

        // Returns the live list, creating it on first use, so callers add entries to it directly.
        List list = (List)this.decoders.get(bucket);
        if (list == null) {
            list = new ArrayList();
            this.decoders.put(bucket, list);
        }

        return list;
    }

    public static final class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }
    }
}
