/*
 * Lists the chosen margin pledge entries on the confirmation step, one flat row per
 * MarginPledgeModel.Data with no expanding. Each row is filled by data binding plus two computed
 * labels. The pledge value is entered quantity × market rate, and the collateral value is that
 * product × NVALFACTOR. The list passed in is held by reference and replaced as a whole through
 * updateConfirmAdapter.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.MarginPledgeConfirmDataBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MarginPledgeConfirmAdapter extends    RecyclerView.Adapter<MarginPledgeConfirmAdapter.MarginPledgeConfirmViewHolder>{

    private List<MarginPledgeModel.Data> marginPledgeData;

    public MarginPledgeConfirmAdapter(List<MarginPledgeModel.Data> marginPledgeData) {
        this.marginPledgeData = marginPledgeData;
    }

    @NonNull
    @Override
    public MarginPledgeConfirmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_margin_pledge_confirm, parent, false);
        return new MarginPledgeConfirmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarginPledgeConfirmViewHolder holder, int position) {
        holder.bindData(marginPledgeData.get(position));

    }

    @Override
    public int getItemCount() {
        return marginPledgeData.size();
    }

    /**
     * Swaps in a new list and rebinds every visible row, because notifyDataSetChanged does not say
     * which items changed.
     */
    public void updateConfirmAdapter(List<MarginPledgeModel.Data> marginPledgeData) {
        this.marginPledgeData = marginPledgeData;
        notifyDataSetChanged();
    }

    public static class MarginPledgeConfirmViewHolder  extends RecyclerView.ViewHolder {

        /**
         * Only these two value labels are written by hand in bindData; the other fields come from
         * the data binding.
         */
        TextView tvPledgeValue, tvCollateralValue;
        LinearLayout ll_pledge_confirm;

        MarginPledgeConfirmDataBinding marginPledgeConfirmDataBinding;

        public MarginPledgeConfirmViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPledgeValue = itemView.findViewById(R.id.tvPledgeValue);
            tvCollateralValue = itemView.findViewById(R.id.tvCollateralValue);
            ll_pledge_confirm = itemView.findViewById(R.id.ll_pledge_confirm);

            marginPledgeConfirmDataBinding = DataBindingUtil.bind(itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(MarginPledgeModel.Data data) {
            // A null entry leaves the recycled row showing whatever it was last bound to.
            if(data != null) {
                marginPledgeConfirmDataBinding.setMarginPledgeData(data);
                // Example: NENTEREDQUANTITY "10" and NMARKETRATE "250.5" give 2505, which is then
                // formatted through CgScrip.getFormattedValue.
                float pledgeValue = Float.parseFloat(data.getNENTEREDQUANTITY()) * Float.parseFloat(data.getNMARKETRATE());
                String formattedPledgeValue = CgScrip.getFormattedValue(1,pledgeValue);
                tvPledgeValue.setText(formattedPledgeValue);

                //Margin Collateral Value = NENTEREDQUANTITY * NMARKETRATE * NVALFACTOR
                float collateralValue = pledgeValue * Float.parseFloat(data.getNVALFACTOR());
                // Reuses pledgeValue, so with NVALFACTOR "0.8" the example above gives a
                // collateral of 2004.
                String formattedCollateralValue = CgScrip.getFormattedValue(1,collateralValue);
                tvCollateralValue.setText(formattedCollateralValue);
            }
        }
    }
}
