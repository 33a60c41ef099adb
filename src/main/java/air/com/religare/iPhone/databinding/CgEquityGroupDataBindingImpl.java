/*
 * Binds one equity recommendation row. It fills the row's text views, status colour, row alpha and
 * a layout-change listener from two nullable variables, a CgScrip quote and a CgEquityInvestment.
 * The setters store the variable, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under a lock and recomputes only the groups of views whose inputs
 * changed. During that pass, extra branch bits are ORed into its local copy of the flags to pick
 * which optional values are computed, such as the enable or disable alpha and the formatted target
 * price. The listener attached in one pass is kept so the next pass can swap it out.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CgEquityGroupDataBindingImpl extends CgEquityGroupDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have an id but no binding expression to their slots in the bindings
        // array. Slots 14 to 21 hold these views, after slots 0 to 13, which hold the views used
        // by the bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.txt_target_exp_return, 15);
        sViewsWithIds.put(R.id.ll_price_percentage, 16);
        sViewsWithIds.put(R.id.txt_ep_label, 17);
        sViewsWithIds.put(R.id.layout_returns_from_ltp, 18);
        sViewsWithIds.put(R.id.layout_stop_loss, 19);
        sViewsWithIds.put(R.id.layout_ltp, 20);
        sViewsWithIds.put(R.id.ll_ltp, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnLayoutChangeListenerImpl mEquityObjOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * The listener attached in the previous pass, kept so the adapter can remove it before it adds
     * the new one.
     */
    private android.view.View.OnLayoutChangeListener mOldEquityObjOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    // dirty flags: 0x1 cgScrip, 0x2 equityObj, 0x4 invalidate all, higher bits are branch results
    private long mDirtyFlags = -1L;

    public CgEquityGroupDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot to the base class's view fields; the 0 is the count of observed local
     * fields, which is why onFieldChange has nothing to handle.
     */
    private CgEquityGroupDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            );
        this.dragHandle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtEntryPrice.setTag(null);
        this.txtInitiatedOn.setTag(null);
        this.txtLtp.setTag(null);
        this.txtPercentageChange.setTag(null);
        this.txtReturnsFromLtp.setTag(null);
        this.txtScripName.setTag(null);
        this.txtStatus.setTag(null);
        this.txtStopLoss.setTag(null);
        this.txtTargetPrice.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass fills every view even though no variable has been set yet,
        // using nulls and zero defaults.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setCgScrip((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else if (19 == variableId) {
            setEquityObj((air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgScrip(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip CgScrip) {
        this.mCgScrip = CgScrip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEquityObj(@Nullable air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment EquityObj) {
        this.mEquityObj = EquityObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip cgScrip = mCgScrip;
        air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment equityObj = mEquityObj;
        boolean equityObjUTEquals0 = false;
        boolean equityObjSTEqualsOPEN = false;
        boolean equityObjTRPgt0 = false;
        double equityObjTRP = 0;
        long equityObjTS = 0;
        long equityObjUT = 0;
        float cgScripCP = 0;
        int colorStatus = 0;
        java.lang.String initiatedOnText = null;
        java.lang.String entryPriceText = null;
        java.lang.String equityObjNM = null;
        java.lang.String equityObjAU = null;
        java.lang.String equityObjST = null;
        java.lang.String returnFromLtpText = null;
        java.lang.String percentageChangeText = null;
        java.lang.String ltpText = null;
        java.lang.String stopLossText = null;
        OnLayoutChangeListenerImpl equityObjOnLayoutChangeListener = null;

        // Reads happen only when a variable bit or the invalidate bit is set; with no bits, every
        // text stays null and the write blocks below are skipped as well.
        if ((dirtyFlags & 0x7L) != 0) {
            int cgScripSID = 0;
            if ((dirtyFlags & 0x5L) != 0) {
                float cgScripCV = 0;
                // With a null cgScrip, SID, CV and CP stay 0, and those zeros are still formatted
                // into the percentage text.
                if (cgScrip != null) {
                    // read cgScrip.CV
                    cgScripCV = cgScrip.CV;
                    // read cgScrip.SID
                    cgScripSID = cgScrip.SID;
                    // read cgScrip.CP
                    cgScripCP = cgScrip.CP;
                }
                // read cgScrip.CV + " (" + cgScrip.CP + "%)"
                percentageChangeText = ((CgScrip.getFormattedValue(cgScripSID, cgScripCV)) + (" (")) + (CgScrip.getFormattedValue(cgScripSID, cgScripCP)) + ("%)");
            }

            // LTP is read outside the 0x5 check because returns from LTP needs it even when only
            // equityObj changed.
            float cgScripLTP = 0;
            if (cgScrip != null) {
                // read cgScrip.LTP
                cgScripLTP = cgScrip.LTP;
            }
            // AU and TRP are read on any change, so a quote-only update still computes returns
            // from LTP against the current equity object; a null equityObj leaves AU null and TRP
            // at 0.
            if (equityObj != null) {
                // read equityObj.AU
                equityObjAU = equityObj.AU;
                // read equityObj.TRP
                equityObjTRP = equityObj.TRP;
            }
            // cgScripSID is filled only inside the earlier 0x5 block, and this use sits under the
            // same mask, so it never reads a SID that was not loaded.
            if ((dirtyFlags & 0x5L) != 0) {
                ltpText = CgScrip.getFormattedValue(cgScripSID, cgScripLTP);
            }

            // read CgEquityInvestment.setReturnFromLTP(equityObj.AU, equityObj.TRP, cgScrip.LTP) + "%"
            returnFromLtpText = ((CgEquityInvestment.setReturnFromLTP(equityObjAU, equityObjTRP, cgScripLTP)) + ("%"));

            // TRP chooses the branch bits: above zero adds 0x1040, so the EXR text (0x1000) and
            // the formatted TRP (0x40) get computed; otherwise 0x820 is added and both are
            // skipped. Example: TRP 250 with flags 0x2 gives 0x1042.
            if ((dirtyFlags & 0x6L) != 0) {
                // read equityObj.TRP > 0
                equityObjTRPgt0 = (equityObjTRP) > 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(equityObjTRPgt0) {
                            dirtyFlags |= 0x1040L;
                    } else {
                            dirtyFlags |= 0x820L;
                    }
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                double equityObjSL = 0;
                java.lang.String equityObjPR = null;
                if (equityObj != null) {
                    // read equityObj.NM
                    equityObjNM = equityObj.NM;
                    // read equityObj.SL
                    equityObjSL = equityObj.SL;
                    // read equityObj.ST
                    equityObjST = equityObj.ST;
                    // read equityObj.TS
                    equityObjTS = equityObj.TS;
                    // reuse one listener stub, pointed at the current equityObj
                    equityObjOnLayoutChangeListener = (mEquityObjOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null ? (mEquityObjOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl()) : mEquityObjOnLayoutChangeAndroidViewViewOnLayoutChangeListener).setValue(equityObj);
                    // read equityObj.UT
                    equityObjUT = equityObj.UT;
                    // read equityObj.PR
                    equityObjPR = equityObj.PR;
                }

                // Formats with 1 in place of cgScrip's SID, so the stop loss text does not depend
                // on the quote.
                stopLossText = CgScrip.getFormattedValue(1, equityObjSL);
                // With a null equityObj, TS is 0, and that 0 still goes through
                // getInitiatedDateFromLong.
                java.lang.String initiatedDate = CgEquityInvestment.getInitiatedDateFromLong(equityObjTS);
                // read equityObj.UT == 0
                equityObjUTEquals0 = (equityObjUT == (0L));
                entryPriceText = CgEquityInvestment.setEntryPrice(equityObjPR);
                if((dirtyFlags & 0x6L) != 0) {
                    if(equityObjUTEquals0) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read equityObj.ST.equals("OPEN")
                if (equityObjST != null) {
                    // A null ST skips the check and counts as not OPEN; equals is case-sensitive,
                    // so "open" also counts as not OPEN.
                    equityObjSTEqualsOPEN = equityObjST.equals("OPEN");
                }
                // OPEN adds 0x410, whose 0x10 makes the enable alpha get read; any other status
                // adds 0x208, whose 0x8 makes the disable alpha get read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(equityObjSTEqualsOPEN) {
                            dirtyFlags |= 0x410L;
                    } else {
                            dirtyFlags |= 0x208L;
                    }
                }
                // read "Initiated on : " + CgEquityInvestment.getInitiatedDateFromLong(equityObj.TS) + " | "
                initiatedOnText = ("Initiated on : " + initiatedDate) + " | ";
                // Resolves the colour through txtStatus's context: app_green for OPEN and
                // net_pos_real_unreal_value otherwise.
                colorStatus = getColorFromResource(this.txtStatus, equityObjSTEqualsOPEN ? R.color.app_green : R.color.net_pos_real_unreal_value);
            }
        }

        // Read only when 0x10 is set, meaning ST is OPEN; otherwise it is 0, a value the alpha
        // choice below never selects.
        float cgUtilsIsEnableView = ((dirtyFlags & 0x10L) != 0) ? air.com.religare.iPhone.utils.CgUtils.isEnableView : 0;
        java.lang.String lastUpdatedText = null;
        // This relies on equityObjUTEquals0, which the earlier 0x6 block always sets whenever this
        // block runs. Example: a UT of 0 shows the TS date, and any nonzero UT shows its own date.
        if ((dirtyFlags & 0x6L) != 0) {
            // fall back to the initiation time when the recommendation was never updated
            lastUpdatedText = "Last Updated : " + CgEquityInvestment.getInitiatedDateFromLong(equityObjUTEquals0 ? equityObjTS : equityObjUT);
        }
        java.lang.String equityObjEXRText = null;
        // 0x1000 is set only when TRP > 0, so EXR is formatted only for rows that have a target; a
        // null equityObj falls back to 0.0.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read equityObj.EXR + "%"
            equityObjEXRText = CgScrip.getFormattedValue(1, equityObj != null ? equityObj.EXR : 0.0) + "%";
        }
        // Read only when 0x8 is set, meaning ST is not OPEN.
        float cgUtilsIsDisableView = ((dirtyFlags & 0x8L) != 0) ? air.com.religare.iPhone.utils.CgUtils.isDisableView : 0;
        // TRP is formatted only when 0x40 (TRP > 0) is set; otherwise the value is null, and the
        // target text below replaces it with "-".
        java.lang.String equityObjTRPText = ((dirtyFlags & 0x40L) != 0) ? CgScrip.getFormattedValue(1, equityObjTRP) : null;
        java.lang.String expectedReturnText = null;
        java.lang.String targetPriceText = null;
        float mboundView1Alpha = 0;
        // Example: TRP 0 gives a target of "-" and an expected return of "( - )", while TRP 250
        // shows the formatted TRP and the EXR text wrapped in parentheses. The row alpha follows
        // ST: the enable alpha when OPEN, the disable alpha otherwise.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView1Alpha = equityObjSTEqualsOPEN ? cgUtilsIsEnableView : cgUtilsIsDisableView;
            targetPriceText = equityObjTRPgt0 ? equityObjTRPText : "-";
            expectedReturnText = ("(" + (equityObjTRPgt0 ? equityObjEXRText : " - ")) + ")";
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Views that depend on equityObj are written only under the equityObj or invalidate
            // bits, so a quote-only pass leaves them as they are.
            CgEquityInvestment.setBackgroundColor(this.dragHandle, equityObjAU);
            TextViewBindingAdapter.setText(this.mboundView13, initiatedOnText);
            TextViewBindingAdapter.setText(this.mboundView5, expectedReturnText);
            TextViewBindingAdapter.setText(this.txtEntryPrice, entryPriceText);
            TextViewBindingAdapter.setText(this.txtInitiatedOn, lastUpdatedText);
            // The adapter removes the previous listener and adds the new one; a null new listener,
            // which comes from a null equityObj, leaves no listener attached.
            ViewBindingAdapter.setOnLayoutChangeListener(this.txtScripName,
                    mOldEquityObjOnLayoutChangeAndroidViewViewOnLayoutChangeListener, equityObjOnLayoutChangeListener);
            CgEquityInvestment.setCustomText(this.txtScripName, equityObjNM, equityObjAU);
            TextViewBindingAdapter.setText(this.txtStatus, equityObjST);
            this.txtStatus.setTextColor(colorStatus);
            TextViewBindingAdapter.setText(this.txtStopLoss, stopLossText);
            TextViewBindingAdapter.setText(this.txtTargetPrice, targetPriceText);
            // api target : 11
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(mboundView1Alpha);
            }
        }
        // Quote views change only with cgScrip or invalidate; the percentage colour comes from CP,
        // which is 0 when cgScrip is null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.txtLtp, ltpText);
            TextViewBindingAdapter.setText(this.txtPercentageChange, percentageChangeText);
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.txtPercentageChange, cgScripCP);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Returns from LTP depends on both variables, so it is refreshed on any bit.
            TextViewBindingAdapter.setText(this.txtReturnsFromLtp, returnFromLtpText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This is recorded after the swap above, so the next pass removes this listener;
            // recording it earlier would make the adapter remove the new listener instead of the
            // old one.
            mOldEquityObjOnLayoutChangeAndroidViewViewOnLayoutChangeListener = equityObjOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        /**
         * The equity object that layout changes are forwarded to; setValue points it at a new
         * object on each pass.
         */
        private air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment value) {
            this.value = value;
            // Returns null for a null value, so the caller attaches no listener rather than one
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
}
