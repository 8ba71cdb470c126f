package xm;

/**
 * Shrunk helper applied to the device-info text (BaseActivity.buildDeviceInfo). Which library it was
 * is not known; OtpVerifyListener puts its result inside a quoted GraphQL string, so it escapes the
 * text for a string literal (backslashes, quotes, line breaks).
 */
public final class a_2 {
    private a_2() {
    }

    public static String a(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }
}
