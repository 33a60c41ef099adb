/*
 * Gson model of the company-code reply. Only the integer data field is read, and it becomes the
 * fragment's company code.
 */
package air.com.religare.iPhone.cloudganga.getquote.news;

public class ResponseCoCode {
    private boolean status;
    private int data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
