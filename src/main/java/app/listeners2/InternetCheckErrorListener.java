/*
 * A Volley error listener for the document view screen that shows the no-internet message when the
 * device reports no network.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.DocumentViewActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

public final class InternetCheckErrorListener implements Response.ErrorListener {
    public final DocumentViewActivity documentViewActivity;

    public InternetCheckErrorListener(DocumentViewActivity activity) {
        this.documentViewActivity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        DocumentViewActivity activity = documentViewActivity;
        // The toast appears only when isNetworkAvailable returns false. An error that arrives
        // while the network is up shows nothing.
        if (!activity.isNetworkAvailable()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
