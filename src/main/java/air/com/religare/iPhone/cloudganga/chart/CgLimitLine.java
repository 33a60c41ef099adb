/*
 * A limit line that also carries an Android colour resource id. CgYAxisRenderer fills the line's
 * right-side label badge with that colour, or with the line colour when colorRes is 0.
 */
package air.com.religare.iPhone.cloudganga.chart;

import com.github.mikephil.charting.components.LimitLine;

public class CgLimitLine extends LimitLine {

    public int colorRes;

    public CgLimitLine(float limit) {
        super(limit);
    }

    public CgLimitLine(float limit, String label, int colorRes) {
        super(limit, label);
        this.colorRes = colorRes;
    }
}
