/*
 * Holds one chart bar; getAllGraphPoints fills only the OHLC prices and exchangeTime.
 */
package air.com.religare.iPhone.cloudganga.chart;

public class GraphData {

    public double openPrice;
    public double highPrice;
    public double lowPrice;
    public double closePrice;
    public double avgPrice;
    public double volumeTraded;
    public long exchangeTime;


    public String rSymbol;

}
