package app.view.gesture;

/** Stand-in for the bug-report SDK's listener of pinch gestures (the SDK is not served by a registry). */
public interface GestureListener {
    void scaleAt(float scale, float focusX, float focusY);
}
