package widgets;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the feature-request SDK's status label (not served by a registry): shows the feature's status text. */
public final class StatusStyler {
    private StatusStyler() {
    }

    public static void applyStatus(int status, String statusText, TextView statusView, Context context) {
        if (statusView != null) {
            statusView.setText(statusText);
        }
    }
}
