/*
 * Describes a JSON reply with a "data" list of index quotes and a "status" flag. Every field,
 * including each Datum value, is boxed and marked @Nullable, so any key missing from the reply
 * stays null and readers have to check each value before use. Gson matches JSON keys through
 * @SerializedName, which is why the Java field names can differ in case from the keys and from one
 * another without changing the mapping.
 */
package air.com.religare.iPhone.markets.data.apiData;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class GlobalIndicesData {
    public static final int $stable = 8;
    /**
     * No initial value is given, so a reply without "data" leaves this null.
     */
    @SerializedName("data")
    @Expose
    @Nullable
    private List<Datum> data;
    @SerializedName("status")
    @Expose
    @Nullable
    private Boolean status;

    @Nullable
    public final List<Datum> getData() {
        return this.data;
    }

    @Nullable
    public final Boolean getStatus() {
        return this.status;
    }

    public final void setData(@Nullable List<Datum> data) {
        this.data = data;
    }

    public final void setStatus(@Nullable Boolean status) {
        this.status = status;
    }

    /**
     * Inner, non-static class with a public no-argument constructor, so building a Datum by hand
     * in Java needs an enclosing GlobalIndicesData instance.
     */
    public final class Datum {
        /**
         * Change is held as a String while CP and LTP are Double, so any arithmetic on the change
         * needs parsing first, and whatever text the reply sends is passed through as is.
         */
        @SerializedName("Change")
        @Expose
        @Nullable
        private String Change;
        @SerializedName("Country")
        @Expose
        @Nullable
        private String Country;
        @SerializedName("CP")
        @Expose
        @Nullable
        private Double cp;
        /**
         * Two time fields sit side by side: "DateTime" and "DT" are separate keys, both kept as
         * raw strings with no parsing in this class.
         */
        @SerializedName("DateTime")
        @Expose
        @Nullable
        private String DateTime;
        @SerializedName("DT")
        @Expose
        @Nullable
        private String dt;
        @SerializedName("IndexName")
        @Expose
        @Nullable
        private String indexName;
        @SerializedName("LTP")
        @Expose
        @Nullable
        private Double ltp;
        @SerializedName("Market")
        @Expose
        @Nullable
        private String market;

        public Datum() {
        }

        @Nullable
        public final String getChange() {
            return this.Change;
        }

        @Nullable
        public final String getCountry() {
            return this.Country;
        }

        @Nullable
        public final Double getCp() {
            return this.cp;
        }

        @Nullable
        public final String getDateTime() {
            return this.DateTime;
        }

        @Nullable
        public final String getDt() {
            return this.dt;
        }

        @Nullable
        public final String getIndexName() {
            return this.indexName;
        }

        @Nullable
        public final Double getLtp() {
            return this.ltp;
        }

        @Nullable
        public final String getMarket() {
            return this.market;
        }

        public final void setChange(@Nullable String change) {
            this.Change = change;
        }

        public final void setCountry(@Nullable String country) {
            this.Country = country;
        }

        public final void setCp(@Nullable Double cp) {
            this.cp = cp;
        }

        public final void setDateTime(@Nullable String dateTime) {
            this.DateTime = dateTime;
        }

        public final void setDt(@Nullable String dt) {
            this.dt = dt;
        }

        public final void setIndexName(@Nullable String indexName) {
            this.indexName = indexName;
        }

        public final void setLtp(@Nullable Double ltp) {
            this.ltp = ltp;
        }

        public final void setMarket(@Nullable String market) {
            this.market = market;
        }
    }
}
