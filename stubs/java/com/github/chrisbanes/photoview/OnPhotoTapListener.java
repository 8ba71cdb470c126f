package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Stand-in for PhotoView's OnPhotoTapListener (PhotoView is not served by Maven Central). */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
