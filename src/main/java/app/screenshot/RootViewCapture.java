/*
 * Draws an activity's root views onto a bitmap in two passes over the list from RootViews. The
 * first pass draws each view whose window type is 2. The second pass covers the canvas with black
 * scaled by that view's dimAmount and then draws the same view again on top.
 */
package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;

import logging.SdkLog;
import app.rootview.RootViewInfo;
import app.rootview.RootViews;

public final class RootViewCapture {

    public static void drawRootViews(Activity activity, Bitmap bitmap) {
        if (activity == null) {
            return;
        }

        // A null activity returns early, and so does an empty list; in both cases the bitmap is
        // left untouched.
        ArrayList rootViews = RootViews.getRootViews(activity, null);
        if (rootViews.isEmpty()) {
            return;
        }

        try {
            // The canvas writes straight into the bitmap. An exception in either pass stops the
            // drawing and is only logged, so whatever was already drawn stays in the bitmap.
            Canvas canvas = new Canvas(bitmap);
            Iterator it = rootViews.iterator();
            while (true) {
                boolean matches = false;
                if (!it.hasNext()) {
                    break;
                }

                RootViewInfo rootView = (RootViewInfo) it.next();
                if (rootView.layoutParams.type == 2) {
                    matches = true;
                }
                if (matches) {
                    drawView(canvas, rootView);
                }
            }
            Iterator it2 = rootViews.iterator();
            while (it2.hasNext()) {
                RootViewInfo dimmedRootView = (RootViewInfo) it2.next();
                WindowManager.LayoutParams layoutParams = dimmedRootView.layoutParams;
                if (layoutParams.type == 2) {
                    // The alpha is dimAmount times 255, truncated to an int; for example, 0.6
                    // gives (int) 153.0 = 153, a black layer about 60 percent opaque.
                    canvas.drawColor(Color.argb((int) (layoutParams.dimAmount * 255.0f), 0, 0, 0));
                    drawView(canvas, dimmedRootView);
                }
            }
        } catch (Exception e) {
            SdkLog.logError("IBG-Core", "Something went wrong while getting root views", e);
        }
    }

    public static void drawView(Canvas canvas, RootViewInfo rootViewWrapper) {
        View view = rootViewWrapper.view;
        // Views with zero width or height are skipped. save and restore undo the translate, so
        // each view is placed at its own rect offset starting from the origin.
        if (view.getWidth() != 0 && view.getHeight() != 0) {
            canvas.save();
            Rect rect = rootViewWrapper.rect;
            canvas.translate(rect.left, rect.top);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
