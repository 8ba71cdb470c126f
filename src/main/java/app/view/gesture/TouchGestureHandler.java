/*
 * Turns raw touch events for a zoomable view into drag and fling actions on a ZoomController.
 * onTouchEvent tracks one active pointer across down, move, up, cancel and pointer-up events,
 * keeping lastX/lastY as the reference point and a VelocityTracker that lives from down until up
 * or cancel. Moves beyond the touch slop translate the controller's matrix and decide whether the
 * parent view may intercept touches. A fast enough release posts a FlingRunnable whose scroll
 * bounds come from the controller's display rectangle. The ScaleGestureDetector created here
 * reports pinches to ScaleListener, and drag translation is skipped while it reports a pinch in
 * progress.
 */
package app.view.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchGestureHandler {
    /**
     * Obtained on down, then recycled and set to null on up or cancel.
     */
    public VelocityTracker velocityTracker;
    public boolean isDragging;
    public float lastX;
    public float lastY;
    public final float touchSlop;
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    /**
     * -1 while no pointer is tracked; activePointerIndex is recomputed from it at the end of every
     * event.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    public final GestureListener listener;

    /**
     * The touch slop and the minimum fling velocity come from the device's ViewConfiguration,
     * already scaled for screen density.
     */
    public TouchGestureHandler(Context context, ZoomController.GestureCallback listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float)configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float)configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleListener scaleListener = new ScaleListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public void onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Masking with 255 drops the pointer-index bits and leaves the MotionEvent action code: 0
        // down, 1 up, 2 move, 3 cancel, 6 pointer up.
        switch(action & 255) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }

                float x;
                // Reading with the stored index throws when that index is out of range, in which
                // case the first pointer's coordinates are used.
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }

                this.lastX = x;

                float y;
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }

                this.lastY = y;
                this.isDragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // Only a release that ends a drag can fling; a tap just recycles the tracker
                // below.
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        x = event.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        x = event.getX();
                    }

                    this.lastX = x;

                    try {
                        y = event.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        y = event.getY();
                    }

                    this.lastY = y;
                    this.velocityTracker.addMovement(event);
                    // Passing 1000 gives pixels per second. Example: vX -2400 and vY 300 give
                    // 2400, which flings if minFlingVelocity is, say, 150.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float vX = this.velocityTracker.getXVelocity();
                    float vY = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= this.minFlingVelocity) {
                        // listener is final and set from a GestureCallback in the constructor, so
                        // this cast reaches that callback's controller.
                        ZoomController controller = ((ZoomController.GestureCallback) this.listener).controller;
                        ZoomController.FlingRunnable flingRunnable = controller.new FlingRunnable(controller.view.getContext());
                        controller.flingRunnable = flingRunnable;
                        View view = controller.view;
                        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                        // The velocities are negated because the scroller moves the scroll offset,
                        // which runs opposite to the content's motion.
                        int velocityX = (int) -vX;
                        int velocityY = (int) -vY;
                        RectF rect = controller.getDisplayRect();
                        if (rect != null) {
                            // scroll bounds: content larger than the view may move, otherwise it stays put
                            int startX = Math.round(-rect.left);
                            int minX;
                            int maxX;
                            // Example: view width 1000 and rect left -150, width 1600 give startX
                            // 150 with range 0..600. A rect width of 800 gives min = max = startX,
                            // so there is no horizontal travel.
                            if (viewWidth < rect.width()) {
                                maxX = Math.round(rect.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rect.top);
                            int minY;
                            int maxY;
                            if (viewHeight < rect.height()) {
                                maxY = Math.round(rect.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            flingRunnable.currentX = startX;
                            flingRunnable.currentY = startY;
                            // The fling is skipped only when both starts equal their maxima. The
                            // runnable is posted either way, and also when the display rect is
                            // null.
                            if (startX != maxX || startY != maxY) {
                                flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        view.post(controller.flingRunnable);
                    }
                }

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }

                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }

                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.isDragging) {
                    // lastX/lastY advance only once dragging, so the slop is measured from the
                    // down point. Example: slop 24, dx 15 and dy 20 give 25, so the drag starts
                    // and this same move is applied.
                    this.isDragging = Math.sqrt((double)(dx * dx + dy * dy)) >= (double)this.touchSlop;
                }

                if (this.isDragging) {
                    ZoomController controller = ((ZoomController.GestureCallback) this.listener).controller;
                    // While a pinch is in progress there is no translation, but the reference
                    // point below still advances.
                    if (!controller.gestureHandler.scaleDetector.isInProgress()) {
                        controller.transformMatrix.postTranslate(dx, dy);
                        controller.updateMatrix();
                        ViewParent parent = controller.view.getParent();
                        if (controller.allowParentInterceptOnEdge && !controller.gestureHandler.scaleDetector.isInProgress() && !controller.blockParentIntercept) {
                            // hand the gesture to the parent when dragging towards a reached edge
                            int horizontalEdge = controller.horizontalEdge;
                            int verticalEdge = controller.verticalEdge;
                            // horizontalEdge 2 releases the gesture on any drag; 0 releases it
                            // when dx is at least 1 and 1 when dx is at most -1. verticalEdge 0
                            // and 1 do the same for dy. Otherwise the parent's interception is
                            // left unchanged.
                            if (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1.0F) || (horizontalEdge == 1 && dx <= -1.0F)
                                    || (verticalEdge == 0 && dy >= 1.0F) || (verticalEdge == 1 && dy <= -1.0F)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            // Reached when parent interception on edges is off or blocked, so the
                            // parent is kept from taking over the drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastX = x;
                    this.lastY = y;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(event);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 4:
            case 5:
            default:
                break;
            case 6:
                // For pointer up, bits 8 to 15 hold the index of the lifted pointer; for example,
                // action 0x0106 gives index 1.
                int pointerIndex = (event.getAction() & '\uff00') >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // When the active pointer lifts, tracking moves to the other of the first two
                    // pointers and the reference point jumps to it, so the next move does not
                    // produce a sudden translation.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                }
        }

        // With no active pointer this looks up pointer id 0. findPointerIndex returns -1 for an
        // absent id, which makes the next getX throw and fall back to the first pointer.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
    }
}
