// Stands in for MPAndroidChart, which the registries do not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

/** Draws the first data set's entries as bars in entry order, the tallest filling the height. */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null || getData().getDataSetCount() == 0) return;
        // Only the first data set is drawn, with no axes or labels, unlike the library's BarChart,
        // which draws every data set along with its axes.
        BarDataSet set = getData().getDataSetByIndex(0);
        int n = set.getEntryCount();
        float max = 0;
        for (int i = 0; i < n; i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        if (max <= 0) return;
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float slot = (getWidth() - left - getPaddingRight()) / (float) n;
        float height = bottom - getPaddingTop();
        for (int i = 0; i < n; i++) {
            paint.setColor(set.getColor(i));
            float top = bottom - height * set.getEntryForIndex(i).getY() / max;
            canvas.drawRect(left + slot * i + slot * 0.15f, top, left + slot * (i + 0.85f), bottom, paint);
        }
    }
}
