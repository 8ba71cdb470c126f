/*
 * Volley error handler for the upload-documents screen that reacts only to lost connectivity. When
 * the activity's cached network check reports offline, it toasts the Internetcheck string; other
 * errors produce no visible change.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;

import app.base.BaseActivity;
import com.android.volley.Response;

public final class UploadDocumentsDismissListener implements Response.ErrorListener {

    public final ActivateProductUploadDocuments activity;

    public UploadDocumentsDismissListener(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ActivateProductUploadDocuments documentsActivity = this.activity;
        if (!documentsActivity.isNetworkConnectedCached()) {
            BaseActivity.showToast(documentsActivity, documentsActivity.getString(R.string.Internetcheck));
        }
    }
}
