package com.almelor.onedios.activity;

import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;

/**
 * Does nothing on a tap. It only fills the tap-listener slot of the PhotoView.
 */
public final class ZoomImageTapListener implements OnPhotoTapListener {
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
    }
}
