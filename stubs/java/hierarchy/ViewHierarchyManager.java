package hierarchy;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the bug-report SDK's view-hierarchy helpers (the SDK is not served by a registry). */
public final class ViewHierarchyManager {
    private ViewHierarchyManager() {
    }

    /** The node and all its descendants, parents first; a null node gives an empty list. */
    public static List<ViewHierarchy> flatten(ViewHierarchy node) {
        ArrayList<ViewHierarchy> nodes = new ArrayList<>();
        if (node != null) {
            nodes.add(node);
            for (ViewHierarchy child : node.children) {
                nodes.addAll(flatten(child));
            }
        }
        return nodes;
    }

    public enum ViewHierarchyState {
        COMPLETED
    }
}
