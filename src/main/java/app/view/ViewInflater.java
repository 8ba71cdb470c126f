/*
 * Inflates layouts using a parent view's context, and joins strings.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the parent's context; joins url parameter strings.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The context comes from parent, while root only supplies layout params when attachToRoot
        // is false.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    public static String appendParams(String params, String extra) {
        // Plain concatenation, with no separator added: "a=1" and "&b=2" give "a=1&b=2".
        return params + extra;
    }

    public static String join(String params, String extra) { return appendParams(params, extra); }
    public static String append(String params, String extra) { return appendParams(params, extra); }
}
