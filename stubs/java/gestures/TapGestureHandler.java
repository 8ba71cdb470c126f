package gestures;

/** Stand-in for the survey SDK's tap handler (not served by a registry): told of a tap outside the dialog. */
public final class TapGestureHandler {
    private TapGestureHandler() {
    }

    public interface TapCallback {
        void onOutsideTap();
    }
}
