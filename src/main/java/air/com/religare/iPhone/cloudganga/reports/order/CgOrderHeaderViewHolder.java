/*
 * Holds the group row for a regular order. newInstance inflates fb_orderbook_header_item without
 * attaching it to the parent. The constructor binds the generated data binding, finds the edit,
 * cancel, action and get quote views, and sets the alert vector icon on txt_alert once.
 * bindOrderGroupData only passes the CgOrder to the layout. The click actions live in the adapter,
 * which reaches these package-private view fields directly.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.OrderBookHeaderGroupBinding;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class CgOrderHeaderViewHolder extends CgAbstractOrderBookGroupViewHolder {

    OrderBookHeaderGroupBinding orderBookHeaderGroupBinding;

    ImageView textEdit;
    ImageView textCancel;
    LinearLayout layoutAction;
    TextView tvGetQuote;

    public CgOrderHeaderViewHolder(View itemView) {
        super(itemView);

        orderBookHeaderGroupBinding = DataBindingUtil.bind(itemView);

        textEdit = itemView.findViewById(R.id.text_edit);
        textCancel = itemView.findViewById(R.id.text_cancel);
        layoutAction = itemView.findViewById(R.id.layout_action);
        tvGetQuote = itemView.findViewById(R.id.tvGetQuote);

        CgUtils.setVectorForPreLollipop((TextView) itemView.findViewById(R.id.txt_alert),R.drawable.ic_message_alert,itemView.getContext(), 0);
    }

    public static CgOrderHeaderViewHolder newInstance(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.fb_orderbook_header_item, parent, false);
        return new CgOrderHeaderViewHolder(view);
    }

    public void bindOrderGroupData(CgOrder cgOrder) {
        orderBookHeaderGroupBinding.setOrderData(cgOrder);
    }



}
