package air.com.religare.iPhone.dialog;

/**
 * This will listen if Dialog Closed with Error Message.
 * Also, send code back to look for what button clicked.
 */
public interface OnDialogCloseListenerWithCode {

    /**
     * Unlike OnDialogCloseListener, this carries the message text along with both the button code
     * and the clicked view's id.
     */
    void onDialogClose(boolean isPositiveClick, int whichClicked, String msgTxt, int viewClickId);

}
