/*
 * Click listener that passes the document screen to ActivityNavigator.goBack, so a view can share
 * the activity's usual back navigation.
 */
package app.listeners2;

import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.DocumentViewActivity;

public final class DocumentViewBackListener implements View.OnClickListener {
    public final DocumentViewActivity activity;

    public DocumentViewBackListener(DocumentViewActivity documentViewActivity) {
        this.activity = documentViewActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(this.activity);
    }
}
