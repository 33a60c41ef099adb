/*
 * Binds three CgScripDetail models (nseFeed, detail, bseFeed) and one CgPlaceOrder to the views of
 * an order form. Each setter stores its model, sets that model's bit in mDirtyFlags and schedules
 * a rebind. executeBindings then takes and clears the bits under the lock and recomputes only the
 * text, colours and listeners that depend on the dirty models, writing them to the views at the
 * end of the pass. Best price and quantity text needs both detail and placeOrder, with
 * placeOrder's BS choosing between detail's ask and bid values. Many text views get a
 * layout-change listener that forwards to the current detail.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Holds the views found by mapBindings and the dirty-bit state that decides which parts of
 * executeBindings run on each pass.
 */
public class PlaceOrderFormDataBindingImpl extends PlaceOrderFormDataBinding  {

    /**
     * Stays null because the layout includes no nested binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, for views that are found by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor reads. For example,
        // R.id.radioNSE goes to 39, and bindings[39] is cast to RadioButton there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 36);
        sViewsWithIds.put(R.id.layout_heading, 37);
        sViewsWithIds.put(R.id.nseFeedLayout, 38);
        sViewsWithIds.put(R.id.radioNSE, 39);
        sViewsWithIds.put(R.id.bseFeedLayout, 40);
        sViewsWithIds.put(R.id.radioBSE, 41);
        sViewsWithIds.put(R.id.scroll_view, 42);
        sViewsWithIds.put(R.id.layout_product_type, 43);
        sViewsWithIds.put(R.id.chipGroupProductType, 44);
        sViewsWithIds.put(R.id.mtfDisableView, 45);
        sViewsWithIds.put(R.id.llActivateMTF, 46);
        sViewsWithIds.put(R.id.mtfInfo, 47);
        sViewsWithIds.put(R.id.layout_order_type, 48);
        sViewsWithIds.put(R.id.chipGroupOrderType, 49);
        sViewsWithIds.put(R.id.text_qty_label, 50);
        sViewsWithIds.put(R.id.edit_qty, 51);
        sViewsWithIds.put(R.id.layout_price_label, 52);
        sViewsWithIds.put(R.id.layout_price, 53);
        sViewsWithIds.put(R.id.text_price_label, 54);
        sViewsWithIds.put(R.id.layout_trade_smart_order, 55);
        sViewsWithIds.put(R.id.layout_profit_order_price, 56);
        sViewsWithIds.put(R.id.text_profit_price_label, 57);
        sViewsWithIds.put(R.id.layout_sl_trigger_price, 58);
        sViewsWithIds.put(R.id.layout_sl_trigger_limit_msg, 59);
        sViewsWithIds.put(R.id.layout_sl_limit_price, 60);
        sViewsWithIds.put(R.id.layout_trail_my_sl, 61);
        sViewsWithIds.put(R.id.switch_sl_trail, 62);
        sViewsWithIds.put(R.id.layout_trail_my_sl_in, 63);
        sViewsWithIds.put(R.id.layout_sl, 64);
        sViewsWithIds.put(R.id.layout_sl_switch, 65);
        sViewsWithIds.put(R.id.switch_sl, 66);
        sViewsWithIds.put(R.id.layout_disclose_quantity, 67);
        sViewsWithIds.put(R.id.text_sl_qty, 68);
        sViewsWithIds.put(R.id.edit_disclose_quantity, 69);
        sViewsWithIds.put(R.id.layout_trigger_price, 70);
        sViewsWithIds.put(R.id.text_trigger_price, 71);
        sViewsWithIds.put(R.id.edit_trigger_price, 72);
        sViewsWithIds.put(R.id.layout_validity, 73);
        sViewsWithIds.put(R.id.chipGroupValidityType, 74);
        sViewsWithIds.put(R.id.layout_valid_upto, 75);
        sViewsWithIds.put(R.id.text_label, 76);
        sViewsWithIds.put(R.id.text_valid_upto, 77);
        sViewsWithIds.put(R.id.layout_amo, 78);
        sViewsWithIds.put(R.id.switch_amo, 79);
        sViewsWithIds.put(R.id.rvServeilance, 80);
        sViewsWithIds.put(R.id.iv_info, 81);
        sViewsWithIds.put(R.id.tvServ, 82);
        sViewsWithIds.put(R.id.rvMarginLayout, 83);
        sViewsWithIds.put(R.id.tvMargin, 84);
        sViewsWithIds.put(R.id.tvAvailableMargin, 85);
        sViewsWithIds.put(R.id.rvRequiredmargin, 86);
        sViewsWithIds.put(R.id.tvRequired, 87);
        sViewsWithIds.put(R.id.tvRequiredmargin, 88);
        sViewsWithIds.put(R.id.tvCharges, 89);
        sViewsWithIds.put(R.id.iv_refresh_margin, 90);
        sViewsWithIds.put(R.id.layout_place_order, 91);
        sViewsWithIds.put(R.id.tvAddFund, 92);
        sViewsWithIds.put(R.id.text_net_qty, 93);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root view (slot 0) and tagged views in slots 8, 13, 19, 21, 27 and 31. Bindings write to
     * these views, but the superclass has no field for them, so they are kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnLayoutChangeListenerImpl mDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * Listener that was attached on the previous pass. The setOnLayoutChangeListener calls remove
     * it before adding the new one, so listeners do not pile up across rebinds.
     */
    private android.view.View.OnLayoutChangeListener mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    // dirty flags
    private long mDirtyFlags;

    public PlaceOrderFormDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 94 slots cover indices 0-93. Indices below 36 are found through view tags, and the rest
        // through the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects, in the superclass's parameter
     * order. A wrong index or order gives a ClassCastException or binds the wrong view. The 0
     * after root is the count of observed fields, which matches onFieldChange tracking nothing.
     */
    private PlaceOrderFormDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[40]
            , (com.google.android.material.chip.ChipGroup) bindings[49]
            , (com.google.android.material.chip.ChipGroup) bindings[44]
            , (com.google.android.material.chip.ChipGroup) bindings[74]
            , (android.widget.EditText) bindings[69]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[72]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.ScrollView) bindings[42]
            , (android.widget.Switch) bindings[79]
            , (android.widget.Switch) bindings[66]
            , (android.widget.Switch) bindings[62]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[77]
            , (android.widget.Button) bindings[92]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // This value is replaced at once by invalidateAll below, which sets the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the view tags that mapBindings read to locate these slots, so the views carry no
        // binding markers after setup.
        editMktPriceMoved.setTag(null);
        editPrice.setTag(null);
        editProfitOrderPrice.setTag(null);
        editSlLimitPrice.setTag(null);
        editSlTriggerPriceValue.setTag(null);
        editTrailSlPriceValue.setTag(null);
        this.layoutTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        textAmo.setTag(null);
        textBestPriceLabel.setTag(null);
        textBestQtyLabel.setTag(null);
        textLotSize.setTag(null);
        textOrderName.setTag(null);
        textPriceMoved.setTag(null);
        textSl.setTag(null);
        textSlTriggerPriceLabel.setTag(null);
        textTickPriceLabel.setTag(null);
        textTrailMySlLabel.setTag(null);
        tvPlaceOrder.setTag(null);
        txtExchange1.setTag(null);
        txtExchange2.setTag(null);
        txtFullScripName1.setTag(null);
        txtLtp1.setTag(null);
        txtLtp2.setTag(null);
        txtPercentageChange1.setTag(null);
        txtPercentageChange2.setTag(null);
        txtPercentageValue1.setTag(null);
        txtPercentageValue2.setTag(null);
        txtSlLimitPrice.setTag(null);
        txtSlPriceRangeLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10. This is safe because bit 0x10 is in every section mask (0x11,
     * 0x12, 0x14, 0x18, 0x1a), so the next pass redraws everything no matter which model bits were
     * cleared.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings to run later instead of running it here.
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
        // Returns false for an id it does not handle, so the caller knows the variable was not
        // taken. A value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (51 == variableId) {
            setNseFeed((air.com.religare.iPhone.cloudganga.getquote.CgScripDetail) variable);
        }
        else if (18 == variableId) {
            setDetail((air.com.religare.iPhone.cloudganga.getquote.CgScripDetail) variable);
        }
        else if (2 == variableId) {
            setBseFeed((air.com.religare.iPhone.cloudganga.getquote.CgScripDetail) variable);
        }
        else if (61 == variableId) {
            setPlaceOrder((air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits: 0x1 nseFeed, 0x2 detail, 0x4 bseFeed, 0x8 placeOrder. The field is written
     * before the bit is set, so a pass that sees the bit also sees the new model. Each setter
     * notifies the same id that setVariable uses to route to it.
     */
    public void setNseFeed(@Nullable air.com.religare.iPhone.cloudganga.getquote.CgScripDetail NseFeed) {
        this.mNseFeed = NseFeed;
        // The lock guards the flags against executeBindings reading and clearing them at the same
        // moment on another thread.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setDetail(@Nullable air.com.religare.iPhone.cloudganga.getquote.CgScripDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setBseFeed(@Nullable air.com.religare.iPhone.cloudganga.getquote.CgScripDetail BseFeed) {
        this.mBseFeed = BseFeed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPlaceOrder(@Nullable air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder PlaceOrder) {
        this.mPlaceOrder = PlaceOrder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked. A change inside a model reaches the views only when its
     * setter is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass sets
        // its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each model once, so the whole pass works from one consistent set of references.
        air.com.religare.iPhone.cloudganga.getquote.CgScripDetail nseFeed = mNseFeed;
        air.com.religare.iPhone.cloudganga.getquote.CgScripDetail detail = mDetail;
        air.com.religare.iPhone.cloudganga.getquote.CgScripDetail bseFeed = mBseFeed;
        air.com.religare.iPhone.cloudganga.placeOrder.CgPlaceOrder placeOrder = mPlaceOrder;
        // When a model is null, its numbers stay 0 and its strings stay null, and the formatted
        // values below are still computed from those defaults.
        float nseFeedCP = 0;
        float nseFeedLTP = 0;
        float nseFeedCV = 0;
        int nseFeedSID = 0;
        java.lang.String nseFeedPercentage = null;
        java.lang.String nseFeedLTPFormatted = null;
        java.lang.String nseFeedCVFormatted = null;
        java.lang.String nseFeedSegmentName = null;
        float detailCP = 0;
        float detailCV = 0;
        int detailSID = 0;
        int detailTN = 0;
        int detailDL = 0;
        java.lang.String detailSY = null;
        java.lang.String detailSE = null;
        java.lang.String detailDE = null;
        java.lang.String detailScripName = null;
        int detailSIDInt11ViewGONEViewVISIBLE = 0;
        OnLayoutChangeListenerImpl detailOnLayoutChangeListener = null;
        long detailSQ1 = 0;
        long detailBQ1 = 0;
        java.lang.String detailSQ1Formatted = null;
        java.lang.String detailBQ1Formatted = null;
        java.lang.String detailSP1Price = null;
        java.lang.String detailBP1Price = null;
        float bseFeedCP = 0;
        float bseFeedLTP = 0;
        float bseFeedCV = 0;
        int bseFeedSID = 0;
        java.lang.String bseFeedPercentage = null;
        java.lang.String bseFeedLTPFormatted = null;
        java.lang.String bseFeedCVFormatted = null;
        java.lang.String bseFeedSegmentName = null;
        float placeOrderSLTPH = 0;
        float placeOrderSLTPL = 0;
        float placeOrderSLLPH = 0;
        float placeOrderSLLPL = 0;
        float placeOrderPPH = 0;
        float placeOrderPPL = 0;
        int placeOrderSID = 0;
        int placeOrderRL = 0;
        int placeOrderRT = 0;
        int placeOrderBS = 0;
        boolean placeOrderBSInt1 = false;
        java.lang.String placeOrderPT = null;
        java.lang.String tickPriceText = null;
        java.lang.String lotSizeText = null;
        java.lang.String slLimitPriceRangeText = null;
        java.lang.String slTriggerPriceRangeText = null;
        java.lang.String priceRangeText = null;
        java.lang.String bestQtyLabel = null;
        java.lang.String view13Label = null;
        java.lang.String view8Label = null;
        java.lang.String bestPriceLabel = null;
        int tvPlaceOrderBackground = 0;
        java.lang.String bestPriceText = null;
        java.lang.String view8Text = null;
        java.lang.String view13Text = null;
        java.lang.String bestQtyText = null;

        // Runs when nseFeed changed or on a full refresh. The results go to the txtExchange1,
        // txtLtp1 and percentage views in the first row.
        if ((dirtyFlags & 0x11L) != 0) {
            if (nseFeed != null) {
                nseFeedCP = nseFeed.CP;
                nseFeedLTP = nseFeed.LTP;
                nseFeedSID = nseFeed.SID;
                nseFeedCV = nseFeed.CV;
            }
            nseFeedPercentage = CgScripDetail.formatFloatToStringPercentage(nseFeedSID, nseFeedCP);
            // getSegmentNameById takes the SID as a string, so the int is converted first.
            java.lang.String nseFeedSIDString = String.valueOf(nseFeedSID);
            nseFeedLTPFormatted = CgScrip.getFormattedValue(nseFeedSID, nseFeedLTP);
            nseFeedCVFormatted = CgScrip.getFormattedValue(nseFeedSID, nseFeedCV);
            nseFeedSegmentName = CgUtils.getSegmentNameById(nseFeedSIDString);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (detail != null) {
                detailCP = detail.CP;
                detailSY = detail.SY;
                detailSID = detail.SID;
                detailTN = detail.TN;
                detailCV = detail.CV;
                detailSE = detail.SE;
                // One listener instance is created lazily and reused. Each pass only points it at
                // the current detail.
                if (mDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                    mDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                }
                // setValue returns null when given null. A null detail never reaches here, though,
                // so the listener stays null for that pass.
                detailOnLayoutChangeListener = mDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(detail);
                detailDE = detail.DE;
            }
            // When SID is 11, mboundView27 is hidden below; any other SID, including 0 from a null
            // detail, leaves it visible.
            boolean detailSIDInt11 = detailSID == 11;
            detailScripName = CgUtils.setScripName(detailSID, detailSY, detailSE, detailDE, detailTN);
            if ((dirtyFlags & 0x12L) != 0) {
                if (detailSIDInt11) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            detailSIDInt11ViewGONEViewVISIBLE = detailSIDInt11 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (bseFeed != null) {
                bseFeedCV = bseFeed.CV;
                bseFeedSID = bseFeed.SID;
                bseFeedCP = bseFeed.CP;
                bseFeedLTP = bseFeed.LTP;
            }
            java.lang.String bseFeedSIDString = String.valueOf(bseFeedSID);
            bseFeedCVFormatted = CgScrip.getFormattedValue(bseFeedSID, bseFeedCV);
            bseFeedPercentage = CgScripDetail.formatFloatToStringPercentage(bseFeedSID, bseFeedCP);
            bseFeedLTPFormatted = CgScrip.getFormattedValue(bseFeedSID, bseFeedLTP);
            bseFeedSegmentName = CgUtils.getSegmentNameById(bseFeedSIDString);
        }
        // Runs when detail or placeOrder changed, because the best price and quantity text
        // combines detail's values with placeOrder's side.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The price ranges, lot size and tick text depend only on placeOrder, so a detail-only
            // change skips them.
            if ((dirtyFlags & 0x18L) != 0) {
                if (placeOrder != null) {
                    placeOrderSLTPH = placeOrder.SL_TPH;
                    placeOrderPPH = placeOrder.P_PH;
                    placeOrderSID = placeOrder.SID;
                    placeOrderSLLPL = placeOrder.SL_LPL;
                    placeOrderPT = placeOrder.PT;
                    placeOrderRL = placeOrder.RL;
                    placeOrderSLTPL = placeOrder.SL_TPL;
                    placeOrderPPL = placeOrder.P_PL;
                    placeOrderRT = placeOrder.RT;
                    placeOrderSLLPH = placeOrder.SL_LPH;
                }
                java.lang.String placeOrderSLTPHFormatted = CgScrip.getFormattedValue(placeOrderSID, placeOrderSLTPH);
                java.lang.String placeOrderPPHFormatted = CgScrip.getFormattedValue(placeOrderSID, placeOrderPPH);
                java.lang.String placeOrderSLLPLFormatted = CgScrip.getFormattedValue(placeOrderSID, placeOrderSLLPL);
                tickPriceText = textTickPriceLabel.getResources().getString(R.string.tick_price) + " " + placeOrderPT;
                lotSizeText = textLotSize.getResources().getString(R.string.str_lot_size) + " " + placeOrderRL;
                java.lang.String placeOrderSLTPLFormatted = CgScrip.getFormattedValue(placeOrderSID, placeOrderSLTPL);
                java.lang.String placeOrderPPLFormatted = CgScrip.getFormattedValue(placeOrderSID, placeOrderPPL);
                java.lang.String placeOrderSLLPHFormatted = CgScrip.getFormattedValue(placeOrderSID, placeOrderSLLPH);
                // Each range reads label + " (" + low + "-" + high + ")". For example, if SL_LPL
                // formats to "95.00" and SL_LPH to "105.00", the text ends in " (95.00-105.00)".
                slLimitPriceRangeText = txtSlPriceRangeLabel.getResources().getString(R.string.str_price_range) + " ("
                        + placeOrderSLLPLFormatted + "-" + placeOrderSLLPHFormatted + ")";
                slTriggerPriceRangeText = mboundView21.getResources().getString(R.string.str_price_range) + " ("
                        + placeOrderSLTPLFormatted + "-" + placeOrderSLTPHFormatted + ")";
                priceRangeText = mboundView19.getResources().getString(R.string.str_price_range) + " ("
                        + placeOrderPPLFormatted + "-" + placeOrderPPHFormatted + ")";
            }
            // BS is read outside the 0x18 block because a detail-only change also reaches here and
            // still needs to know which side to show.
            if (placeOrder != null) {
                placeOrderBS = placeOrder.BS;
            }
            // BS == 1 shows the ask side of the depth, otherwise the bid side
            placeOrderBSInt1 = placeOrderBS == 1;
            // Marks which detail values the 0x1860 section must compute. BS == 1 sets 0x1000 and
            // 0x40, which request SQ1 and SP1. Any other BS sets 0x800 and 0x20, which request BQ1
            // and BP1. This order matters: that section runs only after these bits are set.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (placeOrderBSInt1) {
                    dirtyFlags |= 0x105540L;
                }
                else {
                    dirtyFlags |= 0x82aa0L;
                }
            }
            // Each label ends in a space so the value can be appended directly at the combine step
            // further down.
            bestQtyLabel = textBestQtyLabel.getResources()
                    .getString(placeOrderBSInt1 ? R.string.str_best_ask_q : R.string.str_best_bid_q) + " ";
            view13Label = mboundView13.getResources()
                    .getString(placeOrderBSInt1 ? R.string.str_best_ask_p : R.string.str_best_bid_p) + " ";
            view8Label = mboundView8.getResources()
                    .getString(placeOrderBSInt1 ? R.string.str_best_ask_p : R.string.str_best_bid_p) + " ";
            bestPriceLabel = textBestPriceLabel.getResources()
                    .getString(placeOrderBSInt1 ? R.string.str_best_ask_p : R.string.str_best_bid_p) + " ";
            if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x18L) != 0) {
                    if (placeOrderBSInt1) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The order button's background is app_green when BS is 1 and clr_quick_buy
                // otherwise. It is converted to a drawable when applied.
                tvPlaceOrderBackground = getColorFromResource(tvPlaceOrder,
                        placeOrderBSInt1 ? R.color.app_green : R.color.clr_quick_buy);
            }
        }
        // Worked trace with BS == 1: dirtyFlags gains 0x105540. The 0x1000 test passes, so SQ1 is
        // formatted. The 0x60 test passes through 0x40, and 0x40 computes SP1. The 0x800 and 0x20
        // tests fail, so the BQ1 and BP1 strings stay null and are not picked.
        if ((dirtyFlags & 0x1860L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                if (detail != null) {
                    detailSQ1 = detail.SQ1;
                }
                // SQ1 is formatted with setCurrencyFormat using 0 as the second argument, the same
                // call used for BQ1 below.
                detailSQ1Formatted = CgScripDetail.setCurrencyFormat(String.valueOf(detailSQ1), 0);
            }
            // SID and DL are read again here because the detail section above does not run when
            // only placeOrder changed. Without this read, detailSID and detailDL would still be 0.
            if ((dirtyFlags & 0x60L) != 0) {
                if (detail != null) {
                    detailSID = detail.SID;
                    detailDL = detail.DL;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (detail != null) {
                    detailBQ1 = detail.BQ1;
                }
                detailBQ1Formatted = CgScripDetail.setCurrencyFormat(String.valueOf(detailBQ1), 0);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // Passes SID, SP1 and DL to devidePrizeByDL. When detail is null, the price passed
                // is 0.0F.
                detailSP1Price = CgScripDetail.devidePrizeByDL(detailSID, detail != null ? detail.SP1 : 0.0F, detailDL);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                detailBP1Price = CgScripDetail.devidePrizeByDL(detailSID, detail != null ? detail.BP1 : 0.0F, detailDL);
            }
        }
        // The same bestPrice string goes to three views, each with its own label. For example, a
        // label "<best ask price> " and a price "250.10" give "<best ask price> 250.10".
        if ((dirtyFlags & 0x1aL) != 0) {
            java.lang.String bestPrice = placeOrderBSInt1 ? detailSP1Price : detailBP1Price;
            java.lang.String bestQty = placeOrderBSInt1 ? detailSQ1Formatted : detailBQ1Formatted;
            bestPriceText = bestPriceLabel + bestPrice;
            view8Text = view8Label + bestPrice;
            view13Text = view13Label + bestPrice;
            bestQtyText = bestQtyLabel + bestQty;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // The input filters on all six price fields depend on placeOrder's SID, so they are
            // reapplied whenever placeOrder changes.
            CgPlaceOrder.setInputFilter(editMktPriceMoved, placeOrderSID);
            CgPlaceOrder.setInputFilter(editPrice, placeOrderSID);
            CgPlaceOrder.setInputFilter(editProfitOrderPrice, placeOrderSID);
            CgPlaceOrder.setInputFilter(editSlLimitPrice, placeOrderSID);
            CgPlaceOrder.setInputFilter(editSlTriggerPriceValue, placeOrderSID);
            CgPlaceOrder.setInputFilter(editTrailSlPriceValue, placeOrderSID);
            CgScrip.setBackgroundColor(this.layoutTop, placeOrderBS);
            TextViewBindingAdapter.setText(this.mboundView19, priceRangeText);
            TextViewBindingAdapter.setText(this.mboundView21, slTriggerPriceRangeText);
            TextViewBindingAdapter.setText(textLotSize, lotSizeText);
            // The title uses both RT and BS, so a change to either comes through the placeOrder
            // bit.
            CgPlaceOrder.setFormTitle(textOrderName, placeOrderRT, placeOrderBS);
            TextViewBindingAdapter.setText(textTickPriceLabel, tickPriceText);
            ViewBindingAdapter.setBackground(tvPlaceOrder, Converters.convertColorToDrawable(tvPlaceOrderBackground));
            TextViewBindingAdapter.setText(txtSlPriceRangeLabel, slLimitPriceRangeText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Removes the listener from the previous pass and adds the current one. When detail is
            // null the new listener is null, so only the removal takes effect.
            ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView13, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView19, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView21, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            this.mboundView27.setVisibility(detailSIDInt11ViewGONEViewVISIBLE);
            ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView31, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(this.mboundView8, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(textAmo, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(textBestPriceLabel, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(textBestQtyLabel, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(textPriceMoved, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(textSl, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(textSlTriggerPriceLabel, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(textTrailMySlLabel, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(txtFullScripName1, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            TextViewBindingAdapter.setText(txtFullScripName1, detailScripName);
            // txtPercentageChange1 and txtPercentageValue1 take their colour and animation from
            // detail here, while their text comes from nseFeed in the 0x11 block.
            CgScripDetail.setTextColor(txtPercentageChange1, detailCP);
            BindingUtils.setAnimation(txtPercentageChange1, detailSID);
            CgScripDetail.setTextColor(txtPercentageValue1, detailCV);
            BindingUtils.setAnimation(txtPercentageValue1, detailSID);
            ViewBindingAdapter.setOnLayoutChangeListener(txtSlLimitPrice, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
            ViewBindingAdapter.setOnLayoutChangeListener(txtSlPriceRangeLabel, mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener, detailOnLayoutChangeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, view13Text);
            TextViewBindingAdapter.setText(this.mboundView8, view8Text);
            TextViewBindingAdapter.setText(textBestPriceLabel, bestPriceText);
            TextViewBindingAdapter.setText(textBestQtyLabel, bestQtyText);
        }
        // First row: exchange name, LTP, percentage and CV come from nseFeed, and the LTP
        // animation is keyed by nseFeed's SID.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(txtExchange1, nseFeedSegmentName);
            TextViewBindingAdapter.setText(txtLtp1, nseFeedLTPFormatted);
            BindingUtils.setAnimation(txtLtp1, nseFeedSID);
            TextViewBindingAdapter.setText(txtPercentageChange1, nseFeedPercentage);
            TextViewBindingAdapter.setText(txtPercentageValue1, nseFeedCVFormatted);
        }
        // Second row: unlike the first row, the colours and animations of bseFeed's percentage
        // views also come from bseFeed itself.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(txtExchange2, bseFeedSegmentName);
            TextViewBindingAdapter.setText(txtLtp2, bseFeedLTPFormatted);
            BindingUtils.setAnimation(txtLtp2, bseFeedSID);
            TextViewBindingAdapter.setText(txtPercentageChange2, bseFeedPercentage);
            CgScripDetail.setTextColor(txtPercentageChange2, bseFeedCP);
            BindingUtils.setAnimation(txtPercentageChange2, bseFeedSID);
            TextViewBindingAdapter.setText(txtPercentageValue2, bseFeedCVFormatted);
            CgScripDetail.setTextColor(txtPercentageValue2, bseFeedCV);
            BindingUtils.setAnimation(txtPercentageValue2, bseFeedSID);
        }
        // Saved only after every setOnLayoutChangeListener call above has used the old value, so
        // the next pass removes exactly what is attached now.
        if ((dirtyFlags & 0x12L) != 0) {
            mOldDetailOnLayoutChangeAndroidViewViewOnLayoutChangeListener = detailOnLayoutChangeListener;
        }
    }
    /**
     * A single reusable listener that forwards layout changes to whichever detail it was last
     * given.
     */
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.getquote.CgScripDetail value;
        /**
         * Returns null for a null value, so callers attach no listener in that case. Otherwise it
         * returns itself for chaining.
         */
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.getquote.CgScripDetail value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            // Forwards the view and all eight coordinates unchanged to the detail's own
            // onLayoutChange.
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
}
