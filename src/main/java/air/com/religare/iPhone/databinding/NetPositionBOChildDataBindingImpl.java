/*
 * Fills a net-position row from one CgNetPosition. Bought and sold quantities are shown as plain
 * integers, and their average prices are formatted by CgScrip.getFormattedValue with the
 * position's SID. The buy and sell square-off layouts are passed to
 * PositionData.setVisibilityOfSquareOffButton. setNetPos stores the position, sets dirty bit 0x1
 * and requests a rebind; invalidateAll, called once by the constructor, sets 0x2 instead.
 * executeBindings takes and clears the bits under the lock and, on either bit, rewrites all six
 * bound targets together.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NetPositionBOChildDataBindingImpl extends NetPositionBOChildDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Action text views found by id only; they take slots 12 to 16, above the tagged views and
        // the included spacers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_sq_off_sell, 12);
        sViewsWithIds.put(R.id.textview_set_alert, 13);
        sViewsWithIds.put(R.id.textview_convert, 14);
        sViewsWithIds.put(R.id.textview_get_quote, 15);
        sViewsWithIds.put(R.id.textview_sq_off_buy, 16);
    }
    // views
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView5;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView51;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView6;
    @Nullable
    private final Layout2DpVerticalSpaceBinding mboundView7;

    public NetPositionBOChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 17 slots, which is the highest index used (16) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NetPositionBOChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor's order differs from slot order: layoutBuy is slot 7, layoutOption
        // 5, layoutSell 6, and llNpValues is slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutBuy.setTag(null);
        this.layoutOption.setTag(null);
        this.layoutSell.setTag(null);
        this.llNpValues.setTag(null);
        // Each included spacer is bound only if its slot was filled during mapping, and the field
        // stays null otherwise. mboundView6 takes slot 8 and mboundView7 slot 11.
        this.mboundView5 = bindings[9] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView51 = bindings[10] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView6 = bindings[8] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView7 = bindings[11] != null ? Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[11]) : null;
        this.tvSoldAvgPrice.setTag(null);
        this.tvSoldQuantity.setTag(null);
        this.txtPrice.setTag(null);
        this.txtQty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single full-refresh bit is enough, because every block in executeBindings
                // tests mask 0x3, which either bit passes.
                mDirtyFlags = 0x2L;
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
        // Only id 47 is accepted. The argument must be a CgNetPosition or null, or the cast throws
        // ClassCastException.
        if (47 == variableId) {
            setNetPos((air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetPos(@Nullable air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition NetPos) {
        this.mNetPos = NetPos;
        synchronized(this) {
            // OR leaves any pending full-refresh bit in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so this never has a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets a setNetPos made during this
            // pass schedule another pass, so the new position is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when netPos is null: zero quantities, zero prices and SID 0. The
        // quantity views then show "0", and the price views get getFormattedValue(0, 0f).
        float netPosASP = 0;
        float netPosABP = 0;
        int netPosSQ = 0;
        int netPosBQ = 0;
        air.com.religare.iPhone.cloudganga.reports.netPosition.CgNetPosition netPos = mNetPos;
        java.lang.String netPosABPJavaLangFloat = null;
        int netPosSID = 0;
        java.lang.String netPosSQJavaLangInt = null;
        java.lang.String netPosASPJavaLangFloat = null;
        java.lang.String netPosBQJavaLangInt = null;

        // The formatting sits outside the null check, so it also runs for a null position, using
        // the defaults above.
        if ((dirtyFlags & 0x3L) != 0) {

                if (netPos != null) {
                    // read netPos.ASP
                    netPosASP = netPos.ASP;
                    // read netPos.SQ
                    netPosSQ = netPos.SQ;
                    // read netPos.BQ
                    netPosBQ = netPos.BQ;
                    // read netPos.ABP
                    netPosABP = netPos.ABP;
                    // read netPos.SID
                    netPosSID = netPos.SID;
                }

                // read String.valueOf(netPos.SQ)
                netPosSQJavaLangInt = java.lang.String.valueOf(netPosSQ);
                // read CgScrip.getFormattedValue(netPos.SID, netPos.ASP)
                netPosASPJavaLangFloat = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(netPosSID, netPosASP);
                // read String.valueOf(netPos.BQ)
                netPosBQJavaLangInt = java.lang.String.valueOf(netPosBQ);
                // read CgScrip.getFormattedValue(netPos.SID, netPos.ABP)
                netPosABPJavaLangFloat = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(netPosSID, netPosABP);
        }

        // Example: with BQ 10, SQ 0 and ABP 101.5, txtQty becomes "10", tvSoldQuantity "0" and
        // txtPrice gets CgScrip.getFormattedValue(SID, 101.5f). The buy and sell layouts both
        // receive BQ and SQ and differ only in the final true or false.
        if ((dirtyFlags & 0x3L) != 0) {

            air.com.religare.iPhone.websocket.data.PositionData.setVisibilityOfSquareOffButton(this.layoutBuy, netPosBQ, netPosSQ, true);
            air.com.religare.iPhone.websocket.data.PositionData.setVisibilityOfSquareOffButton(this.layoutSell, netPosBQ, netPosSQ, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoldAvgPrice, netPosASPJavaLangFloat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSoldQuantity, netPosSQJavaLangInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPrice, netPosABPJavaLangFloat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtQty, netPosBQJavaLangInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): netPos
        flag 1 (0x2L): null
    flag mapping end*/
}
