// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: what a line chart reads from its data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    float getCircleRadius();
}
