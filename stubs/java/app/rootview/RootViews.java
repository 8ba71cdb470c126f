package app.rootview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

/** Stand-in for the bug-report SDK's root-view finder (the SDK is not served by a registry): gives the activity window's own decor view (other windows such as dialogs are not found here; the second argument is not read). */
public final class RootViews {
    private RootViews() {
    }

    public static ArrayList<RootViewInfo> getRootViews(Activity activity, Object filter) {
        ArrayList<RootViewInfo> rootViews = new ArrayList<>();
        View decorView = activity.getWindow().peekDecorView();
        if (decorView != null) {
            int[] location = new int[2];
            decorView.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1], location[0] + decorView.getWidth(), location[1] + decorView.getHeight());
            rootViews.add(new RootViewInfo(decorView, rect, activity.getWindow().getAttributes()));
        }
        return rootViews;
    }
}
