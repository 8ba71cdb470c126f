package com.premsinghdaksha.scratchcoupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the scratch-card view of com.premsinghdaksha's library (not served by a registry); it draws nothing. */
public class ScratchCardView extends View {
    public ScratchCardView(Context context) {
        super(context);
    }

    public ScratchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
