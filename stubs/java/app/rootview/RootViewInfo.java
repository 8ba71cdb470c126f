package app.rootview;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

/** Stand-in for the bug-report SDK's root view entry (the SDK is not served by a registry): a window's view, its place on screen and its layout params. */
public final class RootViewInfo {
    public final View view;
    public final Rect rect;
    public final WindowManager.LayoutParams layoutParams;

    public RootViewInfo(View view, Rect rect, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.rect = rect;
        this.layoutParams = layoutParams;
    }
}
