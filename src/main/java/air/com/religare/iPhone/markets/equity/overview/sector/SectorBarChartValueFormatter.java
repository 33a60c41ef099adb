/*
 * Formats bar values and axis labels as percentages with two decimals, so 3.456 becomes "3.46 %"
 * and -0.5 becomes "-0.50 %". Both methods share the one DecimalFormat built in the constructor.
 */
package air.com.religare.iPhone.markets.equity.overview.sector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class SectorBarChartValueFormatter extends ValueFormatter {

    private DecimalFormat mFormat;

    public SectorBarChartValueFormatter() {
        mFormat = new DecimalFormat("##0.00");
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return mFormat.format(value) +" %";
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) +" %" ;
    }
}
