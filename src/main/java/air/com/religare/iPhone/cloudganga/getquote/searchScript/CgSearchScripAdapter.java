/*
 * Binds search-result scrip records to rows built by CgSearchScriptViewHolder. Each bind fills the
 * record's EXC from its SID and passes the record to the data binding. It then sets the labels by
 * SID: only SIDs 0, 1 and 3 can show the series label, and only SID 0 can show the debt label.
 * updateList swaps the backing list and redraws every row.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CgSearchScripAdapter extends RecyclerView.Adapter<CgSearchScriptViewHolder> {
    private final int ROW_RESULT = 101;
    Activity mActivity;
    List<CgSearchScripRecord> listSearchScripRecord;

    public CgSearchScripAdapter(Activity context, List<CgSearchScripRecord> listSearchScripRecord) {
        this.listSearchScripRecord = listSearchScripRecord;
        mActivity = context;
    }

    @Override
    public CgSearchScriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CgSearchScriptViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(CgSearchScriptViewHolder holder, int position) {

        CgSearchScripRecord cgSearchScripRecord = listSearchScripRecord.get(position);
        // Writes into the record itself, so the segment name is set before the binding reads it
        // and stays on the record afterwards.
        cgSearchScripRecord.EXC = CgUtils.getSegmentNameById(String.valueOf(cgSearchScripRecord.SID));
        holder.setScripData(cgSearchScripRecord);

        if (cgSearchScripRecord.SID == 0 || cgSearchScripRecord.SID == 1 || cgSearchScripRecord.SID == 3) {

            // Without a symbol or series, both labels are hidden, even for SIDs 0, 1 and 3.
            if (cgSearchScripRecord.SY == null || cgSearchScripRecord.SE == null) {
                holder.tvDebt.setVisibility(View.GONE);
                holder.tvSymbolSeries.setVisibility(View.GONE);
            } else {
                if (cgSearchScripRecord.SID == 0) {
                    holder.tvSymbolSeries.setVisibility(View.VISIBLE);
                    // Debt stays hidden unless the parse below succeeds and isDebtStock agrees,
                    // because empty data or any exception leaves this GONE.
                    holder.tvDebt.setVisibility(View.GONE);
                    try {
                        if (cgSearchScripRecord.strRecentSearchData != null && !cgSearchScripRecord.strRecentSearchData.isEmpty()) {
                            // Takes the piece after the first "|&" as exchange-segment; for
                            // example, "abc|&1-2" gives exchange 1 and segment 2.
                            String exchangeSegment = cgSearchScripRecord.strRecentSearchData.split("\\|&")[1];
                            int exchange = Integer.parseInt(exchangeSegment.split("-")[0]);
                            int segment = Integer.parseInt(exchangeSegment.split("-")[1]);
                            if (CgUtils.isDebtStock(exchange, cgSearchScripRecord.SE, segment)) {
                                holder.tvDebt.setVisibility(View.VISIBLE);
                            } else {
                                holder.tvDebt.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.tvDebt.setVisibility(View.GONE);
                    holder.tvSymbolSeries.setVisibility(View.VISIBLE);
                }
            }

        } else {
            holder.tvDebt.setVisibility(View.GONE);
            holder.tvSymbolSeries.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single row type is used, and onCreateViewHolder ignores viewType.
        return ROW_RESULT;
    }

    @Override
    public int getItemCount() {
        return listSearchScripRecord.size();
    }


    public void updateList(List<CgSearchScripRecord> listSearchScripRecord) {
        // Keeps the passed reference rather than a copy, so later edits to that list appear on the
        // next bind.
        this.listSearchScripRecord = listSearchScripRecord;
        notifyDataSetChanged();
    }
}
