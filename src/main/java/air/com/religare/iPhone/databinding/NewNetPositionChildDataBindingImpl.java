/*
 * Binds one PositionData to the net-position child row: it maps the layout's views into an array
 * and keeps dirty bits that record whether the position was replaced (0x1) or everything was
 * invalidated (0x2). When executeBindings runs, it copies the position's fields into the text
 * views and sets the visibility of the buy, sell and option layouts. setNetPos and invalidateAll
 * only set bits and request a rebind, and the views change later in executeBindings, which takes
 * and clears the bits under the object lock. Bits 0x4 to 0x20 are set only on a local copy inside
 * one executeBindings pass, to record which branch of the CMB_SID checks was taken.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewNetPositionChildDataBindingImpl extends NewNetPositionChildDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the four views that have no bound expression to slots 15 to 18 of the
     * bindings array, so mapBindings can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_sq_off_buy, 15);
        sViewsWithIds.put(R.id.textview_get_quote, 16);
        sViewsWithIds.put(R.id.textview_convert, 17);
        sViewsWithIds.put(R.id.textview_sq_off_sell, 18);
    }
    // views
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView10;
    /**
     * Shows the formatted NV value; it has no public field, so only executeBindings writes it.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Spacer include bindings; each is null when its slot in the bindings array is empty.
     */
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView8;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView81;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView9;

    /**
     * -1 sets every bit until construction finishes; invalidateAll in the constructor then
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NewNetPositionChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 to 10 hold the tagged views, 11 to 14 the
        // included spacer layouts, and 15 to 18 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NewNetPositionChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false; the casts fix which slot feeds each public field, for example slot 9 is
        // layoutBuy and slot 10 is layoutSell.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.layoutBuy.setTag(null);
        this.layoutOption.setTag(null);
        this.layoutSell.setTag(null);
        this.llNpValues.setTag(null);
        // Each included layout is bound only when its slot is non-null, otherwise the field stays
        // null.
        this.mboundView10 = bindings[14] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = bindings[12] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView81 = bindings[13] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView9 = bindings[11] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[11]) : null;
        this.tvBaughtAvgPrice.setTag(null);
        this.tvBaughtQuantity.setTag(null);
        this.tvBaughtValue.setTag(null);
        this.tvSoldAvgPrice.setTag(null);
        this.tvSoldQuantity.setTag(null);
        this.tvSoldValue.setTag(null);
        // Registers this binding on the root view, then marks everything dirty so the first
        // executeBindings fills every view even before setNetPos is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites rather than ORs, and 0x2 alone still passes every 0x3 check in
        // executeBindings, so every view is refreshed.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setNetPos or invalidateAll has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 47 is accepted, the same id setNetPos reports through notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false.
        if (47 == variableId) {
            setNetPos((PositionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetPos(@Nullable PositionData NetPos) {
        // The field is written before the bit is set, so a binding pass that consumes bit 0x1
        // under the lock reads this value.
        this.mNetPos = NetPos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property id 47 learn of the change, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one step means a setNetPos that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when netPos is null: the numbers stay 0 and the strings stay null.
        java.lang.String netPosCMB_SID = null;
        PositionData netPos = mNetPos;
        int netPosSQ = 0;
        float netPosBV = 0f;
        float netPosABP = 0f;
        boolean netPosCMB_SIDJavaLangStringTwo = false;
        int netPosSID = 0;
        float netPosSV = 0f;
        float netPosASP = 0f;
        int netPosBQ = 0;
        boolean netPosCMB_SIDJavaLangStringFour = false;
        java.lang.String netPosPRT = null;
        java.lang.String netPosABPJavaLangStringFormattedValueNetPosSIDNetPosABP = null;
        java.lang.String netPosSVJavaLangStringFormattedValueNetPosSIDNetPosSV = null;
        java.lang.String netPosASPJavaLangStringFormattedValueNetPosSIDNetPosASP = null;
        java.lang.String netPosSQJavaLangStringNetPosSQ = null;
        float netPosNV = 0f;
        boolean netPosCMB_SIDTwoOrFour = false;
        java.lang.String netPosBVJavaLangStringFormattedValueNetPosSIDNetPosBV = null;
        java.lang.String netPosBQJavaLangStringNetPosBQ = null;
        int netPosCMB_SIDTwoOrFourViewGONEViewVISIBLE = 0;
        java.lang.String netPosNVJavaLangStringFormattedValueNetPosSIDNetPosNV = null;

        // Bit 0x1 or 0x2 means the position changed or everything was invalidated, and only then
        // are values recomputed and written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null position every read is skipped, so the quantities show "0" through
                // String.valueOf and each formatted value is CgScrip.getFormattedValue with SID 0
                // and a value of 0.
                if (netPos != null) {
                    // read netPos.CMB_SID
                    netPosCMB_SID = netPos.CMB_SID;
                    // read netPos.SQ
                    netPosSQ = netPos.SQ;
                    // read netPos.BV
                    netPosBV = netPos.BV;
                    // read netPos.ABP
                    netPosABP = netPos.ABP;
                    // read netPos.SID
                    netPosSID = netPos.SID;
                    // read netPos.SV
                    netPosSV = netPos.SV;
                    // read netPos.ASP
                    netPosASP = netPos.ASP;
                    // read netPos.BQ
                    netPosBQ = netPos.BQ;
                    // read netPos.NV
                    netPosNV = netPos.NV;
                    // read netPos.PRT
                    netPosPRT = netPos.PRT;
                }

                if (netPosCMB_SID != null) {
                    // read netPos.CMB_SID.equals("2")
                    netPosCMB_SIDJavaLangStringTwo = netPosCMB_SID.equals("2");
                }
            // Records the outcome of the "2" check, 0x20 on a match and 0x10 on a miss, so the "4"
            // check below runs only on a miss.
            if((dirtyFlags & 0x3L) != 0) {
                if(netPosCMB_SIDJavaLangStringTwo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                    // read String.valueOf(netPos.SQ)
                    netPosSQJavaLangStringNetPosSQ = java.lang.String.valueOf(netPosSQ);

                    // read CgScrip.getFormattedValue(netPos.SID,netPos.BV)
                    netPosBVJavaLangStringFormattedValueNetPosSIDNetPosBV = CgScrip.getFormattedValue(netPosSID, netPosBV);

                    // read CgScrip.getFormattedValue(netPos.SID,netPos.ABP)
                    netPosABPJavaLangStringFormattedValueNetPosSIDNetPosABP = CgScrip.getFormattedValue(netPosSID, netPosABP);

                    // read CgScrip.getFormattedValue(netPos.SID,netPos.SV)
                    netPosSVJavaLangStringFormattedValueNetPosSIDNetPosSV = CgScrip.getFormattedValue(netPosSID, netPosSV);

                    // read CgScrip.getFormattedValue(netPos.SID,netPos.ASP)
                    netPosASPJavaLangStringFormattedValueNetPosSIDNetPosASP = CgScrip.getFormattedValue(netPosSID, netPosASP);

                    // read String.valueOf(netPos.BQ)
                    netPosBQJavaLangStringNetPosBQ = java.lang.String.valueOf(netPosBQ);

                    // read CgScrip.getFormattedValue(netPos.SID,netPos.NV)
                    netPosNVJavaLangStringFormattedValueNetPosSIDNetPosNV = CgScrip.getFormattedValue(netPosSID, netPosNV);
        }

        // netPos.CMB_SID.equals("4") is only read when the "2" check did not match
        if ((dirtyFlags & 0x10L) != 0) {
                // Example: CMB_SID "4" fails the "2" check and sets 0x10, so this reads
                // equals("4") as true, while CMB_SID "2" never reaches this read.
                if (netPosCMB_SID != null) {
                    // read netPos.CMB_SID.equals("4")
                    netPosCMB_SIDJavaLangStringFour = netPosCMB_SID.equals("4");
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: CMB_SID "2" or "4" makes layoutOption GONE, and a null CMB_SID or any
                // other code, such as "1", leaves it VISIBLE.
                netPosCMB_SIDTwoOrFour = netPosCMB_SIDJavaLangStringTwo ? true : netPosCMB_SIDJavaLangStringFour;
            if((dirtyFlags & 0x3L) != 0) {
                if(netPosCMB_SIDTwoOrFour) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (netPos.CMB_SID.equals("2") || netPos.CMB_SID.equals("4")) ? View.GONE : View.VISIBLE
                netPosCMB_SIDTwoOrFourViewGONEViewVISIBLE = netPosCMB_SIDTwoOrFour ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The buy and sell layouts share BQ, SQ and PRT and differ only in the boolean
                // passed to PositionData.setVisibilityOfSquareOffButton, true for buy and false
                // for sell.
                PositionData.setVisibilityOfSquareOffButton(this.layoutBuy, netPosBQ, netPosSQ, true, netPosPRT);
                this.layoutOption.setVisibility(netPosCMB_SIDTwoOrFourViewGONEViewVISIBLE);
                PositionData.setVisibilityOfSquareOffButton(this.layoutSell, netPosBQ, netPosSQ, false, netPosPRT);
            // NV, like the prices and values, is formatted with the position's SID, whereas BQ and
            // SQ are shown as plain integers.
            TextViewBindingAdapter.setText(this.mboundView7, netPosNVJavaLangStringFormattedValueNetPosSIDNetPosNV);
            TextViewBindingAdapter.setText(this.tvBaughtAvgPrice, netPosABPJavaLangStringFormattedValueNetPosSIDNetPosABP);
            TextViewBindingAdapter.setText(this.tvBaughtQuantity, netPosBQJavaLangStringNetPosBQ);
            TextViewBindingAdapter.setText(this.tvBaughtValue, netPosBVJavaLangStringFormattedValueNetPosSIDNetPosBV);
            TextViewBindingAdapter.setText(this.tvSoldAvgPrice, netPosASPJavaLangStringFormattedValueNetPosSIDNetPosASP);
            TextViewBindingAdapter.setText(this.tvSoldQuantity, netPosSQJavaLangStringNetPosSQ);
            TextViewBindingAdapter.setText(this.tvSoldValue, netPosSVJavaLangStringFormattedValueNetPosSIDNetPosSV);
        }
    }
}
