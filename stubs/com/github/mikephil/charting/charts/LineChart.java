/*
 * Stand-in for MPAndroidChart's LineChart, which no registry here serves: a view that keeps its
 * LineData and draws each line scaled to the view, with the label of the first line.
 * Only the members the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(3);
        paint.setTextSize(24);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // With no data this stub paints only white, unlike MPAndroidChart, which shows its no-data
        // text.
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);
        // Only the first line's label is drawn, in place of MPAndroidChart's legend, axes and
        // grid.
        canvas.drawText(data.getDataSets().get(0).getLabel(), 4, paint.getTextSize(), paint);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float w = getWidth(), h = getHeight();
        float spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getValues()) {
                float x = (e.getX() - minX) / spanX * w;
                float y = h - (e.getY() - minY) / spanY * h;
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                }
                path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
        }
    }
}
