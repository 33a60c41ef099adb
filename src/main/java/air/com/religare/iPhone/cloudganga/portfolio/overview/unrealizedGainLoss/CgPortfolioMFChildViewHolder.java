/*
 * Child row holder for the mutual fund section of an expandable list; it only inflates its layout
 * and passes the view to the shared expandable child base.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableChildViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class CgPortfolioMFChildViewHolder extends CgAbstractExpandableChildViewHolder {

    public CgPortfolioMFChildViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    public static CgPortfolioMFChildViewHolder newInstance(ViewGroup parent) {
        final View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_portfolio_mf_child_holder, parent, false);
        return new CgPortfolioMFChildViewHolder(inflate);
    }
}
