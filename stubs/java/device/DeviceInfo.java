package device;

import android.provider.Settings;

import app.core2.AppContext;

/** Stand-in for the bug-report SDK's device details: the device's Android id. */
public final class DeviceInfo {
    public static String getDeviceId() {
        if (AppContext.context == null) return null;
        return Settings.Secure.getString(AppContext.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
