/*
 * Supplies a spinner with ExchangeCategory entries, showing each entry's IN text. The collapsed
 * view inflates the layout id passed to the constructor and puts IN, as it is, into that layout's
 * txt_selected view. The drop-down rows inflate the platform's simple drop-down item and show IN
 * with surrounding whitespace trimmed. Both views read the same list given to the constructor, by
 * position, and a null entry leaves its row's text unset.
 */
package air.com.religare.iPhone.markets.equity.heatmap;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.firebase.ExchangeCategory;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class HeatMapIndexSpinnerAdapter extends ArrayAdapter<ExchangeCategory> {
    int layoutId;
    Context context;
    List<ExchangeCategory> categoryList;


    public HeatMapIndexSpinnerAdapter(@NonNull Activity context, int layoutResourceId, List<ExchangeCategory> categories) {
        super(context,layoutResourceId,categories);
        this.context = context;
        this.layoutId = layoutResourceId;
        this.categoryList = categories;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so every call inflates a new row rather than reusing a recycled
        // one.
        View v = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        CheckedTextView textView = v.findViewById(android.R.id.text1);
        ExchangeCategory category = categoryList.get(position);
        if(category != null ){
            textView.setText(category.IN.trim());
        }
        return v;
    }
    @Override
    public @NonNull View getView(int position, @NonNull View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The layout behind layoutId must contain a TextView with id txt_selected, or findViewById
        // returns null and setText fails.
        View v = inflater.inflate(layoutId, parent, false);
        TextView textView = v.findViewById(R.id.txt_selected);
        ExchangeCategory category = categoryList.get(position);
        if(category != null ) {
            textView.setText(category.IN);
        }
        return v;
    }
}
