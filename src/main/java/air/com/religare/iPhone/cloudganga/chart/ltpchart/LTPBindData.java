/*
 * Builds one styled line data set for an MPAndroidChart line chart from a map of integer x
 * positions to float values. bindData turns the map into entries, applies a thin green line with
 * no circles or value labels, and wraps the set in a one-element list the chart's line data can
 * take.
 */
package air.com.religare.iPhone.cloudganga.chart.ltpchart;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.content.res.Resources;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Map;

public class LTPBindData {

    public static ArrayList<ILineDataSet> bindData(Context context, Map<Integer, Float> entries) {
        Resources resources = context.getResources();
        ArrayList<Entry> dataEntries = setDataEntries(entries);
        LineDataSet barDataSet = new LineDataSet(dataEntries, "Data");
        setLineSetSettings(barDataSet, resources);
        ArrayList<ILineDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);

        return barDataSets;
    }

    private static ArrayList<Entry> setDataEntries(Map<Integer, Float> entries) {
        ArrayList<Entry> barEntries = new ArrayList<>();

        int size = entries.size();
        // Only keys 1 through the map's size are read, in ascending order. For example, keys {1,
        // 2, 5} give size 3, so the loop reads 1 and 2, skips the absent 3, and never reaches 5.
        // Key 0 and negative keys are never read.
        for (int i = 1; i <= size; i++) {
            if (entries.containsKey(i)) {
                barEntries.add(new Entry(i, entries.get(i)));
            }
        }

        return barEntries;
    }

    private static void setLineSetSettings(LineDataSet barDataSet, Resources resources) {
        barDataSet.setColor(resources.getColor(R.color.app_green));
        barDataSet.setLineWidth(1f);
        barDataSet.setDrawCircles(false);
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(10f);
    }
}
