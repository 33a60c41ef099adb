/*
 * Lists scrip search results followed by a "RECENT SEARCH" header and recent search strings in one
 * RecyclerView. updateLoder copies a growing window of originalList, in steps of 300, into list.
 * It records the window's size in the static CgUtils.FinalLoadCount, and getItemViewType and
 * onBindViewHolder read that value to split positions into results, the header and recent rows.
 * The window size CgUtils.lodeData is also a static, which updateList resets to 300, so both
 * values are shared through CgUtils rather than held by the adapter.
 */
package air.com.religare.iPhone.dashboard.watchlist;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.database.ScriptMasterEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public class SearchResultListAdapter  extends RecyclerView.Adapter<SearchResultListAdapter.SearchResultListViewHolder> {
    public static final int rowHeader = 0;
    public static final int rowDataSearchResult = 1;
    public static final int rowDataRecentSearch = 2;

    /**
     * originalList holds every result, and list holds the loaded prefix of it that is actually
     * shown.
     */
    List<ScriptMasterEntity> originalList = new ArrayList<>();
    List<String> recentList = new ArrayList<>();
    List<ScriptMasterEntity> list = new ArrayList<>();
    Context mContext;
    public String TAG = SearchResultListAdapter.class.getSimpleName();
    /**
     * Size of recentList captured when it is set; when it is 0 the header row is hidden.
     */
    int recentlistSize=0;

    /**
     * recentList stays the empty default here, so the rows are the loaded results plus a header
     * that gets hidden.
     */
    SearchResultListAdapter(Context context, List<ScriptMasterEntity> originalList) {

        this.mContext = context;
        this.originalList = originalList;
        updateLoder();
    }



    SearchResultListAdapter(Context context, List<ScriptMasterEntity> originalList, List<String> recentList) {
        this.mContext = context;
        this.originalList = originalList;
        this.recentList = recentList;
        this.recentlistSize=recentList.size();
        updateLoder();

    }


    @Override
    public void onBindViewHolder(final SearchResultListViewHolder holder, final int pos) {

        if (holder.getItemViewType() == rowDataSearchResult) {
           // Both size checks guard against pos being past the loaded window, which can happen
           // when FinalLoadCount changes before a rebind.
           if (list.size() > 0) {

               if(list.size() > pos) {
                   ScriptMasterEntity scriptMasterInfo = list.get(pos);
                   if (scriptMasterInfo != null) {

                       // The name text first gets "symbol | expiry"; the switch below overwrites
                       // it for the listed categories, and any other category keeps this default.
                       holder.getScriptExchangeNameTextView().setText(CgUtils.getSegmentNameById(scriptMasterInfo.getnMarketSegmentId()));
                       holder.getScriptNameTextView().setText(scriptMasterInfo.getsSymbol() + " | " + CgUtils.changeExpirydateFormat(scriptMasterInfo.getStrExpiryDate()));

                       // For example, an EQUITY OPTIONS row reads "SYMBOL | OPT | expiry | strike
                       // | option type", while an EQUITY CASH row shows only the security
                       // description.
                       switch (CgUtils.getFilterNameForPlaceOrder(scriptMasterInfo.getnMarketSegmentId(), scriptMasterInfo.getsInstrumentName())) {

                           case "EQUITY CASH":
                               holder.getScriptNameTextView().setText(scriptMasterInfo.getsSecurityDesc());

                               break;
                           case "CURRENCY FUTURES":
                           case "COMMODITY FUTURES":
                           case "EQUITY FUTURES":
                               holder.getScriptNameTextView().setText(scriptMasterInfo.getsSymbol() + " | FUT | " + CgUtils.changeExpirydateFormat(scriptMasterInfo.getStrExpiryDate()));
                               break;
                           case "EQUITY OPTIONS":
                           case "CURRENCY OPTIONS":
                               holder.getScriptNameTextView().setText(scriptMasterInfo.getsSymbol() + " | OPT | " + CgUtils.changeExpirydateFormat(scriptMasterInfo.getStrExpiryDate()) + " | " + CgUtils.getFormatedPriceMultiple(scriptMasterInfo.getnMarketSegmentId(), scriptMasterInfo.getnStrikePrice(), "0") + " | " + scriptMasterInfo.getsOptionType());
                               break;
                       }

                   }


               }

            }

        } else {
            if (holder.getItemViewType() == rowHeader) {
                holder.tvRecyclerHeader.setText("RECENT SEARCH");
                if(this.recentlistSize==0){
                    holder.tvRecyclerHeader.setVisibility(View.GONE);
                }

            } else {
                int recentIndex;
                // Recent rows start one past the header: with FinalLoadCount 3, position 5 maps to
                // recentIndex 1. An index past the recent list's end is replaced with
                // list.size()-1, and the range check below then decides whether any text is set.
                if ((pos - (CgUtils.FinalLoadCount + 1)) >= recentList.size()) {
                    recentIndex = list.size()-1;
                    CgUtils.showLog(TAG, "use here");
                } else {
                    recentIndex = pos - (CgUtils.FinalLoadCount + 1);
                }
                if(recentList.size()>recentIndex) {
                    holder.tvAddWatchlistRcom.setText(recentList.get(recentIndex));
                }
            }
        }
    }

    @Override
    public SearchResultListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case rowHeader:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_header, parent, false);
                break;
            case rowDataSearchResult:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_script_watchlist_search_result_item, parent, false);
                break;
            case rowDataRecentSearch:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_script_watchlist_search_recent_item, parent, false);
                break;
        }
        return new SearchResultListViewHolder(v);
    }


    /**
     * Resetting lodeData to 300 restarts the window, so a new result list first shows at most its
     * first 300 entries; recentList is left unchanged.
     */
    public void updateList(List<ScriptMasterEntity> list) {

        this.originalList = list;

        CgUtils.lodeData=300;
        updateLoder();

    }

    public void updateList(List<ScriptMasterEntity> list, List<String> recentList) {

        this.originalList = list;
        this.recentList=recentList;
        this.recentlistSize=recentList.size();

        CgUtils.lodeData=300;

        updateLoder();

    }

    @Override
    public int getItemCount() {

        // The extra 1 is the header row, which is counted even when it is hidden.
        return list.size() + recentList.size() + 1;

    }


    @Override
    public int getItemViewType(int position) {

        // With FinalLoadCount 300, positions 0–299 are results, 300 is the header and 301 onward
        // are recent entries.
        if (position < CgUtils.FinalLoadCount) {
            return rowDataSearchResult;
        } else {
            if (position == CgUtils.FinalLoadCount) {
                return rowHeader;
            } else {
                return rowDataRecentSearch;
            }

        }
    }

    /**
     * Rebuilds list from scratch on each call. With 250 results and lodeData 300, all 250 non-null
     * entries are copied and lodeData stays 300. With 1000 results, the first 300 are copied and
     * lodeData becomes 600, so the next call loads 600.
     */
    public void updateLoder() {

        list = new ArrayList<>();

        int originalSize = originalList.size();
        try {


            if (originalSize == 0 || originalSize <= CgUtils.lodeData) {
                for (int i = 0; i < originalSize; i++) {

                    if (i < originalList.size() && originalList.get(i) != null) {
                        list.add(originalList.get(i));
                    }

                }
            } else {

                for (int i = 0; i < CgUtils.lodeData; i++) {

                    if (originalSize > i && i < originalList.size() && originalList.get(i) != null) {
                        list.add(originalList.get(i));
                    }
                }
                CgUtils.lodeData = CgUtils.lodeData + 300;


            }

            // Null entries are skipped, so the header position can be smaller than the window
            // size.
            CgUtils.FinalLoadCount = list.size();


            notifyDataSetChanged();
        } catch (ConcurrentModificationException ee) {

            // Adds originalList's first originalSize entries without the null filter.
            list.addAll(originalList.subList(0, originalSize));

            CgUtils.FinalLoadCount = list.size();

            notifyDataSetChanged();


        } catch (Exception e) {

        }

    }

    public class SearchResultListViewHolder extends RecyclerView.ViewHolder {

        private TextView scriptNameTextView;

        LinearLayout layout;
        TextView tvRecyclerHeader;
        private TextView scriptExchangeNameTextView;
        TextView tvAddWatchlistRcom;


        /**
         * One holder class serves all three layouts; each layout contains only some of these ids,
         * so the fields for other row types come back null, and each is used only for its own row
         * type.
         */
        public SearchResultListViewHolder(View itemView) {
            super(itemView);
            scriptNameTextView = (TextView) itemView.findViewById(R.id.tv_script_main);
            scriptExchangeNameTextView = (TextView) itemView.findViewById(R.id.tv_search_exchange_name);
            tvRecyclerHeader = (TextView) itemView.findViewById(R.id.tv_recycler_header);
            tvAddWatchlistRcom = (TextView) itemView.findViewById(R.id.tv_add_watchlist_rcom);
            layout = (LinearLayout) itemView.findViewById(R.id.layout_container);


        }

       TextView getScriptNameTextView() {
            return scriptNameTextView;
        }

        TextView getScriptExchangeNameTextView() {
            return scriptExchangeNameTextView;
        }
    }
}
