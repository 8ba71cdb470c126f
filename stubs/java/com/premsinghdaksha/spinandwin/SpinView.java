package com.premsinghdaksha.spinandwin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lucky.PrizeItem;

/**
 * Stand-in for the prize wheel of com.premsinghdaksha's spin-and-win library (not served by a
 * registry): it keeps the prizes and, when spun to a target, reports that index at once; it draws
 * and animates nothing.
 */
public class SpinView extends View {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private final List<PrizeItem> prizes = new ArrayList<>();
    private LuckyRoundItemSelectedListener listener;

    public SpinView(Context context) {
        super(context);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PrizeItem> data) {
        prizes.clear();
        prizes.addAll(data);
    }

    /** The number of turns only shapes the animation, which this stand-in does not draw. */
    public void setRound(int rounds) {
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        if (listener != null && index >= 0 && index < prizes.size()) {
            listener.LuckyRoundItemSelected(index);
        }
    }
}
