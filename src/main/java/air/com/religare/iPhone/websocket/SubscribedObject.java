/*
 * Holds one page's recorded subscription: the "token-segment" strings, stored as passed without
 * copying, and the subscribeId that checkForReSubscription in SocketConnection compares with 127,
 * 347 and 206 to choose which request to resend.
 */
package air.com.religare.iPhone.websocket;

public class SubscribedObject {
    private String[] segTokenList;
    private int subscriptionType;

    public SubscribedObject(String[] segTokenList, int subscriptionType) {
        this.segTokenList = segTokenList;
        this.subscriptionType = subscriptionType;
    }

    public String[] getSegTokenList() {
        return segTokenList;
    }

    public int getSubscriptionType() {
        return subscriptionType;
    }

    public void setSegTokenList(String[] segTokenList) {
        this.segTokenList = segTokenList;
    }

    public void setSubscriptionType(int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
}
