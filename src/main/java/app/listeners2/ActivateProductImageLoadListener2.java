package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;

/**
 * Hides the progress bar and shows the image once loading finishes.
 */
public final class ActivateProductImageLoadListener2 implements g2.d_2<Drawable> {
    public final ActivateProductUploadDocuments activity;

    public ActivateProductImageLoadListener2(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    /**
     * Both methods hide progressBar5 and show otherImage2, so the screen ends the same whichever
     * one is called.
     */
    @Override
    public final void b() {
        activity.progressBar5.setVisibility(View.GONE);
        activity.otherImage2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(Drawable drawable) {
        activity.progressBar5.setVisibility(View.GONE);
        activity.otherImage2.setVisibility(View.VISIBLE);
    }
}
