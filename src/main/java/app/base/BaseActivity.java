/*
 * Shared base for the app's activities, pairing static UI helpers (centered toasts, tinted
 * backgrounds, keyboard hiding, a shimmer progress dialog, status-bar color) with per-instance
 * network checks and a lazily built Volley queue. onCreate stores each new activity in the static
 * contextHolder, and isNetworkConnectedCached reads it, so the most recently created activity
 * supplies that context. progressDialog and shimmerLayout are static and shared by every subclass:
 * showProgressDialog replaces them, and dismiss closes whatever showProgressDialog last opened.
 * The request queue exists only after getRequestQueue is first called, and onDestroy stops it.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.RequestQueue;
import com.google.android.material.snackbar.Snackbar;

import app.http.RequestQueueFactory;
import app.navigation.PreferenceHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it holds the context of whichever activity ran onCreate most recently; it is null
     * until the first one does.
     */
    public static ContextHolder contextHolder = null;
    /**
     * Set to the Settings.Secure ANDROID_ID only as a side effect of buildDeviceInfo, and null
     * before that call.
     */
    public String deviceId;
    /**
     * Shared by all activities: showProgressDialog overwrites it and dismiss reads it, so dismiss
     * needs a showProgressDialog call first or it hits a null field.
     */
    public static Dialog progressDialog = null;
    /**
     * Points to the shimmer view inside the last dialog built by showProgressDialog.
     */
    public static ShimmerLayout shimmerLayout = null;

    public static void showToast(Context context, String str) {
        Toast makeText = Toast.makeText(context, str, Toast.LENGTH_LONG);
        // Gravity 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16), and with
        // zero offsets the toast sits mid-screen.
        makeText.setGravity(17, 0, 0);
        makeText.show();
    }

    public static String getAppVersionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package lookup fails, the caller gets an empty string instead of an
            // exception.
            return "";
        }
    }

    /**
     * When nothing has focus, a new unattached View stands in so that getWindowToken is called on
     * a non-null object; otherwise the focused view's token is used.
     */
    public static void hideKeyboardForFocus(Activity activity) {
        ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow((activity.getCurrentFocus() == null ? new View(activity) : activity.getCurrentFocus()).getWindowToken(), 0);
    }

    public static void setBottomDownBtn2Color(Context context, View view, String str) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.bottom_down_btn2);
        // Tints the bottom_down_btn2 drawable with str, then sets that resource id as the view's
        // background; str must be a color Color.parseColor accepts, such as #1E88E5, or parseColor
        // throws IllegalArgumentException.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(str));
        view.setBackgroundResource(R.drawable.bottom_down_btn2);
    }

    public static void setBottomDownBtnColor(Context context, View view, String str) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.bottom_down_btn);
        // Same steps as setBottomDownBtn2Color, using the bottom_down_btn drawable.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(str));
        view.setBackgroundResource(R.drawable.bottom_down_btn);
    }

    public static void setOrangeButtonColor(Context context, View view, String str) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.rectangular_shape_orange);
        // The literal placeholder button_color maps to the default orange #EAA128 before parsing,
        // while any other value, e.g. #FF0000, is parsed as given; a null str throws at equals.
        if (str.equals("button_color")) {
            str = "#EAA128";
        }
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(str));
        view.setBackgroundResource(R.drawable.rectangular_shape_orange);
    }

    public static void setTopRoundColor(Context context, LinearLayout linearLayout, String str) {
        // The requested color is logged under colorBtn__ before parsing, so a bad value shows in
        // the log just before parseColor throws.
        logDebug("colorBtn__", str);
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.top_round);
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(str));
        linearLayout.setBackgroundResource(R.drawable.top_round);
    }

    public final String buildDeviceInfo() {
        // Refreshes the deviceId field each time this runs.
        this.deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        // Builds one labelled line per entry, e.g. MODEL: then Build.MODEL, then a newline; the
        // BASE, IMEI, SERIAL NUMBER and ANDROID OS NAME entries are fixed text rather than values
        // read from the device.
        StringBuilder builder = new StringBuilder("MODEL: ");
        builder.append(Build.MODEL).append("\n").append(" VERSION.BASE_OS: ");
        builder.append(Build.VERSION.BASE_OS).append("\n").append(" DEVICE: ");
        builder.append(Build.DEVICE).append("\n").append(" DEVICE: ");
        builder.append(Build.PRODUCT).append("\n").append(" DEVICE: ");
        builder.append(Build.SERIAL).append("\n").append(" ID: ");
        builder.append(Build.ID).append("\n").append(" Manufacture: ");
        builder.append(Build.MANUFACTURER).append("\n").append(" Brand: ");
        builder.append(Build.BRAND).append("\n").append(" Type: ");
        builder.append(Build.TYPE).append("\n").append(" User: ");
        builder.append(Build.USER).append("\n BASE: ").append("1").append("\n INCREMENTAL: ");
        builder.append(Build.VERSION.INCREMENTAL).append("\nSDK: ").append(Build.VERSION.SDK).append("\n BOARD: ");
        builder.append(Build.BOARD).append("\n BRAND: ").append(Build.BRAND).append("\n HOST: ");
        builder.append(Build.HOST).append("\n FINGERPRINT: ").append(Build.FINGERPRINT).append("\n Version Code: ");
        builder.append(Build.VERSION.RELEASE).append("\n IMEI : ").append("null").append("\n SERIAL NUMBER : ");
        builder.append("null");
        builder.append("\n Android_device_id : ");
        builder.append(this.deviceId);
        builder.append("\n ANDROID OS NAME: ");
        builder.append("null");
        String deviceInfo = builder.toString();
        // The full plain text, including deviceId, goes to the debug log before it is passed to
        // xm.a_2.a, whose result is returned.
        logDebug("deviceInfodeviceInfo", deviceInfo);
        return xm.a_2.a(deviceInfo);
    }

    public final void dismiss() {
        // Acts on the static field, so it closes the dialog from the last showProgressDialog call
        // made by any activity.
        progressDialog.dismiss();
    }

    public final void hideKeyboardQuietly(Context context, View view) {
        // A null view is ignored, and any exception from the input method manager is swallowed, so
        // the caller never sees one.
        if (view != null) {
            try {
                ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception unused) {
            }
        }
    }

    public final boolean isNetworkConnected() {
        // True while the active network is connected or connecting, and false when there is no
        // active network at all.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final boolean isNetworkConnectedCached() {
        // Same check, but it goes through the static contextHolder, so some BaseActivity's
        // onCreate must have run first.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) contextHolder.context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void logDebug(String tag, String message) {
        // Every message gets the ----> prefix; logDebug("t", "x") logs "----> x" under tag t.
        Log.d(tag, "----> " + message);
    }

    /**
     * Empty and without a super call, so the back button does nothing unless a subclass overrides
     * this again.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each new activity replaces the shared holder, so later cached network checks use this
        // activity's context.
        contextHolder = new ContextHolder(this);
        // The PreferenceHolder instance is not kept; only its construction with this activity
        // happens here.
        new PreferenceHolder(this);
    }

    public final void setRequestOpenColor(Context context, View view, String str) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.request_open);
        // Same tint-then-set-background steps as the static helpers, here for request_open, with
        // the same parseColor requirement on str.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(str));
        view.setBackgroundResource(R.drawable.request_open);
    }

    public final void setRequestOpenIsActiveColor(Context context, View view, String str) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.request_open_isactive);
        DrawableCompat.setTint(DrawableCompat.wrap(drawable), Color.parseColor(str));
        view.setBackgroundResource(R.drawable.request_open_isactive);
    }

    public final void showSnackbar(View view, String str) {
        try {
            // Duration 0 is Snackbar.LENGTH_LONG, and the bar gets a fixed dark red background.
            Snackbar snackbar = Snackbar.make(view, str, 0);
            snackbar.getView().setBackgroundColor(Color.parseColor("#8c1212"));
            snackbar.show();
        } catch (Exception unused) {
            // Snackbar.make throws when it finds no suitable parent for view, and the message is
            // then shown as a centered toast instead.
            showToast(this, str);
        }
    }

    /**
     * Same centered long toast as showToast.
     */
    public static void showCenteredToast(Context context, String str) {
        Toast makeText = Toast.makeText(context, str, Toast.LENGTH_LONG);
        makeText.setGravity(17, 0, 0);
        makeText.show();
    }

    // Calls the hidden freeStorage method of the PackageManager through reflection.
    public void requestFreeStorage() {
        PackageManager packageManager = getPackageManager();
        Method[] declaredMethods = packageManager.getClass().getDeclaredMethods();
        int length = declaredMethods.length;
        // Scans the declared methods of the PackageManager's runtime class for the first one named
        // freeStorage.
        for (int i = 0; i < length; i++) {
            Method method = declaredMethods[i];
            if (method.getName().equals("freeStorage")) {
                try {
                    // The two arguments are passed as 0L and null, and any failure, including a
                    // wrong parameter count, is ignored.
                    method.invoke(packageManager, 0L, null);
                } catch (Exception unused) {
                }
                // Stops after the first name match whether or not the call worked, so no other
                // overload is tried.
                break;
            }
        }
    }

    public void showProgressDialog(Context context) {
        // A dialog that is still showing, possibly one opened by another activity, is dismissed
        // first, and errors while dismissing it are ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception unused) {
            }
        }
        Dialog dialog = new Dialog(context);
        progressDialog = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires it to be requested before
        // setContentView.
        dialog.requestWindowFeature(1);
        // The user cannot close the dialog by touch or back key, only a dismiss call or a later
        // showProgressDialog can.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.setContentView(R.layout.progress_bar_custom);
        // -2 is LayoutParams.WRAP_CONTENT for both width and height, so the window wraps the
        // shimmer layout.
        progressDialog.getWindow().setLayout(-2, -2);
        progressDialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        // Assumes progress_bar_custom holds a ShimmerLayout with id shimmer_view_container; if it
        // does not, this cast or the next call throws.
        ShimmerLayout shimmerLayout2 = (ShimmerLayout) progressDialog.findViewById(R.id.shimmer_view_container);
        shimmerLayout = shimmerLayout2;
        shimmerLayout2.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerLayout.startShimmerAnimation();
        progressDialog.show();
    }

    /**
     * Colors this activity's status bar from the static MainActivity.headerColor, logging the
     * value under statusBar_bg__ first.
     */
    public void applyStatusBarColor() {
        logDebug("statusBar_bg__", MainActivity.headerColor);
        int parseColor = Color.parseColor(MainActivity.headerColor);
        Window window = getWindow();
        // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
        // headerColor must parse as a color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(parseColor);
    }

    public static void hideKeyboard2(Activity activity) {
        // peekDecorView returns null before the window's decor exists, so the keyboard is hidden
        // only once the decor is there and attached with a token.
        View peekDecorView = activity.getWindow().peekDecorView();
        if (peekDecorView != null && peekDecorView.getWindowToken() != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
    }

    private RequestQueue requestQueue;

    /**
     * The screen's one request queue, built on first use and reused for its later loads and taps,
     * so each request does not start new dispatcher threads. onDestroy stops it.
     */
    public final RequestQueue getRequestQueue() {
        // Built from getApplicationContext() on the first call, and every later call returns that
        // same object.
        if (requestQueue == null) {
            requestQueue = RequestQueueFactory.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when this screen never made a request, because only getRequestQueue creates the
        // queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
