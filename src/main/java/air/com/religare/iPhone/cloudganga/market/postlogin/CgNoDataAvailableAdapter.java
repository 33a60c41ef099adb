/*
 * Fills a fixed four-row list that stands in for missing market data: headers at positions 0 and
 * 2, each followed by a data-not-available row. getItemViewType picks the row type purely by
 * position, and onCreateViewHolder maps that type to a header or placeholder holder.
 * onBindViewHolder gives each header a CgScrip whose TTL is the top gainers or top losers string,
 * along with the name passed to the constructor.
 */
package air.com.religare.iPhone.cloudganga.market.postlogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgAbstractRecyclerViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgTopGainerLoserHeaderViewHolder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CgNoDataAvailableAdapter extends RecyclerView.Adapter<CgAbstractRecyclerViewHolder> {

    private static final String TAG = CgNoDataAvailableAdapter.class.getSimpleName();
    Context context;
    /**
     * Passed unchanged to each header's bindData.
     */
    String name;

    private static final int HEADER = 0;
    private static final int DATA = 1;

    public CgNoDataAvailableAdapter(Context context, String name)
    {
        this.context = context;
        this.name = name;
    }

    @Override
    public CgAbstractRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return CgTopGainerLoserHeaderViewHolder.newInstance(parent);

            case DATA:
                return CgDataNotAvailableViewHolder.newInstance(parent);
        }

        // Not reached, because getItemViewType only returns HEADER or DATA.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1 and 3 fall to default and become DATA rows.
        switch (position) {
            case 0:
                return HEADER;

            case 2:
                return HEADER;

            default:
                return DATA;
        }
    }

    @Override
    public void onBindViewHolder(CgAbstractRecyclerViewHolder holder, int position)
    {
        // Placeholder rows take no data, so only headers are bound here.
        if (holder instanceof CgTopGainerLoserHeaderViewHolder)
        {
            CgScrip scrip = new CgScrip();
            if (position == 0)
            {
                scrip.TTL = context.getResources().getString(R.string.top_gainers);
                ((CgTopGainerLoserHeaderViewHolder) holder).bindData(scrip, name);
            }
            else
            {
                // Position 2 is the only other header position, so this branch labels it as top
                // losers.
                scrip.TTL = context.getResources().getString(R.string.top_losers);
                ((CgTopGainerLoserHeaderViewHolder) holder).bindData(scrip,name);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so rows 0 to 3 are present whatever the data.
        return 4;
    }
}
