package app.view.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Stand-in for the bug-report SDK's zoom controller of an image view (the SDK is not served by a
 * registry): touches go to the gesture handler, which pans, flings and pinches the image matrix.
 */
public final class ZoomController implements View.OnTouchListener {
    public final ImageView view;
    public final Matrix transformMatrix = new Matrix();
    public final TouchGestureHandler gestureHandler;
    public FlingRunnable flingRunnable;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    /** 0 at the left (top) edge, 1 at the right (bottom) edge, 2 when the image fits, -1 in between. */
    public int horizontalEdge = 2;
    public int verticalEdge = 2;

    public ZoomController(ImageView view) {
        this.view = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        this.gestureHandler = new TouchGestureHandler(view.getContext(), new GestureCallback(this));
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureHandler.scaleDetector.onTouchEvent(event);
        gestureHandler.onTouchEvent(event);
        return true;
    }

    /** The image's bounds under the current matrix, or null with no image. */
    public RectF getDisplayRect() {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        transformMatrix.mapRect(rect);
        return rect;
    }

    public void updateMatrix() {
        view.setImageMatrix(transformMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            horizontalEdge = edge(rect.left, rect.right, view.getWidth());
            verticalEdge = edge(rect.top, rect.bottom, view.getHeight());
        }
    }

    private static int edge(float start, float end, int size) {
        if (start >= 0 && end <= size) {
            return 2;
        }
        if (start >= 0) {
            return 0;
        }
        return end <= size ? 1 : -1;
    }

    public static final class GestureCallback implements GestureListener {
        public final ZoomController controller;

        public GestureCallback(ZoomController controller) {
            this.controller = controller;
        }

        @Override
        public void scaleAt(float scale, float focusX, float focusY) {
            controller.transformMatrix.postScale(scale, scale, focusX, focusY);
            controller.updateMatrix();
        }
    }

    /** Moves the image along the scroller's fling, one frame at a time. */
    public final class FlingRunnable implements Runnable {
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            this.scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (!scroller.isFinished() && scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                transformMatrix.postTranslate(currentX - newX, currentY - newY);
                updateMatrix();
                currentX = newX;
                currentY = newY;
                view.postOnAnimation(this);
            }
        }
    }
}
