/*
 * Binds one index row to a CgIndices value and an optional previous LTP. It writes the name, last
 * price, change, percentage change, high and low into the row's views, and chooses between showing
 * the index view and the add-more row. Setters store a value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under the instance lock and refreshes
 * only the outputs that depend on what changed: bit 0x1 stands for the index, 0x2 for the previous
 * LTP and 0x4 for a full refresh. A layout-change listener that wraps the index is attached to the
 * title and swapped on each index rebind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IndexListDataBindingImpl extends IndexListDataBinding  {

    /**
     * Has no included layouts. sViewsWithIds maps views that have ids but no binding expressions
     * to slots 9 to 15 of the array filled by mapBindings, and slots 0 to 8 hold the tagged views
     * that get expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sensex_list, 9);
        sViewsWithIds.put(R.id.higLowLayout, 10);
        sViewsWithIds.put(R.id.tvHighText, 11);
        sViewsWithIds.put(R.id.tvLowVText, 12);
        sViewsWithIds.put(R.id.img_market_up, 13);
        sViewsWithIds.put(R.id.imageview_market_icon, 14);
        sViewsWithIds.put(R.id.textview_marketname, 15);
    }
    // listeners
    private air.com.religare.iPhone.databinding.IndexListDataBindingImpl.OnLayoutChangeListenerImpl mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * Holds the listener attached to the title at the last index rebind, so the next rebind can
     * detach it before attaching the new one; the field above caches a single wrapper that is
     * reused across rebinds.
     */
    private android.view.View.OnLayoutChangeListener mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects 16 view slots from the inflated root, finding tagged views by their tags and the
     * rest through sViewsWithIds, then hands the array to the private constructor.
     */
    public IndexListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects, in the superclass parameter order;
     * the 0 tells the base class that no observable fields are tracked.
     */
    private IndexListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving each view's
        // tag free once the binding owns it.
        this.chartCardview.setTag(null);
        this.flIndexView.setTag(null);
        this.llAddMore.setTag(null);
        this.mainValue.setTag(null);
        this.title.setTag(null);
        this.tvHighValue.setTag(null);
        this.tvLowValue.setTag(null);
        this.updatePercentage.setTag(null);
        this.updateValue.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing, because bit 0x4 alone passes every mask
                // tested in executeBindings (0x7 and 0x5 both include it).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 28 is the index and 62 the previous LTP, and any other id returns
     * false to show this layout has no such variable. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setIndex((air.com.religare.iPhone.cloudganga.login.CgIndices) variable);
        }
        else if (62 == variableId) {
            setPrevLtp((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the index before marking bit 0x1 so the next executeBindings reads the new value,
     * then notifies observers of property 28 and asks for a rebind instead of binding immediately.
     */
    public void setIndex(@Nullable air.com.religare.iPhone.cloudganga.login.CgIndices Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Follows the same steps with bit 0x2 and property 62. A change here alone only recolours the
     * main value's background, because that is the one step gated by mask 0x7 but not 0x5.
     */
    public void setPrevLtp(@Nullable java.lang.Double PrevLtp) {
        this.mPrevLtp = PrevLtp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter that runs during this pass marks a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Uses local copies so the whole pass works on one index and one prevLtp even if a setter
        // replaces them meanwhile.
        air.com.religare.iPhone.cloudganga.login.CgIndices Index = mIndex;
        java.lang.Double prevLtp = mPrevLtp;
        air.com.religare.iPhone.databinding.IndexListDataBindingImpl.OnLayoutChangeListenerImpl indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        int IndexSID = 0;
        java.lang.String IndexIN = null;
        java.lang.String IndexCVConvertedValue = null;
        java.lang.String IndexHPConvertedValue = null;
        java.lang.String IndexLPConvertedValue = null;
        java.lang.String IndexLTPConvertedValue = null;
        java.lang.String updatePercentageText = null;
        int updateValueColor = 0;
        int updatePercentageColor = 0;
        int llAddMoreVisibility = 0;
        int flIndexViewVisibility = 0;
        float Indexltp = 0;
        double PrevLtpSafeUnboxprevLtp = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x5 means the index changed or everything was invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                float Indexcv = 0;
                float Indexcp = 0;
                float Indexhigh = 0;
                float Indexlow = 0;

                // With a null index every number stays 0 and the name null. Zero counts as
                // non-negative, so both change texts turn green; SID 0 is not 20, so the index
                // view shows; and no layout listener is created.
                if (Index != null) {
                    Indexcv = Index.CV;
                    Indexcp = Index.CP;
                    // Reuses one wrapper across binds; setValue stores the index and returns the
                    // wrapper, because the index is non-null here.
                    indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = (((mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) ? (mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new air.com.religare.iPhone.databinding.IndexListDataBindingImpl.OnLayoutChangeListenerImpl()) : mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener).setValue(Index));
                    IndexSID = Index.SID;
                    IndexIN = Index.IN;
                    Indexhigh = Index.HP;
                    Indexlow = Index.LP;
                }
                // The sign tests use >= 0, so an unchanged value of 0 shows in app_green, while a
                // CP of -0.5 fails the test and takes net_pos_real_unreal_value.
                boolean IndexCVPositive = Indexcv >= 0;
                boolean IndexCPPositive = Indexcp >= 0;
                java.lang.String IndexCPConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexcp);
                IndexCVConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexcv);
                boolean IndexSIDequal20 = IndexSID == 20;
                IndexHPConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexhigh);
                IndexLPConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexlow);
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (IndexCVPositive)?0x10L:0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (IndexCPPositive)?0x400L:0x200L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= (IndexSIDequal20)?0x140L:0xa0L;
                }
                updateValueColor = getColorFromResource(updateValue, IndexCVPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                updatePercentageColor = getColorFromResource(updatePercentage, IndexCPPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                // Wraps the formatted percentage in brackets with a percent sign, so a CP
                // formatted as 1.25 shows as (1.25%).
                updatePercentageText = "(" + IndexCPConvertedValue + "%)";
                // SID 20 shows the add-more row in place of the index view
                llAddMoreVisibility = IndexSIDequal20 ? android.view.View.VISIBLE : android.view.View.GONE;
                flIndexViewVisibility = IndexSIDequal20 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // LTP is read under mask 0x7 rather than 0x5, so a prevLtp-only change still compares
            // against the current LTP for the background colour.
            if (Index != null) {
                Indexltp = Index.LTP;
            }
            // A null prevLtp unboxes to 0.0.
            PrevLtpSafeUnboxprevLtp = safeUnbox(prevLtp);
            if ((dirtyFlags & 0x5L) != 0) {
                // The LTP text needs IndexSID, which is only filled under mask 0x5, so it is
                // reformatted only when the index changes.
                IndexLTPConvertedValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(IndexSID, Indexltp);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.flIndexView.setVisibility(flIndexViewVisibility);
            this.llAddMore.setVisibility(llAddMoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainValue, IndexLTPConvertedValue);
            // The adapter removes the listener attached last time and adds the new one. When the
            // index is null the new listener is null, so the title is left with none.
            androidx.databinding.adapters.ViewBindingAdapter.setOnLayoutChangeListener(this.title, mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener, indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, IndexIN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHighValue, IndexHPConvertedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLowValue, IndexLPConvertedValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updatePercentage, updatePercentageText);
            this.updatePercentage.setTextColor(updatePercentageColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateValue, IndexCVConvertedValue);
            this.updateValue.setTextColor(updateValueColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change, comparing the previous LTP with the current one to colour the
            // main value's background.
            air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.setTextBackgroundColor(this.mainValue, PrevLtpSafeUnboxprevLtp, Indexltp);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Saved only after the swap, so the next index rebind removes exactly the listener
            // that is now attached.
            mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        private air.com.religare.iPhone.cloudganga.login.CgIndices value;
        /**
         * Forwards every layout change of the title to the index held at the last bind.
         */
        public void onLayoutChange(android.view.View arg0, int arg1, int arg2,
            int arg3, int arg4, int arg5, int arg6,
            int arg7, int arg8) {
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
        /**
         * Returns null for a null index so the caller attaches nothing; otherwise it returns this
         * wrapper for use inline.
         */
        public air.com.religare.iPhone.databinding.IndexListDataBindingImpl.OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.login.CgIndices value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
