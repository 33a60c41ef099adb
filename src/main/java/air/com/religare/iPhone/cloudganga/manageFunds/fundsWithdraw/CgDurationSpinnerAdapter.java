/*
 * Supplies the rows of a duration spinner from a string array, either a resource array or one the
 * caller passes in. The closed spinner inflates the caller's layout, and only the last item of a
 * three- or four-entry array shows an extra dates line, filled from text set through setDateText
 * before the view is built. The open drop-down list uses the platform's checked-text row with the
 * same labels.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CgDurationSpinnerAdapter extends ArrayAdapter {

    Context context;
    String[] menuItems;
    int layoutId;
    String dateText = "";

    ViewTreeObserver viewTreeObserver;

    public CgDurationSpinnerAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        this.context = context;
        // The resource array supplies the labels, and the superclass is given no items, so
        // getCount below is what sizes the list.
        this.menuItems = context.getResources().getStringArray(R.array.array_transaction_history_duration);
        layoutId = resource;
    }

    public CgDurationSpinnerAdapter(@NonNull Context context, @LayoutRes int resource, String[] durationTexts) {
        super(context, resource);
        this.context = context;
        this.menuItems = durationTexts;
        layoutId = resource;
    }

    @Override
    public int getCount() {
        // Counts menuItems rather than the superclass list and returns 0 when the array is null,
        // so a null durationTexts gives an empty spinner.
        if (menuItems != null)
            return menuItems.length;
        return 0;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Inflates a fresh row on every call and ignores convertView, so no drop-down row is
        // reused.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        CheckedTextView txtItem = (CheckedTextView) view.findViewById(android.R.id.text1);
        txtItem.setText(menuItems[position]);
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutId, parent, false);

        TextView txtDuration = view.findViewById(R.id.txt_duration);
        TextView txtDates = view.findViewById(R.id.txt_dates);

        txtDuration.setText(menuItems[position]);
        // Only the last entry of a three- or four-item array shows the dates line. For example,
        // with four labels position 3 shows it and positions 0 to 2 hide it, and arrays of any
        // other length never show it.
        if ((menuItems.length == 3 && position == 2) || (menuItems.length == 4 && position == 3)) {
            txtDates.setVisibility(View.VISIBLE);
            // dateText is read at bind time and starts empty, so setDateText must run before the
            // spinner redraws for new dates to appear.
            txtDates.setText(dateText);

            // Each bind replaces this field with the observer of the newest dates view.
            viewTreeObserver = txtDates.getViewTreeObserver();
            // The listener stays registered until the dates fit in two lines. Every layout pass where
            // the dates still wrap past two lines shrinks the text by another 2px, e.g. 36px to 34px, then 32px.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (txtDates != null && txtDates.getLineCount() > 2) {
                        float textSize = txtDates.getTextSize();
                        txtDates.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2f);
                    } else {
                        txtDates.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden dates line takes no space in the row.
            txtDates.setVisibility(View.GONE);
        }
        return view;
    }

    public void setDateText(String date) {
        // Only stores the text and refreshes no view, so the caller must cause a redraw.
        dateText = date;
    }
}
