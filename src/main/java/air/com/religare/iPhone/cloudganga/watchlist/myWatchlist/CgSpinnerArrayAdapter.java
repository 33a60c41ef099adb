/*
 * Feeds a spinner in one of two modes, chosen by the constructor. One mode uses a list of
 * CgMyWatchlist entries. The other uses the fixed array_net_hold_watchlist labels with counts.
 * Whenever the list is set, it takes priority over the label array in getCount, getItem and both
 * view methods. Rows are inflated fresh on every call, and convertView is not reused. Counts
 * arrive through setNetPositionCount and setHoldingsCount, each of which refreshes the spinner.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class CgSpinnerArrayAdapter extends ArrayAdapter<CgMyWatchlist> {

    Context context;
    List<CgMyWatchlist> myWatchlistList;
    int layoutId;
    int netPositionCount = 0;
    int holdingsCount = 0;
    String[] netPosHoldingArray;


    /**
     * The list is also handed to super, but getCount and getItem are overridden to read
     * myWatchlistList directly.
     */
    public CgSpinnerArrayAdapter(@NonNull Context context, @LayoutRes int resource, List<CgMyWatchlist> watchlistList) {
        super(context, resource, watchlistList);
        this.context = context;
        this.myWatchlistList = watchlistList;
        layoutId = resource;
    }

    /**
     * Label mode: super receives no data, and the rows come from netPosHoldingArray.
     */
    public CgSpinnerArrayAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
        this.context = context;
        layoutId = resource;
        netPosHoldingArray = context.getResources().getStringArray(R.array.array_net_hold_watchlist);
    }

    @Override
    public int getCount() {
        // In list mode, the count is the list size. In label mode, it is the number of labels.
        // With neither, it is 0.
        if(myWatchlistList != null)
            return myWatchlistList.size();
        else if(netPosHoldingArray != null)
            return netPosHoldingArray.length;
        else
            return 0;
    }

    @Nullable
    @Override
    public CgMyWatchlist getItem(int position) {
        // Returns null in label mode, because labels are not CgMyWatchlist items.
        return myWatchlistList != null ? myWatchlistList.get(position) : null;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_my_watchlist_spinner_dropdown, parent, false);

        TextView txtWatchlistName = (TextView) view.findViewById(R.id.tvWatchlist);
        TextView tvDefault = (TextView) view.findViewById(R.id.tvDefault);

        // A position at or past the list size leaves the row as inflated, with its name unset.
        if(myWatchlistList != null) {
            if (position < myWatchlistList.size()) {
                CgMyWatchlist myWatchlist = myWatchlistList.get(position);
                txtWatchlistName.setText(myWatchlist.W_N);
                tvDefault.setVisibility(myWatchlist.IS_D ? View.VISIBLE : View.GONE);
            }
        }
        else {
            txtWatchlistName.setText(netPosHoldingArray[position]);
            tvDefault.setVisibility(View.GONE);
        }

        return view;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutId, parent, false);

        try {
            TextView txtWatchlistName = (TextView) view.findViewById(R.id.txt_selected_watchlist_name);
            TextView tvDefault = (TextView) view.findViewById(R.id.tvDefault);
            TextView txtScripCount = (TextView) view.findViewById(R.id.txt_no_of_watchlists);

            if(myWatchlistList != null) {
                if (position < myWatchlistList.size()) {
                    CgMyWatchlist myWatchlist = myWatchlistList.get(position);
                    txtWatchlistName.setText(myWatchlist.W_N);
                    tvDefault.setVisibility(myWatchlist.IS_D ? View.VISIBLE : View.GONE);
                    // Shows the scrip count out of 20; for example, CNT 7 displays "7/20".
                    txtScripCount.setText(myWatchlist.CNT + "/20");
                }
            }
            else {
                txtWatchlistName.setText(netPosHoldingArray[position]);
                // Positions 0 and 1 show the net position and holdings counts. Any other position
                // keeps the layout's default count text.
                switch (position) {
                    case 0:
                        txtScripCount.setText(String.valueOf(netPositionCount));
                        break;

                    case 1:
                        txtScripCount.setText(String.valueOf(holdingsCount));
                        break;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    public void setNetPositionCount(int netPositionCount) {
        this.netPositionCount = netPositionCount;
        // notifyDataSetChanged redraws the spinner, so the new count appears on the selected row.
        notifyDataSetChanged();
    }

    public void setHoldingsCount(int holdingsCount) {
        this.holdingsCount = holdingsCount;
        notifyDataSetChanged();
    }

    public void setMyWatchlistList(List<CgMyWatchlist> myWatchlistList) {
        // Unlike the count setters, this does not call notifyDataSetChanged, so the rows shown
        // stay unchanged until something else triggers a redraw. A non-null list also switches the
        // adapter into list mode.
        this.myWatchlistList = myWatchlistList;
    }
}
