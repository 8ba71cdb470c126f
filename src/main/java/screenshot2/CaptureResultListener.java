/*
 * Holds the outcome of a screen-capture request and passes capture results on to a listener.
 * storeResult keeps the returned Intent only on success and can schedule a delivery task after 500
 * ms. accept receives results through the subscription the constructor makes. It turns each
 * CaptureResult into onCaptured or onCaptureError on whatever listener the field holds at that
 * moment.
 */
package screenshot2;

import android.annotation.TargetApi;
import android.content.Intent;

import app.eventbus.NetworkEventPoster;

import capture.CaptureResult;

import functions.Consumer;

@TargetApi(21)
public final class CaptureResultListener implements Consumer {

    /**
     * Built when the class loads, so the shared instance subscribes exactly once.
     */
    public static final CaptureResultListener INSTANCE = new CaptureResultListener();
    public Intent data;
    public SelectedItemsAdapter.CaptureListener listener;

    public final void storeResult(int i, Intent intent, boolean z, SelectedItemsAdapter.CaptureListener captureListener) {
        // -1 is Activity.RESULT_OK; any other code or a null intent clears earlier stored data.
        if (i != -1 || intent == null) {
            this.data = null;
        } else {
            this.data = intent;
        }
        if (z && captureListener != null) {
            // new Handler() binds to the calling thread's Looper, so storeResult must run on a
            // thread that has one.
            new android.os.Handler().postDelayed(new DeliverResultTask(this, captureListener), 500);
        }
    }

    @Override
    public final void accept(Object obj) {
        CaptureResult captureResult = (CaptureResult) obj;
        SelectedItemsAdapter.CaptureListener captureListener = this.listener;
        if (captureListener != null) {
            int i = captureResult.status;
            // Status 0 with a bitmap is success and status 1 with an error is failure; other
            // statuses or missing payloads are ignored.
            if (i != 0) {
                if (i == 1 && captureResult.error != null) {
                    captureListener.onCaptureError(captureResult.error);
                }
            } else if (captureResult.bitmap != null) {
                captureListener.onCaptured(captureResult.bitmap);
            }
        }
    }

    public CaptureResultListener() {
        NetworkEventPoster.getInstance().subscribe(this);
    }
}
