/*
 * Gson-mapped response for a list of Datum records with a nullable status; each field is filled
 * from the JSON key named in its @SerializedName, and a key missing from the payload leaves that
 * field null. The outer class and its final inner Datum carry no logic, and accessors return or
 * replace references directly. Most values arrive as Strings exactly as the server sends them,
 * with two Long fields and one untyped Object, so callers choose parsing and formatting per field.
 */
package air.com.religare.iPhone.markets.data.apiData;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CorporateActionsData {
    public static final int $stable = 8;


    @SerializedName("status")
    @Expose
    @Nullable
    private Boolean status;

    /**
     * Null when the key is absent or its JSON value is null; an empty array gives an empty list,
     * so both cases need handling.
     */
    @SerializedName("data")
    @Expose
    @Nullable
    private List<Datum> data = null;

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * object.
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
     * Non-static inner class: each Datum holds a reference to an enclosing CorporateActionsData,
     * and final means it cannot be subclassed.
     */
    public final class Datum {
        /**
         * The annotation, not the field name, links this field to the _id key, so renaming a field
         * here does not change which JSON key fills it.
         */
        @SerializedName("_id")
        @Expose
        @Nullable
        private String id;

        /**
         * Kept as raw text, unlike annDate, so no date parsing happens during deserialization; if
         * the server sends a JSON number here, Gson stores its text form.
         */
        @SerializedName("BkClEndDate")
        @Expose
        @Nullable
        private String bkClEndDate;

        @SerializedName("BkClStDate")
        @Expose
        @Nullable
        private String bkClStDate;

        @SerializedName("Co_code")
        @Expose
        @Nullable
        private String coCode;

        @SerializedName("companyName")
        @Expose
        @Nullable
        private String companyName;

        /**
         * Long, so the JSON value must be an integral number or a numeric string; a fractional or
         * non-numeric value makes Gson throw JsonSyntaxException for the whole response.
         */
        @SerializedName("AnnDate")
        @Expose
        @Nullable
        private Long annDate;

        /**
         * Second Long field; a null value throws NullPointerException if unboxed into a long.
         */
        @SerializedName("DateOfAnnouncement")
        @Expose
        @Nullable
        private Long dateOfAnnouncement;

        @SerializedName("DeleteFlag")
        @Expose
        @Nullable
        private String deleteFlag;

        @SerializedName("ExchCode")
        @Expose
        @Nullable
        private String exchCode;

        @SerializedName("ExchName")
        @Expose
        @Nullable
        private String exchName;

        /**
         * The field name keeps the capital E of its key, and getExRatio reads it.
         */
        @SerializedName("ExRatio")
        @Expose
        @Nullable
        private String ExRatio;

        @SerializedName("InterimOrFinal")
        @Expose
        @Nullable
        private String interimOrFinal;

        @SerializedName("isin")
        @Expose
        @Nullable
        private String isin;

        @SerializedName("key")
        @Expose
        @Nullable
        private String key;

        @SerializedName("ModifyBy")
        @Expose
        @Nullable
        private String modifyBy;

        @SerializedName("ModifyDate")
        @Expose
        @Nullable
        private String modifyDate;

        /**
         * Typed Object, so Gson picks the Java type from the JSON value: a string gives String, a
         * number gives Double (5 becomes 5.0), an object gives a Map, an array gives a List, and
         * null stays null. Check the type before casting.
         */
        @SerializedName("Modifyon")
        @Expose
        @Nullable
        private Object modifyon;

        @SerializedName("NewFaceVal")
        @Expose
        @Nullable
        private String newFaceVal;

        /**
         * OfRatio and OffRatio are separate JSON keys filling separate fields; a payload may fill
         * one, both or neither, and nothing merges them.
         */
        @SerializedName("OfRatio")
        @Expose
        @Nullable
        private String OfRatio;

        @Expose
        @SerializedName("OffRatio")
        @Nullable
        private String OffRatio;

        @SerializedName("OldFaceVal")
        @Expose
        @Nullable
        private String oldFaceVal;

        /**
         * Text, not a number: arithmetic needs parsing first, and Double.parseDouble throws on a
         * null or blank value.
         */
        @SerializedName("Percentage")
        @Expose
        @Nullable
        private String percentage;

        @SerializedName("RecordDate")
        @Expose
        @Nullable
        private String recordDate;

        @SerializedName("Remarks")
        @Expose
        @Nullable
        private String remarks;

        @SerializedName("RightsPremium")
        @Expose
        @Nullable
        private String rightsPremium;

        @SerializedName("SourceCode")
        @Expose
        @Nullable
        private String sourceCode;

        @SerializedName("SourceDate")
        @Expose
        @Nullable
        private String sourceDate;

        @SerializedName("SourceName")
        @Expose
        @Nullable
        private String sourceName;

        /**
         * srcName (key Srcname) and sourceName (key SourceName) are distinct fields; each getter
         * returns only its own value, with no fallback to the other.
         */
        @SerializedName("Srcname")
        @Expose
        @Nullable
        private String srcName;

        /**
         * xDate maps to key xDate while xSDate maps to key XSDate; the accessors capitalise both
         * as XDate and XSDate.
         */
        @SerializedName("xDate")
        @Expose
        @Nullable
        private String xDate;

        @SerializedName("XSDate")
        @Expose
        @Nullable
        private String xSDate;

        @Nullable
        public final Long getAnnDate() {
            return this.annDate;
        }

        @Nullable
        public final String getBkClEndDate() {
            return this.bkClEndDate;
        }

        @Nullable
        public final String getBkClStDate() {
            return this.bkClStDate;
        }

        @Nullable
        public final String getCoCode() {
            return this.coCode;
        }

        @Nullable
        public final String getCompanyName() {
            return this.companyName;
        }

        @Nullable
        public final Long getDateOfAnnouncement() {
            return this.dateOfAnnouncement;
        }

        @Nullable
        public final String getDeleteFlag() {
            return this.deleteFlag;
        }

        @Nullable
        public final String getExRatio() {
            return this.ExRatio;
        }

        @Nullable
        public final String getExchCode() {
            return this.exchCode;
        }

        @Nullable
        public final String getExchName() {
            return this.exchName;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getInterimOrFinal() {
            return this.interimOrFinal;
        }

        @Nullable
        public final String getIsin() {
            return this.isin;
        }

        @Nullable
        public final String getKey() {
            return this.key;
        }

        @Nullable
        public final String getModifyBy() {
            return this.modifyBy;
        }

        @Nullable
        public final String getModifyDate() {
            return this.modifyDate;
        }

        @Nullable
        public final Object getModifyon() {
            return this.modifyon;
        }

        @Nullable
        public final String getNewFaceVal() {
            return this.newFaceVal;
        }

        @Nullable
        public final String getOfRatio() {
            return this.OfRatio;
        }

        @Nullable
        public final String getOffRatio() {
            return this.OffRatio;
        }

        @Nullable
        public final String getOldFaceVal() {
            return this.oldFaceVal;
        }

        @Nullable
        public final String getPercentage() {
            return this.percentage;
        }

        @Nullable
        public final String getRecordDate() {
            return this.recordDate;
        }

        @Nullable
        public final String getRemarks() {
            return this.remarks;
        }

        @Nullable
        public final String getRightsPremium() {
            return this.rightsPremium;
        }

        @Nullable
        public final String getSourceCode() {
            return this.sourceCode;
        }

        @Nullable
        public final String getSourceDate() {
            return this.sourceDate;
        }

        @Nullable
        public final String getSourceName() {
            return this.sourceName;
        }

        @Nullable
        public final String getSrcName() {
            return this.srcName;
        }

        @Nullable
        public final String getXDate() {
            return this.xDate;
        }

        @Nullable
        public final String getXSDate() {
            return this.xSDate;
        }

        /**
         * Setters exist for most fields but not for dateOfAnnouncement, ExRatio, OfRatio,
         * OffRatio, percentage or srcName, so outside code can read those six but not assign them.
         */
        public final void setAnnDate(@Nullable Long annDate) {
            this.annDate = annDate;
        }

        public final void setBkClEndDate(@Nullable String bkClEndDate) {
            this.bkClEndDate = bkClEndDate;
        }

        public final void setBkClStDate(@Nullable String bkClStDate) {
            this.bkClStDate = bkClStDate;
        }

        public final void setCoCode(@Nullable String coCode) {
            this.coCode = coCode;
        }

        public final void setCompanyName(@Nullable String companyName) {
            this.companyName = companyName;
        }

        public final void setDeleteFlag(@Nullable String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public final void setExchCode(@Nullable String exchCode) {
            this.exchCode = exchCode;
        }

        public final void setExchName(@Nullable String exchName) {
            this.exchName = exchName;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final void setInterimOrFinal(@Nullable String interimOrFinal) {
            this.interimOrFinal = interimOrFinal;
        }

        public final void setIsin(@Nullable String isin) {
            this.isin = isin;
        }

        public final void setKey(@Nullable String key) {
            this.key = key;
        }

        public final void setModifyBy(@Nullable String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public final void setModifyDate(@Nullable String modifyDate) {
            this.modifyDate = modifyDate;
        }

        /**
         * Accepts any object, so a caller can store a type Gson would never produce; code reading
         * getModifyon must not assume a single type.
         */
        public final void setModifyon(@Nullable Object modifyon) {
            this.modifyon = modifyon;
        }

        public final void setNewFaceVal(@Nullable String newFaceVal) {
            this.newFaceVal = newFaceVal;
        }

        public final void setOldFaceVal(@Nullable String oldFaceVal) {
            this.oldFaceVal = oldFaceVal;
        }

        public final void setRecordDate(@Nullable String recordDate) {
            this.recordDate = recordDate;
        }

        public final void setRemarks(@Nullable String remarks) {
            this.remarks = remarks;
        }

        public final void setRightsPremium(@Nullable String rightsPremium) {
            this.rightsPremium = rightsPremium;
        }

        public final void setSourceCode(@Nullable String sourceCode) {
            this.sourceCode = sourceCode;
        }

        public final void setSourceDate(@Nullable String sourceDate) {
            this.sourceDate = sourceDate;
        }

        public final void setSourceName(@Nullable String sourceName) {
            this.sourceName = sourceName;
        }

        public final void setXDate(@Nullable String xDate) {
            this.xDate = xDate;
        }

        public final void setXSDate(@Nullable String xSDate) {
            this.xSDate = xSDate;
        }
    }
}
