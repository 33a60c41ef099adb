/*
 * Binds the landscape order-confirmation layout to two variables: a scrip, which supplies the live
 * price, the change values and the display name, and an order, which supplies the side, type,
 * prices, quantities, stop-loss and profit legs and validity. The setters store a value, mark a
 * dirty bit and request a rebind. executeBindings later takes and clears those bits under the lock
 * and recomputes only the groups of views they affect. Bit 0x1 marks the scrip, 0x2 the order and
 * 0x4 a full refresh, so scrip views update under mask 0x5, order views under 0x6 and the combined
 * name-and-segment line under 0x7. One reusable layout-change listener forwards layout events from
 * the scrip name view to the bound scrip.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class OrderConfirmationDataBindingLandImpl extends OrderConfirmationDataBinding {

    /**
     * No included layouts are declared, so mapBindings resolves only the views of this layout
     * itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have an id but no binding expression, mapped to slots 30 to 43 of the
     * bindings array; slots 0 to 29 hold the views found through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 30);
        sViewsWithIds.put(R.id.view_0, 31);
        sViewsWithIds.put(R.id.scrollView, 32);
        sViewsWithIds.put(R.id.layout_product_type, 33);
        sViewsWithIds.put(R.id.img_product_edit, 34);
        sViewsWithIds.put(R.id.layout_price, 35);
        sViewsWithIds.put(R.id.layout_group_profit_order_price, 36);
        sViewsWithIds.put(R.id.layout_group_stop_loss, 37);
        sViewsWithIds.put(R.id.layout_stop_loss_edit, 38);
        sViewsWithIds.put(R.id.layout_pop_edit, 39);
        sViewsWithIds.put(R.id.layout_group_mkt_trail_by, 40);
        sViewsWithIds.put(R.id.layout_group_normal_order, 41);
        sViewsWithIds.put(R.id.layout_bo_validity, 42);
        sViewsWithIds.put(R.id.progress_bar, 43);
    }

    /**
     * These views have expressions but no id, so they are reachable only through these fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Starts with every bit set, so a pending-bindings check made before the first pass reports
     * work to do.
     */
    private long mDirtyFlags
            = -1L;
    /**
     * A single instance is reused across rebinds and is created lazily the first time a non-null
     * scrip is bound.
     */
    private OnLayoutChangeListenerImpl mCgScripLayoutChangeListener;
    /**
     * Holds the listener attached on the last pass, so the adapter can swap it for the new one.
     */
    private android.view.View.OnLayoutChangeListener mOldScripLayoutChangeListener;

    public OrderConfirmationDataBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the total number of view slots, one more than the highest index, 43, in the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private OrderConfirmationDataBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, which is why onFieldChange has nothing to
        // handle; each array position must line up with the superclass's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[40]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[39]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.ProgressBar) bindings[43]
                , (android.widget.ScrollView) bindings[32]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.view.View) bindings[31]
        );
        // Clears the tags used to locate bound views once the views are captured in fields.
        this.btnConfirmOrder.setTag(null);
        this.layoutHeading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.txtAmo.setTag(null);
        this.txtConfirmationHead.setTag(null);
        this.txtDiscQty.setTag(null);
        this.txtFullScripName1.setTag(null);
        this.txtLtp1.setTag(null);
        this.txtMktPriceMovedBy.setTag(null);
        this.txtOrder.setTag(null);
        this.txtPercentageChange1.setTag(null);
        this.txtPercentageValue1.setTag(null);
        this.txtPrice.setTag(null);
        this.txtProduct.setTag(null);
        this.txtProfitAction.setTag(null);
        this.txtProfitOrderPrice.setTag(null);
        this.txtProfitOrderType.setTag(null);
        this.txtQty.setTag(null);
        this.txtSlAction.setTag(null);
        this.txtSlLimitPrice.setTag(null);
        this.txtSlOrderType.setTag(null);
        this.txtSlTriggerPrice.setTag(null);
        this.txtTrailSlBy.setTag(null);
        this.txtTriggerPrice.setTag(null);
        this.txtValidity.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit; 0x4 alone meets masks 0x5, 0x6 and 0x7, so
                // every group rebinds.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 7 are the ids for the scrip and the order; any other id is rejected and false
        // is returned.
        if (9 == variableId) {
            setCgScrip((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else if (7 == variableId) {
            setCgOrder((air.com.religare.iPhone.cloudganga.reports.order.CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgScrip(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip CgScrip) {
        // The field is assigned outside the lock; only the dirty bit is guarded by it.
        this.mCgScrip = CgScrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules the pass instead of running it, so several setters called in a
        // row are served by one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setCgOrder(@Nullable air.com.religare.iPhone.cloudganga.reports.order.CgOrder CgOrder) {
        this.mCgOrder = CgOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a setter that runs
        // during the pass marks its bit again and gets a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgScrip cgScrip = mCgScrip;
        CgOrder cgOrder = mCgOrder;
        // These defaults stand when a variable is null: numbers stay 0 and strings stay null.
        int cgScripSID = 0;
        int cgOrderSID = 0;
        float cgScripCP = 0f;
        float cgScripCV = 0f;
        String scripNameWithSegment = null;
        String ltpText = null;
        String changePercentageText = null;
        String changeValueText = null;
        OnLayoutChangeListenerImpl layoutChangeListener = null;
        int orderBS = 0;
        int orderGTD = 0;
        int orderRT = 0;
        int orderOT = 0;
        int orderDQty = 0;
        float orderTP = 0f;
        float orderOP = 0f;
        String orderORT = null;
        String orderVAL = null;
        boolean hasTriggerPrice = false;
        boolean hasDiscQty = false;
        String slTriggerPriceText = null;
        String slLimitPriceText = null;
        String profitOrderPriceFormatted = null;
        String profitOrderPriceText = null;
        String trailSlByText = null;
        String mktPriceMovedByText = null;
        String orderTypeText = null;
        String profitOrderTypeText = null;
        String slOrderTypeText = null;
        String productText = null;
        String quantityText = null;
        String amoText = null;
        String profitActionText = null;
        String slActionText = null;
        int confirmButtonColor = 0;

        // The name line depends on both the scrip and the order's segment, so it is rebuilt when
        // either changes; with a null order cgOrderSID stays 0 and the segment lookup receives
        // "0".
        if ((dirtyFlags & 0x7L) != 0) {
            String cgScripDE = null;
            int cgScripTN = 0;
            String cgScripSY = null;
            String cgScripSE = null;
            if (cgScrip != null) {
                cgScripDE = cgScrip.DE;
                cgScripSID = cgScrip.SID;
                cgScripTN = cgScrip.TN;
                cgScripSY = cgScrip.SY;
                cgScripSE = cgScrip.SE;
            }
            if (cgOrder != null) {
                cgOrderSID = cgOrder.SID;
            }
            // scrip name followed by the segment of the order
            scripNameWithSegment = CgUtils.setScripName(cgScripSID, cgScripSY, cgScripSE, cgScripDE, cgScripTN)
                    + " | " + CgUtils.getSegmentNameById(String.valueOf(cgOrderSID));

            // After setCgScrip alone the flags are 0x1; 0x1 & 0x5 is nonzero, so this block runs,
            // while 0x1 & 0x6 is zero, so the order views keep their text.
            if ((dirtyFlags & 0x5L) != 0) {
                float cgScripLTP = 0f;
                if (cgScrip != null) {
                    cgScripCP = cgScrip.CP;
                    cgScripCV = cgScrip.CV;
                    if (mCgScripLayoutChangeListener == null) {
                        mCgScripLayoutChangeListener = new OnLayoutChangeListenerImpl();
                    }
                    // When the scrip is null, layoutChangeListener stays null, and the adapter
                    // call further down then detaches the old listener.
                    layoutChangeListener = mCgScripLayoutChangeListener.setValue(cgScrip);
                    cgScripLTP = cgScrip.LTP;
                }
                // Scrip values are formatted by the scrip's segment id, while the order values
                // below use the order's segment id.
                String formattedChangePercentage = CgScrip.getFormattedValue(cgScripSID, cgScripCP);
                changeValueText = CgScrip.getFormattedValue(cgScripSID, cgScripCV);
                ltpText = CgScrip.getFormattedValue(cgScripSID, cgScripLTP);
                // If the formatted change is X, the text reads "(X%)".
                changePercentageText = "(" + formattedChangePercentage + "%)";
            }

            if ((dirtyFlags & 0x6L) != 0) {
                int orderSLOT = 0;
                float orderSLJP = 0f;
                int orderPOPOT = 0;
                float orderSLTP = 0f;
                float orderSLLP = 0f;
                int orderQTY = 0;
                String orderPRT = null;
                float orderLTPJP = 0f;
                boolean orderAMO = false;
                float orderPOP = 0f;
                if (cgOrder != null) {
                    orderSLOT = cgOrder.SL_OT;
                    orderSLJP = cgOrder.SL_JP;
                    orderBS = cgOrder.BS;
                    orderGTD = cgOrder.GTD;
                    orderPOPOT = cgOrder.POP_OT;
                    orderSLTP = cgOrder.SL_TP;
                    orderSLLP = cgOrder.SL_LP;
                    orderQTY = cgOrder.QTY;
                    orderTP = cgOrder.TP;
                    orderPRT = cgOrder.PRT;
                    orderLTPJP = cgOrder.LTP_JP;
                    orderOP = cgOrder.OP;
                    orderOT = cgOrder.OT;
                    orderDQty = cgOrder.D_QTY;
                    orderRT = cgOrder.RT;
                    orderORT = cgOrder.OR_T;
                    orderAMO = cgOrder.AMO;
                    orderPOP = cgOrder.POP;
                    orderVAL = cgOrder.VAL;
                }
                // This and the bits ORed in below record which side of each boolean branch was
                // taken; of them, only 0x40 (trigger price present) and 0x10 (disclosed quantity
                // present) are read later in this pass.
                dirtyFlags |= orderAMO ? 0x400L : 0x200L;

                slOrderTypeText = OrderUtils.getOrderType(orderSLOT);
                trailSlByText = CgScrip.getFormattedValue(cgOrderSID, orderSLJP);
                // A BS of 1 is buy and 2 is sell; any other value, including 0 from a null order,
                // counts as neither.
                boolean isSellOrder = orderBS == 2;
                boolean isBuyOrder = orderBS == 1;
                profitOrderTypeText = OrderUtils.getOrderType(orderPOPOT);
                slTriggerPriceText = CgScrip.getFormattedValue(cgOrderSID, orderSLTP);
                slLimitPriceText = CgScrip.getFormattedValue(cgOrderSID, orderSLLP);
                String quantityValue = String.valueOf(orderQTY);
                // A trigger price of exactly 0, or any negative one, counts as absent and is later
                // shown as "-".
                hasTriggerPrice = orderTP > 0f;
                productText = OrderUtils.getUIProductTypeFromCode(orderPRT);
                mktPriceMovedByText = CgScrip.getFormattedValue(cgOrderSID, orderLTPJP);
                orderTypeText = OrderUtils.getOrderType(orderOT);
                hasDiscQty = orderDQty > 0;
                amoText = orderAMO ? "YES" : "NO";
                // The profit price appears twice: raw here, so a POP of 105.5 gives "105.5", and
                // formatted by segment on the next line for mboundView20.
                profitOrderPriceText = String.valueOf(orderPOP);
                profitOrderPriceFormatted = CgScrip.getFormattedValue(cgOrderSID, orderPOP);

                dirtyFlags |= isSellOrder ? 0x1100L : 0x880L;
                dirtyFlags |= isBuyOrder ? 0x4000L : 0x2000L;
                dirtyFlags |= hasTriggerPrice ? 0x40L : 0x20L;
                dirtyFlags |= hasDiscQty ? 0x10L : 0x8L;

                // profit and stop-loss legs are shown on the opposite side of a sell order
                profitActionText = txtProfitAction.getResources().getString(isSellOrder ? R.string.buy : R.string.sell);
                // With BS 2 both legs read buy and the button gets clr_quick_buy; with BS 1 both
                // read sell and it gets app_green; with BS 0 both read sell and it gets
                // clr_quick_buy, since neither flag is true.
                slActionText = txtSlAction.getResources().getString(isSellOrder ? R.string.buy : R.string.sell);
                confirmButtonColor = ViewDataBinding.getColorFromResource(btnConfirmOrder,
                        isBuyOrder ? R.color.app_green : R.color.clr_quick_buy);
                // The quantity is formatted with 0 decimal places.
                quantityText = CgScripDetail.setCurrencyFormat(quantityValue, 0);
            }
        }

        String formattedTriggerPrice = null;
        // This runs only when the trigger price is positive, so a zero price is never formatted.
        if ((dirtyFlags & 0x40L) != 0) {
            formattedTriggerPrice = CgScrip.getFormattedValue(cgOrderSID, orderTP);
        }
        String discQtyText = null;
        // Bit 0x10 is set only in the order branch and only when D_QTY is greater than 0.
        if ((dirtyFlags & 0x10L) != 0) {
            discQtyText = CgScripDetail.setCurrencyFormat(String.valueOf(orderDQty), 0);
        }
        String triggerPriceText = null;
        // With a D_QTY of 0, bit 0x10 stays clear, so the disclosed quantity shows "-"; a TP of 0
        // shows "-" for the trigger price too. When only the scrip changed, both stay null and are
        // not applied, because their views are set under the same 0x6 mask.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!hasDiscQty) {
                discQtyText = "-";
            }
            triggerPriceText = hasTriggerPrice ? formattedTriggerPrice : "-";
        } else {
            discQtyText = null;
        }

        // The order views are all set here; the heading and the scrip header views are also tinted
        // by the order side through orderBS.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.btnConfirmOrder, Converters.convertColorToDrawable(confirmButtonColor));
            CgScrip.setBackgroundColor(this.layoutHeading, orderBS);
            TextViewBindingAdapter.setText(this.mboundView18, slTriggerPriceText);
            TextViewBindingAdapter.setText(this.mboundView19, slLimitPriceText);
            TextViewBindingAdapter.setText(this.mboundView20, profitOrderPriceFormatted);
            // Row visibility, GTD date and validity text all depend on the order's segment id
            // together with its validity or order-type strings.
            CgOrder.setLayoutVisibility(this.mboundView24, cgOrderSID, orderVAL);
            CgOrder.showGTDDate(this.mboundView25, orderGTD, orderORT);
            TextViewBindingAdapter.setText(this.txtAmo, amoText);
            CgPlaceOrder.setFormTitle(this.txtConfirmationHead, orderRT, orderBS);
            TextViewBindingAdapter.setText(this.txtDiscQty, discQtyText);
            CgScrip.setBackgroundColor(this.txtFullScripName1, orderBS);
            CgScrip.setBackgroundColor(this.txtLtp1, orderBS);
            TextViewBindingAdapter.setText(this.txtMktPriceMovedBy, mktPriceMovedByText);
            TextViewBindingAdapter.setText(this.txtOrder, orderTypeText);
            CgScrip.setBackgroundColor(this.txtPercentageChange1, orderBS);
            CgScrip.setBackgroundColor(this.txtPercentageValue1, orderBS);
            // The price text is produced from the order type together with the order price, not
            // from the price alone.
            CgPlaceOrder.setPriceText(this.txtPrice, cgOrderSID, orderOT, orderOP);
            TextViewBindingAdapter.setText(this.txtProduct, productText);
            TextViewBindingAdapter.setText(this.txtProfitAction, profitActionText);
            TextViewBindingAdapter.setText(this.txtProfitOrderPrice, profitOrderPriceText);
            TextViewBindingAdapter.setText(this.txtProfitOrderType, profitOrderTypeText);
            TextViewBindingAdapter.setText(this.txtQty, quantityText);
            TextViewBindingAdapter.setText(this.txtSlAction, slActionText);
            TextViewBindingAdapter.setText(this.txtSlLimitPrice, slLimitPriceText);
            TextViewBindingAdapter.setText(this.txtSlOrderType, slOrderTypeText);
            TextViewBindingAdapter.setText(this.txtSlTriggerPrice, slTriggerPriceText);
            TextViewBindingAdapter.setText(this.txtTrailSlBy, trailSlByText);
            TextViewBindingAdapter.setText(this.txtTriggerPrice, triggerPriceText);
            CgOrder.setValidityText(this.txtValidity, cgOrderSID, orderVAL);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter receives both the old and the new listener so it can remove the previous
            // one; a null new value leaves none attached.
            ViewBindingAdapter.setOnLayoutChangeListener(this.txtFullScripName1, mOldScripLayoutChangeListener, layoutChangeListener);
            TextViewBindingAdapter.setText(this.txtLtp1, ltpText);
            BindingUtils.setAnimation(this.txtLtp1, cgScripSID);
            TextViewBindingAdapter.setText(this.txtPercentageChange1, changePercentageText);
            CgScripDetail.setTextColor(this.txtPercentageChange1, cgScripCP);
            BindingUtils.setAnimation(this.txtPercentageChange1, cgScripSID);
            TextViewBindingAdapter.setText(this.txtPercentageValue1, changeValueText);
            CgScripDetail.setTextColor(this.txtPercentageValue1, cgScripCV);
            BindingUtils.setAnimation(this.txtPercentageValue1, cgScripSID);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.txtFullScripName1, scripNameWithSegment);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Saved only after attaching, so the next pass removes exactly the listener attached
            // now.
            mOldScripLayoutChangeListener = layoutChangeListener;
        }
    }

    /**
     * Wraps a scrip and forwards layout events to it; setValue returns null for a null scrip, so
     * no listener is handed out without a scrip behind it.
     */
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0,int arg1,int arg2,int arg3,int arg4,int arg5,int arg6,int arg7,int arg8){
            // The only setValue call here passes a non-null scrip, so value is set whenever this
            // instance has been handed out.
            this.value.onLayoutChange(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8);
        }
    }
}
