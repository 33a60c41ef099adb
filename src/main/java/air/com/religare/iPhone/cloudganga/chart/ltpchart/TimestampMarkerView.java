/*
 * A chart marker popup for either a line chart or a candlestick chart; the constructor used
 * decides which chart field is set. When a point is highlighted, refreshContent uses the entry's x
 * value as an index into the GraphData list and shows that row's exchange time, the scrip name and
 * its formatted close price. The caller must supply the rows through setData and the label through
 * setScripName before highlights occur. draw then shifts the popup sideways so it stays within the
 * chart's width.
 */
package air.com.religare.iPhone.cloudganga.chart.ltpchart;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.chart.GraphData;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimestampMarkerView extends MarkerView {
    TextView txtTimestampValue, txtScripName, txtCP;

    LineChart mChart;
    CandleStickChart csChart;
    List<GraphData> data;
    int uiScreenWidth = getResources().getDisplayMetrics().widthPixels;
    int uiScreenHeight = getResources().getDisplayMetrics().heightPixels;
    /**
     * Created lazily by getOffset and then reused, so it keeps the width and height seen on the
     * first call.
     */
    private MPPointF mOffset;


    /**
     * Passed to CgScrip.getFormattedValue to format the close price for this scrip.
     */
    int SID;
    String scripName;

    public TimestampMarkerView(Context context, int layoutResource, LineChart c, int SID) {
        super(context, layoutResource);
        this.mChart = c;
        this.SID = SID;
        txtTimestampValue = findViewById(R.id.txt_exchange_time_value);
        txtScripName = findViewById(R.id.txt_scrip_name);
        txtCP = findViewById(R.id.txt_cp);
    }

    public TimestampMarkerView(Context context, int layoutResource, CandleStickChart c, int SID) {
        super(context, layoutResource);
        this.csChart = c;
        this.SID = SID;
        txtTimestampValue = findViewById(R.id.txt_exchange_time_value);
        txtScripName = findViewById(R.id.txt_scrip_name);
        txtCP = findViewById(R.id.txt_cp);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Starts from the default offset, which centres the marker horizontally over the point.
        float d = getOffset().getX();

        float chartWidth = 0;
        if (mChart != null) {
            chartWidth = mChart.getWidth();
        } else if (csChart != null) {
            chartWidth = csChart.getWidth();
        }

        // keep the marker horizontally inside the chart bounds
        float width = (float) getWidth();
        // With a 200 px marker, d starts at -100. At posX 40 the marker would start at -60, so d
        // becomes -40 and x is 0. On a 1000 px chart at posX 950, 950 + 200 - 100 = 1050 exceeds
        // 1000, so d becomes -150 and x is 800, flush with the right edge.
        if (posX + d < 0) {
            d = -posX;
        } else if ((posX + width + d) > chartWidth) {
            d = chartWidth - posX - width;
        }
        float x = posX + d;

        // Only x is translated and posY is not used, so the marker is drawn at the top of the
        // canvas. The translation is undone afterwards so later chart drawing is not shifted.
        canvas.translate(x, 0);

        draw(canvas);

        canvas.translate(-x, -0);
    }

    @Override
    public MPPointF getOffset() {
        if (mOffset == null) {
            // Integer division halves the width before negation, so a width of 201 gives -100.
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }

        return mOffset;
    }

    public String getDateTime(long time) {
        // Uses the device's default locale and time zone; H gives the hour from 0 to 23 without
        // padding.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yy H:mm:ss");
        String date = sdf.format(new Date(time));
        return date;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is truncated to an int index. When no data is set or the index is past the
        // end, the text views keep their previous values.
        if (data != null && data.size() > (int) e.getX()) {
            GraphData graphData = data.get((int) e.getX());
            txtTimestampValue.setText(getDateTime(graphData.exchangeTime));
            txtScripName.setText(scripName + " : ");
            txtCP.setText(CgScrip.getFormattedValue(SID, graphData.closePrice));
        }
        // Runs in both cases, whether or not a row was found.
        super.refreshContent(e, highlight);
    }

    /**
     * List positions must match the x values of the chart's entries, because refreshContent looks
     * rows up by x.
     */
    public void setData(List<GraphData> data) {
        this.data = data;
    }

    public void setScripName(String scripName) {
        this.scripName = scripName;
    }
}
