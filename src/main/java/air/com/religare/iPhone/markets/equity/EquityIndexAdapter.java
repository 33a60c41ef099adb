/*
 * Shows market indices, adds an optional trailing "add more" cell, and tracks the selected index
 * in the shared CgUtils.sensexSelected. When isFromMarket is true, getItemCount adds one slot past
 * the list, and binding that slot builds a CgIndices placeholder with SID 20. Each real row keeps
 * the last bound item per KEY, so the holder gets the previous LTP. Binding the selected position
 * passes its model to the listener, and clicks update the selection and rebind every row so the
 * marker moves. Outside the login fragment, only the selected row shows the img_market_up marker.
 */
package air.com.religare.iPhone.markets.equity;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndexViewHolder;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgIndexClickInterface;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class EquityIndexAdapter extends RecyclerView.Adapter<CgIndexViewHolder> {
    String TAG = EquityIndexAdapter.class.getSimpleName();
    Context context;
    CgIndexClickInterface clickInterface;
    boolean isFromMarket = false;
    ArrayList<CgIndices> indexFeedList = new ArrayList<>();
    /**
     * This field is shared by every row and click handler. Each bind and some clicks overwrite it,
     * so it holds the most recently bound or clicked item, not one row's item.
     */
    CgIndices model = null;
    /**
     * Holds the last bound item per KEY, whose LTP becomes the previous value on the next bind.
     * The first bind of a key passes 0.
     */
    private HashMap<String, CgIndices> prevIndices;

    public EquityIndexAdapter(Context context,
                              boolean isFromMarket, ArrayList<CgIndices> indexFeedList,
                              CgIndexClickInterface onClickIndex
    ) {
        this.clickInterface = onClickIndex;
        this.context = context;
        this.isFromMarket = isFromMarket;
        this.indexFeedList = indexFeedList;
        prevIndices = new HashMap<>();
    }

    @NonNull
    @Override
    public CgIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CgIndexViewHolder.getInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull final CgIndexViewHolder holder, final int position) {

        // A position equal to the list size occurs only for the extra slot added when isFromMarket
        // is true.
        if( indexFeedList.size() == position){
            model = new CgIndices();
            model.IN = context.getResources().getString(R.string.string_add_more);
            model.SID = 20;
        }else {
            model = indexFeedList.get(position);
        }
        if (model == null) {
            return;
        }

        try {
            // Only real rows are recorded in prevIndices. The placeholder always binds with a
            // previous LTP of 0.
            if (indexFeedList.size() > position) {
                String indexKey = indexFeedList.get(position).KEY;
                CgIndices prevIndex = prevIndices.get(indexKey);
                if (prevIndex != null)
                    holder.bindData(model, prevIndex.LTP, false);
                else
                    holder.bindData(model, 0, false);

                prevIndices.put(indexKey, model);
            } else
                holder.bindData(model, 0, false);
        } catch (Exception e){
            e.printStackTrace();
        }



        // Pass the currently selected index to the listener
        if (position == CgUtils.sensexSelected) {
            clickInterface.onDataReceived(model);
        }


        holder.flIndexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the add-more slot and taps on an empty list are ignored here.
                if (clickInterface != null && indexFeedList.size() > 0
                        && indexFeedList.size() != position
                ) {
                    model = indexFeedList.get(position);
                    CgUtils.sensexSelected=position;
                    if (model != null) {
                        clickInterface.onIndexClicked( position,
                                model.SID,
                                String.valueOf(indexFeedList.get(position).TN),
                                model.IN,
                                model.IC);
                        // Rebinding every row moves the marker to the new selection and, through
                        // the selected-position check, reports the model to the listener again.
                        notifyItemRangeChanged(0, getItemCount());
                    }
                }
                // This runs even when the guard above fails, so tapping the add-more slot still
                // records its position as selected.
                CgUtils.sensexSelected = position;
            }
        });
        // The add-more listener reports SID 20 with an empty TN string instead of a real index.
        holder.llAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null && indexFeedList.size() > 0) {
                    model = new CgIndices();
                    model.IN = context.getResources().getString(R.string.string_add_more);
                    /*"20"= Add More*/
                    model.SID = 20;
                    clickInterface.onIndexClicked( position,
                            model.SID,
                            "",
                            model.IN,
                            model.IC);
                    notifyItemRangeChanged(0, getItemCount());
                }
            }
        });

        holder.flIndexView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long-press on the add-more slot does nothing but still consumes the event by
                // returning true.
                if (indexFeedList.size() != position)
                    clickInterface.onIndexLongClicked();
                return true;
            }
        });

        // In the login fragment the marker and background are left as the layout sets them.
        if (CgUtils.currentFragment != FragmentEnum.LOGIN_FRAGMENT) {

            if (CgUtils.sensexSelected != position) {
                holder.itemView.findViewById(R.id.img_market_up).setVisibility(View.INVISIBLE);
                // Unselected rows have their marker hidden and their background reset to white,
                // which clears any state a recycled view still carries.
                holder.layoutSensexList.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            } else {
                holder.itemView.findViewById(R.id.img_market_up).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add-more cell, shown only when the adapter is created from the
        // market screen.
        if(isFromMarket)return indexFeedList.size()+1;
        else return indexFeedList.size();
    }

    /**
     * Only the list reference is replaced. prevIndices is kept, so previous LTPs carry over across
     * updates.
     */
    public void update(ArrayList<CgIndices> indexFeedList) {
        this.indexFeedList = indexFeedList;
        notifyDataSetChanged();
    }
}
