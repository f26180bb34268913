/*
 * Draws a vertical track with two thumbs and reports the chosen range. toY maps values to pixels
 * with a margin of half the width at each end. onTouchEvent maps a touch back to a value and moves
 * one thumb. onDraw paints the full track in grey and the chosen part in blue.
 */
package com.my.jingtanyun.viewone.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直的双滑块拖动条：最小值在上，最大值在下，触摸移动较近的滑块
 */
public class VerticalRangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float low = min;//上滑块的值
    private float high = max;//下滑块的值
    private OnRangeChangedListener mListener;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置取值范围，两个滑块回到两端
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        low = min;
        high = max;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    private float radius() {
        return getWidth() / 2f;
    }

    private float toY(float value) {
        // When max is not above min the span is taken as 1, avoiding a division by zero. With
        // width 20 and height 300 the track runs from y 10 to 290, and the middle value maps to
        // 150.
        float span = max > min ? max - min : 1;
        return radius() + (value - min) / span * (getHeight() - 2 * radius());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // The inverse of toY, clamped to 0..1 so that a touch past either end picks min or
            // max.
            float ratio = (event.getY() - radius()) / (getHeight() - 2 * radius());
            float value = min + Math.max(0, Math.min(1, ratio)) * (max - min);
            // A value above the upper thumb, or strictly nearer to it, moves low; anything else
            // moves high, so low never passes high. With thumbs at 0.6 and 1.5, a touch at 1.2 is
            // 0.6 from low and 0.3 from high, so high moves.
            if (value < low || (value <= high && value - low < high - value)) {
                low = value;
            } else {
                high = value;
            }
            invalidate();
            // The listener hears every down and move, even one that changes nothing.
            if (mListener != null) {
                mListener.onRangeChanged(this, low, high);
            }
        }
        // Consumes every touch event, so the move events of a drag keep arriving.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = radius();
        paint.setStrokeWidth(radius() / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x, toY(min), x, toY(max), paint);
        paint.setColor(Color.BLUE);
        canvas.drawLine(x, toY(low), x, toY(high), paint);
        canvas.drawCircle(x, toY(low), radius() * 0.8f, paint);
        canvas.drawCircle(x, toY(high), radius() * 0.8f, paint);
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(VerticalRangeSeekBar view, float low, float high);
    }
}
