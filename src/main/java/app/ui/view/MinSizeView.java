/*
 * A blank view that measures to its suggested minimum size within whatever limits the parent's
 * measure specs set.
 */
package app.ui.view;

import android.content.Context;
import android.view.View;

public final class MinSizeView extends View {
    public MinSizeView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The size is clamped at zero; resolveSizeAndState then caps it for an AT_MOST spec or
        // replaces it for an EXACTLY spec.
        int width = Math.max(0, getSuggestedMinimumWidth());
        int height = Math.max(0, getSuggestedMinimumHeight());
        setMeasuredDimension(
                resolveSizeAndState(width, widthSpec, 0),
                resolveSizeAndState(height, heightSpec, 0)
        );
    }
}
