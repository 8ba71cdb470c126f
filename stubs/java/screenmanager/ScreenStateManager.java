package screenmanager;

import observers.ScreenState;

/** Stand-in for the bug-report SDK's holder of its screen-events subscription. */
public final class ScreenStateManager {
    public static ScreenStateManager instance;

    public ScreenState screenState;

    public static synchronized ScreenStateManager getInstance() {
        if (instance == null) {
            instance = new ScreenStateManager();
        }
        return instance;
    }
}
