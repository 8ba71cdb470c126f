/*
 * Handles a touch on the done control of the document upload screen. It puts the activity's
 * orderNo into a result Intent under "order_no", sets RESULT_OK and closes the activity through
 * ActivityNavigator.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;

import navigation.ActivityNavigator;

public final class ActivateProductDoneTouchListener implements View.OnTouchListener {
    public final ActivateProductUploadDocuments documents;

    public ActivateProductDoneTouchListener(ActivateProductUploadDocuments activity) {
        documents = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intent intent = new Intent();
        intent.putExtra("order_no", documents.orderNo);
        documents.setResult(Activity.RESULT_OK, intent);
        ActivityNavigator.close(documents);
        // Returning false reports the touch as not consumed, so the view's other touch handling
        // still runs.
        return false;
    }
}
