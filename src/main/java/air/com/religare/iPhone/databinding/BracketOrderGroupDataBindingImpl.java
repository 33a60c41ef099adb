/*
 * Binds one CgOrder to the bracket order group row. The base class receives the two LinearLayouts,
 * txtBoStatus, txtEdit and a plain View, while four TextViews and the ConstraintLayout root are
 * kept here. Each pass takes the dirty flags under the lock, reads quantity, price, status and
 * side fields from the order, writes text, colours the plain View by orderData.BS and dims the
 * whole row when CgUtils.isMarketOpenNow reports the market closed.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BracketOrderGroupDataBindingImpl extends BracketOrderGroupDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7, 8 and 9 are found by id; slots 0 to 6 come from binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_edit, 7);
        sViewsWithIds.put(R.id.layout_heading, 8);
        sViewsWithIds.put(R.id.layout_values, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;

    public BracketOrderGroupDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates a 10-slot array, one slot for each view indexed in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BracketOrderGroupDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 8 is layoutHeading, 9 is layoutValues, 5 is txtBoStatus, 7 is
        // txtEdit and 1 is view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (View) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // txtBoStatus and view are bound by tag, so their tags are cleared too; txtEdit and the
        // id-mapped layouts are left as they are.
        this.txtBoStatus.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills every view before any order arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 is accepted; other ids return false and change nothing.
        if (58 == variableId) {
            setOrderData((CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderData(@Nullable CgOrder OrderData) {
        this.mOrderData = OrderData;
        synchronized(this) {
            // ORs in bit 0x1 under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together, so a setOrderData arriving mid-pass schedules a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only when orderData.BS is exactly 1; it picks both the background colour and
        // nothing else.
        boolean orderDataBSGetColorFromResourceViewGetrootGetContextOrderDataBSIntViewAppGreenViewNetPosRealUnrealValue = false;
        int orderDataQTY = 0;
        java.lang.String orderDataQTYJavaLangString = null;
        java.lang.String orderDataOS = null;
        int orderDataLO_ID = 0;
        java.lang.String orderDataTRQJavaLangString = null;
        int viewAppGreenViewNetPosRealUnrealValue = 0;
        java.lang.String orderDataOPGetFormattedValueOrderDataSIDOrderDataOPF = null;
        int orderDataBS = 0;
        int orderDataTRQ = 0;
        int orderDataSID = 0;
        float orderDataOP = 0;
        float orderDataAlphaOrderDataRootContextMarketOpenNowOrderDataSIDF1f = 0;
        boolean orderDataRootContextMarketOpenNowOrderDataSID = false;

        // A single read of mOrderData keeps all views in this pass on the same order.
        air.com.religare.iPhone.cloudganga.reports.order.CgOrder orderData = mOrderData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every number stays 0 and OS stays null, so the row shows "0"
                // quantities and BS 0 takes the non-green colour.
                if (orderData != null) {
                    // read orderData.QTY
                    orderDataQTY = orderData.QTY;
                    // read orderData.BS
                    orderDataBS = orderData.BS;
                    // read orderData.LO_ID
                    orderDataLO_ID = orderData.LO_ID;
                    // read orderData.OP
                    orderDataOP = orderData.OP;
                    // read orderData.SID
                    orderDataSID = orderData.SID;
                    // read orderData.OS
                    orderDataOS = orderData.OS;
                    // read orderData.TRQ
                    orderDataTRQ = orderData.TRQ;
                }


                // read String.valueOf(orderData.QTY)
                orderDataQTYJavaLangString = java.lang.String.valueOf(orderDataQTY);


                // read (orderData.BS) == (1)
                orderDataBSGetColorFromResourceViewGetrootGetContextOrderDataBSIntViewAppGreenViewNetPosRealUnrealValue = (orderDataBS) == (1);
                // read CgScrip.getFormattedValue(orderData.SID, orderData.OP)
                orderDataOPGetFormattedValueOrderDataSIDOrderDataOPF = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(orderDataSID, orderDataOP);


                // read String.valueOf(orderData.TRQ)
                orderDataTRQJavaLangString = java.lang.String.valueOf(orderDataTRQ);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDataBSGetColorFromResourceViewGetrootGetContextOrderDataBSIntViewAppGreenViewNetPosRealUnrealValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ViewDataBinding.getColorFromResource(view, (orderDataBSGetColorFromResourceViewGetrootGetContextOrderDataBSIntViewAppGreenViewNetPosRealUnrealValue) ? (R.color.app_green) : (R.color.net_pos_real_unreal_value))
                viewAppGreenViewNetPosRealUnrealValue = (orderDataBSGetColorFromResourceViewGetrootGetContextOrderDataBSIntViewAppGreenViewNetPosRealUnrealValue) ? (androidx.databinding.ViewDataBinding.getColorFromResource(view, R.color.app_green)) : (androidx.databinding.ViewDataBinding.getColorFromResource(view, R.color.net_pos_real_unreal_value));
                // read CgUtils.isMarketOpenNow(getRoot().getContext(), orderData.SID)
                orderDataRootContextMarketOpenNowOrderDataSID = air.com.religare.iPhone.utils.CgUtils.isMarketOpenNow(getRoot().getContext(), orderDataSID);
            if((dirtyFlags & 0x3L) != 0) {
                if(orderDataRootContextMarketOpenNowOrderDataSID) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (CgUtils.isMarketOpenNow(getRoot().getContext(), orderData.SID)) ? (1.0f) : (0.7f)
                orderDataAlphaOrderDataRootContextMarketOpenNowOrderDataSIDF1f = (orderDataRootContextMarketOpenNowOrderDataSID) ? (1.0f) : (0.7f);

            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11

                if (getBuildSdkInt() >= 11) {
                    // Alpha is 1.0f when the market is open for orderData.SID and 0.7f when it is
                    // closed; it is applied only on SDK 11 or later.
                    mboundView0.setAlpha(orderDataAlphaOrderDataRootContextMarketOpenNowOrderDataSIDF1f);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderDataQTYJavaLangString);
            // String.valueOf on an int, so TRQ 25 shows as "25".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderDataTRQJavaLangString);
            // CgScrip.getFormattedValue receives both SID and OP, so the price format can depend
            // on the scrip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderDataOPGetFormattedValueOrderDataSIDOrderDataOPF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderDataOS);
            // The static CgOrder adapter gets both orderData.BS and orderData.LO_ID to set
            // txtBoStatus.
            air.com.religare.iPhone.cloudganga.reports.order.CgOrder.setOrderTypeText(this.txtBoStatus, orderDataBS, orderDataLO_ID);
            // The resolved colour int is wrapped in a ColorDrawable; BS 1 gives app_green and any
            // other value, 0 included, gives net_pos_real_unreal_value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view, androidx.databinding.adapters.Converters.convertColorToDrawable(viewAppGreenViewNetPosRealUnrealValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderData
        flag 1 (0x2L): null
        flag 2 (0x4L): orderData.BS != 1
        flag 3 (0x8L): orderData.BS == 1
        flag 4 (0x10L): market closed
        flag 5 (0x20L): market open
    flag mapping end*/
}
