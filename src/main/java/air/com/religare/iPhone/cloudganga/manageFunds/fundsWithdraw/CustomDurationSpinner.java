/*
 * Spinner that also reports re-selection of the current item, so a listener can react when the
 * same duration is picked again.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomDurationSpinner extends Spinner {

    public CustomDurationSpinner(Context context) {
        super(context);
    }

    public CustomDurationSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Re-selecting the current item still notifies the listener
    @Override
    public void setSelection(int position) {
        // With no listener set, it falls back to the normal setSelection.
        if (position == getSelectedItemPosition() && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        } else {
            super.setSelection(position);
        }
    }
}
