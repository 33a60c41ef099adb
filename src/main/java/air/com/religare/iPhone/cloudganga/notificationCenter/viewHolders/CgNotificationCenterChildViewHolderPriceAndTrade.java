/*
 * Creates child rows for price-alert and trade notifications in the expandable notification list.
 * getInstance picks a layout and a pair of icons by view type and puts the icons on the two text
 * buttons. It then passes the inflated view to the constructor, which looks up the same two views
 * again and exposes them as btn1 and btn2 so the caller can attach click handlers.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CgNotificationCenterChildViewHolderPriceAndTrade extends CgNotificationCenterChildViewHolder {

    public TextView btn1, btn2;

    public CgNotificationCenterChildViewHolderPriceAndTrade(View view) {
        super(view);
        btn1 = view.findViewById(R.id.txt_one);
        btn2 = view.findViewById(R.id.txt_two);
    }

    /**
     * Any view type other than 9002 falls back to the price-alert layout. Icons are applied only
     * here, so a holder built directly with the constructor keeps the layout's own drawables.
     */
    public static CgNotificationCenterChildViewHolderPriceAndTrade getInstance(ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int img1, img2;
        // 9002 is the trade notification child type
        if(viewType == 9002) {
            view = inflater.inflate(R.layout.fb_layout_trade_notification_child, parent, false);
            img1 = R.drawable.ic_order_book_noti;
            img2 = R.drawable.ic_position_noti;
        } else {
            view = inflater.inflate(R.layout.fb_layout_price_alert_child, parent, false);
            img1 = R.drawable.ic_notifications_bell;
            img2 = R.drawable.ic_trade_now_noti;
        }

        TextView t1 = view.findViewById(R.id.txt_one);
        CgUtils.setVectorForPreLollipop(t1, img1, parent.getContext(), 1);

        TextView t2 = view.findViewById(R.id.txt_two);
        CgUtils.setVectorForPreLollipop(t2, img2, parent.getContext(), 1);

        return new CgNotificationCenterChildViewHolderPriceAndTrade(view);
    }
}
