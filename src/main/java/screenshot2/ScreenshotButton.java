/*
 * Manages a floating screenshot button laid over the current activity. attach stores the listener
 * and subscribes to lifecycle events, so the button shows on resume and hides on pause. attach
 * also sets two global flags that detach restores. show builds the button and adds it to the decor
 * view. A click hides the button and starts a capture whose result reaches the listener through
 * ScreenshotCallback. The attached flag records whether the button is in a view hierarchy, which
 * stops it being added twice.
 */
package screenshot2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.core2.ActivateErrorListener;
import app.eventbus.CoreEventPoster;
import app.settings.GlobalState;
import app.settings.SdkSettings;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.almelor.onedios.R;
import com.google.android.gms.internal.measurement.n4_2;

import disposables.DisposableUtils;

import gestures.GestureConfig;

import java.util.Locale;

import logging.InstabugLog;

import navigation.NavigationUtils;

import observers.ScreenState;

import screenshot.FeatureChecker;

import uiutil.DrawableUtils;
import localization.LocalizedStrings;

public final class ScreenshotButton {

    public ImageButton button;
    public ScreenshotListener listener;
    public ScreenState disposable;
    /**
     * True from a successful show until a hide that actually removes the button.
     */
    public boolean attached = false;

    @SuppressLint("NULL_DEREFERENCE")
    public final void attach(ScreenshotListener screenshotListener) {
        this.listener = screenshotListener;
        // Subscribes only once, so a repeated attach just replaces the listener.
        if (this.disposable == null) {
            this.disposable = CoreEventPoster.getInstance().subscribe(new ResumeEventListener(this));
        }
        // Turns the GestureConfig flag off and the ActivateErrorListener flag on while the button
        // is in use; detach reverses both.
        GestureConfig.getInstance().enabled.set(false);
        ActivateErrorListener.getInstance().enabled = true;
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public final void detach() {
        // Clearing the click listener first stops a view that is still on screen from calling into
        // the discarded listener.
        View view = this.button;
        if (view != null) {
            view.setOnClickListener(null);
        }
        this.button = null;
        this.listener = null;
        ScreenState screenState = this.disposable;
        // Only a live subscription is disposed; the field is nulled afterwards so a later attach
        // subscribes again.
        if (screenState != null && !screenState.isDisposed()) {
            ScreenState screenState2 = this.disposable;
            screenState2.getClass();
            DisposableUtils.dispose(screenState2);
        }
        this.disposable = null;
        ActivateErrorListener.getInstance().enabled = false;
        GestureConfig.getInstance().enabled.set(true);
    }

    public final void show(Activity activity) {
        // Nothing happens if the button is already on screen or if the p flag of n4_2.b() is set.
        if (!this.attached && !n4_2.b().p) {
            ImageButton imageButton = new ImageButton(activity);
            imageButton.setId(R.id.instabug_extra_screenshot_button);
            imageButton.setScaleType(ImageView.ScaleType.CENTER);
            Locale locale = FeatureChecker.getLocale(imageButton.getContext());
            imageButton.setContentDescription(LocalizedStrings.get(R.string.ibg_extra_screenshot_button_content_description,
                    imageButton.getContext(), locale, null));
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ibg_core_bg_white_oval);
            Drawable drawable2 = AppCompatResources.getDrawable(activity, R.drawable.ibg_core_ic_screenshot);
            // A missing drawable is skipped, which leaves the default ImageButton look for that
            // layer.
            if (drawable != null) {
                DrawableUtils.tint(drawable);
                imageButton.setBackgroundDrawable(drawable);
            }
            if (drawable2 != null) {
                imageButton.setImageDrawable(drawable2);
            }
            this.button = imageButton;
            // Converts 5 units to pixels for the current display before setting the elevation.
            float elevation = InstabugLog.toPx(5.0f, activity.getApplicationContext());
            ViewCompat.setElevation(imageButton, elevation);
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            ImageButton imageButton3 = this.button;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Starts with a raw 20-pixel bottom margin; for example, a visible navigation bar 126
            // pixels tall raises it to 146.
            layoutParams.setMargins(0, 0, 0, 20);
            Resources resources = activity.getResources();
            // Keep the button above a visible navigation bar
            if (NavigationUtils.hasNavigationBar(activity) && !NavigationUtils.isNavigationBarHidden(activity)) {
                layoutParams.bottomMargin = layoutParams.bottomMargin + NavigationUtils.getNavigationBarHeight(resources);
            }
            // The button goes into the decor view, so it sits over the activity's content,
            // anchored bottom-center.
            viewGroup.addView(imageButton3, layoutParams);
            this.attached = true;
            View view = this.button;
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Removes the button from the window before the capture starts.
                        ScreenshotButton.this.hide();
                        // The listener is read at click time, so after a detach it is null, a case
                        // ScreenshotCallback checks for.
                        ScreenshotListener screenshotListener = ScreenshotButton.this.listener;
                        SdkSettings.getInstance().getClass();
                        GlobalState.getInstance();
                        SelectedItemsAdapter.captureScreenshot(activity, new ScreenshotCallback(activity, screenshotListener));
                    }
                });
            }
        }
    }

    public final void hide() {
        // Removal needs the button to still have a ViewGroup parent; otherwise nothing changes,
        // including attached.
        if (this.attached && this.button != null && this.button.getParent() != null && (this.button.getParent() instanceof ViewGroup)) {
            ((ViewGroup) this.button.getParent()).removeView(this.button);
            this.attached = false;
        }
    }

    /**
     * Receives the saved screenshot's Uri on success, or onFailure when the capture fails.
     */
    public interface ScreenshotListener {
        void onFailure();

        void onSuccess(Uri uri);
    }
}
