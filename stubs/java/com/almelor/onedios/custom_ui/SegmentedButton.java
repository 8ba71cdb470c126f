// Stand-in for the segmented-button library's SegmentedButton (R8 moved it under custom_ui); no
// registry serves it. One segment of a SegmentedButtonGroup.
package com.almelor.onedios.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
