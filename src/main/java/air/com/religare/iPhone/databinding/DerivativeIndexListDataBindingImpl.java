/*
 * Pushes one CgIndices index quote and a previous last-traded price into an index row. The row
 * shows a title, the last price with a background colour set from the old and new price, and a
 * change value and percentage coloured by sign. It also shows an optional spot row with the spot
 * price, a value from calculatePremDiscValue and the ATP, and it puts a layout-change listener on
 * the title. Setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears the bits under a lock and refreshes only the views that
 * depend on the bits that were set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DerivativeIndexListDataBindingImpl extends DerivativeIndexListDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnLayoutChangeListenerImpl mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    private android.view.View.OnLayoutChangeListener mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public DerivativeIndexListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree of root and returns the 10 views this layout binds, in
        // slots 0 to 9; no view is looked up by id, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DerivativeIndexListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The views go to the base class in its own parameter order, not array order: the fourth
        // argument is bindings[3] and the fifth is bindings[2]. The zero means no observable
        // fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags that mapBindings used to find each view are cleared here, and setRootTag then
        // tags the root with this binding instead.
        this.chartCardview.setTag(null);
        this.llIndex.setTag(null);
        this.mainValue.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.updatePercentage.setTag(null);
        this.updateValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x8 bit lies in both masks tested in
                // executeBindings (0xd and 0x9), so the constructor's call makes the first pass
                // fill every view.
                mDirtyFlags = 0x8L;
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
     * Routes a value by variable id: 28 goes to setIndex, 30 to setIndexSpot and 62 to setPrevLtp.
     * Any other id returns false, so the caller knows the value was not taken. A value of the
     * wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setIndex((air.com.religare.iPhone.cloudganga.login.CgIndices) variable);
        }
        else if (30 == variableId) {
            setIndexSpot((air.com.religare.iPhone.cloudganga.login.CgIndices) variable);
        }
        else if (62 == variableId) {
            setPrevLtp((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(@Nullable air.com.religare.iPhone.cloudganga.login.CgIndices Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new index refreshes every view on the next pass,
            // not only the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setIndexSpot(@Nullable air.com.religare.iPhone.cloudganga.login.CgIndices IndexSpot) {
        this.mIndexSpot = IndexSpot;
    }
    public void setPrevLtp(@Nullable java.lang.Double PrevLtp) {
        this.mPrevLtp = PrevLtp;
        synchronized(this) {
            // Bit 0x4 is in 0xd but not in 0x9. With only this bit set, executeBindings still
            // reads Index.LTP and recomputes the main value's background from the old and new
            // price, while texts, colours and visibility keep their last values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.login.CgIndices Index = mIndex;
        java.lang.Double prevLtp = mPrevLtp;
        android.view.View.OnLayoutChangeListener indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        double safeUnboxPrevLtp = 0.0;
        int indexSID = 0;
        float indexCV = 0.0f;
        float indexLTP = 0.0f;
        float indexSPOTLTP = 0.0f;
        boolean indexCLPNonZero = false;
        boolean indexSIDIs2 = false;
        int _llIndexVisibility = 0;
        int spotLtpVisibility = 0;
        int updateValueTextColor = 0;
        int updatePercentageTextColor = 0;
        java.lang.String ltpText = null;
        java.lang.String spotLtpText = null;
        java.lang.String atpText = null;
        java.lang.String changePercentText = null;
        java.lang.String changeValueText = null;
        java.lang.String titleText = null;

        // 0xd covers the index, prevLtp and full-refresh bits, while 0x9 covers only the index and
        // full-refresh bits.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                float indexCP = 0.0f;
                float indexCLP = 0.0f;
                float indexATP = 0.0f;
                // With a null Index every number stays zero and indexSID stays 0. The spot row is
                // then hidden and the change shows "0.00". Both colours are app_green, since zero
                // passes the >= test. The title text is null and no layout listener is attached.
                if (Index != null) {
                    indexCV = Index.CV;
                    indexCP = Index.CP;
                    indexCLP = Index.CLP;
                    // One listener object is created once and reused; setValue points it at the
                    // current index on each pass.
                    if (this.mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                        this.mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                    }
                    indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = this.mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(Index);
                    indexSPOTLTP = Index.SPOT_LTP;
                    indexATP = Index.ATP;
                    indexSID = Index.SID;
                }
                indexCLPNonZero = indexCLP != 0.0f;
                indexSIDIs2 = indexSID == 2;
                java.lang.String cpText = CgScrip.getFormattedValue(indexSID, indexCP);
                atpText = CgScrip.getFormattedValue(indexSID, indexATP);
                spotLtpText = CgScrip.getFormattedValue(indexSID, indexSPOTLTP);
                updateValueTextColor = getColorFromResource(this.updateValue,
                        indexCV >= 0.0f ? R.color.app_green : R.color.net_pos_real_unreal_value);
                updatePercentageTextColor = getColorFromResource(this.updatePercentage,
                        indexCP >= 0.0f ? R.color.app_green : R.color.net_pos_real_unreal_value);
                // the spot row is hidden when there is no spot price
                spotLtpVisibility = indexSPOTLTP == 0.0 ? android.view.View.GONE : android.view.View.VISIBLE;
                // For a formatted change percent t, the text reads "(t%)".
                changePercentText = "(" + cpText + "%)";
                // Only an SID of exactly 20 hides llIndex; every other SID, including 0 for a null
                // index, leaves it visible.
                _llIndexVisibility = indexSID == 20 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if (Index != null) {
                indexLTP = Index.LTP;
            }
            // safeUnbox turns a null prevLtp into 0.0, so a missing previous price is compared as
            // zero.
            safeUnboxPrevLtp = androidx.databinding.ViewDataBinding.safeUnbox(prevLtp);
            if ((dirtyFlags & 0x9L) != 0) {
                ltpText = CgScrip.getFormattedValue(indexSID, indexLTP);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // without a close price the change is shown as zero
            changeValueText = indexCLPNonZero ? CgScrip.getFormattedValue(indexSID, indexCV) : "0.00";
            if (Index != null) {
                // An SID of 2 uses the SY field as the title; any other SID uses IN.
                titleText = indexSIDIs2 ? Index.SY : Index.IN;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.llIndex.setVisibility(_llIndexVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainValue, ltpText);
            this.mboundView6.setVisibility(spotLtpVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, spotLtpText);
            air.com.religare.iPhone.markets.ViewBindingAdapter.calculatePremDiscValue(this.mboundView8, indexLTP, indexSPOTLTP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, atpText);
            // The adapter receives the previous listener so it can remove it from title before
            // adding the new one; a null new listener leaves none attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.title, mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener, indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatePercentage, changePercentText);
            this.updatePercentage.setTextColor(updatePercentageTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateValue, changeValueText);
            this.updateValue.setTextColor(updateValueTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This also runs when only prevLtp changed, so the background always compares the
            // newest prevLtp with the index's current LTP.
            CgScrip.setTextBackgroundColor(this.mainValue, safeUnboxPrevLtp, indexLTP);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The listener is recorded only after an index-driven pass, since only such a pass can
            // change it; the next such pass removes this one from title.
            this.mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.login.CgIndices value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.login.CgIndices value) {
            this.value = value;
            // Returns null for a null value, so the binding adapter detaches the listener instead
            // of installing one that would call through a null index.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2,int arg3, int arg4, int arg5, int arg6,int arg7, int arg8) {
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Index
        flag 1 (0x2L): IndexSpot
        flag 2 (0x4L): prevLtp
        flag 3 (0x8L): null
    flag mapping end*/
}
