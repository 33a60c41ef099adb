/*
 * Shows the collapsed header row of a notification and keeps its expand state for the expandable
 * list library. getInstance inflates the group layout and hands it to the private constructor,
 * which attaches the data binding and exposes the tap-now text. bindData sets the notification on
 * the binding and colours the price-change text by the wording of its heading. The three
 * expand-state methods read and write a single ExpandableItemState owned by this holder.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.viewHolders;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification;
import air.com.religare.iPhone.databinding.CgNotificationCenterGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;

public class CgNotificationCenterGroupViewHolder extends RecyclerView.ViewHolder implements ExpandableItemViewHolder {

    /**
     * There is one state object per holder, and the library writes its flags through
     * setExpandStateFlags and reads them back through getExpandStateFlags.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();
    private CgNotificationCenterGroupDataBinding cgNotificationCenterGroupDataBinding;
    private int flag;

    public TextView tvTapNow;

    private CgNotificationCenterGroupViewHolder(View itemView) {
        super(itemView);
        cgNotificationCenterGroupDataBinding = DataBindingUtil.bind(itemView);
        tvTapNow = itemView.findViewById(R.id.txt_tap_now);
    }

    public static CgNotificationCenterGroupViewHolder getInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fb_layout_price_alert_group, parent, false);
        return new CgNotificationCenterGroupViewHolder(view);
    }

    public void bindData(CgNotification cgNotification) {
        cgNotificationCenterGroupDataBinding.setCgNotification(cgNotification);

        // NH must be non-null. The match ignores case, so a heading such as "Price above 500" gets
        // the green colour, and every other heading, including a "below" alert, gets the
        // alternative colour.
        if (cgNotification.NH.toUpperCase().contains("ABOVE"))

            cgNotificationCenterGroupDataBinding.txtPriceChange.setTextColor(cgNotificationCenterGroupDataBinding.getRoot().getContext().getResources().getColor(R.color.app_green));
        else {
            cgNotificationCenterGroupDataBinding.txtPriceChange.setTextColor(cgNotificationCenterGroupDataBinding.getRoot().getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        }
    }

    @Override
    @NonNull
    public ExpandableItemState getExpandState() {
        return mExpandState;
    }

    @Override
    public int getExpandStateFlags() {
        return mExpandState.getFlags();
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }


}
