/*
 * Colours each bar by the sign of its entry's Y value: zero or above takes the first colour in
 * mColors, below zero the second. At least two colours must be set before the chart draws.
 */
package air.com.religare.iPhone.markets.equity.overview.sector;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class CustomBarDataSet extends BarDataSet {
    public CustomBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {
        if(getEntryForIndex(index).getY() >= 0.00f)
            return mColors.get(0);
        else
            return mColors.get(1);
    }
    @Override
    public int getValueTextColor(int index) {
        // The value-text index is halved to find its entry, so index 5 reads entry 2; any index
        // past the entry count falls back to the second colour.
        int idx = index/2;
        if(idx < getEntryCount()) {
            if(getEntryForIndex(idx).getY() >= 0.00f)
                return mColors.get(0);
            else
                return mColors.get(1);
        }else {
            return mColors.get(1);
        }
    }
}
