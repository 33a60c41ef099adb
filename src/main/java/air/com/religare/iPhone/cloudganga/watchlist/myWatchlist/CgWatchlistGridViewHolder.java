/*
 * Holds one watchlist card in a recycled list. newInstance inflates fb_watchlist_card_view, and
 * the constructor attaches data binding and caches the container, card and option layouts.
 * bindData pushes the scrip, prevLtp and the watchlist flag into the binding, which then drives
 * what the card displays.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractCardviewViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.databinding.WatchlistGridViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

public class CgWatchlistGridViewHolder extends CgAbstractCardviewViewHolder {

    public LinearLayout layoutWatchlistCard, layoutOptions;
    public WatchlistGridViewDataBinding watchlistGridViewDataBinding;
    public FrameLayout container;

    public CgWatchlistGridViewHolder(View itemView) {
        super(itemView);

        // Attaches to the already inflated view, so the card layout must be a data binding layout
        // for this to return a binding.
        watchlistGridViewDataBinding = DataBindingUtil.bind(itemView);
        container = itemView.findViewById(R.id.grid_container);

        layoutWatchlistCard = itemView.findViewById(R.id.layout_card);
        layoutOptions = itemView.findViewById(R.id.layout_option);
    }

    public static CgAbstractCardviewViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fb_watchlist_card_view, parent, false);

        return new CgWatchlistGridViewHolder(view);
    }

    /**
     * Called on each bind, so every field is reset. setIsWatchList(true) is set again each time,
     * so the card always renders in watchlist mode.
     */
    public void bindData(CgScrip scripData, double prevLtp) {
        watchlistGridViewDataBinding.setIsWatchList(true);
        watchlistGridViewDataBinding.setScripData(scripData);
        watchlistGridViewDataBinding.setPrevLtp(prevLtp);
    }
}
