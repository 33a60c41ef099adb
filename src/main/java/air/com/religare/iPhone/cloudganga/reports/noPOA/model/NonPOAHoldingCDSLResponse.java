/*
 * Parcelable Gson model for a CDSL holdings response with a Boolean status, a nested Data record
 * and an error string, so it can be passed between Android components. The Parcel constructor
 * reads values in the same order that writeToParcel writes them, both for the outer class and for
 * Data. The outer writeToParcel passes data to writeValue as a Parcelable, which stores its class
 * name. On reading, readValue uses that name to find Data.CREATOR and rebuild it. The no-argument
 * constructors serve Gson and direct construction, and the CREATOR fields are used when
 * unparcelling.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonPOAHoldingCDSLResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("error")
    @Expose
    private String error;

    /**
     * Used only by CREATOR. It must read status, then data, then error, because a Parcel has no
     * field names and a different order would give wrong casts.
     */
    protected NonPOAHoldingCDSLResponse(Parcel in) {
        status=(Boolean)in.readValue(Boolean.class.getClassLoader());
        // readValue returns null when null was written, so an absent data survives the round trip
        // as null.
        data=(Data) in.readValue(Data.class.getClassLoader());
        error=(String)in.readValue(Data.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel.
     */
    public static final Creator<NonPOAHoldingCDSLResponse> CREATOR = new Creator<NonPOAHoldingCDSLResponse>() {
        @Override
        public NonPOAHoldingCDSLResponse createFromParcel(Parcel in) {
            return new NonPOAHoldingCDSLResponse(in);
        }

        @Override
        public NonPOAHoldingCDSLResponse[] newArray(int size) {
            return new NonPOAHoldingCDSLResponse[size];
        }
    };

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


    public NonPOAHoldingCDSLResponse() {

    }

    /**
     * Static nested class, so it needs no outer instance. Its public no-argument constructor is
     * the one Gson uses, while the Parcel constructor serves its own CREATOR.
     */
    public static class Data implements Parcelable {

        public Data() {
        }

        @SerializedName("PostUrl")
        @Expose
        private String postUrl;
        @SerializedName("DPId")
        @Expose
        private String dPId;
        @SerializedName("ReqId")
        @Expose
        private String reqId;
        @SerializedName("Version")
        @Expose
        private String version;
        @SerializedName("TransDtls")
        @Expose
        private String transDtls;
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * Reads the five strings in the order writeToParcel writes them: postUrl, dPId, reqId,
         * version, transDtls.
         */
        protected Data(Parcel in) {
            postUrl = (String) in.readValue(String.class.getClassLoader());
            dPId = (String) in.readValue(String.class.getClassLoader());
            reqId = (String) in.readValue(String.class.getClassLoader());
            version = (String) in.readValue(String.class.getClassLoader());
            transDtls = (String) in.readValue(String.class.getClassLoader());
        }



        public String getDPId() {
            return dPId;
        }

        public String getPostUrl() {
            return postUrl;
        }

        public String getReqId() {
            return reqId;
        }

        public String getTransDtls() {
            return transDtls;
        }

        public String getVersion() {
            return version;
        }



        public void setDPId(String dPId) {
            this.dPId = dPId;
        }

        public void setPostUrl(String postUrl) {
            this.postUrl = postUrl;
        }

        public void setReqId(String reqId) {
            this.reqId = reqId;
        }

        public void setTransDtls(String transDtls) {
            this.transDtls = transDtls;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Returns 0 because the class writes no file descriptors into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(postUrl);
            dest.writeValue(dPId);
            dest.writeValue(reqId);
            dest.writeValue(version);
            dest.writeValue(transDtls);
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them back
        dest.writeValue(status);
        dest.writeValue(data);
        dest.writeValue(error);
    }
}
