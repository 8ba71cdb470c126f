package app.listeners3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

import app.image.ImageLoadCallback;

/**
 * Success and failure both hide the spinner and show the image view, so the spinner never outlasts
 * the load.
 */
public final class ProductImageLoadCallback implements ImageLoadCallback<Drawable> {
    public final MyProductDetailsFragment fragment;

    public ProductImageLoadCallback(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        this.fragment.other3Progress.setVisibility(View.GONE);
        this.fragment.otherImage3.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure() {
        this.fragment.other3Progress.setVisibility(View.GONE);
        this.fragment.otherImage3.setVisibility(View.VISIBLE);
    }
}
