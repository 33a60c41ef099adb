package air.com.religare.iPhone.dialog;

import android.widget.TextView;

/**
 * This will listen if Dialog Closed. Also, send code back to look for what button clicked.
 */
public interface OnDialogCloseListener {

    /**
     * param is varargs and may be empty, so implementations must not assume any TextView is
     * present.
     */
    void onDialogClose(boolean isDialogClose , int whichClicked,TextView... param);
}
