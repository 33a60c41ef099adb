/*
 * Binds a portfolio holding and its live scrip quote onto one row layout: change text, price,
 * average-price label, average buy price and a name line. setScripData and setCgPortfolio store
 * their value, set a dirty bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and writes only the views whose inputs changed.
 * Scrip fields feed the change, price, label and animations, and portfolio fields feed the average
 * price and the layout listener. Both together decide whether the name view shows the symbol or
 * the description.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.utils.BindingUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class UnrealizedGainLossGroupDataBindingImpl extends UnrealizedGainLossGroupDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 7 to 9 of the array
        // mapBindings fills; the slot count of 10 passed in the constructor covers slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.txt_gain_loss_group_qty, 8);
        sViewsWithIds.put(R.id.txt_unrealized_gain_loss_label, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    // variables
    private OnLayoutChangeListenerImpl mCgPortfolioOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    // listeners
    private View.OnLayoutChangeListener mOldCgPortfolioOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public UnrealizedGainLossGroupDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UnrealizedGainLossGroupDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 2, 1, 8, 9 and 6 go to the parent class's view fields in its constructor order;
        // slots 0, 3, 4 and 5 are kept here as bound views that have no id of their own.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views once mapping is done.
        this.textLtp.setTag(null);
        this.textScripName.setTag(null);
        this.txtUnrealizedGainLossValue.setTag(null);
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets a value, or the null-input default,
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in every mask executeBindings tests (0x5, 0x6, 0x7), so the
                // next pass rewrites all views; e.g. 0x4 & 0x5 = 0x4, which is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The ids match those each setter passes to notifyPropertyChanged; any other id
            // returns false so the caller knows this binding has no such variable, and a value of
            // the wrong type fails the cast with ClassCastException.
            if (69 == variableId) {
                setScripData((CgScrip) variable);
            }
            else if (8 == variableId) {
                setCgPortfolio((CgPortfolio) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setScripData(@Nullable CgScrip ScripData) {
        this.mScripData = ScripData;
        synchronized(this) {
            // Bit 0x1 triggers only the scrip blocks (mask 0x5) and the name logic (mask 0x7),
            // leaving the portfolio-only views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setCgPortfolio(@Nullable CgPortfolio CgPortfolio) {
        this.mCgPortfolio = CgPortfolio;
        synchronized(this) {
            // Bit 0x2 triggers the portfolio blocks (mask 0x6) and the name logic (mask 0x7), not
            // the price and change views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgScrip ScripData = mScripData;
        CgPortfolio cgPortfolio = mCgPortfolio;
        java.lang.String GainLoss = null;
        java.lang.String averagePriceLabel = null;
        java.lang.String CgScripLTPStringFormat = null;
        float CgScripLTP = 0.0f;
        int CgScripSID = 0;
        float CgScripCV = 0.0f;
        float CgScripCP = 0.0f;
        double CgPortfolioABP = 0.0;
        java.lang.String CgPortfolioABPString = null;
        OnLayoutChangeListenerImpl cgPortfolioOnLayoutChangeListener = null;
        int CgPortfolioSID = 0;
        boolean CgPortfolioSID1SG = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // With no scrip the fields stay at zero and are still formatted, so the views show
                // zero values rather than keeping old text.
                if (ScripData != null) {
                    // read ScripData.LTP
                    CgScripLTP = ScripData.LTP;
                    // read ScripData.SID
                    CgScripSID = ScripData.SID;
                    // read ScripData.CV
                    CgScripCV = ScripData.CV;
                    // read ScripData.CP
                    CgScripCP = ScripData.CP;
                }

                CgScripLTPStringFormat = CgScrip.getFormattedValue(CgScripSID, CgScripLTP);
                // The average-price label is chosen from the scrip's SID, not the portfolio's,
                // which is why it rebinds with scrip changes.
                averagePriceLabel = CgPortfolio.setAveragePriceLabel(CgScripSID);

            java.lang.String formattedChangeValue = CgScrip.getFormattedValue(CgScripSID, CgScripCV);
            java.lang.String formattedChangePercent = CgScrip.getFormattedValue(CgScripSID, CgScripCP);
            java.lang.String formattedChangeValuePlusOpenParen = formattedChangeValue + " (";
            java.lang.String formattedChangeValuePlusPercent = formattedChangeValuePlusOpenParen + formattedChangePercent;
            // Builds "value (percent%)"; e.g. if CV and CP format to "1.50" and "0.75", the text
            // is "1.50 (0.75%)".
            GainLoss = formattedChangeValuePlusPercent + "%)";
        }

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        if (cgPortfolio != null) {
                            // read CgPortfolio.ABP
                            CgPortfolioABP = cgPortfolio.ABP;
                            if (mCgPortfolioOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                                mCgPortfolioOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                            }
                            // One listener object is kept across passes and repointed at the
                            // current portfolio instead of allocating a new one each time.
                            cgPortfolioOnLayoutChangeListener = mCgPortfolioOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(cgPortfolio);
                        }

                        // String.valueOf prints the raw double, e.g. "0.0" when there is no
                        // portfolio or "1234.5" for an ABP of 1234.5.
                        CgPortfolioABPString = java.lang.String.valueOf(CgPortfolioABP);
                }

                if (cgPortfolio != null) {
                    // read CgPortfolio.SID
                    CgPortfolioSID = cgPortfolio.SID;
                }

                // read (CgPortfolio.SID) == (1)
                CgPortfolioSID1SG = (CgPortfolioSID) == (1);
                // Bits 0x8 and above are set only on the local dirtyFlags copy, since mDirtyFlags
                // was already cleared; they only steer the remaining steps of this pass.
                if (CgPortfolioSID1SG) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
        }
        boolean CgPortfolioSID3SG = false;
        if ((dirtyFlags & 0x8L) != 0) {
                // read (CgPortfolio.SID) == (3)
                CgPortfolioSID3SG = (CgPortfolioSID) == (3);
        }
        boolean CgPortfolioSID1OrSID3 = false;
        if ((dirtyFlags & 0x7L) != 0) {

                // SID 3 is tested only when SID is not 1 (bit 0x8), so a SID of 1 short-circuits
                // straight to true.
                CgPortfolioSID1OrSID3 = (CgPortfolioSID1SG) ? (true) : (CgPortfolioSID3SG);
                if (CgPortfolioSID1OrSID3) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
        }
        boolean CgScripSID17SG = false;
        if ((dirtyFlags & 0x80L) != 0) {

                // Read again here because a portfolio-only change (0x2) skips the 0x5 block, which
                // would otherwise leave CgScripSID at 0.
                if (ScripData != null) {
                    // read ScripData.SID
                    CgScripSID = ScripData.SID;
                }

                // read (ScripData.SID) == (17)
                CgScripSID17SG = (CgScripSID) == (17);
        }
        boolean showSymbol = false;
        if ((dirtyFlags & 0x7L) != 0) {

                // Trace: portfolio SID 2 with scrip SID 17 sets 0x8, then 0x80, then
                // CgScripSID17SG is true, so showSymbol is true and the name shows SY; portfolio
                // SID 2 with scrip SID 5 shows DE instead.
                showSymbol = (CgPortfolioSID1OrSID3) ? (true) : (CgScripSID17SG);
                if (showSymbol) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
        }
        java.lang.String CgPortfolioDE = null;
        if ((dirtyFlags & 0x20L) != 0) {

                // Only the field the chosen branch needs is read: DE under 0x20, SY under 0x40.
                if (cgPortfolio != null) {
                    // read CgPortfolio.DE
                    CgPortfolioDE = cgPortfolio.DE;
                }
        }
        java.lang.String CgPortfolioSY = null;
        if ((dirtyFlags & 0x40L) != 0) {

                if (cgPortfolio != null) {
                    // read CgPortfolio.SY
                    CgPortfolioSY = cgPortfolio.SY;
                }
        }
        java.lang.String scripName = null;
        if ((dirtyFlags & 0x7L) != 0) {

                // read (showSymbol) ? (CgPortfolio.SY) : (CgPortfolio.DE)
                scripName = (showSymbol) ? (CgPortfolioSY) : (CgPortfolioDE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.boundView3, GainLoss);
            CgScripDetail.setTextColor(this.boundView3, CgScripCP);
            // The same scrip SID drives the animation of the change text, the price and the
            // gain/loss value, so all three react to one scrip.
            BindingUtils.setAnimation(this.boundView3, CgScripSID);
            TextViewBindingAdapter.setText(this.boundView4, averagePriceLabel);
            TextViewBindingAdapter.setText(this.textLtp, CgScripLTPStringFormat);
            BindingUtils.setAnimation(this.textLtp, CgScripSID);
            BindingUtils.setAnimation(this.txtUnrealizedGainLossValue, CgScripSID);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.boundView5, CgPortfolioABPString);
                // The adapter gets the previously attached listener as well as the new one so it
                // can detach the old before attaching the new; a null new listener only detaches.
                ViewBindingAdapter.setOnLayoutChangeListener(this.textScripName, this.mOldCgPortfolioOnLayoutChangeAndroidViewViewOnLayoutChangeListener, cgPortfolioOnLayoutChangeListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                TextViewBindingAdapter.setText(this.textScripName, scripName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // Recorded after the adapter call so the next pass can detach exactly the
                    // listener attached now.
                    this.mOldCgPortfolioOnLayoutChangeAndroidViewViewOnLayoutChangeListener = cgPortfolioOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio value) {
            this.value = value;
            // Returns itself for a non-null portfolio and null otherwise, so the result can go
            // straight to the adapter as "no listener".
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            // Forwards all nine layout arguments unchanged to the portfolio; value is non-null
            // whenever this listener reached a view, because setValue returned null otherwise.
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ScripData
        flag 1 (0x2L): CgPortfolio
        flag 2 (0x4L): null
        flag 3 (0x8L): CgPortfolio.SID != 1
        flag 4 (0x10L): CgPortfolio.SID == 1
        flag 5 (0x20L): scrip name shows CgPortfolio.DE
        flag 6 (0x40L): scrip name shows CgPortfolio.SY
        flag 7 (0x80L): CgPortfolio.SID is neither 1 nor 3
        flag 8 (0x100L): CgPortfolio.SID is 1 or 3
    flag mapping end*/
}
