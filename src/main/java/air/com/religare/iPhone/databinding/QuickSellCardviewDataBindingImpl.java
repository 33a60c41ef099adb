/*
 * Fills the quick-sell card from one scrip. The constructor captures the views; setScripData
 * stores the scrip and sets dirty bit 0x1, and invalidateAll sets bit 0x2. The queued
 * executeBindings clears both bits under this object's lock, rewrites the name, last-price and
 * change texts, colours the change text by CP, and colours the plain view in slot 1 by the change
 * value CV. The name view's layout-change callback is forwarded to the current scrip through an
 * OnLayoutChangeListenerImpl that is reused between passes. The previous listener is remembered so
 * the next pass can swap it out.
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

public class QuickSellCardviewDataBindingImpl extends QuickSellCardviewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 8 to 17, and slots 0 to 7 are left for the root, the
        // coloured view, the text views, the linear layout and the two spacers taken in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 8);
        sViewsWithIds.put(R.id.txt_place_order_sell, 9);
        sViewsWithIds.put(R.id.text_quantity, 10);
        sViewsWithIds.put(R.id.etxt_sell_quantity, 11);
        sViewsWithIds.put(R.id.layout_minus_btn, 12);
        sViewsWithIds.put(R.id.layout_plus_btn, 13);
        sViewsWithIds.put(R.id.layout_price, 14);
        sViewsWithIds.put(R.id.etxt_sell_price, 15);
        sViewsWithIds.put(R.id.tv_profile__two_factor_auth_title, 16);
        sViewsWithIds.put(R.id.switch_market_order, 17);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView51;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView52;
    // listeners
    private OnLayoutChangeListenerImpl mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    private android.view.View.OnLayoutChangeListener mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public QuickSellCardviewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots cover indexes 0 to 17 as read below; with sIncludes null, no include table
        // is used while mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private QuickSellCardviewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 is kept so that executeBindings can set its background from CV.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // the included spacer layouts may be absent
        Object spacerView1 = bindings[6];
        // Each spacer slot that holds a view gets its own Layout2DpVerticalSpaceBinding, and an
        // empty slot leaves the field null.
        this.mboundView51 = spacerView1 != null ? Layout2DpVerticalSpaceBinding.bind((View) spacerView1) : null;
        Object spacerView2 = bindings[7];
        this.mboundView52 = spacerView2 != null ? Layout2DpVerticalSpaceBinding.bind((View) spacerView2) : null;
        // The captured text views have their tags cleared, setRootTag ties the root to this
        // binding, and invalidateAll queues the first complete bind.
        this.tvLtp.setTag(null);
        this.tvName.setTag(null);
        this.tvPercentageChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of OR-ing it in, which discards the all-ones field
                // start in the constructor. The 0x2 bit alone satisfies the 0x3 mask, so the next
                // pass recomputes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A binding is still owed whenever any bit remains set after setScripData or
        // invalidateAll.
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
        // Only id 69 is handled, the same id that setScripData passes to notifyPropertyChanged.
        // Other ids return false with no change, and a non-CgScrip value fails on the cast.
        if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        // The scrip is stored before the bit is set and the rebind is requested, so the pass that
        // follows sees it; null is allowed.
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and resetting the flags together under the lock lets a setScripData during this
        // pass set a new bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null scrip these defaults remain. The change value 0 and percent 0 decide both
        // colours, the name text starts with the literal null and the segment for "0", and no
        // listener is set.
        float scripDataCP = 0;
        java.lang.String scripDataDE = null;
        java.lang.String scripDataLTPText = null;
        java.lang.String scripDataNameText = null;
        java.lang.String scripDataChangeText = null;
        air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip scripData = mScripData;
        float scripDataCV = 0;
        float scripDataLTP = 0;
        int scripDataSID = 0;
        android.view.View.OnLayoutChangeListener scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;

        // Text is built even without a scrip. For example, if getFormattedValue gave -2.10 for CV
        // and -1.05 for CP, the change text would be two spaces followed by -2.10 (-1.05%), and
        // the name text would be DE, a spaced bar, then the segment name for the SID.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener wrapper is made once and reused. setValue aims it at this scrip and
                // returns it, so the previous and current listener passed to the adapter may be
                // the same instance.
                if (scripData != null) {
                    // read scripData.LTP
                    scripDataLTP = scripData.LTP;
                    // read scripData.DE
                    scripDataDE = scripData.DE;
                    // read scripData.SID
                    scripDataSID = scripData.SID;
                    // read scripData.CV
                    scripDataCV = scripData.CV;
                    // read (scripData)::onLayoutChange
                    scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = (((mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) ? (mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl()) : mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener).setValue(scripData));
                    // read scripData.CP
                    scripDataCP = scripData.CP;
                }

                // read CgScrip.getFormattedValue(scripData.SID, scripData.LTP)
                scripDataLTPText = CgScrip.getFormattedValue(scripDataSID, scripDataLTP);
                // read "  " + CgScrip.getFormattedValue(scripData.SID, scripData.CV) + " (" + CgScrip.getFormattedValue(scripData.SID, scripData.CP) + "%)"
                scripDataChangeText = "  " + CgScrip.getFormattedValue(scripDataSID, scripDataCV) + " (" + CgScrip.getFormattedValue(scripDataSID, scripDataCP) + "%)";
                // read scripData.DE + " | " + CgUtils.getSegmentNameById(String.valueOf(scripData.SID))
                scripDataNameText = scripDataDE + " | " + CgUtils.getSegmentNameById(String.valueOf(scripDataSID));
            }
        // Under the shared 0x3 mask every pass colours mboundView1 from CV and the change text
        // from CP through the CgScripDetail helpers, and sets all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            CgScripDetail.setBackgroundColor(this.mboundView1, scripDataCV);
            TextViewBindingAdapter.setText(this.tvLtp, scripDataLTPText);
            TextViewBindingAdapter.setText(this.tvName, scripDataNameText);
            // The listener from the last pass is removed before the new one is added, so tvName
            // holds at most the current one; a null new value only removes.
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvName, mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvPercentageChange, scripDataChangeText);
            CgScripDetail.setTextColor(this.tvPercentageChange, scripDataCP);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This is saved after the swap so the next pass removes what is attached now.
            mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scripData
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        /**
         * The scrip that receives the forwarded layout callback; each bind with a non-null scrip
         * replaces it.
         */
        private air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value){
            this.value = value;
            // A null scrip yields no listener to attach, though executeBindings never passes null
            // here.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Hands every argument unchanged to the scrip; value must be set before the listener
            // is attached, or this call throws.
            this.value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }

}
