package registry;

import java.util.ArrayList;

/** Stand-in for the bug-report SDK's registry of a bug report's pending items (the SDK is not served by a registry). */
public final class ReportRegistry {
    public static final ArrayList<Object> items = new ArrayList<>();
    public static ReportRegistry instance;

    public static synchronized ReportRegistry getInstance() {
        if (instance == null) {
            instance = new ReportRegistry();
        }
        return instance;
    }

    public static ArrayList<Object> getItems() {
        return items;
    }
}
