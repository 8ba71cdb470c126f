/*
 * Forwards each pinch-zoom step from a ScaleGestureDetector to the scaleAt method of the
 * TouchGestureHandler's listener, passing the step's scale factor and focus point.
 */
package app.view.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TouchGestureHandler touchHandler;

    public ScaleListener(TouchGestureHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        boolean result = false;
        // A NaN or infinite factor returns false, so the detector treats the event as unhandled
        // and keeps accumulating. A negative factor returns true without scaling. Example: factor
        // 1.1 at focus (200, 300) calls scaleAt(1.1, 200, 300).
        if (!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
            if (scaleFactor >= 0.0F) {
                this.touchHandler.listener.scaleAt(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            }

            result = true;
        }

        return result;
    }
}
