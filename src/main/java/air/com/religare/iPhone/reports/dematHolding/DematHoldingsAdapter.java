/*
 * Binds demat holding rows to a RecyclerView. Each row shows the company name, account
 * description, quantity, closing rate and valuation of one ListOfDematHolding, read directly from
 * its package-private fields. The adapter keeps the list it was given and reads it at bind time.
 */
package air.com.religare.iPhone.reports.dematHolding;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DematHoldingsAdapter extends RecyclerView.Adapter<DematHoldingsAdapter.NewDematHoldingViewHolder> {
    private final Context context;
    /**
     * Held by reference, not copied; after the caller changes it, notify the adapter so the rows
     * update.
     */
    private final List<ListOfDematHolding> listOfDematHoldings;

    static class NewDematHoldingViewHolder extends RecyclerView.ViewHolder {
        TextView companyName, text_description, txt_qty, txt_closingRate, txt_valuation;

        NewDematHoldingViewHolder(View view) {
            super(view);
            companyName = view.findViewById(R.id.companyName);
            text_description = view.findViewById(R.id.txt_description);
            txt_qty = view.findViewById(R.id.text_qty);
            txt_closingRate = view.findViewById(R.id.txt_closingRate);
            txt_valuation = view.findViewById(R.id.txt_valuation);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NewDematHoldingViewHolder holder, int position) {
        ListOfDematHolding listOfDematHolding = listOfDematHoldings.get(position);
        // A null entry skips all the setText calls, so a recycled row keeps the text of the item
        // it showed before.
        if (listOfDematHolding != null) {
            holder.companyName.setText(listOfDematHolding.CompanyName);
            holder.text_description.setText(listOfDematHolding.AccountDescription);
            // These fields are Strings, so setText shows them as text; if one became an int,
            // setText would treat it as a resource id.
            holder.txt_qty.setText(listOfDematHolding.Quantity);
            holder.txt_closingRate.setText(listOfDematHolding.ClosingRate);
            holder.txt_valuation.setText(listOfDematHolding.Valuation);
        }
    }

    @NonNull
    @Override
    public NewDematHoldingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the root element of the row layout are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_demat_holding, null);
        return new NewDematHoldingViewHolder(view);
    }

    public DematHoldingsAdapter(Context context, List<ListOfDematHolding> listOfDematHoldings) {
        this.context = context;
        this.listOfDematHoldings = listOfDematHoldings;
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too, and they bind as untouched rows.
        return listOfDematHoldings.size();
    }
}
