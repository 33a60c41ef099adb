/*
 * Callback that hands one GraphData point to its implementer.
 */
package air.com.religare.iPhone.cloudganga.chart;

public interface OHLCCallback {
    void graphDataForSelectedValue(GraphData graphData);
}
