/*
 * Spinner adapter over a fixed array of labels, whose closed view shows the chosen label next to
 * one formatted amount while the dropdown rows show only the labels. setFloatValue builds that
 * amount string once and triggers a redraw through notifyDataSetChanged. getView then puts the
 * same string on whichever row it inflates.
 */
package air.com.religare.iPhone.cloudganga.portfolio.equity;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CgPortfolioSpinnerAdapter extends ArrayAdapter<String> {
    double sumValue;
    String value;
    Context context;
    String[] spinnerList;
    int layoutId;

    public CgPortfolioSpinnerAdapter(@NonNull Context context, @LayoutRes int layoutId, String[] spinnerList) {
        super(context, layoutId, spinnerList);
        this.context = context;
        this.spinnerList = spinnerList;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // Reads the array directly, so spinnerList must be non-null; an empty array gives zero
        // rows.
        return spinnerList.length;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Dropdown rows use the platform's plain item layout, whose text1 view is a
        // CheckedTextView, and carry no amount; a new row is inflated on every call.
        View rowView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        CheckedTextView textView = (CheckedTextView) rowView.findViewById(android.R.id.text1);
        textView.setText(spinnerList[position]);

        return rowView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(layoutId, parent, false);

        TextView textViewName = (TextView) rowView.findViewById(R.id.txt_selected);
        TextView textViewValue = (TextView) rowView.findViewById(R.id.txt_selected_value);
        LinearLayout container = (LinearLayout) rowView.findViewById(R.id.layout_container);

        if (spinnerList!=null && spinnerList.length>0) {
            textViewName.setText(spinnerList[position]);
            // value is shared by every position and stays null until setFloatValue has run.
            textViewValue.setText(value);
        }
        return rowView;
    }

    public void setFloatValue(double sumValue, float diff) {
        this.sumValue = sumValue;
        // For example, sumValue 1500.0 and diff 2.5 give the currency text built from "1500.0",
        // then " (", then 2.5 formatted to two decimals, then "%)".
        value = CgUtils.getCurrencyFormatedValue(String.valueOf(sumValue), true) + " ("+ CgScrip.getFormattedValue(2, diff) + "%)";
        notifyDataSetChanged();
    }
}
