package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for com.github.chrisbanes:PhotoView (not served by Maven Central): an image view that
 * zooms with a pinch, from its fitted size up to three times, around the fingers, and reports taps
 * as fractions of its size.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_ZOOM = 3f;

    private OnPhotoTapListener photoTapListener;
    private final Matrix zoom = new Matrix();
    private Matrix fitted;
    private float zoomScale = 1f;
    private final ScaleGestureDetector pinch;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinch = new ScaleGestureDetector(context, new PinchListener());
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        if (pinch.isInProgress()) {
            return true;
        }
        // PhotoView gives tap fractions of the shown drawable, only within it; this stub uses the
        // view's size and fires on every lift.
        if (event.getAction() == MotionEvent.ACTION_UP && photoTapListener != null && getWidth() > 0 && getHeight() > 0) {
            photoTapListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
            return true;
        }
        return super.onTouchEvent(event) || photoTapListener != null || getDrawable() != null;
    }

    /** Scales the fitted image by the pinch, kept between 1 and MAX_ZOOM. */
    private final class PinchListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * PhotoView also pans and double-tap zooms; here only pinches change the image.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = Math.max(1f, Math.min(MAX_ZOOM, zoomScale * detector.getScaleFactor())) / zoomScale;
            zoomScale *= factor;
            zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            if (zoomScale == 1f) {
                zoom.reset();
            }
            if (fitted == null) {
                fitted = new Matrix(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
            }
            Matrix shown = new Matrix(fitted);
            shown.postConcat(zoom);
            setImageMatrix(shown);
            return true;
        }
    }
}
