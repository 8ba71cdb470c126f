package screenshot;

import android.content.Context;

import com.google.android.gms.internal.measurement.n4_2;

import java.io.File;
import java.util.Locale;

import app.core2.CoreSdk;
import core.Feature;
import core.Feature.FeatureState;

/** Stand-in for the bug-report SDK's feature checks (no registry serves the SDK): reads the states CoreSdk keeps. */
public final class FeatureChecker {
    public static FeatureState getState(Feature feature) {
        return CoreSdk.getInstance().getFeatureState(feature);
    }

    public static FeatureState getFeatureState(Feature feature) {
        return getState(feature);
    }

    public static boolean isEnabled(Feature feature) {
        return getState(feature) == FeatureState.ENABLED;
    }

    public static boolean checkEnabled(Feature feature) {
        return isEnabled(feature);
    }

    public static boolean checkAllowed(Feature feature) {
        return isEnabled(Feature.INSTABUG) && isEnabled(feature);
    }

    public static boolean checkVisible(Feature feature) {
        return isEnabled(feature);
    }

    public static boolean isEnabled() {
        return isEnabled(Feature.INSTABUG);
    }

    public static boolean isSuppressed() {
        return !isEnabled();
    }

    public static boolean isCaptureAllowed() {
        return isEnabled(Feature.REPRO_STEPS);
    }

    /** The locale the SDK was given, else the context's own. */
    public static Locale getLocale(Context context) {
        Locale locale = n4_2.b().d;
        if (locale != null) return locale;
        return context == null ? Locale.getDefault() : context.getResources().getConfiguration().locale;
    }

    public static Locale getAppLocale(Context context) {
        return getLocale(context);
    }

    /** This stand-in encrypts nothing: a file stays plain and false says so. */
    public static boolean encryptFile(String path) {
        return false;
    }

    /** Files are never encrypted here, so a file is readable as it is when it exists. */
    public static boolean decryptFile(String path) {
        return new File(path).exists();
    }

    /** Registers a saved file: with nothing encrypted here, it is only checked to exist. */
    public static boolean registerFile(String path) {
        return new File(path).exists();
    }
}
