/*
 * Binds one index card: a CgIndices supplies the symbol, last price, change and change percent,
 * and a Double previous price feeds the background of the price text. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings later copies and clears the
 * bits under the lock, then writes into the six views found by mapBindings only the values whose
 * bits are set. A reused listener stub forwards layout changes on the title view to the bound
 * CgIndices, and the last attached stub is kept so the next rebind can swap it out.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class OverviewIndexListDataBindingImpl extends OverviewIndexListDataBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views mapped by id
     * alone, so mapBindings only fills the six tagged slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private OnLayoutChangeListenerImpl mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * The listener attached to title on the last rebind; ViewBindingAdapter needs it to remove
     * that listener before adding the new one.
     */
    private View.OnLayoutChangeListener mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * Bit 0x1 marks index as changed, 0x2 prevLtp and 0x4 a full invalidate. Starting at -1 means
     * work is pending even before invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public OverviewIndexListDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the tags in the inflated tree, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OverviewIndexListDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. The slot indices are
        // passed in the order the superclass constructor expects, not in index order.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use after binding.
        this.chartCardview.setTag(null);
        this.llSensexList.setTag(null);
        this.mainValue.setTag(null);
        this.title.setTag(null);
        this.updatePercentage.setTag(null);
        this.updateValue.setTag(null);
        setRootTag(root);
        // runs the bindings on the next frame. additionally, this handles dirty state and rebinds when any observables it observes updates
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x7 and 0x5 masks in executeBindings, so a full invalidate
            // rewrites every view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can cause a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two listed, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 28: index, 62: prevLtp
        if (28 == variableId) {
            setIndex((CgIndices) variable);
        }
        else if (62 == variableId) {
            setPrevLtp((Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable CgIndices Index) {
        this.mIndex = Index;
        synchronized(this) {
            // The lock makes the OR on the flags atomic against executeBindings, which reads and
            // zeroes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPrevLtp(@Nullable Double PrevLtp) {
        this.mPrevLtp = PrevLtp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // sets fresh bits and gets another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgIndices index = mIndex;
        Double prevLtp = mPrevLtp;
        OnLayoutChangeListenerImpl indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        String indexCVFormatted = null;
        String changePercentText = null;
        String indexSY = null;
        String indexLTPFormatted = null;
        int listVisibility = 0;
        float indexLTP = 0f;
        int changeColor = 0;
        double prevLtpUnboxed = 0.0;
        float indexCP = 0f;
        int indexSID = 0;
        float indexCV = 0f;

        // Example: if only prevLtp changed, the flags are 0x2. The outer block runs but both inner
        // 0x5 blocks are skipped, so only LTP is read and only the price background is updated.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null index every value stays at its default: CV 0 counts as non-negative
                // and picks green, SID 0 keeps the list visible, and the listener stays null so
                // the old one is removed from title.
                if (index != null) {
                    // read index.CV
                    indexCV = index.CV;
                    // read index.SID
                    indexSID = index.SID;
                    // read index.SY
                    indexSY = index.SY;
                    // read index.CP
                    indexCP = index.CP;
                    if (mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                        mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                    }
                    // setValue returns null for a null value, so no stub is attached when there is
                    // nothing to forward to.
                    indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(index);
                }

                // read (index.CV) >= (0f)
                boolean indexCVGreaterThanZero = (indexCV) >= (0f);
                indexCVFormatted = CgScrip.getFormattedValue(indexSID, indexCV);
                // read (index.SID) == (20)
                boolean indexSIDCompare20 = (indexSID) == (20);
                String indexCPFormatted = CgScrip.getFormattedValue(indexSID, indexCP);
                if(indexCVGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(indexSIDCompare20) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // A zero change counts as a gain here, because the test is >= 0, not > 0.
                changeColor = indexCVGreaterThanZero
                        ? getColorFromResource(this.updateValue, R.color.app_green)
                        : getColorFromResource(this.updateValue, R.color.net_pos_real_unreal_value);
                // read (index.SID) == (20) ? View.GONE : View.VISIBLE
                listVisibility = indexSIDCompare20 ? View.GONE : View.VISIBLE;
                // For example, a formatted percent of "1.25" becomes the text "(1.25%)".
                changePercentText = "(" + indexCPFormatted + "%)";
            }

            // LTP is read outside the 0x5 block because the price background also depends on it
            // when only prevLtp changed.
            if (index != null) {
                // read index.LTP
                indexLTP = index.LTP;
            }
            // safeUnbox turns a null prevLtp into 0.0 instead of throwing.
            prevLtpUnboxed = safeUnbox(prevLtp);
            if ((dirtyFlags & 0x5L) != 0) {
                // The formatted LTP is only needed when index changed, since only then is
                // mainValue's text rewritten. The 0x2 path leaves indexSID at 0 and never uses it.
                indexLTPFormatted = CgScrip.getFormattedValue(indexSID, indexLTP);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.llSensexList.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(this.mainValue, indexLTPFormatted);
            // The adapter removes the old listener and adds the new one; a null new value only
            // removes.
            ViewBindingAdapter.setOnLayoutChangeListener(this.title, mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener, indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.title, indexSY);
            TextViewBindingAdapter.setText(this.updatePercentage, changePercentText);
            CgScripDetail.setTextColor(this.updatePercentage, indexCP);
            TextViewBindingAdapter.setText(this.updateValue, indexCVFormatted);
            this.updateValue.setTextColor(changeColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            CgScrip.setTextBackgroundColor(this.mainValue, prevLtpUnboxed, indexLTP);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Saved only when the listener was actually reset, so the stored value always matches
            // what title holds.
            this.mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements View.OnLayoutChangeListener{
        /**
         * The CgIndices that receives the forwarded calls; only non-null while the stub is
         * attached, because setValue hands back null otherwise.
         */
        private CgIndices value;
        public OnLayoutChangeListenerImpl setValue(CgIndices value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            // Passes every layout argument unchanged to the bound CgIndices.
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
        }
    }
}
