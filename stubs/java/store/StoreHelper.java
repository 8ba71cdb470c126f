package store;

import java.util.ArrayList;

/** Stand-in for the bug-report SDK's store of a suggestion's pending items (the SDK is not served by a registry). */
public final class StoreHelper {
    public static final ArrayList<Object> items = new ArrayList<>();
    public static StoreHelper instance;

    public static synchronized StoreHelper getInstance() {
        if (instance == null) {
            instance = new StoreHelper();
        }
        return instance;
    }

    public static ArrayList<Object> getItems() {
        return items;
    }
}
