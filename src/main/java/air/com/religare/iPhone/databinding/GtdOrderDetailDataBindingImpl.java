/*
 * Fills a GTD order-detail screen from one CgOrder. setOrderHistoryData, or setVariable with id
 * 59, stores the order, sets dirty bit 0 and schedules a rebind. executeBindings later reads the
 * order's fields into locals, derives display strings, and pushes text, colour and visibility into
 * the bound views, in some cases through static CgOrder helpers. The constructor unpacks the
 * inflated layout from a 38-slot array: views with public fields go to the superclass and the rest
 * are kept as private boundView fields. mDirtyFlags is the only state shared between setters and
 * the binding pass, and every access to it is under this object's lock.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The bound order itself lives in the inherited mOrderHistoryData field. The private boundView
 * fields below hold the views that have no public field in the base class.
 */
public class GtdOrderDetailDataBindingImpl extends GtdOrderDetailDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views found only by id to fixed slots 29 to 37, after the tagged
        // views in slots 0 to 28. The array size of 38 passed to mapBindings must cover the
        // highest slot used here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 29);
        sViewsWithIds.put(R.id.tvFilledQtyLbl, 30);
        sViewsWithIds.put(R.id.tvOrderPriceLbl, 31);
        sViewsWithIds.put(R.id.tvLtpLbl, 32);
        sViewsWithIds.put(R.id.btnModifyOrder, 33);
        sViewsWithIds.put(R.id.btnCancelOrder, 34);
        sViewsWithIds.put(R.id.tvProductType, 35);
        sViewsWithIds.put(R.id.layout_jump_pricep, 36);
        sViewsWithIds.put(R.id.layout_jump_price, 37);
    }
    /**
     * Root LinearLayout from slot 0. Its tag is cleared in the constructor, and setRootTag then
     * marks the root as owned by this binding.
     */
    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final TextView boundView11;
    @NonNull
    private final TextView boundView12;
    @NonNull
    private final TextView boundView13;
    @NonNull
    private final TextView boundView14;
    @NonNull
    private final TextView boundView15;
    @NonNull
    private final TextView boundView16;
    @NonNull
    private final TextView boundView17;
    @NonNull
    private final TextView boundView18;
    @NonNull
    private final TextView boundView19;
    @NonNull
    private final TextView boundView20;
    @NonNull
    private final TextView boundView21;
    @NonNull
    private final TextView boundView22;
    @NonNull
    private final TextView boundView23;
    @NonNull
    private final TextView boundView24;
    @NonNull
    private final TextView boundView25;
    @NonNull
    private final TextView boundView26;
    @NonNull
    private final TextView boundView27;
    @NonNull
    private final TextView boundView28;
    /**
     * Container from slot 9. On every binding pass it is passed, together with the order status
     * OS, to CgOrder.hideShowButtonOnGtdOrderStatus.
     */
    @NonNull
    private final LinearLayout boundView9;

    /**
     * mapBindings walks the root view once and places each view by tag, or through sViewsWithIds,
     * into a 38-element array. The private constructor then unpacks that array.
     */
    public GtdOrderDetailDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private GtdOrderDetailDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false. The views are passed in the superclass's parameter order,
        // not slot order. Each cast must match the view type at that slot, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[33]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Each bound view's tag is set to null once it has been looked up, so the tags mapBindings
        // used to find views do not stay on them.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView11 = (android.widget.TextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (android.widget.TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (android.widget.TextView) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (android.widget.TextView) bindings[14];
        this.boundView14.setTag(null);
        this.boundView15 = (android.widget.TextView) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (android.widget.TextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (android.widget.TextView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (android.widget.TextView) bindings[18];
        this.boundView18.setTag(null);
        this.boundView19 = (android.widget.TextView) bindings[19];
        this.boundView19.setTag(null);
        this.boundView20 = (android.widget.TextView) bindings[20];
        this.boundView20.setTag(null);
        this.boundView21 = (android.widget.TextView) bindings[21];
        this.boundView21.setTag(null);
        this.boundView22 = (android.widget.TextView) bindings[22];
        this.boundView22.setTag(null);
        this.boundView23 = (android.widget.TextView) bindings[23];
        this.boundView23.setTag(null);
        this.boundView24 = (android.widget.TextView) bindings[24];
        this.boundView24.setTag(null);
        this.boundView25 = (android.widget.TextView) bindings[25];
        this.boundView25.setTag(null);
        this.boundView26 = (android.widget.TextView) bindings[26];
        this.boundView26.setTag(null);
        this.boundView27 = (android.widget.TextView) bindings[27];
        this.boundView27.setTag(null);
        this.boundView28 = (android.widget.TextView) bindings[28];
        this.boundView28.setTag(null);
        this.boundView9 = (android.widget.LinearLayout) bindings[9];
        this.boundView9.setTag(null);
        this.tvBuyOrder.setTag(null);
        this.tvChangePercentage.setTag(null);
        this.tvFilledQty.setTag(null);
        this.tvLTP.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.tvPending.setTag(null);
        this.tvSegment.setTag(null);
        this.tvStockName.setTag(null);
        this.txtAlert.setTag(null);
        setRootTag(root);
        // Schedules the first pass even before an order is set. In that pass every value comes
        // from the local defaults in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags with bit 1, the only bit apart from bit 0 inside
        // the 0x3 mask that executeBindings tests. The next pass therefore rebinds every view from
        // whatever order is stored.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, including the 0x2 set by the constructor until the
        // first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 59 is accepted, and it is routed to setOrderHistoryData. Any other id
        // returns false, telling the caller the variable is not part of this layout. A non-null
        // value that is not a CgOrder makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (59 == variableId) {
            setOrderHistoryData((air.com.religare.iPhone.cloudganga.reports.order.CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderHistoryData(@Nullable air.com.religare.iPhone.cloudganga.reports.order.CgOrder OrderHistoryData) {
        // The field is written before the flag is raised, so the pass triggered by the flag binds
        // the new order.
        this.mOrderHistoryData = OrderHistoryData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property 59 of this binding. requestRebind then schedules
        // executeBindings instead of binding at once, so several setter calls before the next
        // frame lead to a single pass.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so no field change can mark
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the order once, so every view in this pass is bound from the same object even if
        // the field is replaced meanwhile.
        CgOrder orderHistoryData = mOrderHistoryData;
        String orderHistoryDataER = null;
        String orderHistoryDataOR_T = null;
        String orderHistoryDataGON = null;
        String orderHistoryDataEX = null;
        String orderHistoryDataPRT = null;
        String orderHistoryDataOS = null;
        String orderHistoryDataVAL = null;
        int orderHistoryDataGTD = 0;
        int orderHistoryDataSID = 0;
        int orderHistoryDataBS = 0;
        float orderHistoryDataCP = 0.0f;
        String restOrderTypeCode = null;
        String orderHistoryDataQTYString = null;
        String orderHistoryDataTRQString = null;
        String pendingQtyString = null;
        String orderHistoryDataOPString = null;
        String tpFormattedValue = null;
        String ltpFormattedValue = null;
        String orderPriceFormattedValue = null;
        String changePercentageText = null;
        String filledQtyText = null;
        String segmentName = null;
        String scripName = null;
        int errorVisibility = 0;

        // Bit 0 (a new order) or bit 1 (a full invalidation) recomputes every derived value.
        // Otherwise the defaults above stay unused.
        if ((dirtyFlags & 0x3L) != 0) {
                String orderHistoryDataDE = null;
                String orderHistoryDataSE = null;
                String orderHistoryDataSY = null;
                int orderHistoryDataTRQ = 0;
                int orderHistoryDataQTY = 0;
                int orderHistoryDataOT = 0;
                int orderHistoryDataTN = 0;
                float orderHistoryDataOP = 0.0f;
                float orderHistoryDataTP = 0.0f;
                float orderHistoryDataLTP = 0.0f;

                // With a null order, the field locals keep their zero and null defaults.
                // Quantities then show 0, the filled text becomes 0 / 0, and the formatting
                // helpers receive SID 0.
                if (orderHistoryData != null) {
                    orderHistoryDataDE = orderHistoryData.DE;
                    orderHistoryDataTRQ = orderHistoryData.TRQ;
                    orderHistoryDataOR_T = orderHistoryData.OR_T;
                    orderHistoryDataSE = orderHistoryData.SE;
                    orderHistoryDataGTD = orderHistoryData.GTD;
                    orderHistoryDataOP = orderHistoryData.OP;
                    orderHistoryDataCP = orderHistoryData.CP;
                    orderHistoryDataOT = orderHistoryData.OT;
                    orderHistoryDataSID = orderHistoryData.SID;
                    orderHistoryDataGON = orderHistoryData.GON;
                    orderHistoryDataEX = orderHistoryData.EX;
                    orderHistoryDataTN = orderHistoryData.TN;
                    orderHistoryDataBS = orderHistoryData.BS;
                    orderHistoryDataTP = orderHistoryData.TP;
                    orderHistoryDataSY = orderHistoryData.SY;
                    orderHistoryDataLTP = orderHistoryData.LTP;
                    orderHistoryDataQTY = orderHistoryData.QTY;
                    orderHistoryDataER = orderHistoryData.ER;
                    orderHistoryDataVAL = orderHistoryData.VAL;
                    orderHistoryDataPRT = orderHistoryData.PRT;
                    orderHistoryDataOS = orderHistoryData.OS;
                }

                orderHistoryDataTRQString = String.valueOf(orderHistoryDataTRQ);
                // boundView17 shows the raw float, for example OP 250.5f gives "250.5".
                // tvOrderPrice shows the same price formatted by CgScrip.getFormattedValue
                // according to SID.
                orderHistoryDataOPString = String.valueOf(orderHistoryDataOP);
                restOrderTypeCode = OrderUtils.getRestOrderTypeCode(orderHistoryDataOT);
                orderPriceFormattedValue = CgScrip.getFormattedValue(orderHistoryDataSID, orderHistoryDataOP);
                tpFormattedValue = CgScrip.getFormattedValue(orderHistoryDataSID, orderHistoryDataTP);
                scripName = CgUtils.setScripName(orderHistoryDataSID, orderHistoryDataSY, orderHistoryDataSE, orderHistoryDataDE, orderHistoryDataTN);
                ltpFormattedValue = CgScrip.getFormattedValue(orderHistoryDataSID, orderHistoryDataLTP);
                orderHistoryDataQTYString = String.valueOf(orderHistoryDataQTY);
                boolean orderHistoryDataERIsEmpty = false;
                // A null ER leaves the flag false, so only an empty string, not a missing one,
                // leads to the GONE branch below.
                if (orderHistoryDataER != null) {
                    orderHistoryDataERIsEmpty = orderHistoryDataER.isEmpty();
                }
                // Records which branch of the empty-error choice was taken, in the local copy of
                // the flags only; these bits are never written back to mDirtyFlags.
                dirtyFlags |= orderHistoryDataERIsEmpty ? 0x8L : 0x4L;
                // Example: TRQ 40 and QTY 100 give "40 / 100" here and a pending quantity of "60"
                // below.
                filledQtyText = orderHistoryDataTRQ + " / " + orderHistoryDataQTY;
                // The leading empty string forces string concatenation; a formatted CP of "1.25"
                // becomes "1.25%".
                changePercentageText = "" + CgScrip.getFormattedValue(orderHistoryDataSID, orderHistoryDataCP) + "%";
                segmentName = CgUtils.getSegmentNameById(String.valueOf(orderHistoryDataSID));
                // Pending quantity is QTY minus TRQ with no lower bound, so TRQ 120 against QTY
                // 100 shows "-20".
                pendingQtyString = String.valueOf(orderHistoryDataQTY - orderHistoryDataTRQ);
                // the error line is hidden only when the error text is empty
                errorVisibility = orderHistoryDataERIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Same mask as the computation step, so views are only written in a pass that also
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.boundView11.setVisibility(errorVisibility);
            TextViewBindingAdapter.setText(this.boundView11, orderHistoryDataER);
            TextViewBindingAdapter.setText(this.boundView12, restOrderTypeCode);
            TextViewBindingAdapter.setText(this.boundView13, orderHistoryDataQTYString);
            TextViewBindingAdapter.setText(this.boundView14, orderHistoryDataTRQString);
            TextViewBindingAdapter.setText(this.boundView15, pendingQtyString);
            // QTY is shown in both boundView13 and boundView16 from the same string.
            TextViewBindingAdapter.setText(this.boundView16, orderHistoryDataQTYString);
            TextViewBindingAdapter.setText(this.boundView17, orderHistoryDataOPString);
            // Views needing more than plain text go through static CgOrder helpers that take the
            // view and the raw order fields.
            CgOrder.setValidityText(this.boundView18, orderHistoryDataSID, orderHistoryDataVAL);
            CgOrder.showGTDDate(this.boundView19, orderHistoryDataGTD, orderHistoryDataOR_T);
            TextViewBindingAdapter.setText(this.boundView20, tpFormattedValue);
            // The same OR_T timestamp feeds the date and time helpers for several views, so all of
            // them show the one order time.
            CgOrder.setOrderDateText(this.boundView21, orderHistoryDataOR_T);
            CgOrder.setOrderTimeText(this.boundView22, orderHistoryDataOR_T);
            CgOrder.setOrderDateText(this.boundView23, orderHistoryDataOR_T);
            CgOrder.setOrderTimeText(this.boundView24, orderHistoryDataOR_T);
            TextViewBindingAdapter.setText(this.boundView25, orderHistoryDataEX);
            TextViewBindingAdapter.setText(this.boundView26, orderHistoryDataGON);
            TextViewBindingAdapter.setText(this.boundView27, orderHistoryDataOS);
            CgOrder.setOrderDateText(this.boundView28, orderHistoryDataOR_T);
            CgOrder.hideShowButtonOnGtdOrderStatus(this.boundView9, orderHistoryDataOS);
            CgOrder.setOrderTypeText(this.tvBuyOrder, orderHistoryDataBS, orderHistoryDataPRT);
            TextViewBindingAdapter.setText(this.tvChangePercentage, changePercentageText);
            // Text and colour of the change view both come from CP in this pass, so they always
            // describe the same value.
            CgScripDetail.setTextColor(this.tvChangePercentage, orderHistoryDataCP);
            TextViewBindingAdapter.setText(this.tvFilledQty, filledQtyText);
            TextViewBindingAdapter.setText(this.tvLTP, ltpFormattedValue);
            TextViewBindingAdapter.setText(this.tvOrderPrice, orderPriceFormattedValue);
            // Status colour is applied before the status text; both come from OS.
            CgOrder.setOSColor(this.tvPending, orderHistoryDataOS);
            CgOrder.setOrderStatusText(this.tvPending, orderHistoryDataOS);
            TextViewBindingAdapter.setText(this.tvSegment, segmentName);
            TextViewBindingAdapter.setText(this.tvStockName, scripName);
            // txtAlert gets the raw OS string, while tvPending gets it through setOrderStatusText.
            TextViewBindingAdapter.setText(this.txtAlert, orderHistoryDataOS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderHistoryData
        flag 1 (0x2L): null
    flag mapping end*/
}
