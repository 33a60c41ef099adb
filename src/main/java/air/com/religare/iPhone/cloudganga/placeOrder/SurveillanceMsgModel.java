/*
 * Gson model for a surveillance response that holds a message, a status code and a list of
 * MessageDesc entries for each exchange.
 */
package air.com.religare.iPhone.cloudganga.placeOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveillanceMsgModel {
    @SerializedName("message")
    private String message;

    @SerializedName("statusCode")
    private int statusCode;

    /**
     * If the JSON lacks this key the list stays null and statusCode stays 0, so callers should
     * check for null before iterating.
     */
    @SerializedName("messageDescs")
    private List<MessageDesc> messageDescs;

    public String getMessage() {
        return message;
    }

    public List<MessageDesc> getMessageDescs() {
        return messageDescs;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDescs(List<MessageDesc> messageDescs) {
        this.messageDescs = messageDescs;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
