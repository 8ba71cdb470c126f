package inspection;

import hierarchy.ViewHierarchyManager;

/** Stand-in for the bug-report SDK's view-inspection state (the SDK is not served by a registry). */
public final class InspectionStateHolder {
    public static InspectionStateHolder instance;
    public volatile ViewHierarchyManager.ViewHierarchyState state;

    public static synchronized InspectionStateHolder getInstance() {
        if (instance == null) {
            instance = new InspectionStateHolder();
        }
        return instance;
    }

    public void setState(ViewHierarchyManager.ViewHierarchyState state) {
        this.state = state;
    }
}
