/*
 * Holds the expanded child row for stock and market research notifications, with buy, sell,
 * trade-now and two read-more buttons. The constructor attaches a data binding to the view and
 * gives every button its icon. bindData later pushes a notification into that binding so the
 * layout can fill in its fields.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification;
import air.com.religare.iPhone.databinding.CgNotificationCenterChildViewHolderStockAndMarketDataBinding;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

public class CgNotificationCenterChildViewHolderStockAndMarket extends CgNotificationCenterChildViewHolder {

    private CgNotificationCenterChildViewHolderStockAndMarketDataBinding dataBinding;

    public TextView btn1, btn2, btn3, btn4, btn5;

    public CgNotificationCenterChildViewHolderStockAndMarket(View view) {
        super(view);
        // The binding must exist before bindData runs, and getInstance inflates the research child
        // layout that this binding class belongs to.
        dataBinding = DataBindingUtil.bind(view);

        btn1 = view.findViewById(R.id.txt_buy);
        btn2 = view.findViewById(R.id.txt_sell);
        btn3 = view.findViewById(R.id.txt_trade_now);
        btn4 = view.findViewById(R.id.txt_read_more);
        btn5 = view.findViewById(R.id.txt_read_more1);


        // Both read-more buttons share one icon, and none of the buttons gets a listener here;
        // whoever holds the instance wires them.
        CgUtils.setVectorForPreLollipop(btn1, R.drawable.ic_buy_noti, view.getContext(), 1);
        CgUtils.setVectorForPreLollipop(btn2, R.drawable.ic_sell_noti, view.getContext(), 1);
        CgUtils.setVectorForPreLollipop(btn3, R.drawable.ic_trade_now_noti, view.getContext(), 1);
        CgUtils.setVectorForPreLollipop(btn4, R.drawable.ic_read_more, view.getContext(), 1);
        CgUtils.setVectorForPreLollipop(btn5, R.drawable.ic_read_more, view.getContext(), 1);
    }

    public static CgNotificationCenterChildViewHolderStockAndMarket getInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_stock_and_research_child, parent, false);
        return new CgNotificationCenterChildViewHolderStockAndMarket(view);
    }

    public void bindData(CgNotification cgNotification) {
        dataBinding.setCgNotification(cgNotification);
    }
}
