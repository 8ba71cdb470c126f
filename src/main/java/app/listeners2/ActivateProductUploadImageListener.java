package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;

/**
 * Hides the progress bar and shows the image once loading finishes.
 */
public final class ActivateProductUploadImageListener implements g2.d_2<Drawable> {
    public final ActivateProductUploadDocuments activity;

    public ActivateProductUploadImageListener(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    /**
     * Both methods hide progressBar6 and show otherImage3, so the screen ends the same whichever
     * one is called.
     */
    @Override
    public final void b() {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(Drawable drawable) {
        activity.progressBar6.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
    }
}
