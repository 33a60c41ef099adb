/*
 * Binds detailed P&L rows for Pnlsummary items. Each row shows quantity, buy and sell dates,
 * average rates and values. It adds option type and strike price for the Derivatives segment. It
 * shows one headline gain/loss figure picked from the three term values, with a matching label;
 * both are coloured by that figure's sign.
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

public class NewPnlReportDetailAdapter extends RecyclerView.Adapter<NewPnlReportDetailAdapter.NewPnlViewHolder> {

    private final Context context;
    private Fragment fragment;
    private final List<Pnlsummary> newpnlsummarylist;

    public NewPnlReportDetailAdapter(Context context, Fragment fragment, List<Pnlsummary> reportlist) {
        this.context = context;
        this.fragment = fragment;
        this.newpnlsummarylist = reportlist;
    }

    @NonNull
    @Override
    public NewPnlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_newpnldetails, null);
        return new NewPnlViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(NewPnlViewHolder holder, int position) {

        // Labels are literal English strings, not resources.
        Pnlsummary model = newpnlsummarylist.get(position);
        double longtermval = model.getLongTerm();
        double shortTermPL = model.getShortTermPL();
        double speculativePL = model.getSpeculativePL();
        double GainLoss;
        String longtermString;

        // Picks the first of long, short and speculative that is strictly above or strictly below
        // both others. Example: long 10, short 30, speculative -5: long is neither, short beats
        // both, so "Short Term G/L: " shows 30.
        if (((longtermval > shortTermPL) && (longtermval > speculativePL))
                || ((longtermval < shortTermPL) && (longtermval < speculativePL))) {
            longtermString = "Long Term G/L: ";
            GainLoss = longtermval;
        } else if (((shortTermPL > longtermval) && (shortTermPL > speculativePL))
                || ((shortTermPL < longtermval) && (shortTermPL < speculativePL))) {
            longtermString = "Short Term G/L: ";
            GainLoss = shortTermPL;
        } else if (((speculativePL > longtermval) && (speculativePL > shortTermPL))
                || (speculativePL < longtermval) && (speculativePL < shortTermPL)) {
            longtermString = "Speculative Term G/L: ";
            GainLoss = speculativePL;
        } else {
            GainLoss = 0.00;
            longtermString = "G/L: ";
        }

        // Label and value get the same colour, so the label always matches the figure's sign.
        if (GainLoss >= 0) {
            holder.gainLoss.setTextColor(ContextCompat.getColor(context, R.color.app_green));
            holder.strGnL.setTextColor(ContextCompat.getColor(context, R.color.app_green));
        } else {
            holder.gainLoss.setTextColor(ContextCompat.getColor(context, R.color.color_red));
            holder.strGnL.setTextColor(ContextCompat.getColor(context, R.color.color_red));
        }

        // Case-insensitive, so "MF" and "mf" both get a decimal quantity; getSegment() must not
        // return null.
        String Qty = model.getSegment().equalsIgnoreCase("MF") ? CgUtils.getDecimalFormattedValue(model.getBuyQty()) : CgUtils.getIntFormattedValue(model.getBuyQty());

        // Visibility is set on both branches because holders are reused; otherwise a derivatives
        // row's extra lines could appear on a later equity row.
        if(model.getSegment().equalsIgnoreCase("Derivatives")){

            // For this segment, getOptionType() and getStrikePrice() must be non-null, since
            // toString() is called on them.
            holder.optionType.setText("Option Type   :  "+model.getOptionType().toString());
            holder.strikePrice.setText("Strike Price      :  "+model.getStrikePrice().toString());
            holder.optionType.setVisibility(View.VISIBLE);
            holder.strikePrice.setVisibility(View.VISIBLE);
        }else {
            holder.optionType.setVisibility(View.GONE);
            holder.strikePrice.setVisibility(View.GONE);
        }

        holder.strGnL.setText(longtermString);
        holder.gainLoss.setText(CgUtils.getDecimalFormattedValue(GainLoss));
        holder.qty.setText(Qty);
        holder.buyDate.setText(model.getBuyDate());
        holder.sellDate.setText(model.getSellDate());
        holder.avgBuyPrice.setText(CgUtils.getDecimalFormattedValue(model.getBuyAvgRate()));
        holder.avgSellPrice.setText(CgUtils.getDecimalFormattedValue(model.getSellAvgRate()));
        holder.BuyValue.setText(CgUtils.getDecimalFormattedValue(model.getBuyValue()));
        holder.SellValue.setText(CgUtils.getDecimalFormattedValue(model.getSellValue()));
    }

    @Override
    public int getItemCount() {
        return newpnlsummarylist.size();
    }

    static class NewPnlViewHolder extends RecyclerView.ViewHolder {

        TextView qty, avgBuyPrice, avgSellPrice, gainLoss, strGnL, buyDate, sellDate, BuyValue, SellValue, optionType, strikePrice;

        NewPnlViewHolder(View itemView) {
            super(itemView);

            qty = itemView.findViewById(R.id.tv_qty_val);
            strGnL = itemView.findViewById(R.id.tv_str_gnl);
            gainLoss = itemView.findViewById(R.id.tv_overalgnlval);
            buyDate = itemView.findViewById(R.id.tv_buydate);
            sellDate = itemView.findViewById(R.id.tv_selldate);
            avgBuyPrice = itemView.findViewById(R.id.tv_avgbuyprice);
            avgSellPrice = itemView.findViewById(R.id.tv_avgsellprice);
            BuyValue = itemView.findViewById(R.id.tv_avgbuyprice_val);
            SellValue = itemView.findViewById(R.id.tv_avgsellprice_val);
            optionType = itemView.findViewById(R.id.tv_opType);
            strikePrice = itemView.findViewById(R.id.tv_str_strike);
        }
    }
}
