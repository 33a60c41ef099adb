/*
 * Holds one parsed JSON response for put/call ratio data: a status flag and a list of rows. Each
 * row carries quote fields (open, high, low, close, average, best buy and sell with quantities),
 * call and put open-interest and traded-quantity totals, two ratio values with a description,
 * strike, option type, expiry, token and identifiers. Fields bind through @SerializedName to
 * exact, case-sensitive keys, and @Expose keeps them under an expose-only Gson. Setters only store
 * values, and several double fields also accept a long that is widened on assignment.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PutCallRatioModel {

    /**
     * Null until a response with "data" is read or setData is called; a missing key leaves getData
     * returning null, so check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    /**
     * Primitive, so an absent "status" reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * One row of the data list; as a non-static inner class each instance belongs to an enclosing
     * PutCallRatioModel.
     */
    public class Data {


        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("desc")
        @Expose
        private String desc;
        @SerializedName("TickerName")
        @Expose
        private String tickerName;
        @SerializedName("AvgTradedPrice")
        @Expose
        private double avgTradedPrice;
        @SerializedName("BestBuyPrice")
        @Expose
        private double bestBuyPrice;
        /**
         * Quantity and count fields are long, so a JSON value with a fractional part, such as
         * 10.5, makes Gson's parsing fail instead of truncating.
         */
        @SerializedName("BestBuyQty")
        @Expose
        private long bestBuyQty;
        @SerializedName("BestSellPrice")
        @Expose
        private double bestSellPrice;
        @SerializedName("BestSellQty")
        @Expose
        private long bestSellQty;
        @SerializedName("CallTotalOI")
        @Expose
        private long callTotalOI;
        @SerializedName("CallTotalTradedQty")
        @Expose
        private long callTotalTradedQty;
        /**
         * A signed long, so negative values from the response are kept as they are.
         */
        @SerializedName("ChangeInOpenInterest")
        @Expose
        private long changeInOpenInterest;
        @SerializedName("ClosePrice")
        @Expose
        private double closePrice;
        /**
         * Stored as the raw number from the response; nothing here converts it to a date, so its
         * unit is whatever the response uses.
         */
        @SerializedName("ExpiryDate")
        @Expose
        private long expiryDate;
        @SerializedName("HighPrice")
        @Expose
        private double highPrice;
        /**
         * The JSON key begins with an underscore; the annotation maps it to id, which getId and
         * setId use.
         */
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("InstrumentName")
        @Expose
        private String instrumentName;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a number arrives as
         * Double, a string as String, an object as a map, an array as a list, and null as null.
         */
        @SerializedName("LTQ")
        @Expose
        private Object lTQ;
        @SerializedName("LastTradedPrice")
        @Expose
        private double lastTradedPrice;
        @SerializedName("LastTradedTime")
        @Expose
        private long lastTradedTime;
        @SerializedName("LowPrice")
        @Expose
        private double lowPrice;
        /**
         * Read from its own key, as is putCallRatio; neither is derived here from putTotalOI,
         * callTotalOI or the traded quantities, so they can disagree with those totals.
         */
        @SerializedName("OIPutCallRatio")
        @Expose
        private double oIPutCallRatio;
        @SerializedName("OpenInterest")
        @Expose
        private long openInterest;
        @SerializedName("OpenPrice")
        @Expose
        private double openPrice;
        @SerializedName("OptionType")
        @Expose
        private String optionType;
        @SerializedName("PCRdesc")
        @Expose
        private String pCRdesc;
        @SerializedName("PreviousClose")
        @Expose
        private double previousClose;
        @SerializedName("PutCallRatio")
        @Expose
        private double putCallRatio;
        @SerializedName("PutTotalOI")
        @Expose
        private long putTotalOI;
        @SerializedName("PutTotalTradedQty")
        @Expose
        private long putTotalTradedQty;
        @SerializedName("StrikePrice")
        @Expose
        private double strikePrice;
        @SerializedName("Symbol")
        @Expose
        private String symbol;
        /**
         * Whole-number field; a non-integral JSON value fails to parse, as with the other long
         * fields.
         */
        @SerializedName("Token")
        @Expose
        private long token;
        @SerializedName("TotalTradedQty")
        @Expose
        private long totalTradedQty;
        @SerializedName("TotalTradedValue")
        @Expose
        private double totalTradedValue;
        /**
         * Bound to the "__v" key; the field keeps only the single letter.
         */
        @SerializedName("__v")
        @Expose
        private long v;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTickerName() {
            return tickerName;
        }

        public void setTickerName(String tickerName) {
            this.tickerName = tickerName;
        }

        public double getAvgTradedPrice() {
            return avgTradedPrice;
        }

        public void setAvgTradedPrice(double avgTradedPrice) {
            this.avgTradedPrice = avgTradedPrice;
        }

        public double getBestBuyPrice() {
            return bestBuyPrice;
        }

        public void setBestBuyPrice(double bestBuyPrice) {
            this.bestBuyPrice = bestBuyPrice;
        }

        public long getBestBuyQty() {
            return bestBuyQty;
        }

        public void setBestBuyQty(long bestBuyQty) {
            this.bestBuyQty = bestBuyQty;
        }

        public double getBestSellPrice() {
            return bestSellPrice;
        }

        public void setBestSellPrice(double bestSellPrice) {
            this.bestSellPrice = bestSellPrice;
        }

        public long getBestSellQty() {
            return bestSellQty;
        }

        public void setBestSellQty(long bestSellQty) {
            this.bestSellQty = bestSellQty;
        }

        public long getCallTotalOI() {
            return callTotalOI;
        }

        public void setCallTotalOI(long callTotalOI) {
            this.callTotalOI = callTotalOI;
        }

        public long getCallTotalTradedQty() {
            return callTotalTradedQty;
        }

        public void setCallTotalTradedQty(long callTotalTradedQty) {
            this.callTotalTradedQty = callTotalTradedQty;
        }

        public long getChangeInOpenInterest() {
            return changeInOpenInterest;
        }

        public void setChangeInOpenInterest(long changeInOpenInterest) {
            this.changeInOpenInterest = changeInOpenInterest;
        }

        public double getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(double closePrice) {
            this.closePrice = closePrice;
        }

        public long getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(long expiryDate) {
            this.expiryDate = expiryDate;
        }

        public double getHighPrice() {
            return highPrice;
        }

        /**
         * Integer overload: setHighPrice(250) stores 250.0; a fractional high needs the double
         * overload below.
         */
        public void setHighPrice(long highPrice) {
            this.highPrice = highPrice;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInstrumentName() {
            return instrumentName;
        }

        public void setInstrumentName(String instrumentName) {
            this.instrumentName = instrumentName;
        }

        /**
         * Callers must test the type before casting; a JSON 25 comes back as Double 25.0, not
         * Integer.
         */
        public Object getLTQ() {
            return lTQ;
        }

        public void setLTQ(Object lTQ) {
            this.lTQ = lTQ;
        }

        public double getLastTradedPrice() {
            return lastTradedPrice;
        }

        /**
         * An integer argument selects this overload and is widened, so 1250 becomes 1250.0.
         */
        public void setLastTradedPrice(long lastTradedPrice) {
            this.lastTradedPrice = lastTradedPrice;
        }

        public void setLastTradedPrice(double lastTradedPrice) {
            this.lastTradedPrice = lastTradedPrice;
        }

        public long getLastTradedTime() {
            return lastTradedTime;
        }

        public void setLastTradedTime(long lastTradedTime) {
            this.lastTradedTime = lastTradedTime;
        }

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
        }

        public double getOIPutCallRatio() {
            return oIPutCallRatio;
        }

        /**
         * Only whole ratios can pass through this overload; a value such as 0.85 must go through
         * the double version, since a long cannot carry it.
         */
        public void setOIPutCallRatio(long oIPutCallRatio) {
            this.oIPutCallRatio = oIPutCallRatio;
        }

        public void setOIPutCallRatio(double oIPutCallRatio) {
            this.oIPutCallRatio = oIPutCallRatio;
        }

        public long getOpenInterest() {
            return openInterest;
        }

        public void setOpenInterest(long openInterest) {
            this.openInterest = openInterest;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public String getOptionType() {
            return optionType;
        }

        public void setOptionType(String optionType) {
            this.optionType = optionType;
        }

        public String getPCRdesc() {
            return pCRdesc;
        }

        public void setPCRdesc(String pCRdesc) {
            this.pCRdesc = pCRdesc;
        }

        public double getPreviousClose() {
            return previousClose;
        }

        public void setPreviousClose(double previousClose) {
            this.previousClose = previousClose;
        }

        public double getPutCallRatio() {
            return putCallRatio;
        }

        /**
         * Same widening as the other long overloads: setPutCallRatio(1) stores 1.0.
         */
        public void setPutCallRatio(long putCallRatio) {
            this.putCallRatio = putCallRatio;
        }

        public void setPutCallRatio(double putCallRatio) {
            this.putCallRatio = putCallRatio;
        }

        public long getPutTotalOI() {
            return putTotalOI;
        }

        public void setPutTotalOI(long putTotalOI) {
            this.putTotalOI = putTotalOI;
        }

        public long getPutTotalTradedQty() {
            return putTotalTradedQty;
        }

        public void setPutTotalTradedQty(long putTotalTradedQty) {
            this.putTotalTradedQty = putTotalTradedQty;
        }

        public double getStrikePrice() {
            return strikePrice;
        }

        /**
         * setStrikePrice(18000) stores 18000.0; values beyond 2^53 may round when widened.
         */
        public void setStrikePrice(long strikePrice) {
            this.strikePrice = strikePrice;
        }

        public void setStrikePrice(double strikePrice) {
            this.strikePrice = strikePrice;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public long getToken() {
            return token;
        }

        public void setToken(long token) {
            this.token = token;
        }

        public long getTotalTradedQty() {
            return totalTradedQty;
        }

        public void setTotalTradedQty(long totalTradedQty) {
            this.totalTradedQty = totalTradedQty;
        }

        public double getTotalTradedValue() {
            return totalTradedValue;
        }

        /**
         * Totals above 2^53 lose precision when widened from long to double, so 9007199254740993
         * would be stored as 9007199254740992.0.
         */
        public void setTotalTradedValue(long totalTradedValue) {
            this.totalTradedValue = totalTradedValue;
        }

        public void setTotalTradedValue(double totalTradedValue) {
            this.totalTradedValue = totalTradedValue;
        }

        public long getV() {
            return v;
        }

        public void setV(long v) {
            this.v = v;
        }


    }
}
