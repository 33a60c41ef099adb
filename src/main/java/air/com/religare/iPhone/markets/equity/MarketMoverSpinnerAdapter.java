/*
 * Spinner adapter for exchange category groups. The closed spinner shows the chosen group's name
 * in the caller's layout, while the open drop-down uses the platform simple_spinner_dropdown_item
 * row. Both views read Group_Name from the same list that is passed to the ArrayAdapter base. A
 * null entry leaves the text as the layout's default.
 */
package air.com.religare.iPhone.markets.equity;

import air.com.religare.iPhone.R;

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

public class MarketMoverSpinnerAdapter extends ArrayAdapter<ExchangeCategoryResponse.Data> {
    Context context;
    int layoutId;
    List<ExchangeCategoryResponse.Data> categoryList;


    public MarketMoverSpinnerAdapter(@NonNull Activity context, int layoutId, List<ExchangeCategoryResponse.Data> list) {
        super(context, layoutId, list);
        this.context = context;
        this.layoutId = layoutId;
        this.categoryList = list;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row = null;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so each shown item costs
        // one inflation.
        row = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        // In the platform drop-down layout, text1 is a CheckedTextView, so this cast holds.
        CheckedTextView view = (CheckedTextView) row.findViewById(android.R.id.text1);
        ExchangeCategoryResponse.Data data = categoryList.get(position);
        if (data != null)
            view.setText(data.getGroup_Name());
        return row;
    }

    @NonNull
    @Override
    public View getView(int position, @NonNull View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutId, parent, false);
        // The layout given as layoutId must contain a TextView with the id txt_selected, or the
        // setText call below fails.
        TextView textView = view.findViewById(R.id.txt_selected);
        ExchangeCategoryResponse.Data data = categoryList.get(position);
        if (data != null)
            textView.setText(data.getGroup_Name());

        return view;
    }
}
