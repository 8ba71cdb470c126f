package com.premsinghdaksha.scratchcoupon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the scratch-card view of com.premsinghdaksha's library (not served by a registry).
 * Laid over a card's content, it covers it in grey, uncovers the squares of a 10 x 10 grid that
 * the finger passes over, and once half of them are uncovered clears the rest and calls its
 * listener.
 */
public class ScratchCardView extends View {
    public interface OnScratchListener {
        void onRevealed(ScratchCardView view);
    }

    private static final int CELLS = 10;
    private final boolean[] scratched = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private OnScratchListener listener;

    public ScratchCardView(Context context) {
        this(context, null);
    }

    public ScratchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) return false;
        int column = (int) (event.getX() * CELLS / getWidth());
        int row = (int) (event.getY() * CELLS / getHeight());
        // the finger uncovers its square and the ones around it
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = column - 1; c <= column + 1; c++) {
                if (r >= 0 && r < CELLS && c >= 0 && c < CELLS && !scratched[r * CELLS + c]) {
                    scratched[r * CELLS + c] = true;
                    scratchedCount++;
                }
            }
        }
        if (scratchedCount * 2 >= CELLS * CELLS) {
            revealed = true;
            if (listener != null) listener.onRevealed(this);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (revealed) return;
        float w = getWidth() / (float) CELLS, h = getHeight() / (float) CELLS;
        for (int i = 0; i < scratched.length; i++) {
            if (!scratched[i]) canvas.drawRect(i % CELLS * w, i / CELLS * h, (i % CELLS + 1) * w, (i / CELLS + 1) * h, cover);
        }
    }
}
