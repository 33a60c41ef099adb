/*
 * Holds the views of the expanded child row of an equity research item in an expandable
 * RecyclerView list. newInstance inflates the row, the constructor looks up its action views and
 * binds the layout, and bindData hands a CgEquityInvestment to the layout's data binding, which
 * fills the row.
 */
package air.com.religare.iPhone.cloudganga.research.equityInvestment;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.CgEquityInvestmentChildDataBinding;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class CgEquityInvestmentChildViewHolder extends AbstractExpandableItemViewHolder {

    public TextView textDownload, textAddToFavourite, textSetAlert, textGetQuote, textSell, textBuy;
    public LinearLayout layoutReturnsFromLtp, layoutStopLoss, layoutPlaceOrder;

    /**
     * Created from the already-inflated itemView; bindData needs it to be non-null, so the row
     * layout must be a data-binding layout.
     */
    CgEquityInvestmentChildDataBinding dataBinding;

    public CgEquityInvestmentChildViewHolder(View itemView) {
        super(itemView);
        initializeAllViews(itemView);
        dataBinding = DataBindingUtil.bind(itemView);
    }

    /**
     * Caches the labels and sections so the adapter can attach listeners and toggle them without
     * repeated lookups.
     */
    private void initializeAllViews(View itemView) {
        textDownload = (TextView) itemView.findViewById(R.id.txt_download);
        textBuy = (TextView) itemView.findViewById(R.id.txt_buy);
        textSell = (TextView) itemView.findViewById(R.id.txt_sell);
        textGetQuote = itemView.findViewById(R.id.txt_get_quote);
        textSetAlert = itemView.findViewById(R.id.txt_set_alert);
        textAddToFavourite = itemView.findViewById(R.id.txt_add_to_favorite);
        layoutStopLoss = itemView.findViewById(R.id.layout_stop_loss);
        layoutReturnsFromLtp = itemView.findViewById(R.id.layout_returns_from_ltp);

        // Runs after textDownload is found, because the icon is applied to that view.
        setVectorDrawableToViews(itemView);
    }

    public static CgEquityInvestmentChildViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_equity_invesment_child_view_holder, parent, false);
        return new CgEquityInvestmentChildViewHolder(v);
    }

    private void setVectorDrawableToViews(View itemView) {
        CgUtils.setVectorForPreLollipop(textDownload, R.drawable.ic_file_download_black_24dp, itemView.getContext(), 2);
    }

    public void bindData(CgEquityInvestment equityObj) {
        dataBinding.setEquityObj(equityObj);
    }
}
