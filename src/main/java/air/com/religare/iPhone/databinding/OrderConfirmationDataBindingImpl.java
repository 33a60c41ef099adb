/*
 * Binds an order confirmation screen to two inputs, a scrip quote (CgScrip) and an order
 * (CgOrder), and turns their raw fields into formatted texts, colours and visibility on the views
 * of the inflated layout. The setters and invalidateAll only set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits, recomputes values only
 * for the inputs that changed, and writes them to the views. Quote views depend only on the scrip,
 * order views only on the order, and the header scrip name on both. One reusable layout-change
 * listener forwards layout events from the header text to the current scrip.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class OrderConfirmationDataBindingImpl extends OrderConfirmationDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to describe here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 31);
        sViewsWithIds.put(R.id.view_0, 32);
        sViewsWithIds.put(R.id.scrollView, 33);
        sViewsWithIds.put(R.id.layout_product_type, 34);
        sViewsWithIds.put(R.id.img_product_edit, 35);
        sViewsWithIds.put(R.id.layout_price, 36);
        sViewsWithIds.put(R.id.layout_group_profit_order_price, 37);
        sViewsWithIds.put(R.id.layout_group_stop_loss, 38);
        sViewsWithIds.put(R.id.layout_stop_loss_edit, 39);
        sViewsWithIds.put(R.id.layout_pop_edit, 40);
        sViewsWithIds.put(R.id.layout_group_mkt_trail_by, 41);
        sViewsWithIds.put(R.id.layout_group_normal_order, 42);
        sViewsWithIds.put(R.id.layout_bo_validity, 43);
        sViewsWithIds.put(R.id.progress_bar, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The mboundView fields hold bound views that have no id in the layout, so this class is the
     * only place that reaches them.
     */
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
    @NonNull
    private final android.widget.TextView mboundView29;
    // variables
    private OnLayoutChangeListenerImpl mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * The listener last attached to txtFullScripName1, kept so that the next bind can detach it
     * before it attaches the new one.
     */
    private android.view.View.OnLayoutChangeListener mOldCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    /**
     * mapBindings walks the view tree under root and fills a 45-slot array: bound views by the
     * index in their binding tag, and id-only views by the index in sViewsWithIds.
     */
    public OrderConfirmationDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The third argument, 0, tells the base class that no observable fields are tracked, which
     * matches onFieldChange always returning false.
     */
    private OrderConfirmationDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.ScrollView) bindings[33]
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
            , (android.view.View) bindings[32]
            );
        // Clearing the binding tags that mapBindings read leaves each view's tag free for other
        // use.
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
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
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
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show the layout's
        // static defaults.
        invalidateAll();
    }

    /**
     * Assigning 0x4 instead of OR-ing it drops any pending bits. That is enough because 0x4 is
     * inside every mask executeBindings tests (0x5, 0x6 and 0x7), so every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so pending work means only a nonzero dirty word. The lock keeps
     * this read consistent with setters running on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 9 and 7 are the binding variable ids for cgScrip and cgOrder, the same values the
     * setters pass to notifyPropertyChanged. Any other id returns false so the caller can tell the
     * variable is unknown. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Null is accepted. The binding then shows zero and null defaults for the quote views. Only
     * bit 0x1 is set, so the order views are not recomputed.
     */
    @Override
    public void setCgScrip(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip CgScrip) {
        this.mCgScrip = CgScrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells registered observers that the scrip changed. requestRebind
        // schedules executeBindings rather than binding at once, so several setter calls before
        // the next frame merge into one pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Works like setCgScrip but uses bit 0x2 and id 7. A null order is allowed and shows every
     * order field as zero, null or "-".
     */
    @Override
    public void setCgOrder(@Nullable air.com.religare.iPhone.cloudganga.reports.order.CgOrder CgOrder) {
        this.mCgOrder = CgOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a setter called during this pass sets a
     * fresh bit and causes another pass, instead of its change being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables into locals once, so a single pass uses one consistent pair even if
        // a setter replaces a field meanwhile.
        CgScrip cgScrip = mCgScrip;
        CgOrder cgOrder = mCgOrder;
        // These defaults are what the views receive when an input is null. For example, a null
        // order leaves BS at 0, which counts as neither buy nor sell below.
        int cgScripSID = 0;
        int cgOrderSID = 0;
        String scripNameWithSegment = null;
        float cgScripCP = 0;
        float cgScripCV = 0;
        OnLayoutChangeListenerImpl cgScripOnLayoutChangeListener = null;
        String cgScripCPPercentage = null;
        String cgScripCVFormatted = null;
        String cgScripLTPFormatted = null;
        float cgOrderTP = 0;
        float cgOrderOP = 0;
        int cgOrderBS = 0;
        int cgOrderGTD = 0;
        int cgOrderOT = 0;
        int cgOrderDQTY = 0;
        int cgOrderRT = 0;
        String cgOrderORT = null;
        String cgOrderVAL = null;
        boolean cgOrderHasTriggerPrice = false;
        boolean cgOrderHasDiscQty = false;
        String slOrderType = null;
        String trailSlByFormatted = null;
        String profitOrderType = null;
        String slTriggerPriceFormatted = null;
        String slLimitPriceFormatted = null;
        String productType = null;
        String mktPriceMovedByFormatted = null;
        String orderType = null;
        String amoText = null;
        String profitOrderPrice = null;
        String profitOrderPriceFormatted = null;
        String profitAction = null;
        String slAction = null;
        int confirmButtonColor = 0;
        String qtyText = null;

        // Mask 0x7 matches any change, so the header name is always recomputed. The scrip (0x5)
        // and order (0x6) sections are nested inside it because they use cgScripSID and
        // cgOrderSID, which are read here.
        if ((dirtyFlags & 0x7L) != 0) {
                String cgScripDescription = null;
                int cgScripTN = 0;
                String cgScripSY = null;
                String cgScripSE = null;

                if (cgScrip != null) {
                    // read cgScrip.DE
                    cgScripDescription = cgScrip.DE;
                    // read cgScrip.SID
                    cgScripSID = cgScrip.SID;
                    // read cgScrip.TN
                    cgScripTN = cgScrip.TN;
                    // read cgScrip.SY
                    cgScripSY = cgScrip.SY;
                    // read cgScrip.SE
                    cgScripSE = cgScrip.SE;
                }
                if (cgOrder != null) {
                    // read cgOrder.SID
                    cgOrderSID = cgOrder.SID;
                }

                // The scrip name comes from the scrip's own SID and fields, but the segment comes
                // from the order's SID. With a null order, the text "0" is passed to
                // getSegmentNameById.
                String scripName = CgUtils.setScripName(cgScripSID, cgScripSY, cgScripSE, cgScripDescription, cgScripTN);
                String cgOrderSIDText = String.valueOf(cgOrderSID);
                String scripNameWithSeparator = scripName + " | ";
                // scrip name followed by the segment name of the order
                scripNameWithSegment = scripNameWithSeparator + CgUtils.getSegmentNameById(cgOrderSIDText);

            // Runs when the scrip changed or on a full invalidate. With a null scrip, CP, CV and
            // LTP stay 0 and the listener stays null, but the zeros are still formatted with SID
            // 0.
            if ((dirtyFlags & 0x5L) != 0) {
                float cgScripLTP = 0;

                if (cgScrip != null) {
                    // read cgScrip.CP
                    cgScripCP = cgScrip.CP;
                    // read cgScrip.CV
                    cgScripCV = cgScrip.CV;
                    // setValue points the one shared listener at the current scrip instead of
                    // allocating a new listener on each bind.
                    if (mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                        mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                    }
                    cgScripOnLayoutChangeListener = mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(cgScrip);
                    // read cgScrip.LTP
                    cgScripLTP = cgScrip.LTP;
                }

                cgScripCPPercentage = CgScripDetail.formatFloatToStringPercentage(cgScripSID, cgScripCP);
                cgScripCVFormatted = CgScrip.getFormattedValue(cgScripSID, cgScripCV);
                cgScripLTPFormatted = CgScrip.getFormattedValue(cgScripSID, cgScripLTP);
            }
            // Runs when the order changed or on a full invalidate. It reads every order field the
            // order views need and derives their texts.
            if ((dirtyFlags & 0x6L) != 0) {
                int cgOrderSLOT = 0;
                float cgOrderSLJP = 0;
                int cgOrderPOPOT = 0;
                float cgOrderSLTP = 0;
                float cgOrderSLLP = 0;
                int cgOrderQTY = 0;
                String cgOrderPRT = null;
                float cgOrderLTPJP = 0;
                boolean cgOrderAMO = false;
                float cgOrderPOP = 0;

                if (cgOrder != null) {
                    // read cgOrder.SL_OT
                    cgOrderSLOT = cgOrder.SL_OT;
                    // read cgOrder.SL_JP
                    cgOrderSLJP = cgOrder.SL_JP;
                    // read cgOrder.BS
                    cgOrderBS = cgOrder.BS;
                    // read cgOrder.GTD
                    cgOrderGTD = cgOrder.GTD;
                    // read cgOrder.POP_OT
                    cgOrderPOPOT = cgOrder.POP_OT;
                    // read cgOrder.SL_TP
                    cgOrderSLTP = cgOrder.SL_TP;
                    // read cgOrder.SL_LP
                    cgOrderSLLP = cgOrder.SL_LP;
                    // read cgOrder.QTY
                    cgOrderQTY = cgOrder.QTY;
                    // read cgOrder.TP
                    cgOrderTP = cgOrder.TP;
                    // read cgOrder.PRT
                    cgOrderPRT = cgOrder.PRT;
                    // read cgOrder.LTP_JP
                    cgOrderLTPJP = cgOrder.LTP_JP;
                    // read cgOrder.OP
                    cgOrderOP = cgOrder.OP;
                    // read cgOrder.OT
                    cgOrderOT = cgOrder.OT;
                    // read cgOrder.D_QTY
                    cgOrderDQTY = cgOrder.D_QTY;
                    // read cgOrder.RT
                    cgOrderRT = cgOrder.RT;
                    // read cgOrder.OR_T
                    cgOrderORT = cgOrder.OR_T;
                    // read cgOrder.AMO
                    cgOrderAMO = cgOrder.AMO;
                    // read cgOrder.POP
                    cgOrderPOP = cgOrder.POP;
                    // read cgOrder.VAL
                    cgOrderVAL = cgOrder.VAL;
                }
                // The branch bits OR-ed here and in the later if-chains are set only on the local
                // copy of the flags and never reach mDirtyFlags. Of these bits, 0x40 and 0x10 are
                // tested after this section to decide whether the trigger price and the disclosed
                // quantity get formatted.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (cgOrderAMO) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                slOrderType = OrderUtils.getOrderType(cgOrderSLOT);
                trailSlByFormatted = CgScrip.getFormattedValue(cgOrderSID, cgOrderSLJP);
                // BS 2 means sell and BS 1 means buy. Any other value, including 0 from a null
                // order, is neither, so both exit actions show sell and the button gets
                // clr_quick_buy.
                boolean cgOrderIsSell = cgOrderBS == 2;
                boolean cgOrderIsBuy = cgOrderBS == 1;
                profitOrderType = OrderUtils.getOrderType(cgOrderPOPOT);
                slTriggerPriceFormatted = CgScrip.getFormattedValue(cgOrderSID, cgOrderSLTP);
                slLimitPriceFormatted = CgScrip.getFormattedValue(cgOrderSID, cgOrderSLLP);
                String cgOrderQTYText = String.valueOf(cgOrderQTY);
                // Only a trigger price strictly above zero counts. A TP of 0 or below leads
                // txtTriggerPrice to show "-".
                cgOrderHasTriggerPrice = cgOrderTP > 0;
                productType = OrderUtils.getUIProductTypeFromCode(cgOrderPRT);
                mktPriceMovedByFormatted = CgScrip.getFormattedValue(cgOrderSID, cgOrderLTPJP);
                orderType = OrderUtils.getOrderType(cgOrderOT);
                cgOrderHasDiscQty = cgOrderDQTY > 0;
                // The after-market flag is shown as the literal text YES or NO, not as a string
                // resource.
                amoText = cgOrderAMO ? "YES" : "NO";
                // This is the plain float text, so 12.5f gives "12.5", and it goes to
                // txtProfitOrderPrice. The SID-formatted form on the next line goes to
                // mboundView20.
                profitOrderPrice = String.valueOf(cgOrderPOP);
                profitOrderPriceFormatted = CgScrip.getFormattedValue(cgOrderSID, cgOrderPOP);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (cgOrderIsSell) {
                            dirtyFlags |= 0x1100L;
                    }
                    else {
                            dirtyFlags |= 0x880L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (cgOrderIsBuy) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Example: TP = 101.5 sets 0x40, so the price is formatted with the order's SID
                // after this section. TP = 0 sets 0x20, and the text becomes "-".
                if ((dirtyFlags & 0x6L) != 0) {
                    if (cgOrderHasTriggerPrice) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: D_QTY = 25 sets 0x10, so setCurrencyFormat("25", 0) produces the text.
                // D_QTY = 0 sets 0x8, and the text becomes "-".
                if ((dirtyFlags & 0x6L) != 0) {
                    if (cgOrderHasDiscQty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // exit legs take the opposite side of the order
                profitAction = txtProfitAction.getResources().getString(cgOrderIsSell ? R.string.buy : R.string.sell);
                slAction = txtSlAction.getResources().getString(cgOrderIsSell ? R.string.buy : R.string.sell);
                // getColorFromResource resolves the colour through the button's context. A buy
                // order gets app_green; every other side gets clr_quick_buy.
                confirmButtonColor = getColorFromResource(btnConfirmOrder, cgOrderIsBuy ? R.color.app_green : R.color.clr_quick_buy);
                // The quantity is turned into text first and then passed to setCurrencyFormat with
                // 0 as its second argument.
                qtyText = CgScripDetail.setCurrencyFormat(cgOrderQTYText, 0);
            }
        }
        // This sits outside the order section, but 0x40 can only be set inside it, so it runs only
        // when the order is being rebound and TP > 0.
        String triggerPriceFormatted = null;
        if ((dirtyFlags & 0x40L) != 0) {
                triggerPriceFormatted = CgScrip.getFormattedValue(cgOrderSID, cgOrderTP);
        }
        String discQtyText = null;
        if ((dirtyFlags & 0x10L) != 0) {
                discQtyText = CgScripDetail.setCurrencyFormat(String.valueOf(cgOrderDQTY), 0);
        }
        String triggerPriceText = null;
        // When the order is not being rebound, discQtyText is reset to null. No view receives it,
        // because the order views are written only under this same mask.
        if ((dirtyFlags & 0x6L) != 0) {
                if (!cgOrderHasDiscQty) {
                    discQtyText = "-";
                }
                triggerPriceText = cgOrderHasTriggerPrice ? triggerPriceFormatted : "-";
        }
        else {
                discQtyText = null;
        }
        // Writes every order-driven view in one pass. The static helpers on CgScrip, CgOrder and
        // CgPlaceOrder turn raw codes (BS, RT, OT, SID, VAL, GTD, OR_T) into colours, titles,
        // price text, visibility and validity.
        if ((dirtyFlags & 0x6L) != 0) {
                ViewBindingAdapter.setBackground(this.btnConfirmOrder, Converters.convertColorToDrawable(confirmButtonColor));
                CgScrip.setBackgroundColor(this.layoutHeading, cgOrderBS);
                TextViewBindingAdapter.setText(this.mboundView18, slTriggerPriceFormatted);
                TextViewBindingAdapter.setText(this.mboundView19, slLimitPriceFormatted);
                TextViewBindingAdapter.setText(this.mboundView20, profitOrderPriceFormatted);
                // The validity row's visibility and the validity text both depend on the order's
                // SID and VAL. The GTD date view uses GTD together with OR_T.
                CgOrder.setLayoutVisibility(this.mboundView24, cgOrderSID, cgOrderVAL);
                CgOrder.showGTDDate(this.mboundView25, cgOrderGTD, cgOrderORT);
                TextViewBindingAdapter.setText(this.mboundView29, cgOrderVAL);
                TextViewBindingAdapter.setText(this.txtAmo, amoText);
                // The screen title is chosen from the order's RT and BS codes.
                CgPlaceOrder.setFormTitle(this.txtConfirmationHead, cgOrderRT, cgOrderBS);
                TextViewBindingAdapter.setText(this.txtDiscQty, discQtyText);
                CgScrip.setBackgroundColor(this.txtFullScripName1, cgOrderBS);
                TextViewBindingAdapter.setText(this.txtMktPriceMovedBy, mktPriceMovedByFormatted);
                TextViewBindingAdapter.setText(this.txtOrder, orderType);
                CgPlaceOrder.setPriceText(this.txtPrice, cgOrderSID, cgOrderOT, cgOrderOP);
                TextViewBindingAdapter.setText(this.txtProduct, productType);
                TextViewBindingAdapter.setText(this.txtProfitAction, profitAction);
                TextViewBindingAdapter.setText(this.txtProfitOrderPrice, profitOrderPrice);
                TextViewBindingAdapter.setText(this.txtProfitOrderType, profitOrderType);
                TextViewBindingAdapter.setText(this.txtQty, qtyText);
                TextViewBindingAdapter.setText(this.txtSlAction, slAction);
                TextViewBindingAdapter.setText(this.txtSlLimitPrice, slLimitPriceFormatted);
                TextViewBindingAdapter.setText(this.txtSlOrderType, slOrderType);
                TextViewBindingAdapter.setText(this.txtSlTriggerPrice, slTriggerPriceFormatted);
                TextViewBindingAdapter.setText(this.txtTrailSlBy, trailSlByFormatted);
                TextViewBindingAdapter.setText(this.txtTriggerPrice, triggerPriceText);
                CgOrder.setValidityText(this.txtValidity, cgOrderSID, cgOrderVAL);
        }
        // Runs when the scrip changed or on a full invalidate. The quote texts, their colours by
        // value, and the animation keyed by the scrip's SID are reapplied together.
        if ((dirtyFlags & 0x5L) != 0) {
                // The adapter receives both the previous and the new listener so it can remove one
                // and add the other. With a null scrip the new listener is null, so the old one is
                // only removed.
                ViewBindingAdapter.setOnLayoutChangeListener(this.txtFullScripName1, mOldCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener, cgScripOnLayoutChangeListener);
                TextViewBindingAdapter.setText(this.txtLtp1, cgScripLTPFormatted);
                BindingUtils.setAnimation(this.txtLtp1, cgScripSID);
                TextViewBindingAdapter.setText(this.txtPercentageChange1, cgScripCPPercentage);
                CgScripDetail.setTextColor(this.txtPercentageChange1, cgScripCP);
                BindingUtils.setAnimation(this.txtPercentageChange1, cgScripSID);
                TextViewBindingAdapter.setText(this.txtPercentageValue1, cgScripCVFormatted);
                CgScripDetail.setTextColor(this.txtPercentageValue1, cgScripCV);
                BindingUtils.setAnimation(this.txtPercentageValue1, cgScripSID);
        }
        // The header text needs both inputs, so it is written on any change after both sections
        // have run.
        if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.txtFullScripName1, scripNameWithSegment);
        }
        // The listener is stored only after it has been applied, so the next pass's old argument
        // matches what the view actually holds.
        if ((dirtyFlags & 0x5L) != 0) {
            mOldCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener = cgScripOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value;
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right,
                int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // In this binding, setValue is called only with a non-null scrip, so value is set
            // whenever this listener is attached.
            value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
        /**
         * Returns this for a non-null scrip and null otherwise, so the caller can pass the result
         * straight to the adapter as the listener to attach.
         */
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cgScrip
        flag 1 (0x2L): cgOrder
        flag 2 (0x4L): null
    flag mapping end*/
}
