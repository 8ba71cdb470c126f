package f2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.resource.ResourceDecoder;

public final class e_2 {
    public final ArrayList a = new ArrayList();
    public final HashMap b = new HashMap();

    /**
     * Collects distinct entry.b classes where entry.a accepts modelClass and entry.b is a subtype
     * of dataClass; order follows keys in a, then each list.
     */
    public final synchronized ArrayList b(Class modelClass, Class dataClass) {
        ArrayList result = new ArrayList();
        Iterator keyIterator = this.a.iterator();

        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            List entryList = (List)this.b.get(key);
            if (entryList != null) {
                Iterator entryIterator = entryList.iterator();

                while(entryIterator.hasNext()) {
                    a_2 entry = (a_2)entryIterator.next();
                    boolean match = entry.a.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.b);
                    // The contains() check keeps each class once even when several entries share
                    // it.
                    if (match && !result.contains(entry.b)) {
                        result.add(entry.b);
                    }
                }
            }
        }

        return result;
    }

    public final synchronized List<a_2<?, ?>> a(String modelClass) {
        // A name is added to a only once, so key order stays that of first registration.
        if (!this.a.contains(modelClass)) {
            this.a.add(modelClass);
        }

        // Returns the live list, creating it on first use, so callers add entries to it directly.
        List list = (List)this.b.get(modelClass);
        if (list == null) {
            list = new ArrayList();
            this.b.put(modelClass, list);
        }

        return list;
    }

    public static final class a_2<T, R> {
        public final Class<T> a;
        public final Class<R> b;
        public final ResourceDecoder<T, R> c;

        public a_2(Class<T> modelClass, Class<R> dataClass, ResourceDecoder<T, R> factory) {
            this.a = modelClass;
            this.b = dataClass;
            this.c = factory;
        }
    }
}
