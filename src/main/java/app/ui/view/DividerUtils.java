/*
 * Sets a LinearLayout's divider drawable, either from a drawable the caller supplies or from a new
 * solid rectangle in the given color; a GradientDrawable override is resized and rounded in place.
 */
package app.ui.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public final class DividerUtils {
    public static void applyDivider(LinearLayout layout, int color, int radius, int thickness, Drawable override) {
        Drawable divider;
        if (override != null) {
            if (override instanceof GradientDrawable) {
                divider = override;
                ((GradientDrawable) divider).setSize(thickness, 0);
                ((GradientDrawable) divider).setCornerRadius((float) radius);
            } else {
                layout.setDividerDrawable(override);
                divider = override;
            }
        } else {
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{color, color}
            );
            // Shape 0 is GradientDrawable's rectangle; both gradient stops share one color, so the
            // divider fills solid.
            gradient.setShape(0);
            gradient.setCornerRadius((float) radius);
            gradient.setSize(thickness, 0);
            divider = gradient;
        }
        layout.setDividerDrawable(divider);
    }
}
