/*
 * Binds a bracket-order confirmation pop-up to two variables: a scrip with its prices and an order
 * with its quantity and side. The setters store a variable, set a dirty bit (0x1 for the scrip,
 * 0x2 for the order) and request a rebind. executeBindings later takes and clears the bits under
 * the lock, then computes values only for the groups whose bits are set. It writes those values
 * into the views in a final step. invalidateAll sets 0x4, which lies inside both group masks (0x5
 * and 0x6), so both groups are recomputed. Bits above 0x4 are only set within a single pass to
 * record which branch a value took.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class BracketOrderPopUpDataBindingImpl extends BracketOrderPopUpDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go into slots 9 to 14 of the bindings
        // array. Slots 0 to 8 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 9);
        sViewsWithIds.put(R.id.view_0, 10);
        sViewsWithIds.put(R.id.layout_select_all, 11);
        sViewsWithIds.put(R.id.cb_select_all, 12);
        sViewsWithIds.put(R.id.rv_bo_order, 13);
        sViewsWithIds.put(R.id.txt_msg, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    private air.com.religare.iPhone.databinding.BracketOrderPopUpDataBindingImpl.OnLayoutChangeListenerImpl mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    private android.view.View.OnLayoutChangeListener mOldCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public BracketOrderPopUpDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total number of view slots, 0 through 14, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BracketOrderPopUpDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that were used to find these views while mapping bindings.
        this.btnConfirmOrder.setTag(null);
        this.layoutHeading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtConfirmationHead.setTag(null);
        this.txtFullScripName1.setTag(null);
        this.txtLtp1.setTag(null);
        this.txtPercentageChange1.setTag(null);
        this.txtPercentageValue1.setTag(null);
        setRootTag(root);
        // Makes the first pass bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 replaces any earlier bits. It matches both the
                // 0x5 and 0x6 masks, which recomputes the scrip group and the order group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 7 are the generated ids of the scrip and order variables. Any other id returns
        // false. A non-null value of the wrong type fails the cast.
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

    public void setCgScrip(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip CgScrip) {
        // The field is written before the lock is taken. notifyPropertyChanged(9) tells observers
        // of the scrip variable, and requestRebind schedules executeBindings.
        this.mCgScrip = CgScrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCgOrder(@Nullable air.com.religare.iPhone.cloudganga.reports.order.CgOrder CgOrder) {
        // Same sequence as setCgScrip, using bit 0x2 and variable id 7.
        this.mCgOrder = CgOrder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter call made during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip cgScrip = mCgScrip;
        air.com.religare.iPhone.cloudganga.reports.order.CgOrder cgOrder = mCgOrder;
        java.lang.String cgScripDECgScripLtpExchangeAndLtpBracketsSegmentName = null;
        java.lang.String cgScripCVFormattedString = null;
        java.lang.String cgScripDE = null;
        float cgScripCV = 0f;
        int cgOrderBSBuyBTNConfirm = 0;
        java.lang.String cgOrderQTYString = null;
        java.lang.String cgScripCPCpBrackets = null;
        java.lang.String cgScripLTPFormattedString1 = null;
        float cgScripCP = 0f;
        float cgScripLTP = 0f;
        air.com.religare.iPhone.databinding.BracketOrderPopUpDataBindingImpl.OnLayoutChangeListenerImpl cgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        boolean cgScripDEExchangeAndLtpNotNull = false;
        boolean cgOrderQTYIsGreaterThan0 = false;
        int cgOrderQTY = 0;
        int cgOrderQTYColor = 0;
        int cgOrderBSBuyTxtSubTitle = 0;
        int cgOrderBS = 0;
        boolean cgOrderBSBuy = false;
        int cgScripSID = 0;
        java.lang.String cgScripFullScripNameText = null;

        // Runs when the scrip changed (0x1) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null scrip, CV, CP, LTP and SID stay 0, so the formatted texts come from
                // zeros and the listener stays null.
                if (cgScrip != null) {
                    // read cgScrip.CV
                    cgScripCV = cgScrip.CV;
                    // read cgScrip.DE
                    cgScripDE = cgScrip.DE;
                    // reuse or create the layout change listener bound to cgScrip
                    cgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener = ((mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) ? (mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl()) : mCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener).setValue(cgScrip);
                    // read cgScrip.SID
                    cgScripSID = cgScrip.SID;
                    // read cgScrip.CP
                    cgScripCP = cgScrip.CP;
                    // read cgScrip.LTP
                    cgScripLTP = cgScrip.LTP;
                }


                // All three prices go through CgScrip.getFormattedValue, which also receives the
                // scrip's SID.
                cgScripCVFormattedString = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgScripSID, cgScripCV);
                cgScripCPCpBrackets = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgScripSID, cgScripCP);
                cgScripLTPFormattedString1 = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgScripSID, cgScripLTP);
            // read cgScrip.DE != null
            cgScripDEExchangeAndLtpNotNull = cgScripDE != null;
            // 0x10 records that DE is present and 0x8 that it is absent. Only 0x10 is tested
            // further down, to build the name text.
            if((dirtyFlags & 0x5L) != 0) {
                if(cgScripDEExchangeAndLtpNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Wraps the formatted change in brackets, so a formatted "1.25" becomes "(1.25%)".
                cgScripCPCpBrackets = "(" + cgScripCPCpBrackets + "%)";
        }
        // Runs when the order changed (0x2) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null order, QTY and BS stay 0, so the quantity reads "0" and the order
                // gets the non-buy colours.
                if (cgOrder != null) {
                    // read cgOrder.QTY
                    cgOrderQTY = cgOrder.QTY;
                    // read cgOrder.BS
                    cgOrderBS = cgOrder.BS;
                }


                // read (cgOrder.QTY) > (0)
                cgOrderQTYIsGreaterThan0 = cgOrderQTY > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(cgOrderQTYIsGreaterThan0) {
                        // 0x100 or 0x80 records whether QTY is above 0. Below, 0x440 or 0x220
                        // records whether the order is a buy.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read cgOrder.QTY
            cgOrderQTYString = java.lang.String.valueOf(cgOrderQTY);
            // read (cgOrder.BS) == (1)
            cgOrderBSBuy = cgOrderBS == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(cgOrderBSBuy) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }
                // read (cgOrder.QTY) > (0) ? @android:color/app_green : @android:color/net_pos_real_unreal_value
                cgOrderQTYColor = cgOrderQTYIsGreaterThan0 ? getColorFromResource(mboundView7, R.color.app_green) : getColorFromResource(mboundView7, R.color.net_pos_real_unreal_value);
                // read (cgOrder.BS) == (1) ? @android:color/app_green : @android:color/net_pos_real_unreal_value
                cgOrderBSBuyBTNConfirm = cgOrderBSBuy ? getColorFromResource(btnConfirmOrder, R.color.app_green) : getColorFromResource(btnConfirmOrder, R.color.net_pos_real_unreal_value);
                // read (cgOrder.BS) == (1) ? @android:color/app_green : @android:color/net_pos_real_unreal_value
                cgOrderBSBuyTxtSubTitle = cgOrderBSBuy ? getColorFromResource(txtConfirmationHead, R.color.app_green) : getColorFromResource(txtConfirmationHead, R.color.net_pos_real_unreal_value);
        }
        // flag 0x10 marks that cgScrip.DE is set
        if ((dirtyFlags & 0x10L) != 0) {
            // Built only when DE is non-null, so "null" is never joined into the text. The SID is
            // turned into a string to look up the segment name.
            cgScripDECgScripLtpExchangeAndLtpBracketsSegmentName = cgScripDE + " | " + CgUtils.getSegmentNameById(java.lang.String.valueOf(cgScripSID));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Shows an empty string when the scrip has no DE.
            cgScripFullScripNameText = cgScripDEExchangeAndLtpNotNull ? cgScripDECgScripLtpExchangeAndLtpBracketsSegmentName : "";
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Passing both the old and the new listener lets the adapter replace the previous one.
            // A null new listener leaves none attached.
            ViewBindingAdapter.setOnLayoutChangeListener(this.txtFullScripName1, mOldCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener, cgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.txtFullScripName1, cgScripFullScripNameText);
            TextViewBindingAdapter.setText(this.txtLtp1, cgScripLTPFormattedString1);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.txtLtp1, cgScripSID);
            TextViewBindingAdapter.setText(this.txtPercentageChange1, cgScripCPCpBrackets);
            CgScripDetail.setTextColor(this.txtPercentageChange1, cgScripCP);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.txtPercentageChange1, cgScripSID);
            TextViewBindingAdapter.setText(this.txtPercentageValue1, cgScripCVFormattedString);
            CgScripDetail.setTextColor(this.txtPercentageValue1, cgScripCV);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.txtPercentageValue1, cgScripSID);
            // Saved so the next pass can remove this listener before adding another.
            mOldCgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener = cgScripOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnConfirmOrder.setTextColor(cgOrderBSBuyBTNConfirm);
            // The raw BS value is passed to CgScrip.setBackgroundColor for the button, the heading
            // and each scrip text view.
            CgScrip.setBackgroundColor(this.btnConfirmOrder, cgOrderBS);
            CgScrip.setBackgroundColor(this.layoutHeading, cgOrderBS);
            TextViewBindingAdapter.setText(this.mboundView7, cgOrderQTYString);
            this.mboundView7.setTextColor(cgOrderQTYColor);
            this.txtConfirmationHead.setTextColor(cgOrderBSBuyTxtSubTitle);
            CgScrip.setBackgroundColor(this.txtFullScripName1, cgOrderBS);
            CgScrip.setBackgroundColor(this.txtLtp1, cgOrderBS);
            CgScrip.setBackgroundColor(this.txtPercentageChange1, cgOrderBS);
            CgScrip.setBackgroundColor(this.txtPercentageValue1, cgOrderBS);
        }
    }

    /**
     * Forwards layout changes of the name view to the bound CgScrip's own onLayoutChange.
     */
    public static class OnLayoutChangeListenerImpl implements View.OnLayoutChangeListener {
        private CgScrip value;

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // value is non-null whenever this listener is installed, because setValue hands back
            // null for a null scrip.
            value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }

        public OnLayoutChangeListenerImpl setValue(CgScrip value) {
            this.value = value;
            // Returning null for a null scrip means the binding installs no listener at all.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
