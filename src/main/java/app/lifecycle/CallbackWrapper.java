/*
 * Wraps a Window.Callback and forwards each callback to it. Any Exception the delegate throws is
 * caught and replaced by a neutral answer (false, null or nothing), so a failing delegate does not
 * escape into the window's event dispatch. Touch events are also passed to TouchTracker.trackTouch
 * after the delegate has seen them. The two callbacks that exist only from API 23 are forwarded
 * only on such devices.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class CallbackWrapper implements Window.Callback {
    /**
     * The wrapped callback. It may be null: dispatchTouchEvent checks for that, and in every other
     * method the resulting NullPointerException is caught and the default answer is returned.
     */
    public final Window.Callback delegate;

    public CallbackWrapper(Window.Callback callback) {
        delegate = callback;
    }

    /**
     * Returning false reports the key event as not handled, both when the delegate says so and
     * when it throws.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return delegate.dispatchKeyEvent(event);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        try {
             return delegate.dispatchKeyShortcutEvent(event);
        } catch (Exception e) {

        }
        return false;
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The try also covers trackTouch, so an exception from the tracker is swallowed here too.
        try {
            if (delegate != null) {
                // The delegate is called before the tracker, and its answer is kept and returned
                // unchanged. The tracker therefore never changes whether the touch counts as
                // handled.
                boolean dispatchTouchEvent = delegate.dispatchTouchEvent(event);
                TouchTracker.trackTouch(event);
                return dispatchTouchEvent;
            } else {
                // With no delegate, the touch is still recorded for gesture tracking but is
                // reported as not handled.
                TouchTracker.trackTouch(event);
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        try {
            return delegate.dispatchTrackballEvent(event);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        try {
            return delegate.dispatchGenericMotionEvent(event);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        try {
            return delegate.dispatchPopulateAccessibilityEvent(event);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // If the delegate throws, null is returned, which means no custom panel view.
        try {
            return delegate.onCreatePanelView(featureId);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        try {
            return delegate.onCreatePanelMenu(featureId, menu);

        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        try {
            return delegate.onPreparePanel(featureId, view, menu);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        try {
            return delegate.onMenuOpened(featureId, menu);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        try {
            return delegate.onMenuItemSelected(featureId, item);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        try {
            // In the void callbacks the delegate's exception is simply dropped, and nothing tells
            // the window the delegate failed.
            delegate.onWindowAttributesChanged(attrs);
        } catch (Exception e) {

        }
    }

    @Override
    public void onContentChanged() {
        try {
            delegate.onContentChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            delegate.onWindowFocusChanged(hasFocus);
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttachedToWindow() {
        try {
            delegate.onAttachedToWindow();
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            delegate.onDetachedFromWindow();
        } catch (Exception e) {

        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        try {
            delegate.onPanelClosed(featureId, menu);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onSearchRequested() {
        try {
            return delegate.onSearchRequested();
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * The SearchEvent overload exists only from API 23, so the call is guarded by a version check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The event goes through ApiHelper, which calls the delegate's
                // onSearchRequested(SearchEvent). The delegate's boolean result is not read, so
                // this overload returns false in every case.
                ApiHelper.dispatchSearchEvent(delegate, searchEvent);
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        try {
            // A null result leaves the action mode to the window's own handling. This is the same
            // result returned when the delegate throws.
            return delegate.onWindowStartingActionMode(callback);
        } catch (Exception e) {

        }
        return null;
    }

    @TargetApi(23)
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // The version check sits outside the try, so on older devices the method returns null
        // without touching the delegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return delegate.onWindowStartingActionMode(callback, type);
            } catch (Exception e) {

            }
        }
        return null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        try {
            delegate.onActionModeStarted(mode);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        try {
            delegate.onActionModeFinished(mode);
        } catch (Exception e) {

        }
    }

}
