/*
 * Binds one scrip to the quick-buy card. The constructor captures the card's views, setScripData
 * stores the scrip and marks it dirty, and a later executeBindings copies the scrip's fields into
 * the name, last-price and change text views. The shared state is a long of dirty bits guarded by
 * this object's lock: bit 0x1 means the scrip changed and bit 0x2 means everything must be
 * redrawn. executeBindings clears both bits before it reads. The name view's layout-change
 * callback is forwarded to the scrip through one reused OnLayoutChangeListenerImpl, and the
 * previous instance is remembered so the next bind can detach it.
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

public class QuickBuyCardviewDataBindingImpl extends QuickBuyCardviewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 7 to 18 are found by id, and slots 0
        // to 6 hold the root, the text views, the linear layout and the two spacers picked up in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 7);
        sViewsWithIds.put(R.id.text_quantity, 8);
        sViewsWithIds.put(R.id.etxt_buy_quantity, 9);
        sViewsWithIds.put(R.id.layout_minus_btn, 10);
        sViewsWithIds.put(R.id.imageview_minus_sign, 11);
        sViewsWithIds.put(R.id.layout_plus_btn, 12);
        sViewsWithIds.put(R.id.imageview_plus_sign, 13);
        sViewsWithIds.put(R.id.layout_price, 14);
        sViewsWithIds.put(R.id.etxt_buy_price, 15);
        sViewsWithIds.put(R.id.txt_place_order_buy, 16);
        sViewsWithIds.put(R.id.tv_profile__two_factor_auth_title, 17);
        sViewsWithIds.put(R.id.switch_market_order, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView41;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView42;
    // listeners
    private OnLayoutChangeListenerImpl mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    private android.view.View.OnLayoutChangeListener mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public QuickBuyCardviewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 19-slot array, one slot for each index 0 to
        // 18 used below; sIncludes is null, so no include table guides the walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private QuickBuyCardviewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Switch) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // the included spacer layouts may be absent
        Object spacerView1 = bindings[5];
        // A spacer root that is present is wrapped in its own Layout2DpVerticalSpaceBinding, and a
        // null slot leaves the field null, which is why both fields are nullable.
        this.mboundView41 = spacerView1 != null ? Layout2DpVerticalSpaceBinding.bind((View) spacerView1) : null;
        Object spacerView2 = bindings[6];
        this.mboundView42 = spacerView2 != null ? Layout2DpVerticalSpaceBinding.bind((View) spacerView2) : null;
        // Once the text views are captured their tags are cleared, setRootTag links the root to
        // this binding, and invalidateAll queues the first full bind.
        this.tvLtp.setTag(null);
        this.tvName.setTag(null);
        this.tvPercentageChange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing into them, because the 0x2 bit
                // alone passes the 0x3 mask in executeBindings and forces every text and the
                // listener to be recomputed. In the constructor it also replaces the all-ones
                // starting value of the field.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, that is, from a setScripData or invalidateAll
        // until the next executeBindings clears the flags.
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
        // Id 69 is the only variable accepted, and it is the same id setScripData announces
        // through notifyPropertyChanged. Any other id changes nothing and returns false, and a
        // value for 69 that is not a CgScrip fails on the cast.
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
        // The field is assigned before the dirty bit is set and the rebind is requested, so the
        // queued pass reads the new scrip; null is accepted.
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
        // Reading and zeroing the flags in one locked step means a setScripData that lands during
        // this pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place for a null scrip. The texts then become formatted zeros,
        // the name text starts with the literal null followed by the segment name looked up for
        // "0", and the listener is null.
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

        // The texts are built even when the scrip is null. For example, if getFormattedValue gave
        // 1.50 for CV and 0.75 for CP, the change text would be two spaces followed by 1.50
        // (0.75%), and the name text would be DE, a spaced bar, then the segment name for the SID.
        if ((dirtyFlags & 0x3L) != 0) {
                // A single OnLayoutChangeListenerImpl is created lazily and reused on every pass.
                // setValue repoints it at the current scrip and returns it, so the old and new
                // listeners handed to the adapter can be the same object.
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
        // The same 0x3 mask guards these calls, so any dirty pass rewrites all three texts; the
        // colour of the change text follows CP through CgScripDetail.setTextColor.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvLtp, scripDataLTPText);
            TextViewBindingAdapter.setText(this.tvName, scripDataNameText);
            // The adapter removes the listener remembered from the previous pass before adding the
            // new one, so listeners do not pile up on tvName; a null new value only removes.
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvName, mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvPercentageChange, scripDataChangeText);
            CgScripDetail.setTextColor(this.tvPercentageChange, scripDataCP);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This is stored after the adapter call so the next pass removes exactly the listener
            // attached now.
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
         * Holds the scrip that receives the forwarded layout callback; every bind with a non-null
         * scrip replaces it.
         */
        private air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value;
        public OnLayoutChangeListenerImpl setValue(air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip value){
            this.value = value;
            // Returning null for a null scrip means nothing would be attached, but executeBindings
            // only calls this with a non-null scrip.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Passes all nine layout arguments through unchanged; value must be set before the
            // listener is attached, or this call throws.
            this.value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }

}
