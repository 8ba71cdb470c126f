package app.listeners2;

import com.almelor.onedios.activity.ProfileActivity;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both getCurrentTimeout() and getCurrentRetryCount() return a fixed 50000, whatever the request.
 */
public final class ProfileRetryPolicy implements RetryPolicy {
    public final ProfileActivity activity;

    public ProfileRetryPolicy(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    // Closes the progress dialog when the request gives up.
    @Override
    public final void retry(VolleyError error) throws VolleyError {
        this.activity.dismiss();
        throw error;
    }
}
