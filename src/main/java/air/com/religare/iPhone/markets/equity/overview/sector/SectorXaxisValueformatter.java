/*
 * Turns an X-axis position into a label by truncating it to an int index into the array given at
 * construction.
 */
package air.com.religare.iPhone.markets.equity.overview.sector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class SectorXaxisValueformatter extends ValueFormatter {

    private String[] mValues;

    public SectorXaxisValueformatter(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // With three labels, 1.7 gives the label at index 1, while 3.0 or -0.5 gives an empty
        // label.
        if(value >=0 && mValues.length > (int)value) {
            return mValues[(int) value];
        }else {
            return "";
        }
    }
}
