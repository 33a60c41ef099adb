/*
 * Wraps one search-result row: it inflates layout_search_scrip_row, attaches the row's data
 * binding and looks up the label views that the adapter toggles. setScripData hands a record to
 * the binding, which fills the row from that record.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.SearchScripRecordDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

public class CgSearchScriptViewHolder extends RecyclerView.ViewHolder {
    SearchScripRecordDataBinding dataBinding;
    TextView txtRowGS;
    TextView tvSymbolSeries;
    TextView tvDebt;
    public CgSearchScriptViewHolder(View itemView) {
        super(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
        txtRowGS = itemView.findViewById(R.id.txt_row_gs);
        // tvSymbolSeries and tvDebt are shown or hidden by CgSearchScripAdapter after each bind.
        tvSymbolSeries = itemView.findViewById(R.id.tvSymbolSeries);
        tvDebt = itemView.findViewById(R.id.tvDebt);
    }

    public static CgSearchScriptViewHolder newInstance(ViewGroup parent) {
        // The parent's context supplies the inflater, and attachToRoot false leaves attaching to
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_scrip_row, parent, false);
        return new CgSearchScriptViewHolder(view);
    }

    public void setScripData(CgSearchScripRecord cgSearchScripRecord){
        dataBinding.setScripData(cgSearchScripRecord);
    }

}
