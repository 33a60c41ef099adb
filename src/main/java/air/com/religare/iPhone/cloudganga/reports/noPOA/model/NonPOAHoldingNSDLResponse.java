/*
 * Holds a server response that Gson reads from JSON using the @SerializedName keys, and lets it
 * pass between Android components as a Parcelable. The tree runs from the top-level response to
 * Data and then to OrderReqDtls, which holds an OrderDtls with its list of SecDtl entries and a
 * DmatBlkDtls block. Each class writes its fields in writeToParcel and reads them back in the same
 * order in its Parcel constructor, so the two lists must always be changed together. The static
 * clientId is shared by every instance: unparcelling a Data sets it, and a failed OrderDtls read
 * puts it into the crash report.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the tree: status, error text and a signature string alongside the Data payload. Gson
 * builds it through the no-argument constructor and fills the fields by reflection.
 */
public class NonPOAHoldingNSDLResponse implements Parcelable {

    /**
     * Static, so it is neither a JSON key nor part of the parcel, since Gson skips static fields
     * by default. It holds the userId of the most recent Data unparcelled in this process, and
     * only the OrderDtls error report reads it.
     */
    public static String clientId = "";
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("dSignString")
    private String dSignString;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("error")
    private String error;
    /**
     * Android looks this field up by name when a parcel holds this class, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Parcelable.Creator<NonPOAHoldingNSDLResponse> CREATOR = new Parcelable.Creator<NonPOAHoldingNSDLResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public NonPOAHoldingNSDLResponse createFromParcel(Parcel in) {
            return new NonPOAHoldingNSDLResponse(in);
        }

        // Returns an array of the requested length filled with nulls, for parcels that hold an
        // array of this type.
        public NonPOAHoldingNSDLResponse[] newArray(int size) {
            return (new NonPOAHoldingNSDLResponse[size]);
        }

    };

    /**
     * Reads status, data, error and dSignString, the order writeToParcel uses. readValue first
     * reads the type tag that writeValue stored, so a null that was written comes back as null.
     */
    protected NonPOAHoldingNSDLResponse(Parcel in) {
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        // Unparcelling the nested Data here also overwrites the shared static clientId.
        this.data = ((Data) in.readValue((Data.class.getClassLoader())));
        this.error = ((String) in.readValue((Data.class.getClassLoader())));
        this.dSignString = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Used by Gson and by code that builds a response by hand. Every field starts as null.
     */
    public NonPOAHoldingNSDLResponse() {
    }


    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public String getdSignString() {
        return dSignString;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setdSignString(String dSignString) {
        this.dSignString = dSignString;
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them
        dest.writeValue(status);
        // writeValue on a Parcelable stores its class name before its contents, and readValue
        // needs that name to find Data.CREATOR.
        dest.writeValue(data);
        dest.writeValue(error);
        dest.writeValue(dSignString);
    }

    /**
     * Payload of the response: request metadata, redirect URLs, a signature and user identifiers,
     * with the order details nested in orderReqDtls.
     */
    public static class Data implements Parcelable {

        @Expose
        @SerializedName("postUrl")
        private String postUrl;
        @Expose
        @SerializedName("transactionType")
        private String transactionType;
        @Expose
        @SerializedName("requestor")
        private String requestor;
        @Expose
        @SerializedName("requestorId")
        private String requestorId;
        @Expose
        @SerializedName("requestReference")
        private String requestReference;
        @Expose
        @SerializedName("sessionId")
        private String sessionId;
        @Expose
        @SerializedName("channel")
        private String channel;
        @Expose
        @SerializedName("requestTime")
        private String requestTime;
        @Expose
        @SerializedName("orderReqDtls")
        private OrderReqDtls orderReqDtls;
        @Expose
        @SerializedName("successUrl")
        private String successUrl;
        @Expose
        @SerializedName("failUrl")
        private String failUrl;
        @Expose
        @SerializedName("digitalSignature")
        private String digitalSignature;
        @Expose
        @SerializedName("userId")
        private String userId;
        @Expose
        @SerializedName("dematId")
        private String dematId;
        @Expose
        @SerializedName("groupId")
        private String groupId;
        /**
         * The upper-case JSON key OCINTERIP maps to a lower-case field, and further down the key
         * _id maps to id.
         */
        @Expose
        @SerializedName("OCINTERIP")
        private String ocinterip;
        @Expose
        @SerializedName("processedTime")
        private String processedTime;
        @Expose
        @SerializedName("_id")
        private String id;
        /**
         * Found by name when a parent's readValue meets a Data entry in the parcel.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            public Data[] newArray(int size) {
                return (new Data[size]);
            }

        };

        /**
         * The read order must match writeToParcel exactly. A field added in only one place shifts
         * every later read onto the wrong slot, and the casts can then throw ClassCastException.
         */
        protected Data(Parcel in) {
            this.postUrl = ((String) in.readValue((String.class.getClassLoader())));
            this.transactionType = ((String) in.readValue((String.class.getClassLoader())));
            this.requestor = ((String) in.readValue((String.class.getClassLoader())));
            this.requestorId = ((String) in.readValue((String.class.getClassLoader())));
            this.requestReference = ((String) in.readValue((String.class.getClassLoader())));
            this.sessionId = ((String) in.readValue((String.class.getClassLoader())));
            this.channel = ((String) in.readValue((String.class.getClassLoader())));
            this.requestTime = ((String) in.readValue((String.class.getClassLoader())));
            // orderReqDtls and its nested OrderDtls are read before userId. While OrderDtls
            // unparcels, clientId therefore still holds the value left by an earlier Data, or its
            // initial value, rather than this one's.
            this.orderReqDtls = ((OrderReqDtls) in.readValue((OrderReqDtls.class.getClassLoader())));
            this.successUrl = ((String) in.readValue((String.class.getClassLoader())));
            this.failUrl = ((String) in.readValue((String.class.getClassLoader())));
            this.digitalSignature = ((String) in.readValue((String.class.getClassLoader())));
            this.userId = ((String) in.readValue((String.class.getClassLoader())));
            this.dematId = ((String) in.readValue((String.class.getClassLoader())));
            this.groupId = ((String) in.readValue((String.class.getClassLoader())));
            this.ocinterip = ((String) in.readValue((String.class.getClassLoader())));
            this.processedTime = ((String) in.readValue((String.class.getClassLoader())));
            this.id = ((String) in.readValue((String.class.getClassLoader())));
            // Copies this Data's userId into the static clientId once every field has been read,
            // so the OrderDtls error report can use it on a later unparcel.
            clientId = userId;
        }

        public Data() {
        }

        public String getChannel() {
            return channel;
        }

        public String getDematId() {
            return dematId;
        }

        public String getDigitalSignature() {
            return digitalSignature;
        }

        public String getFailUrl() {
            return failUrl;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getId() {
            return id;
        }

        public String getOcinterip() {
            return ocinterip;
        }

        public OrderReqDtls getOrderReqDtls() {
            return orderReqDtls;
        }

        public String getPostUrl() {
            return postUrl;
        }

        public String getProcessedTime() {
            return processedTime;
        }

        public String getRequestReference() {
            return requestReference;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public String getRequestor() {
            return requestor;
        }

        public String getRequestorId() {
            return requestorId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUserId() {
            return userId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDematId(String dematId) {
            this.dematId = dematId;
        }

        public void setDigitalSignature(String digitalSignature) {
            this.digitalSignature = digitalSignature;
        }

        public void setFailUrl(String failUrl) {
            this.failUrl = failUrl;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOcinterip(String ocinterip) {
            this.ocinterip = ocinterip;
        }

        public void setOrderReqDtls(OrderReqDtls orderReqDtls) {
            this.orderReqDtls = orderReqDtls;
        }

        public void setPostUrl(String postUrl) {
            this.postUrl = postUrl;
        }

        public void setProcessedTime(String processedTime) {
            this.processedTime = processedTime;
        }

        public void setRequestReference(String requestReference) {
            this.requestReference = requestReference;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public void setRequestor(String requestor) {
            this.requestor = requestor;
        }

        public void setRequestorId(String requestorId) {
            this.requestorId = requestorId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSuccessUrl(String successUrl) {
            this.successUrl = successUrl;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Writes 18 values, and both the count and the order must match the Parcel constructor.
         * writeValue records the class of orderReqDtls and then calls that object's own
         * writeToParcel.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(postUrl);
            dest.writeValue(transactionType);
            dest.writeValue(requestor);
            dest.writeValue(requestorId);
            dest.writeValue(requestReference);
            dest.writeValue(sessionId);
            dest.writeValue(channel);
            dest.writeValue(requestTime);
            dest.writeValue(orderReqDtls);
            dest.writeValue(successUrl);
            dest.writeValue(failUrl);
            dest.writeValue(digitalSignature);
            dest.writeValue(userId);
            dest.writeValue(dematId);
            dest.writeValue(groupId);
            dest.writeValue(ocinterip);
            dest.writeValue(processedTime);
            dest.writeValue(id);
        }

        /**
         * Pairs the order details with the demat block details. Each one is parcelled as a nested
         * Parcelable value and may be null.
         */
        public static class OrderReqDtls implements Parcelable {

            @Expose
            @SerializedName("orderDtls")
            private OrderDtls orderDtls;
            @Expose
            @SerializedName("dmatBlkDtls")
            private DmatBlkDtls dmatBlkDtls;
            public static final Parcelable.Creator<OrderReqDtls> CREATOR = new Parcelable.Creator<OrderReqDtls>() {


                @SuppressWarnings({
                        "unchecked"
                })
                public OrderReqDtls createFromParcel(Parcel in) {
                    return new OrderReqDtls(in);
                }

                public OrderReqDtls[] newArray(int size) {
                    return (new OrderReqDtls[size]);
                }

            };

            /**
             * Reads orderDtls and then dmatBlkDtls, the order writeToParcel uses. Each readValue
             * is given the nested class's loader so it can locate that class's CREATOR.
             */
            protected OrderReqDtls(Parcel in) {
                this.orderDtls = ((OrderDtls) in.readValue((OrderDtls.class.getClassLoader())));
                this.dmatBlkDtls = ((DmatBlkDtls) in.readValue((DmatBlkDtls.class.getClassLoader())));
            }

            public OrderReqDtls() {
            }

            public DmatBlkDtls getDmatBlkDtls() {
                return dmatBlkDtls;
            }

            public OrderDtls getOrderDtls() {
                return orderDtls;
            }

            public void setDmatBlkDtls(DmatBlkDtls dmatBlkDtls) {
                this.dmatBlkDtls = dmatBlkDtls;
            }

            public void setOrderDtls(OrderDtls orderDtls) {
                this.orderDtls = orderDtls;
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes orderDtls first and dmatBlkDtls second, the order the Parcel constructor
             * expects.
             */
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(orderDtls);
                dest.writeValue(dmatBlkDtls);
            }

            /**
             * Order header, made up of exchange, segment, broker order number and count, plus the
             * per-security list secDtls.
             */
            public static class OrderDtls implements Parcelable {

                @Expose
                @SerializedName("exchangeCd")
                private String exchangeCd;
                @Expose
                @SerializedName("segment")
                private String segment;
                /**
                 * Boxed Integer, so a missing JSON key or a null parcel value stays null instead
                 * of becoming zero.
                 */
                @Expose
                @SerializedName("numOfSecurities")
                private Integer numOfSecurities;
                @Expose
                @SerializedName("brokerOrdrNo")
                private String brokerOrdrNo;
                /**
                 * Stays null until Gson or the Parcel constructor fills it, so callers of
                 * getSecDtls can receive null.
                 */
                @Expose
                @SerializedName("secDtls")
                private List<SecDtl> secDtls = null;
                public static final Parcelable.Creator<OrderDtls> CREATOR = new Parcelable.Creator<OrderDtls>() {


                    @SuppressWarnings({
                            "unchecked"
                    })
                    public OrderDtls createFromParcel(Parcel in) {
                        return new OrderDtls(in);
                    }

                    public OrderDtls[] newArray(int size) {
                        return (new OrderDtls[size]);
                    }

                };

                /**
                 * Reads segment, brokerOrdrNo, exchangeCd, numOfSecurities and then the list,
                 * matching writeToParcel. Any Exception is caught and reported, not thrown, so the
                 * caller still receives an object. Fields read before the failure keep their
                 * values, and the rest keep their defaults.
                 */
                protected OrderDtls(Parcel in) {


                    try {
                        this.segment = ((String) in.readValue((String.class.getClassLoader())));
                        this.brokerOrdrNo = ((String) in.readValue((String.class.getClassLoader())));
                        this.exchangeCd = ((String) in.readValue((String.class.getClassLoader())));

                        // If the writer placed a non-Integer value in this slot, the cast fails
                        // and control goes to the ClassCastException branch.
                        this.numOfSecurities = ((Integer) in.readValue((Integer.class.getClassLoader())));
                        // readList fills an existing list, so it must not be null
                        this.secDtls = new ArrayList<>();
                        // Each element was written with writeValue, so readList rebuilds the
                        // SecDtl items through SecDtl.CREATOR, found with this loader.
                        in.readList(this.secDtls, (SecDtl.class.getClassLoader()));

                    } catch (ClassCastException ex) {

                        // Builds a new exception from the cast message, the shared clientId and
                        // the next string read from the parcel, then sends it to Crashlytics. The
                        // readString call moves the parcel position forward again.
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Non POA Holding NSDL Response "+ex.getMessage()+" User id - "+clientId+" Parcel String - "+in.readString()));

                    } catch (Exception ex) {

                        // Any other failure is recorded unchanged and is also not rethrown.
                        FirebaseCrashlytics.getInstance().recordException(ex);

                    }

                }

                public OrderDtls() {
                }

                public String getBrokerOrdrNo() {
                    return brokerOrdrNo;
                }

                public String getExchangeCd() {
                    return exchangeCd;
                }

                public Integer getNumOfSecurities() {
                    return numOfSecurities;
                }

                /**
                 * Returns the list itself, so changes made by a caller show up in this object and
                 * in what it parcels next.
                 */
                public List<SecDtl> getSecDtls() {
                    return secDtls;
                }

                public String getSegment() {
                    return segment;
                }

                public void setBrokerOrdrNo(String brokerOrdrNo) {
                    this.brokerOrdrNo = brokerOrdrNo;
                }

                public void setExchangeCd(String exchangeCd) {
                    this.exchangeCd = exchangeCd;
                }

                public void setNumOfSecurities(Integer numOfSecurities) {
                    this.numOfSecurities = numOfSecurities;
                }

                public void setSecDtls(List<SecDtl> secDtls) {
                    this.secDtls = secDtls;
                }

                public void setSegment(String segment) {
                    this.segment = segment;
                }

                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the five values in the order the constructor reads them. writeList stores
                 * the list size followed by each SecDtl through writeValue.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeValue(segment);
                    dest.writeValue(brokerOrdrNo);
                    dest.writeValue(exchangeCd);
                    dest.writeValue(numOfSecurities);
                    dest.writeList(secDtls);
                }

                /**
                 * One security line: sequence number, ISIN and its name, with quantity and closing
                 * rate held as strings, so any arithmetic on them needs parsing first.
                 */
                public static class SecDtl implements Parcelable {

                    @Expose
                    @SerializedName("seqNo")
                    private Integer seqNo;
                    @Expose
                    @SerializedName("isin")
                    private String isin;
                    @Expose
                    @SerializedName("isinName")
                    private String isinName;
                    @Expose
                    @SerializedName("quantity")
                    private String quantity;
                    @Expose
                    @SerializedName("closingRate")
                    private String closingRate;
                    public static final Parcelable.Creator<SecDtl> CREATOR = new Parcelable.Creator<SecDtl>() {


                        @SuppressWarnings({
                                "unchecked"
                        })
                        public SecDtl createFromParcel(Parcel in) {
                            return new SecDtl(in);
                        }

                        public SecDtl[] newArray(int size) {
                            return (new SecDtl[size]);
                        }

                    };

                    /**
                     * Uses the same five-field order as writeToParcel. readList in OrderDtls calls
                     * it once for each list element.
                     */
                    protected SecDtl(Parcel in) {
                        this.seqNo = ((Integer) in.readValue((Integer.class.getClassLoader())));
                        this.isin = ((String) in.readValue((String.class.getClassLoader())));
                        this.isinName = ((String) in.readValue((String.class.getClassLoader())));
                        this.quantity = ((String) in.readValue((String.class.getClassLoader())));
                        this.closingRate = ((String) in.readValue((String.class.getClassLoader())));
                    }

                    public SecDtl() {
                    }

                    public String getClosingRate() {
                        return closingRate;
                    }

                    public String getIsin() {
                        return isin;
                    }

                    public String getIsinName() {
                        return isinName;
                    }

                    public String getQuantity() {
                        return quantity;
                    }

                    public Integer getSeqNo() {
                        return seqNo;
                    }

                    public void setClosingRate(String closingRate) {
                        this.closingRate = closingRate;
                    }

                    public void setIsin(String isin) {
                        this.isin = isin;
                    }

                    public void setIsinName(String isinName) {
                        this.isinName = isinName;
                    }

                    public void setQuantity(String quantity) {
                        this.quantity = quantity;
                    }

                    public void setSeqNo(Integer seqNo) {
                        this.seqNo = seqNo;
                    }

                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes seqNo, isin, isinName, quantity and closingRate, the order the SecDtl
                     * Parcel constructor reads back.
                     */
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeValue(seqNo);
                        dest.writeValue(isin);
                        dest.writeValue(isinName);
                        dest.writeValue(quantity);
                        dest.writeValue(closingRate);
                    }

                }

            }

            /**
             * Depository block details, all held as plain strings and parcelled one after another.
             */
            public static class DmatBlkDtls implements Parcelable {

                @Expose
                @SerializedName("dpId")
                private String dpId;
                /**
                 * This instance field shadows the outer static clientId. Inside this class the
                 * name means the value from the JSON, not the shared one.
                 */
                @Expose
                @SerializedName("clientId")
                private String clientId;
                @Expose
                @SerializedName("cmbpId")
                private String cmbpId;
                @Expose
                @SerializedName("validityDt")
                private String validityDt;
                @Expose
                @SerializedName("clientUCC")
                private String clientUCC;
                @Expose
                @SerializedName("tmId")
                private String tmId;
                @Expose
                @SerializedName("idtcmbpId")
                private String idtcmbpId;
                public static final Parcelable.Creator<DmatBlkDtls> CREATOR = new Parcelable.Creator<DmatBlkDtls>() {


                    @SuppressWarnings({
                            "unchecked"
                    })
                    public DmatBlkDtls createFromParcel(Parcel in) {
                        return new DmatBlkDtls(in);
                    }

                    public DmatBlkDtls[] newArray(int size) {
                        return (new DmatBlkDtls[size]);
                    }

                };

                /**
                 * Reads seven strings in the order writeToParcel writes them. Nothing is caught
                 * here, so a type mismatch raises ClassCastException to whoever unparcels the
                 * enclosing object.
                 */
                protected DmatBlkDtls(Parcel in) {
                    this.dpId = ((String) in.readValue((String.class.getClassLoader())));
                    this.clientId = ((String) in.readValue((String.class.getClassLoader())));
                    this.cmbpId = ((String) in.readValue((String.class.getClassLoader())));
                    this.validityDt = ((String) in.readValue((String.class.getClassLoader())));
                    this.clientUCC = ((String) in.readValue((String.class.getClassLoader())));
                    this.tmId = ((String) in.readValue((String.class.getClassLoader())));
                    this.idtcmbpId = ((String) in.readValue((String.class.getClassLoader())));
                }

                public DmatBlkDtls() {
                }

                public String getClientId() {
                    return clientId;
                }

                public String getClientUCC() {
                    return clientUCC;
                }

                public String getCmbpId() {
                    return cmbpId;
                }

                public String getDpId() {
                    return dpId;
                }

                public String getIdtcmbpId() {
                    return idtcmbpId;
                }

                public String getTmId() {
                    return tmId;
                }

                public String getValidityDt() {
                    return validityDt;
                }

                public void setClientId(String clientId) {
                    this.clientId = clientId;
                }

                public void setClientUCC(String clientUCC) {
                    this.clientUCC = clientUCC;
                }

                public void setCmbpId(String cmbpId) {
                    this.cmbpId = cmbpId;
                }

                public void setDpId(String dpId) {
                    this.dpId = dpId;
                }

                public void setIdtcmbpId(String idtcmbpId) {
                    this.idtcmbpId = idtcmbpId;
                }

                public void setTmId(String tmId) {
                    this.tmId = tmId;
                }

                public void setValidityDt(String validityDt) {
                    this.validityDt = validityDt;
                }

                public int describeContents() {
                    return 0;
                }

                /**
                 * The order from dpId through idtcmbpId must stay in line with the Parcel
                 * constructor above.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeValue(dpId);
                    dest.writeValue(clientId);
                    dest.writeValue(cmbpId);
                    dest.writeValue(validityDt);
                    dest.writeValue(clientUCC);
                    dest.writeValue(tmId);
                    dest.writeValue(idtcmbpId);
                }

            }

        }

    }

}
