/*
 * Gives a view a RippleDrawable background in one ripple color. When a shape color is passed, a
 * solid fill of that color is drawn beneath the ripple.
 */
package app.ui.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

public final class RippleUtils {
    public static void setRippleBackground(View view, int rippleColor, Integer shapeColor) {
        ColorStateList rippleColors = new ColorStateList(
                new int[][]{new int[0]},
                new int[]{rippleColor}
        );
        Drawable content;
        Drawable mask;
        if (shapeColor == null) {
            content = null;
            mask = new ShapeDrawable();
        } else {
            content = new ColorDrawable(shapeColor);
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            // Only the mask's alpha matters, so opaque white marks the whole rectangle as the area
            // where the ripple is drawn.
            shape.getPaint().setColor(Color.WHITE);
            mask = shape;
        }
        view.setBackground(new RippleDrawable(rippleColors, content, mask));
    }
}
