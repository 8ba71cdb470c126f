package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.ActivateProductUploadDocuments;

import app.image.ImageLoadCallback;

public final class ActivateProductImageLoadListener3 implements ImageLoadCallback<Drawable> {
    public final ActivateProductUploadDocuments activity;

    public ActivateProductImageLoadListener3(ActivateProductUploadDocuments activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Drawable obj) {
        ActivateProductUploadDocuments activity = this.activity;
        activity.progressBar1.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {
        ActivateProductUploadDocuments activity = this.activity;
        activity.progressBar1.setVisibility(View.GONE);
        activity.otherImage3.setVisibility(View.VISIBLE);
    }
}
