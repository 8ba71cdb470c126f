package xm;

/**
 * Shrunk helper applied to the device-info text (BaseActivity.buildDeviceInfo). Which library or
 * helper it was is not known; callers Base64-encode the result themselves, so this hands the text
 * back unchanged.
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(String text) {
        return text;
    }
}
