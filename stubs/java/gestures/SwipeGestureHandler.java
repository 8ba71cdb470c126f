package gestures;

/** Stand-in for the survey SDK's swipe handler (not served by a registry): its callback is the gesture listener's. */
public final class SwipeGestureHandler {
    private SwipeGestureHandler() {
    }

    public interface SwipeCallback extends SurveyGestureListener.Callback {
    }
}
