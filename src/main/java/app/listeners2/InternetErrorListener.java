/*
 * Volley error handler for the upload screen's activation request.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

/** Error side of the warranty activation request: closes the progress, opens the submit again, names a missing connection. */
public final class InternetErrorListener implements Response.ErrorListener {
    public final ActivateProductUploadDocuments activity;

    public InternetErrorListener(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The progress closes on every error before anything else runs.
        activity.dismiss();
        // Resetting submitCount to 0 is what lets another submit through after the failure.
        activity.submitCount = 0;
        // Only a missing connection gets a toast. Other errors close the progress silently.
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
