/*
 * Binds P&L summary rows to a list: one row per Pnlsummary with scrip name, quantity, the three
 * gain/loss parts and their total. The total is coloured green when zero or positive and red
 * otherwise. A row click sends the company code, scrip name and the already formatted quantity and
 * total to OtherReportsFragment.openBottomsheetRecyclerView.
 */
package air.com.religare.iPhone.reports;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Keeps the list reference passed in; this adapter makes no copy, so changes to that list show
 * only after the adapter is notified.
 */
public class NewPnlReportAdapter extends RecyclerView.Adapter<NewPnlReportAdapter.NewPnlViewHolder> {

    private final Context context;
    /**
     * Must be an OtherReportsFragment, because the row click listener casts it to that type.
     */
    private Fragment fragment;
    private final List<Pnlsummary> newpnlsummarylist;

    public NewPnlReportAdapter(Context context, Fragment fragment, List<Pnlsummary> reportlist) {
        this.context = context;
        this.fragment = fragment;
        this.newpnlsummarylist = reportlist;
    }

    @NonNull
    @Override
    public NewPnlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_newpnl, null);
        return new NewPnlViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(NewPnlViewHolder holder, int position) {

        Pnlsummary model = newpnlsummarylist.get(position);

        holder.scripName.setText(model.getScripName());
        // Segment is compared case-insensitively: "mf" gets a decimal quantity and everything else
        // an integer one. getSegment() must not return null.
        String Qty = model.getSegment().equalsIgnoreCase("mf") ? CgUtils.getDecimalFormattedValue(model.getBuyQty()) : CgUtils.getIntFormattedValue(model.getBuyQty());

        holder.qty.setText(Qty);
        // Total is long term plus short term plus speculative, e.g. 100 + (-30) + 5 = 75, shown in
        // green.
        double longtermval = model.getLongTerm() + model.getShortTermPL();
        double GainLoss = longtermval + model.getSpeculativePL();

        holder.gainLoss.setText(CgUtils.getDecimalFormattedValue(GainLoss));

        holder.short_gnl.setText(CgUtils.getDecimalFormattedValue(model.getShortTermPL()));
        holder.long_gnl.setText(CgUtils.getDecimalFormattedValue(model.getLongTerm()));
        holder.speculative_val.setText(CgUtils.getDecimalFormattedValue(model.getSpeculativePL()));

        // Zero counts as a gain, so a break-even row is green.
        if (GainLoss >= 0) {
            holder.gainLoss.setTextColor(ContextCompat.getColor(context, R.color.app_green));
        } else {
            holder.gainLoss.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        }

        // The bottom sheet receives the same formatted strings the row shows, so both display
        // identical text.
        holder.itemView.setOnClickListener(v -> ((OtherReportsFragment) fragment).openBottomsheetRecyclerView(model.getCompCode(), model.getScripName(), Qty, CgUtils.getDecimalFormattedValue(GainLoss)));

    }

    @Override
    public int getItemCount() {
        return newpnlsummarylist.size();
    }

    static class NewPnlViewHolder extends RecyclerView.ViewHolder {

        TextView scripName, qty, gainLoss, speculative_val, short_gnl, long_gnl;

        NewPnlViewHolder(View itemView) {
            super(itemView);

            scripName = itemView.findViewById(R.id.tv_scripname);
            qty = itemView.findViewById(R.id.tv_qty_val);
            gainLoss = itemView.findViewById(R.id.tvGainLoss);
            short_gnl = itemView.findViewById(R.id.tv_short_gl_val);
            long_gnl = itemView.findViewById(R.id.tv_long_gl_val);
            speculative_val = itemView.findViewById(R.id.tv_speculative_val);
        }
    }
}
