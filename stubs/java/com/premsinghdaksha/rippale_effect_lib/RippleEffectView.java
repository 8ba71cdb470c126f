package com.premsinghdaksha.rippale_effect_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ripple-effect container of com.premsinghdaksha's library (not served by a registry); it draws no ripple. */
public class RippleEffectView extends FrameLayout {
    public RippleEffectView(Context context) {
        super(context);
    }

    public RippleEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
