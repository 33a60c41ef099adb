/*
 * Binds one CgOrder to a GTT order row. setOrderData, or setVariable with id 58, stores the order,
 * sets dirty bit 0 and schedules a rebind. executeBindings then formats prices, quantities and the
 * scrip name, and sets status-driven button visibility. Each pass also asks CgUtils whether the
 * scrip is a debt stock, which shows the debt label, and whether its market is open now; when
 * closed, the whole row is dimmed to 0.7 alpha. Market state is read only during a pass, so the
 * dimming changes only when an order is set again or invalidateAll runs.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GttOrderDataBindingImpl extends GttOrderDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by layout id go to slots 12 to 16, after the tagged views in slots 0 to
        // 11. The size 17 given to mapBindings covers slot 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGetQuote, 12);
        sViewsWithIds.put(R.id.textView42, 13);
        sViewsWithIds.put(R.id.textView43, 14);
        sViewsWithIds.put(R.id.textView44, 15);
        sViewsWithIds.put(R.id.text_cancel, 16);
    }
    /**
     * Root row from slot 0; its alpha is set from market state on each pass.
     */
    @NonNull
    private final LinearLayout boundView0;

    public GttOrderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GttOrderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order, not slot order: layoutAction is slot
        // 9, textCancel slot 16 and textEdit slot 10.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Tags are cleared only on views this class binds; tvGetQuote, textCancel and textView42
        // to 44 are not touched.
        this.layoutAction.setTag(null);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.textEdit.setTag(null);
        this.textView66.setTag(null);
        this.textView71.setTag(null);
        this.textView77.setTag(null);
        this.tvChangePercentage.setTag(null);
        this.tvDebt.setTag(null);
        this.tvFilledQty.setTag(null);
        this.tvLTP.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.txtAlert.setTag(null);
        setRootTag(root);
        // Schedules a first pass that binds from defaults until an order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone still falls inside the 0x3 mask, so the next pass recomputes
                // everything from the stored order.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is handled; other ids return false. A value that is not a CgOrder
        // makes the cast throw ClassCastException.
        if (58 == variableId) {
            setOrderData((air.com.religare.iPhone.cloudganga.reports.order.CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderData(@Nullable air.com.religare.iPhone.cloudganga.reports.order.CgOrder OrderData) {
        // The order is stored before the flag is raised, and requestRebind defers the actual view
        // updates to executeBindings.
        this.mOrderData = OrderData;
        synchronized(this) {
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
        // Flags are copied and cleared under the lock, so changes arriving during the pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgOrder orderData = mOrderData;
        String orderDataOS = null;
        String orderDataPRT = null;
        int orderDataBS = 0;
        float orderDataCP = 0.0f;
        String scripName = null;
        String changePercentageText = null;
        String filledQtyText = null;
        String ltpFormattedValue = null;
        String orderPriceFormattedValue = null;
        // Defaults used with a null order: the row shows "0 / 0", values formatted for SID 0, and
        // a debt label decided by CgUtils for zero and null inputs.
        int debtVisibility = 0;
        float boundView0Alpha = 0.0f;

        if ((dirtyFlags & 0x3L) != 0) {
                String orderDataSY = null;
                String orderDataSE = null;
                String orderDataDE = null;
                int orderDataTN = 0;
                int orderDataTRQ = 0;
                int orderDataQTY = 0;
                int orderDataSID = 0;
                float orderDataLTP = 0.0f;
                float orderDataOP = 0.0f;

                if (orderData != null) {
                    orderDataBS = orderData.BS;
                    orderDataTN = orderData.TN;
                    orderDataLTP = orderData.LTP;
                    orderDataOS = orderData.OS;
                    orderDataSY = orderData.SY;
                    orderDataTRQ = orderData.TRQ;
                    orderDataSE = orderData.SE;
                    orderDataPRT = orderData.PRT;
                    orderDataDE = orderData.DE;
                    orderDataQTY = orderData.QTY;
                    orderDataOP = orderData.OP;
                    orderDataSID = orderData.SID;
                    orderDataCP = orderData.CP;
                }

                // Debt status depends on SID, SE and TN. The market check needs a Context, taken
                // from the root view.
                boolean debtStock = CgUtils.isDebtStock(orderDataSID, orderDataSE, orderDataTN);
                orderPriceFormattedValue = CgScrip.getFormattedValue(orderDataSID, orderDataOP);
                // Evaluated only at bind time; nothing here reacts when the market later opens or
                // closes.
                boolean marketOpenNow = CgUtils.isMarketOpenNow(getRoot().getContext(), orderDataSID);
                ltpFormattedValue = CgScrip.getFormattedValue(orderDataSID, orderDataLTP);
                scripName = CgUtils.setScripName(orderDataSID, orderDataSY, orderDataSE, orderDataDE, orderDataTN);
                // Branch bits are set on the local flag copy only and are not written back to
                // mDirtyFlags.
                dirtyFlags |= debtStock ? 0x8L : 0x4L;
                dirtyFlags |= marketOpenNow ? 0x20L : 0x10L;
                // Example: TRQ 25 and QTY 50 give "25 / 50".
                filledQtyText = orderDataTRQ + " / " + orderDataQTY;
                // The debt label is VISIBLE only when isDebtStock is true, and GONE, taking no
                // layout space, otherwise.
                debtVisibility = debtStock ? View.VISIBLE : View.GONE;
                // rows are dimmed while the market for the scrip is closed
                boundView0Alpha = marketOpenNow ? 1.0f : 0.7f;
                // The leading empty string forces concatenation; a formatted CP of "-0.80" becomes
                // "-0.80%".
                changePercentageText = "" + CgScrip.getFormattedValue(orderDataSID, orderDataCP) + "%";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // OS drives the action container, the edit icon, the status text and colour, and the
            // raw alert text.
            CgOrder.setVisibilityOfPendingButtons(this.layoutAction, orderDataOS);
            CgOrder.setVisibilityOfEditButtons(this.textEdit, orderDataOS);
            TextViewBindingAdapter.setText(this.textView66, scripName);
            CgOrder.setOrderTypeText(this.textView71, orderDataBS, orderDataPRT);
            CgOrder.setOrderStatusText(this.textView77, orderDataOS);
            // Here the status text is set before its colour; both come from OS.
            CgOrder.setOSColor(this.textView77, orderDataOS);
            TextViewBindingAdapter.setText(this.tvChangePercentage, changePercentageText);
            CgScripDetail.setTextColor(this.tvChangePercentage, orderDataCP);
            this.tvDebt.setVisibility(debtVisibility);
            TextViewBindingAdapter.setText(this.tvFilledQty, filledQtyText);
            TextViewBindingAdapter.setText(this.tvLTP, ltpFormattedValue);
            TextViewBindingAdapter.setText(this.tvOrderPrice, orderPriceFormattedValue);
            TextViewBindingAdapter.setText(this.txtAlert, orderDataOS);

            // View.setAlpha exists only from API 11, so on older platforms the row stays fully
            // opaque regardless of market state.
            if(getBuildSdkInt() >= 11) {
                this.boundView0.setAlpha(boundView0Alpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderData
        flag 1 (0x2L): null
    flag mapping end*/
}
