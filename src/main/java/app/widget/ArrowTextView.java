/*
 * Draws a text view inside a filled rounded rectangle with a triangular arrow on its right edge.
 * The constructor sets the paint, padding and arrow size from 7dp. onMeasure recomputes the bubble
 * rectangle and arrow path from the measured size. onDraw paints both before the text, so the text
 * sits on top.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import app.core.crashes.CoreUtils;

/**
 * White text on a dark rounded bubble with an arrow pointing to the right.
 */
public final class ArrowTextView extends TextView {

    public PointF arrowEnd;

    public Paint paint;

    public float arrowSize;

    public float cornerRadius;

    public RectF bubbleRect;

    public PointF arrowStart;

    public PointF arrowTip;

    public Path arrowPath;

    public ArrowTextView(Context context) {
        super(context);
        setTextColor(-1);
        this.bubbleRect = new RectF();
        // Flag 1 makes the paint anti-aliased; this paint fills both the bubble and the arrow.
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setColor(-12303292);
        this.paint.setStyle(Paint.Style.FILL);
        // 7dp converted to pixels; at density 2 this is 14px, giving arrowSize 14 and cornerRadius
        // 7.
        float fApplyDimension = TypedValue.applyDimension(1, 7.0f, getContext().getResources().getDisplayMetrics());
        this.arrowSize = fApplyDimension;
        this.cornerRadius = fApplyDimension / 2.0f;
        int i = (int) fApplyDimension;
        double d = fApplyDimension;
        // At 14px the padding is left 21, top and bottom 14, and right 35; the extra 14 on the
        // right matches the arrowSize strip that the bubble gives up.
        double d1 = 1.5d * d;
        // extra right padding leaves room for the arrow
        setPadding((int) d1, i, (int) (d1 + d), i);
        this.arrowTip = new PointF();
        this.arrowStart = new PointF();
        this.arrowEnd = new PointF();
        this.arrowPath = new Path();
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        RectF rectF = this.bubbleRect;
        float f = this.cornerRadius;
        // Bubble and arrow are drawn before super.onDraw, so the text is painted over them.
        canvas.drawRoundRect(rectF, f, f, this.paint);
        canvas.drawPath(this.arrowPath, this.paint);
        super.onDraw(canvas);
    }

    @Override // android.widget.TextView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();
        setMeasuredDimension(measuredWidth, measuredHeight);
        // The bubble ends arrowSize short of the right edge, leaving that strip for the arrow;
        // left and top stay 0 from the RectF constructor.
        this.bubbleRect.right = measuredWidth - this.arrowSize;
        this.bubbleRect.bottom = measuredHeight;
        PointF pointF = this.arrowTip;
        // The tip sits at the far right edge, vertically centred on the bubble.
        pointF.x = measuredWidth;
        pointF.y = this.bubbleRect.centerY();
        float f = (float) (this.arrowSize / Math.cos(45.0d));
        CoreUtils.setPointAtAngle(f, 225.0f, this.arrowTip, this.arrowStart);
        CoreUtils.setPointAtAngle(f, 135.0f, this.arrowTip, this.arrowEnd);
        // Reset first because onMeasure can run several times; without it each pass would add
        // another triangle.
        this.arrowPath.reset();
        this.arrowPath.moveTo(this.arrowStart.x, this.arrowStart.y);
        this.arrowPath.lineTo(this.arrowTip.x, this.arrowTip.y);
        this.arrowPath.lineTo(this.arrowEnd.x, this.arrowEnd.y);
        this.arrowPath.close();
    }
}
