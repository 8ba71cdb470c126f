package formatting;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/** Stand-in for the feature-request SDK's date text (not served by a registry): a time in milliseconds as the device's medium date. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static String formatDate(long time, Context context) {
        return DateFormat.getMediumDateFormat(context).format(new Date(time));
    }
}
