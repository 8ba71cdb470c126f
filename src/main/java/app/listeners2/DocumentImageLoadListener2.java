package app.listeners2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.activity.DocumentViewActivity;

import app.image.ImageLoadCallback;

public final class DocumentImageLoadListener2 implements ImageLoadCallback<Drawable> {
    public final DocumentViewActivity activity;

    public DocumentImageLoadListener2(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Drawable drawable) {
        activity.other3Progress.setVisibility(View.GONE);
        activity.other3Image.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {
        activity.other3Progress.setVisibility(View.GONE);
        activity.other3Image.setVisibility(View.VISIBLE);
    }
}
