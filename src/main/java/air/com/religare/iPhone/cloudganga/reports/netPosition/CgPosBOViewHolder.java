/*
 * Caches the price, quantity, time and checkbox views of one order row, so the adapter can fill a
 * recycled row without looking each view up again.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CgPosBOViewHolder extends RecyclerView.ViewHolder {
    public TextView txtPrice;
    public TextView txtQty;
    public TextView txtTime;
    public CheckBox checkBox;

    public CgPosBOViewHolder(View itemView) {
        super(itemView);

        txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
        txtQty = (TextView) itemView.findViewById(R.id.txt_qty);
        txtTime = (TextView) itemView.findViewById(R.id.txt_order_time);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb);
    }
}
