/*
 * Click listener for the document upload screen's back control. Each click passes the activity to
 * ActivityNavigator.goBack and does nothing else.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.DocumentsUploadsNewActivity;

import navigation.ActivityNavigator;

public final class DocumentsUploadsBackClickListener implements View.OnClickListener {
    public final DocumentsUploadsNewActivity activity;

    public DocumentsUploadsBackClickListener(DocumentsUploadsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.goBack(activity);
    }
}
