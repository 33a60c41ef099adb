/*
 * Lists derivative scrips for a trending view, where trendingType chooses the extra caption under
 * each row. Type 3 shows turnover value in crores, type 4 shows volume in crores, and any other
 * type hides the caption. A row click posts a DerivativeScripClickEvent with the scrip's KEY and
 * DE, resolved from the holder's current adapter position. updateTrendingType only stores the new
 * type; rows show it on their next bind.
 */
package air.com.religare.iPhone.markets.derivatives;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.TopGainerLoserDataDataBinding;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DerivativeTrendingAdapter extends RecyclerView.Adapter<DerivativeTrendingAdapter.CgTopGainerLoserViewHolder> {

    private List<CgScrip> scripList;
    /**
     * The value 3 selects the value caption and 4 selects the volume caption; any other value
     * shows the plain row.
     */
    private int trendingType;

    public DerivativeTrendingAdapter(List<CgScrip> list, int type) {
        this.scripList = list;
        this.trendingType = type;
    }

    @Override
    public void onBindViewHolder(@NonNull CgTopGainerLoserViewHolder holder, int i) {
        CgScrip CgScrip = scripList.get(i);
        if (CgScrip == null)
            return;

        // 3 = trending by value, 4 = trending by volume
        if (trendingType == 3) {
            // The base value is ATP times VOL. For example, ATP 250 and VOL 400000 give 100000000,
            // which is shown as "10.00 Cr".
            double value = CgScrip.ATP * CgScrip.VOL;
            try {
                // For option scrips, DE is split on '|' and its third field is parsed as a price
                // that is added to ATP before multiplying by VOL. For example, ATP 12.5, field
                // "18000" and VOL 1000 give 18012500, shown as "1.80 Cr". Any split or parse
                // failure is printed, and the plain ATP*VOL value is kept.
                if (CgScrip.DE != null && CgScrip.DE.contains("OPT")) {
                    String[] dSplit = CgScrip.DE.split("\\|");
                    String strPrice = dSplit[2].trim();
                    value = (CgScrip.ATP + Double.parseDouble(strPrice)) * CgScrip.VOL;
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // Dividing by 10,000,000 converts the amount to crores. Locale.US keeps the decimal
            // separator a dot on every device.
            holder.bindScrip(CgScrip, "VALUE ", String.format(Locale.US, "%.2f Cr", value / 10000000));
        } else if (trendingType == 4)
            holder.bindScrip(CgScrip, "VOLUME ", String.format(Locale.US, "%.2f Cr", CgScrip.VOL / 10000000.0));
        else
            holder.bindScrip(CgScrip);
    }

    @NonNull
    @Override
    public CgTopGainerLoserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fb_top_gainer_loser_list, viewGroup, false);
        return new CgTopGainerLoserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return scripList.size();
    }

    public void updateTrendingType(int type) {
        this.trendingType = type;
    }

    class CgTopGainerLoserViewHolder extends RecyclerView.ViewHolder {
        TopGainerLoserDataDataBinding topGainerLoserDataDataBinding;
        FrameLayout container;
        TextView tvAdOnDataTitle;
        TextView tvAdOnDataValue;
        RelativeLayout rlAdOnData;

        private CgTopGainerLoserViewHolder(View itemView) {
            super(itemView);
            topGainerLoserDataDataBinding = DataBindingUtil.bind(itemView);
            container = itemView.findViewById(R.id.container);
            tvAdOnDataTitle = itemView.findViewById(R.id.tv_ad_on_title);
            tvAdOnDataValue = itemView.findViewById(R.id.tv_ad_on_value);
            rlAdOnData = itemView.findViewById(R.id.rl_ad_on_data);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so the row acts on where it is now.
                    // NO_POSITION means the row is not currently bound to an item, so the click is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    CgScrip data = scripList.get(position);
                    EventBus.getDefault().post(new MessageTokenEvent.DerivativeScripClickEvent(data.KEY, data.DE));
                }
            });
        }

        /**
         * The extra block is hidden because a recycled row may still show it from an earlier value
         * or volume bind.
         */
        void bindScrip(CgScrip CgScrip) {
            topGainerLoserDataDataBinding.setScripData(CgScrip);
            rlAdOnData.setVisibility(View.GONE);
        }

        public void bindScrip(CgScrip CgScrip, String txtTitle, String txtValue) {
            topGainerLoserDataDataBinding.setScripData(CgScrip);
            tvAdOnDataTitle.setText(txtTitle);
            tvAdOnDataValue.setText(txtValue);
            // The block is made visible again because the same row may have been hidden by the
            // other overload.
            rlAdOnData.setVisibility(View.VISIBLE);
        }
    }
}
