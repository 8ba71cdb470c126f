package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for the bug-report SDK's view and file helpers (no registry serves the SDK). */
public final class CoreUtils {
    public static CoreUtils instance;

    /** Views the app marked private: they are kept out of captures. */
    public static final Set<View> privateViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static synchronized CoreUtils getInstance2() {
        if (instance == null) {
            instance = new CoreUtils();
        }
        return instance;
    }

    public static File getCacheDir(Context context) {
        File directory = new File(context.getCacheDir(), "instabug");
        directory.mkdirs();
        return directory;
    }

    public static boolean isViewInSet(View view) {
        return privateViews.contains(view);
    }

    /** Hides the activity's views with these ids and gives each hidden view with its former visibility. */
    public static HashMap<View, Integer> hideViewsById(Activity activity, int[] ids) {
        HashMap<View, Integer> hidden = new HashMap<>();
        if (ids == null) return hidden;
        for (int id : ids) {
            View view = activity.findViewById(id);
            if (view != null) {
                hidden.put(view, view.getVisibility());
                view.setVisibility(View.INVISIBLE);
            }
        }
        return hidden;
    }
}
