/*
 * Receives the tapped child's position within its group as the chart type.
 */
package air.com.religare.iPhone.cloudganga.chart.navigation;

public interface ChartTypeCallback {
    void chartTypeClicked(int chartType);

}
