/*
 * Holds one Context, fixed at construction; BaseActivity.onCreate stores a new one in its static
 * field.
 */
package app.base;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
