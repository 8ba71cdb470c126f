package callbacks;

import java.util.List;

/** Stand-in for the bug-report SDK's callback of collected view hierarchies (the SDK is not served by a registry). */
public interface ViewHierarchyListCallback {
    void onViewHierarchiesCollected(List list);
}
