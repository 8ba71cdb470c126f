package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.DocumentViewActivity;
import i1.p_2;

import app.base.BaseActivity;

public final class InternetCheckErrorListener implements p_2.a_2 {
    public final DocumentViewActivity documentViewActivity;

    public InternetCheckErrorListener(DocumentViewActivity activity) {
        this.documentViewActivity = activity;
    }

    @Override
    public final void a() {
        DocumentViewActivity activity = documentViewActivity;
        // A toast appears only when the network is unavailable; other failures pass silently.
        if (!activity.isNetworkAvailable()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
