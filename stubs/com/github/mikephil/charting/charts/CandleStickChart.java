// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the chart view of the app's
// candle-stick screen. The app's code only places and measures it and gives it no candles, so
// here it draws the closes it is given as a line, like LineChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class CandleStickChart extends BarLineChartBase<LineData> {

    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
