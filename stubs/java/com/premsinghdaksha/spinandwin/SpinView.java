package com.premsinghdaksha.spinandwin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import lucky.PrizeItem;

/**
 * Stand-in for the prize wheel of com.premsinghdaksha's spin-and-win library (not served by a
 * registry): it draws the prizes as coloured, labelled segments, the first one starting at the
 * top, and when spun to a target turns the set number of rounds until that prize's segment stops
 * at the top, then reports its index.
 */
public class SpinView extends View {
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long SPIN_MILLIS = 3000;
    private final List<PrizeItem> prizes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int rounds = 1;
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
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = Math.max(1, rounds);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        if (index < 0 || index >= prizes.size()) return;
        float segment = 360f / prizes.size();
        setRotation(getRotation() % 360);
        animate().rotation(rounds * 360f + 360f - (index + 0.5f) * segment).setDuration(SPIN_MILLIS)
                .setInterpolator(new DecelerateInterpolator()).withEndAction(() -> {
                    if (listener != null) listener.LuckyRoundItemSelected(index);
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (prizes.isEmpty()) return;
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float segment = 360f / prizes.size();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 14);
        for (int i = 0; i < prizes.size(); i++) {
            paint.setColor(prizes.get(i).color);
            canvas.drawArc(bounds, -90 + i * segment, segment, true, paint);
            double middle = Math.toRadians(-90 + (i + 0.5) * segment);
            paint.setColor(Color.BLACK);
            canvas.drawText(prizes.get(i).label, bounds.centerX() + (float) Math.cos(middle) * size / 3,
                    bounds.centerY() + (float) Math.sin(middle) * size / 3, paint);
        }
    }
}
