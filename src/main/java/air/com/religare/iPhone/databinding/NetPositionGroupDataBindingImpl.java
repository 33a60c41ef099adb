/*
 * Binds a net position and its scrip quote to one group row of the net-position list. The row
 * shows the scrip name, last traded price, change and percentage change with colour and animation,
 * a debt tag, quantity, product, average net price, segment name, an alert view and the drag
 * handle's gain or loss colour. setScripData sets dirty bit 0x1, setNetPos sets 0x2 and
 * invalidateAll sets 0x4. executeBindings reads and clears these bits under the object's lock and
 * updates only the groups of views whose inputs changed. Values that mix both objects, such as the
 * average net price formatted by the scrip's SID, are refreshed when either object changes.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class NetPositionGroupDataBindingImpl extends NetPositionGroupDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 15 hold views that have ids but no bound values, so they go to the superclass
     * without being tagged or set.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.layout_row_data, 14);
        sViewsWithIds.put(R.id.rl_name_ltp, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Shows the position's average net price (ANP), not a profit figure.
     */
    @NonNull
    private final android.widget.TextView textNetProfit;
    // listeners
    private OnLayoutChangeListenerImpl scripLayoutChangeListener;
    /**
     * Holds the listener attached to tvName by the previous bind, so the next bind can replace it
     * on the view; it is null when no scrip was bound.
     */
    private View.OnLayoutChangeListener oldLayoutChangeListener;

    /**
     * mapBindings fills a 16-slot array from the view tree, and the private constructor unpacks it
     * by slot.
     */
    public NetPositionGroupDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NetPositionGroupDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the lookup tags of every bound view after capture; the three id-only views in
        // slots 13 to 15 are left untouched.
        this.dragHandle.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.textNetProfit = (android.widget.TextView) bindings[8];
        this.textNetProfit.setTag(null);
        this.textProduct.setTag(null);
        this.textQty.setTag(null);
        this.textRealVal.setTag(null);
        this.tvDebt.setTag(null);
        this.tvLtp.setTag(null);
        this.tvName.setTag(null);
        this.tvPercentageChange.setTag(null);
        this.tvPreviousClose.setTag(null);
        this.tvSegmentName.setTag(null);
        this.txtAlert.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 matches all three masks (0x5, 0x6 and 0x7), so every group of views is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 69 is scripData and id 47 is netPos, and any other id returns false. Each value must
     * match its variable's type, or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else if (47 == variableId) {
            setNetPos((air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 selects the scrip-only views under mask 0x5 and the mixed views under mask 0x7.
     */
    @Override
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Bit 0x2 selects the position-only views under mask 0x6 and the mixed views under mask 0x7.
     */
    @Override
    public void setNetPos(@Nullable air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition NetPos) {
        this.mNetPos = NetPos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, after setNetPos alone the flags are 0x2. The 0x6 and 0x7 groups run, but the
     * 0x5 group does not, so the name, LTP and change texts keep their earlier values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgScrip scripData = this.mScripData;
        CgNetPosition mNetPos = this.mNetPos;
        int scripDataSID = 0;
        float scripDataLTP = 0;
        float scripDataCV = 0;
        float scripDataCP = 0;
        int scripDataTN = 0;
        java.lang.String scripDataSE = null;
        java.lang.String scripDataSY = null;
        java.lang.String scripDataDE = null;
        int debtVisibility = 0;
        java.lang.String ltpText = null;
        java.lang.String scripNameText = null;
        java.lang.String changeValueText = null;
        java.lang.String percentageChangeText = null;
        View.OnLayoutChangeListener scripLayoutChangeCallback = null;
        java.lang.String mNetPosCMBSID = null;
        float mNetPosANP = 0;
        java.lang.String avgNetPriceText = null;
        java.lang.String segmentName = null;
        float mNetPosGL = 0;
        int mNetPosQTY = 0;
        java.lang.String mNetPosPRT = null;
        java.lang.String quantityText = null;
        java.lang.String productText = null;
        int dragHandleColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // Quote fields and the layout listener are read only when the scrip changed or
                // everything was invalidated. The listener object is created once and reused.
                if (((dirtyFlags & 0x5L) != 0) && (scripData != null)) {
                    // read ScripData.LTP
                    scripDataLTP = scripData.LTP;
                    if (scripLayoutChangeListener == null) {
                        scripLayoutChangeListener = new OnLayoutChangeListenerImpl();
                    }
                    scripLayoutChangeCallback = scripLayoutChangeListener.setValue(scripData);
                    // read ScripData.SE
                    scripDataSE = scripData.SE;
                    // read ScripData.SY
                    scripDataSY = scripData.SY;
                    // read ScripData.DE
                    scripDataDE = scripData.DE;
                    // read ScripData.TN
                    scripDataTN = scripData.TN;
                    // read ScripData.CV
                    scripDataCV = scripData.CV;
                    // read ScripData.CP
                    scripDataCP = scripData.CP;
                }

                // The SID is read whenever a scrip is present, even when only the position
                // changed, because the average net price and segment name below depend on it.
                if (scripData != null) {
                    // read ScripData.SID
                    scripDataSID = scripData.SID;
                }

                if (mNetPos != null) {
                    // read mNetPos.CMB_SID
                    mNetPosCMBSID = mNetPos.CMB_SID;
                    // read mNetPos.ANP
                    mNetPosANP = mNetPos.ANP;
                }

                // isDebtStock uses the scrip's SID, SE and TN to decide whether the debt tag is
                // shown.
                if ((dirtyFlags & 0x5L) != 0) {
                        ltpText = CgScrip.getFormattedValue(scripDataSID, scripDataLTP);
                        boolean debtStock = CgUtils.isDebtStock(scripDataSID, scripDataSE, scripDataTN);
                        scripNameText = CgUtils.setScripName(scripDataSID, scripDataSY, scripDataSE, scripDataDE, scripDataTN);
                        changeValueText = CgScrip.getFormattedValue(scripDataSID, scripDataCV);
                        java.lang.String changePercentText = CgScrip.getFormattedValue(scripDataSID, scripDataCP);
                        // Bits 0x10 and 0x8 only record the debt branch in the local copy.
                        if((dirtyFlags & 0x5L) != 0) {
                            if(debtStock) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                        debtVisibility = (debtStock ? View.VISIBLE : View.GONE);
                        // For example, if getFormattedValue returns 1.25 for CP, the text becomes
                        // (1.25%).
                        percentageChangeText = ("(" + changePercentText) + "%)";
                }

                // These run on every pass that reaches this block. With no scrip the SID is 0, and
                // with no position ANP is 0, so both still produce a value.
                avgNetPriceText = CgScrip.getFormattedValue(scripDataSID, mNetPosANP);
                segmentName = CgUtils.getSegmentNameById(String.valueOf(scripDataSID));

                // Gain or loss, quantity and product come only from the position.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (mNetPos != null) {
                            // read mNetPos.GL
                            mNetPosGL = mNetPos.GL;
                            // read mNetPos.QTY
                            mNetPosQTY = mNetPos.QTY;
                            // read mNetPos.PRT
                            mNetPosPRT = mNetPos.PRT;
                        }

                        // Zero counts as a gain, so GL 0 gives the app_green handle while GL -12.5
                        // gives net_pos_real_unreal_value.
                        boolean gainOrBreakEven = (mNetPosGL >= 0.0);
                        quantityText = String.valueOf(mNetPosQTY);
                        productText = OrderUtils.getOrderForStringFromCode(mNetPosPRT);

                        // Bits 0x40 and 0x20 record the gain branch in the local copy only.
                        if((dirtyFlags & 0x6L) != 0) {
                            if(gainOrBreakEven) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // read mNetPos.GL >= 0 ? R.color.app_green : R.color.net_pos_real_unreal_value
                        dragHandleColor = ((gainOrBreakEven) ? ViewDataBinding.getColorFromResource(dragHandle, R.color.app_green) : ViewDataBinding.getColorFromResource(dragHandle, R.color.net_pos_real_unreal_value));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

                // Position-only updates: the drag handle colour, product and quantity texts, the
                // realised-value text coloured by GL, and the alert view's visibility from the
                // product code.
                ViewBindingAdapter.setBackground(this.dragHandle, Converters.convertColorToDrawable(dragHandleColor));
                TextViewBindingAdapter.setText(this.textProduct, productText);
                TextViewBindingAdapter.setText(this.textQty, quantityText);
                CgScripDetail.setTextColor(this.textRealVal, mNetPosGL);
                PositionData.setVisibilityOfError(this.txtAlert, mNetPosPRT);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Mixed updates that depend on both objects: the average net price, and the
                // segment name shown or hidden by PositionData using CMB_SID.
                TextViewBindingAdapter.setText(this.textNetProfit, avgNetPriceText);
                PositionData.setVisibilityOfSquareOffButton(this.tvSegmentName, segmentName, mNetPosCMBSID);
        }
        // Scrip-only updates: texts, colours by CV and CP, animations keyed by SID, and debt tag
        // visibility.
        if ((dirtyFlags & 0x5L) != 0) {

                BindingUtils.setAnimation(this.textRealVal, scripDataSID);
                this.tvDebt.setVisibility(debtVisibility);
                TextViewBindingAdapter.setText(this.tvLtp, ltpText);
                BindingUtils.setAnimation(this.tvLtp, scripDataSID);
                // Removes the previously stored listener from tvName and adds the new one; a null
                // new listener leaves nothing attached by this bind.
                ViewBindingAdapter.setOnLayoutChangeListener(this.tvName, oldLayoutChangeListener,
                        scripLayoutChangeCallback);
                TextViewBindingAdapter.setText(this.tvName, scripNameText);
                TextViewBindingAdapter.setText(this.tvPercentageChange, percentageChangeText);
                CgScripDetail.setTextColor(this.tvPercentageChange, scripDataCP);
                BindingUtils.setAnimation(this.tvPercentageChange, scripDataSID);
                TextViewBindingAdapter.setText(this.tvPreviousClose, changeValueText);
                CgScripDetail.setTextColor(this.tvPreviousClose, scripDataCV);
                BindingUtils.setAnimation(this.tvPreviousClose, scripDataSID);
        }
        // The stored listener is recorded only after the swap, so the next pass removes exactly
        // what was attached.
        if ((dirtyFlags & 0x5L) != 0) {
                oldLayoutChangeListener = scripLayoutChangeCallback;
        }
    }
    /**
     * Forwards tvName's layout changes to the onLayoutChange method of the bound CgScrip.
     */
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value;
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            this.value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); 
        }

        /**
         * Returns this only when a scrip is given. The null return tells executeBindings to attach
         * no listener.
         */
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
