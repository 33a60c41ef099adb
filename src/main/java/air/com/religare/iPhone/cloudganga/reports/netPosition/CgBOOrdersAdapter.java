/*
 * Shows a list of orders in a RecyclerView, each row with price, quantity, formatted order time
 * and a check box, and keeps its own list of the ticked orders. Tapping a row toggles that order
 * in the list and in its IS_CHECK flag, and keeps an outside 'select all' check box in step.
 * selectAllOrders works the other way, from that box to every row. Rows draw their check box from
 * IS_CHECK, so the flag and the selected list must change together. updateAdapter swaps in a new
 * order list and carries over matching selections.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.utils.CgUtils;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CgBOOrdersAdapter extends RecyclerView.Adapter<CgPosBOViewHolder>{
    private static final String TAG = "CgBOOrdersAdapter";
    private List<CgOrder> cgOrderList;
    /**
     * Holds the ticked orders, in the order they were ticked. selectAllOrders and updateAdapter
     * replace it with a new list rather than clearing it.
     */
    private List<CgOrder> selectedOrderList = new ArrayList<>();
    private CheckBox selectAllChkBox;

    @Override
    public void onBindViewHolder(@NonNull CgPosBOViewHolder holder, int position) {
        final CgOrder cgOrder = cgOrderList.get(position);
        holder.txtPrice.setText(""+cgOrder.OP);
        holder.txtQty.setText(""+cgOrder.QTY);

        orderTimeText(holder.txtTime,cgOrder.OR_T);
        holder.checkBox.setChecked(cgOrder.IS_CHECK);

        // The listener captures the order and its bind-time position. notifyItemChanged rebinds
        // the row and installs a fresh listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedOrderList.contains(cgOrder)){
                    selectedOrderList.remove(cgOrder);
                    if(selectAllChkBox.isChecked()){
                        // The tag is "OnlyOne" only while the select-all box is unchecked here,
                        // and is set back to "All" after. Code reacting to the box's change can
                        // use it to tell a single-row deselect from a full deselect.
                        selectAllChkBox.setTag("OnlyOne");
                        selectAllChkBox.setChecked(false);
                        selectAllChkBox.setTag("All");
                    }
                    cgOrderList.get(position).IS_CHECK=false;
                }else{
                    selectedOrderList.add(cgOrder);
                    cgOrderList.get(position).IS_CHECK=true;
                    // The box is ticked only once every order is selected. For example, with 3
                    // orders, the third tick makes both sizes 3.
                    if(cgOrderList.size()==selectedOrderList.size()){
                        selectAllChkBox.setChecked(true);
                    }
                }
                // Rebinding the row makes its check box show the updated IS_CHECK.
                notifyItemChanged(position);
            }
        });
    }

    @NonNull
    @Override
    public CgPosBOViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fb_net_pos_square_off_row, viewGroup, false);
        return new CgPosBOViewHolder(view);
    }
    public CgBOOrdersAdapter(List<CgOrder> cgOrderList, CheckBox chkBoxSelectAll){
        this.cgOrderList = cgOrderList;
        this.selectAllChkBox = chkBoxSelectAll;
    }

    /**
     * Reads a time in the "ddMMMyyyy HHmmss" form and shows it as a 12-hour clock. For example, a
     * time part of 143005 is shown as "Order Time 02:30:05 PM".
     */
    private static void orderTimeText(TextView txtTime,String orTime) {
        SimpleDateFormat sdi = new SimpleDateFormat("ddMMMyyyy HHmmss");
        SimpleDateFormat sdo = new SimpleDateFormat("hh:mm:ss a");
        // An order time of "0" or an empty string clears the text.
        if(orTime.equalsIgnoreCase("0")||TextUtils.isEmpty(orTime)){
            txtTime.setText("");
        }else {
            // If parsing fails, date stays null and no time is displayed.
            Date date = null;
            try {
               date = sdi.parse(orTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                txtTime.setText("Order Time " + sdo.format(date));
            else
                txtTime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return cgOrderList.size();
    }

    /**
     * Returns the adapter's current list object itself. A later select-none or updateAdapter
     * replaces the field, so an earlier returned list stops following the selection.
     */
    public List getSelectedOrders(){
        return selectedOrderList;
    }

    /**
     * Method to be call to select or de select all the orders when the 'Select All' check box is clicked
     * @param isToSelectAll is boolean value either true or false to select or deselect all the orders
     */
    public void selectAllOrders(boolean isToSelectAll){
        if(selectedOrderList == null){
            selectedOrderList = new ArrayList<>();
        }
        // Rows read only IS_CHECK when they bind, so the flags are set before
        // notifyDataSetChanged. The selected list can be updated afterwards.
        for(int i=0;i<cgOrderList.size();i++) {
            cgOrderList.get(i).IS_CHECK = isToSelectAll;
        }
        notifyDataSetChanged();
        if(isToSelectAll){
            // The flag is true when the sizes differ, meaning some orders are still missing. The
            // contains check stops an order from being added twice.
            boolean isAllSelected = (selectedOrderList.size() != cgOrderList.size());
            if(isAllSelected){
                for(CgOrder cgOrder: cgOrderList){
                    if(!selectedOrderList.contains(cgOrder)){
                        selectedOrderList.add(cgOrder);
                    }
                }
            }
            CgUtils.showLog(TAG,"Select All");
        }else{
            // Deselecting puts in a fresh empty list; any list handed out before is left as it
            // was.
            selectedOrderList = null;
            selectedOrderList = new ArrayList<>();
            CgUtils.showLog(TAG,"Select None");
        }

    }

    /**
     * Uses equals to find orders that are still selected. Those orders are ticked again, and
     * selected orders with no match in the new list are dropped.
     */
    public void updateAdapter(List<CgOrder> cgOrderList){
        this.cgOrderList=cgOrderList;
        // The selection moves to the new list's orders (matched by equals), ticked again.
        List<CgOrder> stillSelected = new ArrayList<>();
        for (CgOrder cgOrder : cgOrderList) {
            if (selectedOrderList.contains(cgOrder)) {
                cgOrder.IS_CHECK = true;
                stillSelected.add(cgOrder);
            }
        }
        selectedOrderList = stillSelected;
        notifyDataSetChanged();
    }

}
