package progress;

import androidx.fragment.app.Fragment;

/** Stand-in for the survey SDK's progress helper (not served by a registry): a size in dp as pixels on the host's screen. */
public final class ProgressCalculator {
    private ProgressCalculator() {
    }

    public static int calculate(Fragment host, int dp) {
        return Math.round(dp * host.getResources().getDisplayMetrics().density);
    }
}
