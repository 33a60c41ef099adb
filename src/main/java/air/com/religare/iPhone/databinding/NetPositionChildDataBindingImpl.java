/*
 * Binds one net position (CgNetPosition) to the expanded row of a net-position list. It shows
 * bought and sold quantity, value and average price, and the net value, and it sets the visibility
 * of the buy and sell square-off layouts and of the option row. setNetPos stores the position and
 * sets dirty bit 0x1, invalidateAll sets 0x2, and requestRebind schedules executeBindings.
 * executeBindings reads and clears those bits under the object's lock, then pushes every value to
 * the views in one pass. The view array built in the constructor is the only link between layout
 * slots and the fields used later.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NetPositionChildDataBindingImpl extends NetPositionChildDataBinding {

    /**
     * No included layouts are declared through this table; the vertical-space spacers are bound
     * directly in the constructor from slots 11 to 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound value are mapped to fixed slots 15 to 19 of the 20-slot
     * array, so mapBindings puts them there and the constructor can hand them to the superclass as
     * plain TextViews.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_sq_off_sell, 15);
        sViewsWithIds.put(R.id.textview_set_alert, 16);
        sViewsWithIds.put(R.id.textview_convert, 17);
        sViewsWithIds.put(R.id.textview_get_quote, 18);
        sViewsWithIds.put(R.id.textview_sq_off_buy, 19);
    }
    // views
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView10;
    /**
     * The net value view is kept in this class rather than in the superclass, taken from slot 7 of
     * the view array.
     */
    @NonNull
    private final android.widget.TextView textNetValue;
    /**
     * Each spacer binding stays null when its slot was not filled in the inflated view, so none of
     * these four fields can be assumed present.
     */
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView8;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView81;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 20-element array indexed by slot,
     * which the private constructor then unpacks.
     */
    public NetPositionChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Fields are assigned and tags cleared before invalidateAll, so the first scheduled bind finds
     * every view in place.
     */
    private NetPositionChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The tags mapBindings used to find these views are cleared once the views have been
        // captured.
        this.layoutBuy.setTag(null);
        this.layoutOption.setTag(null);
        this.layoutSell.setTag(null);
        this.llNpValues.setTag(null);
        // An empty include slot gives a null spacer binding instead of a bind call on a missing
        // view.
        this.mboundView10 = (bindings[14] != null) ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[14]) : null;
        this.textNetValue = (android.widget.TextView) bindings[7];
        this.textNetValue.setTag(null);
        this.mboundView8 = (bindings[12] != null) ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView81 = (bindings[13] != null) ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView9 = (bindings[11] != null) ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[11]) : null;
        this.tvBaughtAvgPrice.setTag(null);
        this.tvBaughtQuantity.setTag(null);
        this.tvBaughtValue.setTag(null);
        this.tvSoldAvgPrice.setTag(null);
        this.tvSoldQuantity.setTag(null);
        this.tvSoldValue.setTag(null);
        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, because a freshly built row has not shown any values yet.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2, the rebind-everything bit. executeBindings treats it
     * like a changed position because both bits fall inside mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the all-ones starting value that exists until
     * the constructor calls invalidateAll.
     */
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
     * Only variable id 47, the netPos variable, is accepted, and any other id returns false so the
     * caller knows this layout does not use it. The value for id 47 must be a CgNetPosition or
     * null, or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setNetPos((air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The position is stored before bit 0x1 is set, so any bind started by the flag reads the new
     * object. notifyPropertyChanged(47) informs listeners of the netPos property. A null position
     * is allowed and binds the zero defaults.
     */
    @Override
    public void setNetPos(@Nullable air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition NetPos) {
        this.mNetPos = NetPos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, since the local field count passed to the superclass is 0,
     * so field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setNetPos that arrives during binding sets
     * fresh bits and triggers another pass instead of being lost. Locals start at zero or null, so
     * a null position shows quantities of "0", formatted zeros and a visible option row.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String netValueText = null;
        java.lang.String boughtQuantityText = null;
        java.lang.String boughtAvgPriceText = null;
        java.lang.String soldAvgPriceText = null;
        java.lang.String soldValueText = null;
        java.lang.String boughtValueText = null;
        java.lang.String soldQuantityText = null;
        boolean nSidIsEqual2 = false;
        boolean optionFlag = false;
        boolean nSidIsEqual4 = false;
        int optionVisibility = 0;
        air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition mNetPos = this.mNetPos;
        int mNetPosBQ = 0;
        java.lang.String mNetPosCMBSID = null;
        java.lang.String mNetPosPRT = null;
        float mNetPosNV = 0;
        float mNetPosSV = 0;
        float mNetPosBV = 0;
        float mNetPosASP = 0;
        float mNetPosABP = 0;
        int mNetPosSQ = 0;
        int mNetPosSID = 0;

        // Bit 0x1 (position set) or bit 0x2 (invalidateAll) means every derived value is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mNetPos != null) {
                    // read mNetPos.BQ
                    mNetPosBQ = mNetPos.BQ;
                    // read mNetPos.CMB_SID
                    mNetPosCMBSID = mNetPos.CMB_SID;
                    // read mNetPos.PRT
                    mNetPosPRT = mNetPos.PRT;
                    // read mNetPos.NV
                    mNetPosNV = mNetPos.NV;
                    // read mNetPos.SV
                    mNetPosSV = mNetPos.SV;
                    // read mNetPos.BV
                    mNetPosBV = mNetPos.BV;
                    // read mNetPos.ASP
                    mNetPosASP = mNetPos.ASP;
                    // read mNetPos.ABP
                    mNetPosABP = mNetPos.ABP;
                    // read mNetPos.SQ
                    mNetPosSQ = mNetPos.SQ;
                    // read mNetPos.SID
                    mNetPosSID = mNetPos.SID;
                }


                // A null CMB_SID leaves both the "2" test and the later "4" test false.
                if (mNetPosCMBSID != null) {
                    // read mNetPos.CMB_SID.equals("2")
                    nSidIsEqual2 = mNetPosCMBSID.equals("2");
                }
                // Bits 0x20 and 0x10 record in the local copy which branch of the "2" test was
                // taken. 0x10 means the value was not "2", which lets the "4" test below run.
                if((dirtyFlags & 0x3L) != 0) {
                    if(nSidIsEqual2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Quantities are shown as plain integers, while all five money values go through
                // CgScrip.getFormattedValue with the position's SID, so that SID decides their
                // format.
                soldQuantityText = java.lang.String.valueOf(mNetPosSQ);
                boughtValueText = (CgScrip.getFormattedValue(mNetPosSID, mNetPosBV));
                boughtAvgPriceText = (CgScrip.getFormattedValue(mNetPosSID, mNetPosABP));
                soldValueText = (CgScrip.getFormattedValue(mNetPosSID, mNetPosSV));
                soldAvgPriceText = (CgScrip.getFormattedValue(mNetPosSID, mNetPosASP));
                boughtQuantityText = java.lang.String.valueOf(mNetPosBQ);
                netValueText = (CgScrip.getFormattedValue(mNetPosSID, mNetPosNV));
        }

        // This test runs only when CMB_SID is non-null and not "2". For example, CMB_SID "4" gives
        // nSidIsEqual2 false, so 0x10 is set above and nSidIsEqual4 becomes true here.
        if (((dirtyFlags & 0x10L) != 0) && (mNetPosCMBSID != null)) {
                // read mNetPos.CMB_SID.equals("4")
                nSidIsEqual4 = mNetPosCMBSID.equals("4");
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // the option row is hidden when CMB_SID is "2" or "4"
                optionFlag = nSidIsEqual2 ? true : nSidIsEqual4;
                // Bits 0x8 and 0x4 record the chosen visibility branch in the local copy only and
                // are never written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(optionFlag) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // For example, CMB_SID "4" gives optionFlag true and View.GONE, while CMB_SID "1"
                // or null gives View.VISIBLE.
                optionVisibility = ((optionFlag) ? View.GONE : View.VISIBLE);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

                // PositionData sets each square-off layout's visibility from the bought quantity,
                // sold quantity and product type, with a flag that is true for the buy side and
                // false for the sell side.
                PositionData.setVisibilityOfSquareOffButton(this.layoutBuy, mNetPosBQ, mNetPosSQ, true, mNetPosPRT);
                this.layoutOption.setVisibility(optionVisibility);
                PositionData.setVisibilityOfSquareOffButton(this.layoutSell, mNetPosBQ, mNetPosSQ, false, mNetPosPRT);
                // TextViewBindingAdapter.setText leaves a view alone when its text already
                // matches, so repeated binds of the same position do not reset the views.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNetValue, netValueText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaughtAvgPrice, boughtAvgPriceText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaughtQuantity, boughtQuantityText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBaughtValue, boughtValueText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoldAvgPrice, soldAvgPriceText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoldQuantity, soldQuantityText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoldValue, soldValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
