package air.com.religare.iPhone.cloudganga.notificationCenter;

import java.util.List;

/**
 * The portfolio recommendation response of the notification centre, read by Gson: a status code
 * (200 when the list is valid) and the day's recommendation messages.
 */
public class PortRecommendationResponseData {
    private int code;
    private List<Message> data;

    public int getCode() {
        return code;
    }

    public List<Message> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "PortRecommendationResponseData{code=" + code + ", data=" + (data == null ? null : data.size() + " messages") + "}";
    }
}
