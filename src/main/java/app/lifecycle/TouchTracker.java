/*
 * Examines each touch event that CallbackWrapper forwards, once the app context is initialized. If
 * the two-finger-swipe-left gesture is configured, the feature is enabled and nothing is
 * suppressed, the event goes to the first SwipeListener controller. The event then feeds the
 * shared GestureHelper's detectors. A primary-pointer press and its final release are compared: a
 * release close to the press point is logged as LONG_PRESS or TAP. The press position, timing and
 * flags live in GestureHelper between calls.
 */
package app.lifecycle;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.Arrays;

import app.core2.AppContext;
import app.core2.FeatureManager;
import core.Feature.FeatureState;
import app.core2.PointerData;
import app.util.CoreUtils;
import gestures.GestureConfig;
import invocation.GestureType;
import app.runner.Controller;
import app.runner.SwipeListener;
import gestures.GestureHelper;
import screenshot.FeatureChecker;

public final class TouchTracker {


    public static void trackTouch(MotionEvent motionEvent) {
        // Before initialization every event is ignored, including gesture detection.
        if (!AppContext.isInitialized()) {
            return;
        }

        // two finger swipe left gesture
        boolean twoFingerswipeLeftNow = false;
        // Swipe routing turns on if TWO_FINGER_SWIPE_LEFT appears anywhere among the configured
        // types. A null array means no gestures are configured.
        GestureType[] gestureTypes = GestureConfig.getInstance().getGestureTypes();
        if (gestureTypes != null) {
            for (GestureType gestureType : gestureTypes) {
                if (gestureType == GestureType.TWO_FINGER_SWIPE_LEFT) {
                    twoFingerswipeLeftNow = true;
                    break;
                }
            }
        }
        if (twoFingerswipeLeftNow) {

            GestureConfig gestureConfig = GestureConfig.getInstance();
            // The feature state and the suppression check are re-read on every event, so changes
            // take effect at the next touch.
            if (gestureConfig.controllers != null && FeatureManager.getFeature().state.equals(FeatureState.ENABLED)
                    && !FeatureChecker.isSuppressed()) {
                for (int i = 0; i < gestureConfig.controllers.length(); i++) {

                    Controller controller = gestureConfig.controllers.get(i);
                    if (controller instanceof SwipeListener) {
                        controller.update(motionEvent);

                        // Only the first SwipeListener found receives the event.
                        break;
                    }
                }
            }
        }

        if (motionEvent != null) {

            // Creates the shared CoreUtils instance on first use.
            if (CoreUtils.instance == null) {
                CoreUtils.instance = new CoreUtils();
            }
            int pointerCount = motionEvent.getPointerCount();
            PointerData[] pointers = new PointerData[pointerCount];
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                motionEvent.getX(i);
                motionEvent.getY(i);
                pointers[i] = new PointerData();
            }
            PointerData[] pointersCopy = Arrays.copyOf(pointers, pointerCount);

            // GestureHelper is created lazily and reused, so the values stored at ACTION_DOWN are
            // still there when ACTION_UP arrives.
            if (GestureHelper.instance == null) {
                GestureHelper.instance = new GestureHelper();
            }
            GestureHelper gestureHelper = GestureHelper.instance;
            GestureDetector gestureDetector = gestureHelper.gestureDetector;
            ScaleGestureDetector scaleGestureDetector = gestureHelper.scaleGestureDetector;
            // Each detector is optional; a null detector is skipped.
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(motionEvent);
            }
            if (scaleGestureDetector != null) {
                scaleGestureDetector.onTouchEvent(motionEvent);
            }
            // getAction keeps pointer-index bits, so only the first pointer's down and the last
            // pointer's up match these branches.
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                gestureHelper.downX = motionEvent.getX();
                gestureHelper.downY = motionEvent.getY();
                gestureHelper.downTime = System.currentTimeMillis();
                // Clears the flag so a gesture seen in an earlier touch sequence does not block a
                // TAP in this one.
                gestureHelper.gestureDetected = false;
            } else if (action == MotionEvent.ACTION_UP) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                gestureHelper.upTime = System.currentTimeMillis();
                // Example: press at (100,100), release at (250,180) gives deltas 150 and 80. Both
                // are within 200, so the touch is classified. A release at (350,100) gives deltaX
                // 250, and nothing is logged.
                float deltaX = Math.abs(gestureHelper.downX - x);
                float deltaY = Math.abs(gestureHelper.downY - y);
                // movement tolerance in pixels for a tap or long press
                float touchSlop = 200;
                if (!(deltaX > touchSlop) && !(deltaY > touchSlop)) {
                    long pressDuration = gestureHelper.upTime - gestureHelper.downTime;
                    // Both bounds are strict. A press lasting exactly the minimum or maximum
                    // duration is not a long press and falls through to the TAP check.
                    if (pressDuration > gestureHelper.minLongPressDuration
                            && pressDuration < gestureHelper.maxLongPressDuration) {
                        GestureHelper.logGesture("LONG_PRESS", motionEvent);
                    } else if (!gestureHelper.gestureDetected && !gestureHelper.gestureConsumed) {
                        GestureHelper.logGesture("TAP", motionEvent);
                    }
                    // The consumed flag is reset only when the release falls inside the slop. A
                    // release outside it leaves the flag set for the next touch.
                    gestureHelper.gestureConsumed = false;
                }
            }
        }
    }
}
