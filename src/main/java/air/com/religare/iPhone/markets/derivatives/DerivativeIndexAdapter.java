/*
 * Lists derivative indices and remembers the last CgIndices bound for each KEY, so the holder can
 * compare the new LTP with the previous one. Each bind looks up the previous item, passes its LTP
 * (or 0) to the holder and then stores the current item. A tap posts a DerivativeScripClickEvent
 * on the default EventBus with the item's KEY and DE.
 */
package air.com.religare.iPhone.markets.derivatives;

import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.markets.index.MessageTokenEvent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DerivativeIndexAdapter extends RecyclerView.Adapter<DerivativeIndexHolder> {

    private List<CgIndices> indexList;
    /**
     * Holds the last bound item per KEY. It starts empty, so the first bind of each key passes 0
     * as the previous LTP.
     */
    private HashMap<String, CgIndices> prevIndices;

    public DerivativeIndexAdapter(List<CgIndices> list) {
        this.indexList = list;
        prevIndices = new HashMap<>();
    }

    @Override
    public void onBindViewHolder(@NonNull DerivativeIndexHolder derivativeIndexHolder, int position) {
        try {
            CgIndices index = indexList.get(position);
            String indexKey = index.KEY;
            // Example: if key "X" was last bound with LTP 100 and now arrives with LTP 102,
            // bindData receives the new item and prevLTP 100.
            CgIndices prevIndex = prevIndices.get(indexKey);
            if (prevIndex != null)
                derivativeIndexHolder.bindData(index, prevIndex.LTP, true);
            else
                derivativeIndexHolder.bindData(index, 0, true);

            // Stored after binding, so the next rebind of the same key compares against this
            // value. clearItems does not clear this map.
            prevIndices.put(indexKey, index);
        } catch (Exception e){
            e.printStackTrace();
        }

        derivativeIndexHolder.layoutIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CgIndices data = indexList.get(position);
                EventBus.getDefault().post(new MessageTokenEvent.DerivativeScripClickEvent(data.KEY, data.DE));
            }
        });
    }

    @NonNull
    @Override
    public DerivativeIndexHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return DerivativeIndexHolder.getInstance(viewGroup);
    }

    /**
     * Empties the very list given to the constructor, because the adapter keeps that reference
     * rather than a copy.
     */
    public void clearItems(){
        indexList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return indexList.size();
    }
}
