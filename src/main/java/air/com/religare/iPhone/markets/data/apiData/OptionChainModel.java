/*
 * Maps an option chain reply onto Java objects: a "status" flag and a single "data" object that
 * splits into two lists, "CALL" and "PUT", of Item quotes. Each Item holds one contract's
 * identifiers, strike, expiry, prices, quantities and open interest, filled by Gson through the
 * keys in @SerializedName. Callers reach a quote through getData().getCALL() or getPUT(), and any
 * step in that chain can be null when the matching key is missing. Field types are mixed (Float,
 * Double, Long, Object), so readers should use each getter's declared type rather than assume one
 * numeric type.
 */
package air.com.religare.iPhone.markets.data.apiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionChainModel {

    /**
     * Here "data" is a single object, not an array as in the list-shaped replies, so Gson rejects
     * a reply in which it arrives as an array.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Data getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * Inner class holding the two sides of the chain; the lists are independent, so a CALL and a
     * PUT at the same strike are not paired here and the lists can differ in length and order.
     */
    public class Data {

        @SerializedName("CALL")
        @Expose
        private List<Item> cALL = null;
        @SerializedName("PUT")
        @Expose
        private List<Item> pUT = null;

        /**
         * Returns the list field itself, so changes made through the returned list alter this
         * Data.
         */
        public List<Item> getCALL() {
            return cALL;
        }

        public List<Item> getPUT() {
            return pUT;
        }

        public void setCALL(List<Item> cALL) {
            this.cALL = cALL;
        }

        public void setPUT(List<Item> pUT) {
            this.pUT = pUT;
        }

        /**
         * One contract quote; every field is a boxed number, String or Object, so any key missing
         * from the reply leaves null.
         */
        public class Item {

            @SerializedName("AvgTradedPrice")
            @Expose
            private Double avgTradedPrice;
            /**
             * Best bid and ask prices are Float, which keeps about seven significant digits:
             * 123456.78 is held as the nearest float, 123456.78125, while the other prices here
             * are Double.
             */
            @SerializedName("BestBuyPrice")
            @Expose
            private Float bestBuyPrice;
            @SerializedName("BestBuyQty")
            @Expose
            private Long bestBuyQty;
            @SerializedName("BestSellPrice")
            @Expose
            private Float bestSellPrice;
            @SerializedName("BestSellQty")
            @Expose
            private Long bestSellQty;
            @SerializedName("ChangeInOpenInterest")
            @Expose
            private Long changeInOpenInterest;
            /**
             * Typed Object, so Gson picks the runtime type from the JSON token: a number becomes
             * Double, a string becomes String, and null stays null; callers must test with
             * instanceof before casting.
             */
            @SerializedName("ClosePrice")
            @Expose
            private Object closePrice;
            @SerializedName("desc")
            @Expose
            private String desc;
            /**
             * ExpiryDate is a Long while LastTradedTime is a Double, so compare or subtract the
             * two only after converting one of them.
             */
            @SerializedName("ExpiryDate")
            @Expose
            private Long expiryDate;
            @SerializedName("HighPrice")
            @Expose
            private Double highPrice;
            @SerializedName("_id")
            @Expose
            private String id;
            @SerializedName("InstrumentName")
            @Expose
            private String instrumentName;
            /**
             * The "key" and "desc" strings are stored as sent; OptionChainPutCallModel has
             * ckey/pkey and cDesc/pDesc fields of the same String type that can take them.
             */
            @SerializedName("key")
            @Expose
            private String key;
            /**
             * Same Object typing as ClosePrice: a numeric LTQ arrives as Double, not Long, even
             * though the other quantities are Long, so a cast to Long would throw
             * ClassCastException.
             */
            @SerializedName("LTQ")
            @Expose
            private Object lTQ;
            @SerializedName("LastTradedPrice")
            @Expose
            private Double lastTradedPrice;
            @SerializedName("LastTradedTime")
            @Expose
            private Double lastTradedTime;
            @SerializedName("LowPrice")
            @Expose
            private Double lowPrice;
            @SerializedName("OpenInterest")
            @Expose
            private Long openInterest;
            @SerializedName("OpenPrice")
            @Expose
            private Double openPrice;
            /**
             * OptionType is free text from the reply; nothing here checks it against the list,
             * CALL or PUT, that the item came from.
             */
            @SerializedName("OptionType")
            @Expose
            private String optionType;
            @SerializedName("PCRdesc")
            @Expose
            private String pCRdesc;
            @SerializedName("PreviousClose")
            @Expose
            private Double previousClose;
            /**
             * OptionChainPutCallModel keeps a single strikePrice for its c and p halves, so
             * matching items from the two lists by this Double relies on both sides carrying
             * exactly the same value.
             */
            @SerializedName("StrikePrice")
            @Expose
            private Double strikePrice;
            @SerializedName("Symbol")
            @Expose
            private String symbol;
            @SerializedName("TickerName")
            @Expose
            private String tickerName;
            /**
             * Token is a Long and is the only numeric identifier; "_id", "key" and "Symbol" are
             * strings.
             */
            @SerializedName("Token")
            @Expose
            private Long token;
            @SerializedName("TotalTradedQty")
            @Expose
            private Long totalTradedQty;
            @SerializedName("TotalTradedValue")
            @Expose
            private Double totalTradedValue;
            @SerializedName("__v")
            @Expose
            private Long v;

            public Double getAvgTradedPrice() {
                return avgTradedPrice;
            }

            public Float getBestBuyPrice() {
                return bestBuyPrice;
            }

            public Long getBestBuyQty() {
                return bestBuyQty;
            }

            public Float getBestSellPrice() {
                return bestSellPrice;
            }

            public Long getBestSellQty() {
                return bestSellQty;
            }

            public Long getChangeInOpenInterest() {
                return changeInOpenInterest;
            }

            public Object getClosePrice() {
                return closePrice;
            }

            public String getDesc() {
                return desc;
            }

            public Long getExpiryDate() {
                return expiryDate;
            }

            public Double getHighPrice() {
                return highPrice;
            }

            public String getId() {
                return id;
            }

            public String getInstrumentName() {
                return instrumentName;
            }

            public String getKey() {
                return key;
            }

            public Object getLTQ() {
                return lTQ;
            }

            public Double getLastTradedPrice() {
                return lastTradedPrice;
            }

            public Double getLastTradedTime() {
                return lastTradedTime;
            }

            public Double getLowPrice() {
                return lowPrice;
            }

            public Long getOpenInterest() {
                return openInterest;
            }

            public Double getOpenPrice() {
                return openPrice;
            }

            public String getOptionType() {
                return optionType;
            }

            public String getPCRdesc() {
                return pCRdesc;
            }

            public Double getPreviousClose() {
                return previousClose;
            }

            public Double getStrikePrice() {
                return strikePrice;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getTickerName() {
                return tickerName;
            }

            public Long getToken() {
                return token;
            }

            public Long getTotalTradedQty() {
                return totalTradedQty;
            }

            public Double getTotalTradedValue() {
                return totalTradedValue;
            }

            public Long getV() {
                return v;
            }

            public void setAvgTradedPrice(Double avgTradedPrice) {
                this.avgTradedPrice = avgTradedPrice;
            }

            public void setBestBuyPrice(Float bestBuyPrice) {
                this.bestBuyPrice = bestBuyPrice;
            }

            public void setBestBuyQty(Long bestBuyQty) {
                this.bestBuyQty = bestBuyQty;
            }

            public void setBestSellPrice(Float bestSellPrice) {
                this.bestSellPrice = bestSellPrice;
            }

            public void setBestSellQty(Long bestSellQty) {
                this.bestSellQty = bestSellQty;
            }

            public void setChangeInOpenInterest(Long changeInOpenInterest) {
                this.changeInOpenInterest = changeInOpenInterest;
            }

            public void setClosePrice(Object closePrice) {
                this.closePrice = closePrice;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setExpiryDate(Long expiryDate) {
                this.expiryDate = expiryDate;
            }

            public void setHighPrice(Double highPrice) {
                this.highPrice = highPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInstrumentName(String instrumentName) {
                this.instrumentName = instrumentName;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLTQ(Object LTQ) {
                this.lTQ = LTQ;
            }

            public void setLastTradedPrice(Double lastTradedPrice) {
                this.lastTradedPrice = lastTradedPrice;
            }

            public void setLastTradedTime(Double lastTradedTime) {
                this.lastTradedTime = lastTradedTime;
            }

            public void setLowPrice(Double lowPrice) {
                this.lowPrice = lowPrice;
            }

            public void setOpenInterest(Long openInterest) {
                this.openInterest = openInterest;
            }

            public void setOpenPrice(Double openPrice) {
                this.openPrice = openPrice;
            }

            public void setOptionType(String optionType) {
                this.optionType = optionType;
            }

            public void setPCRdesc(String pCRdesc) {
                this.pCRdesc = pCRdesc;
            }

            public void setPreviousClose(Double previousClose) {
                this.previousClose = previousClose;
            }

            public void setStrikePrice(Double strikePrice) {
                this.strikePrice = strikePrice;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTickerName(String tickerName) {
                this.tickerName = tickerName;
            }

            public void setToken(Long token) {
                this.token = token;
            }

            public void setTotalTradedQty(Long totalTradedQty) {
                this.totalTradedQty = totalTradedQty;
            }

            public void setTotalTradedValue(Double totalTradedValue) {
                this.totalTradedValue = totalTradedValue;
            }

            public void setV(Long v) {
                this.v = v;
            }

        }
    }
}
