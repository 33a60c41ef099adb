/*
 * Binds a CgIndices value and a previous-LTP Double onto an index card layout. setIndex and
 * setPrevLtp store the new value, set a dirty bit under the object lock and request a rebind.
 * executeBindings later reads and clears those bits, works out formatted texts, colours,
 * visibility and a layout listener from the index, and writes them into the views. Bit 0x1 marks
 * the index, 0x2 marks prevLtp and 0x4 marks a full refresh. Most view writes run only for 0x1 or
 * 0x4 (mask 0x5), while the main value's background runs on any bit (mask 0x7).
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PreLoginIndexListDataBindingImpl extends PreLoginIndexListDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no bound expression are found by id and placed in slots 8 to 12 of the
     * bindings array, after the bound slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sensex_list, 8);
        sViewsWithIds.put(R.id.higLowLayout, 9);
        sViewsWithIds.put(R.id.tvHighText, 10);
        sViewsWithIds.put(R.id.tvLowVText, 11);
        sViewsWithIds.put(R.id.img_market_up, 12);
    }
    // variables
    private OnLayoutChangeListenerImpl mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    private View.OnLayoutChangeListener mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public PreLoginIndexListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 13 views, whose indices match the casts
        // in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PreLoginIndexListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Only the bound views in slots 0 to 7 get their tags cleared; the id-mapped views in
        // slots 8 to 12 are left as they are.
        this.chartCardview.setTag(null);
        this.flIndexView.setTag(null);
        this.mainValue.setTag(null);
        this.title.setTag(null);
        this.tvHighValue.setTag(null);
        this.tvLowValue.setTag(null);
        this.updatePercentage.setTag(null);
        this.updateValue.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view, even while index and prevLtp are
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial all-ones value with 0x4
                // alone; both the 0x5 and 0x7 masks include it, so every branch runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use, so a bit
            // set by a setter is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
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

    @Override
    public void setIndex(@Nullable air.com.religare.iPhone.cloudganga.login.CgIndices Index) {
        // Only the dirty bit is guarded by the lock; the field itself is written before it.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // The rebind is scheduled rather than run at once, so calling both setters in a row leads
        // to one executeBindings that sees both bits.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes made inside a CgIndices object do not refresh the views;
        // setIndex must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together, so a setter call during binding sets a fresh bit and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when index is null. For example, CV 0 gives CV >= 0, so the text
        // is green; SID 0 is not 20, so the frame stays visible; and the texts come from
        // getFormattedValue(0, 0f).
        float indexCV = 0f;
        float indexCP = 0f;
        float indexHP = 0f;
        float indexLP = 0f;
        float indexLTP = 0f;
        int indexSID = 0;
        java.lang.String indexIN = null;
        boolean indexCVPositive = false;
        boolean indexCPPositive = false;
        boolean indexIsSensex = false;
        java.lang.String indexPercentageValueIndex = null;
        java.lang.String formattedValueIndexGetValueIndex = null;
        java.lang.String indexLVHV = null;
        java.lang.String indexLVLV = null;
        java.lang.String indexValueIndex = null;
        int updateValueColor = 0;
        int updatePercentageColor = 0;
        int flIndexViewVisibility = 0;
        double prevLtpValue = 0;
        android.view.View.OnLayoutChangeListener indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        // The fields are copied once, so a setter running mid-pass cannot mix old and new values
        // within one binding.
        java.lang.Double prevLtp = mPrevLtp;
        air.com.religare.iPhone.cloudganga.login.CgIndices index = mIndex;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    if (index != null) {
                        // read index.CV
                        indexCV = index.CV;
                        // read index.CP
                        indexCP = index.CP;
                        // One listener object is created lazily and reused; setValue points it at
                        // the current index, or yields null when index is null so the title gets
                        // no listener.
                        if (mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                            mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                        }
                        indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = mIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(index);
                        // read index.SID
                        indexSID = index.SID;
                        // read index.IN
                        indexIN = index.IN;
                        // read index.HP
                        indexHP = index.HP;
                        // read index.LP
                        indexLP = index.LP;
                    }


                    // read index.CV >= 0
                    indexCVPositive = (indexCV) >= (0f);
                    // read index.CP >= 0
                    indexCPPositive = (indexCP) >= (0f);

                    // read CgScrip.getFormattedValue(index.SID, index.CP)
                    indexPercentageValueIndex = CgScrip.getFormattedValue(indexSID, indexCP);
                    // read CgScrip.getFormattedValue(index.SID, index.CV)
                    formattedValueIndexGetValueIndex = CgScrip.getFormattedValue(indexSID, indexCV);
                    // read (index.SID == 20)
                    indexIsSensex = (indexSID) == (20);
                    // read CgScrip.getFormattedValue(index.SID, index.HP)
                    indexLVHV = CgScrip.getFormattedValue(indexSID, indexHP);
                    // read CgScrip.getFormattedValue(index.SID, index.LP)
                    indexLVLV = CgScrip.getFormattedValue(indexSID, indexLP);
                // The higher bits record which colour or visibility branch was taken, and they go
                // only into the local copy, not mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(indexCVPositive) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(indexCPPositive) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(indexIsSensex) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Zero counts as positive here. A CV of 0 uses app_green, while a CV of -1.5 uses
                // net_pos_real_unreal_value.
                if (indexCVPositive) {
                    updateValueColor = getColorFromResource(updateValue, air.com.religare.iPhone.R.color.app_green);
                }
                else {
                    updateValueColor = getColorFromResource(updateValue, air.com.religare.iPhone.R.color.net_pos_real_unreal_value);
                }
                if (indexCPPositive) {
                    updatePercentageColor = getColorFromResource(updatePercentage, air.com.religare.iPhone.R.color.app_green);
                }
                else {
                    updatePercentageColor = getColorFromResource(updatePercentage, air.com.religare.iPhone.R.color.net_pos_real_unreal_value);
                }
                // Together with the append below, a formatted CP such as "1.25" becomes "(1.25%)".
                indexPercentageValueIndex = ("(") + (indexPercentageValueIndex);
                // the index with SID 20 hides its index view
                flIndexViewVisibility = indexIsSensex ? android.view.View.GONE : android.view.View.VISIBLE;
                indexPercentageValueIndex = (indexPercentageValueIndex) + ("%)");
            }

            // read index.LTP
            if (index != null) {
                // LTP is read outside the 0x5 block because the background step below also needs
                // it when only prevLtp (0x2) changed; SID, however, is read only when the index or
                // a full refresh is dirty.
                indexLTP = index.LTP;
            }
            // read prevLtp
            prevLtpValue = ViewDataBinding.safeUnbox(prevLtp);
            if((dirtyFlags & 0x5L) != 0) {

                    // read CgScrip.getFormattedValue(index.SID, index.LTP)
                    indexValueIndex = CgScrip.getFormattedValue(indexSID, indexLTP);
            }
        }


        if ((dirtyFlags & 0x5L) != 0) {

            // A change to prevLtp alone skips this block and touches only the main value's
            // background.
            this.flIndexView.setVisibility(flIndexViewVisibility);
            TextViewBindingAdapter.setText(this.mainValue, indexValueIndex);
            // The adapter is given both the old and the new listener, so it can swap them on the
            // title. The old one is kept in the field that is updated at the end of this method.
            ViewBindingAdapter.setOnLayoutChangeListener(this.title, mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener, indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.title, indexIN);
            TextViewBindingAdapter.setText(this.tvHighValue, indexLVHV);
            TextViewBindingAdapter.setText(this.tvLowValue, indexLVLV);
            TextViewBindingAdapter.setText(this.updatePercentage, indexPercentageValueIndex);
            this.updatePercentage.setTextColor(updatePercentageColor);
            TextViewBindingAdapter.setText(this.updateValue, formattedValueIndexGetValueIndex);
            this.updateValue.setTextColor(updateValueColor);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit and passes the previous and current LTP to CgScrip, which
            // decides the main value's background.
            CgScrip.setTextBackgroundColor(this.mainValue, prevLtpValue, indexLTP);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Stores the listener just set, so the next index change can remove exactly that
            // instance.
            this.mOldIndexOnLayoutChangeAndroidViewViewOnLayoutChangeListener = indexOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }

    /**
     * Forwards every layout change of the title view to the CgIndices it currently holds.
     */
    public static class OnLayoutChangeListenerImpl implements View.OnLayoutChangeListener {
        private CgIndices value;

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            this.value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }

        public OnLayoutChangeListenerImpl setValue(CgIndices value) {
            this.value = value;
            // Returning null for a null value makes the binding pass no listener, which detaches
            // the previous one.
            return value == null ? null : this;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): prevLtp
        flag 2 (0x4L): null
    flag mapping end*/
}
