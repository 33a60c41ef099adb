/*
 * Gson-mapped response with a nullable status and a list of Datum event records; each field is
 * filled from the JSON key in its @SerializedName and stays null if that key is missing. Datum has
 * a getter and a setter for every field and no other behaviour, so values stay as parsed: two
 * numeric fields arrive as Long and the rest as raw strings. Any reformatting or validation has to
 * happen in the code that reads these objects.
 */
package air.com.religare.iPhone.markets.data.apiData;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class EquityEventData {
    public static final int $stable = 8;

    /**
     * Null when the key is absent or its JSON value is null; an empty array gives an empty list,
     * so callers need to handle both.
     */
    @SerializedName("data")
    @Expose
    @Nullable
    private List<Datum> data = null;

    @SerializedName("status")
    @Expose
    @Nullable
    private Boolean status;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this response.
     */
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
     * Non-static inner class, so each Datum keeps a reference to its enclosing EquityEventData;
     * final prevents subclassing.
     */
    public final class Datum {
        @SerializedName("_id")
        @Expose
        @Nullable
        private String id;

        @SerializedName("companyName")
        @Expose
        @Nullable
        private String companyName;

        @SerializedName("EntityCode")
        @Expose
        @Nullable
        private String entityCode;

        /**
         * The key and the field share the spelling EventClassfication, and the getter and setter
         * repeat it.
         */
        @SerializedName("EventClassfication")
        @Expose
        @Nullable
        private String eventClassfication;

        /**
         * Long, so the JSON value must be integral; a fractional or non-numeric value makes Gson
         * throw JsonSyntaxException, and a null value throws NullPointerException if unboxed into
         * a long.
         */
        @SerializedName("EventDate")
        @Expose
        @Nullable
        private Long eventDate;

        @SerializedName("EventOption")
        @Expose
        @Nullable
        private String eventOption;

        @SerializedName("EventTypeDescription")
        @Expose
        @Nullable
        private String eventTypeDescription;

        /**
         * Also a Long, unlike the String modifyDate in CorporateActionsData, so code shared
         * between the two models cannot treat these values alike.
         */
        @SerializedName("ModifiedDate")
        @Expose
        @Nullable
        private Long modifiedDate;

        @SerializedName("Purpose")
        @Expose
        @Nullable
        private String purpose;

        @SerializedName("Synopsis")
        @Expose
        @Nullable
        private String synopsis;

        @Nullable
        public final String getCompanyName() {
            return this.companyName;
        }

        @Nullable
        public final String getEntityCode() {
            return this.entityCode;
        }

        @Nullable
        public final String getEventClassfication() {
            return this.eventClassfication;
        }

        @Nullable
        public final Long getEventDate() {
            return this.eventDate;
        }

        @Nullable
        public final String getEventOption() {
            return this.eventOption;
        }

        @Nullable
        public final String getEventTypeDescription() {
            return this.eventTypeDescription;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final Long getModifiedDate() {
            return this.modifiedDate;
        }

        @Nullable
        public final String getPurpose() {
            return this.purpose;
        }

        @Nullable
        public final String getSynopsis() {
            return this.synopsis;
        }

        public final void setCompanyName(@Nullable String companyName) {
            this.companyName = companyName;
        }

        public final void setEntityCode(@Nullable String entityCode) {
            this.entityCode = entityCode;
        }

        public final void setEventClassfication(@Nullable String eventClassfication) {
            this.eventClassfication = eventClassfication;
        }

        public final void setEventDate(@Nullable Long eventDate) {
            this.eventDate = eventDate;
        }

        public final void setEventOption(@Nullable String eventOption) {
            this.eventOption = eventOption;
        }

        public final void setEventTypeDescription(@Nullable String eventTypeDescription) {
            this.eventTypeDescription = eventTypeDescription;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setModifiedDate(@Nullable Long modifiedDate) {
            this.modifiedDate = modifiedDate;
        }

        public final void setPurpose(@Nullable String purpose) {
            this.purpose = purpose;
        }

        public final void setSynopsis(@Nullable String synopsis) {
            this.synopsis = synopsis;
        }
    }
}
