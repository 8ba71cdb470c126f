/*
 * Static UI helpers plus two callback implementations. Header background and text colors are
 * parsed from AppPreferences strings, and the toast and log methods forward to BaseActivity or
 * BaseFragment. apply reports whether a Cursor has rows, and extract supplies the installer
 * package to the Firebase library-version component.
 */
package couponcode.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core3.AppPreferences;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import la.f_2;

public final class AppUtils implements LibraryVersionComponent.VersionExtractor<Context>, f_2.a_2 {
    public static void applyBackgroundColor(AppPreferences appPref, RelativeLayout setBgColor) {

        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on a
        // string it cannot parse.
        setBgColor.setBackgroundColor(Color.parseColor(appPref.getHeaderBg()));
    }
    public static void applyTextColor(AppPreferences appPref, TextView setTextColor) {
        setTextColor.setTextColor(Color.parseColor(appPref.getHeaderTv()));
    }

    public static void logDebug(String tag, String message) { app.base.BaseActivity.logDebug(tag, message); }

    public static void showToast(Context context, String message) { app.base.BaseActivity.showToast(context, message); }

    public static void showCenteredToast(Context context, String message) { app.base.BaseActivity.showCenteredToast(context, message); }

    public static void showFragmentToast(Context context, String message) { app.base.BaseFragment.showFragmentToast(context, message); }

    // True when the cursor holds at least one row
    @Override
    public final Object apply(Object obj) {
        // The argument must be a Cursor; any other type throws ClassCastException.
        return Boolean.valueOf(((Cursor) obj).getCount() > 0);
    }

    // Installer package of this app, or an empty string when unknown
    @Override
    public final String extract(Context context) {
        // PackageManager returns null here when no installer is recorded for the package, for
        // example after an adb install.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            // FirebaseCommonRegistrar.safeValue (private there): spaces and slashes become underscores.
            return installerPackageName.replace(' ', '_').replace('/', '_');
        }
        return "";
    }
}
