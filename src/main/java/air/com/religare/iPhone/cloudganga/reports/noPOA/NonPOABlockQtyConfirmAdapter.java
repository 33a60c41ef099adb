/*
 * Read-only list adapter that binds each holding row to the confirmation layout through data
 * binding. It uses no selection or listener state, and the list can be swapped for a new one at
 * any time.
 */
package air.com.religare.iPhone.cloudganga.reports.noPOA;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.databinding.ConfirmBlockQtyDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NonPOABlockQtyConfirmAdapter extends RecyclerView.Adapter<NonPOABlockQtyConfirmAdapter.BlockQtyConfirmAdapterViewHolder> {

    private List<DematHoldingReponse.DematData> dematData;

    public NonPOABlockQtyConfirmAdapter(List<DematHoldingReponse.DematData> list) {
        this.dematData = list;
    }

    @NonNull
    @Override
    public BlockQtyConfirmAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_non_poa_confirm_block_qty_item, parent, false);
        return new BlockQtyConfirmAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockQtyConfirmAdapterViewHolder holder, int position) {
        holder.bindData(dematData.get(position));
    }

    @Override
    public int getItemCount() {
        return dematData.size();
    }

    /**
     * Replaces the list reference and redraws every row; the passed list is used as it is.
     */
    public void updateConfirmAdapter(List<DematHoldingReponse.DematData> list) {
        dematData = list;
        notifyDataSetChanged();
    }

    public static class BlockQtyConfirmAdapterViewHolder extends RecyclerView.ViewHolder {

        ConfirmBlockQtyDataBinding confirmBlockQtyDataBinding;

        public BlockQtyConfirmAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            confirmBlockQtyDataBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * A null row leaves the holder showing whatever it was last bound to.
         */
        public void bindData(DematHoldingReponse.DematData data) {
            if (data != null) {
                confirmBlockQtyDataBinding.setDematData(data);
            }
        }
    }
}
