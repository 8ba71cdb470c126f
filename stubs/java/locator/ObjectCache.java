package locator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the bug-report SDK's object locator (the SDK is not served by a registry): shared objects by name, held weakly. */
public final class ObjectCache {
    public static final Map<String, WeakReference<Object>> references = new HashMap<>();

    public static Object get(String name) {
        WeakReference<Object> reference = references.get(name);
        return reference == null ? null : reference.get();
    }
}
