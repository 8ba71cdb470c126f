// Stand-in for the segmented-button library's SegmentedButtonGroup (R8 moved it under custom_ui);
// no registry serves it. A tap on a child button reports that child's index to the listener.
package com.almelor.onedios.custom_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnClickedButtonListener {
        void onClicked(int position);
    }

    public interface OnSegmentSelectedListener extends OnClickedButtonListener {
        void onSegmentSelected(int position);

        @Override
        default void onClicked(int position) {
            onSegmentSelected(position);
        }
    }

    private OnClickedButtonListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(indexOfChild(v));
            }
        });
    }
}
