/*
 * Turns the description into UTF-8 bytes, then into Base64 text with NO_WRAP, so the result has no
 * line breaks; a null description throws NullPointerException.
 */
package strings;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the device description for the device_info field of the sign-in requests.
 */
public final class DeviceInfoEncoder {
    private DeviceInfoEncoder() {
    }

    public static String encode(String deviceInfo) {
        return Base64.encodeToString(deviceInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
