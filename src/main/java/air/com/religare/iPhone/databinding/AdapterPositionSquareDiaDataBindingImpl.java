/*
 * Fills a position row shown in a dialog list. From a PositionData it builds the scrip name, a
 * BUY/SELL label and colour, a market quantity line and an execute line, and it runs the segment
 * helper on tvExchangeName. setNetPos and invalidateAll raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, and when either is set it
 * rewrites every bound view. No gain/loss value or layout listener is bound here.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterPositionSquareDiaDataBindingImpl extends AdapterPositionSquareDiaDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-only views sit at slots 6 and 7 of the 8-entry bindings array, where the super
        // constructor casts them to the card and the name/LTP layout.
        sViewsWithIds.put(R.id.layout_row_data, 6);
        sViewsWithIds.put(R.id.rl_name_ltp, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Two text views with no id, reached only through the bindings array: slot 4 holds the market
     * quantity line and slot 5 the execute line.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public AdapterPositionSquareDiaDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterPositionSquareDiaDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root LinearLayout is kept so its tag can be cleared; it receives no value of its
        // own.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBuySell.setTag(null);
        this.tvExchangeName.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Follows the same scheme as the setter: 0x2 means a full invalidation and 0x1 a
                // new position, and executeBindings redraws on either.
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
        // 47 is the id of the position variable in this layout; any other id returns false.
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
        this.mNetPos = NetPos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets a setter that runs mid-bind
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionData netPos = mNetPos;
        int buySellColor = 0;
        String netPosCMB_SID = null;
        String marketQtyText = null;
        String executeQtyText = null;
        String buySellText = null;
        String segmentName = null;
        String scripName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            String netPosSY = null;
            String netPosSE = null;
            String netPosDE = null;
            int netPosQty = 0;
            int netPosTN = 0;
            int netPosSID = 0;

            // A null position leaves quantity, TN and SID at 0 and the strings null. The row then
            // shows "BUY", "0 QTY @MARKET" and "Execute: 0/0 Qty".
            if (netPos != null) {
                netPosCMB_SID = netPos.CMB_SID;
                netPosSY = netPos.SY;
                netPosSE = netPos.SE;
                netPosDE = netPos.DE;
                netPosQty = netPos.QTY;
                netPosTN = netPos.TN;
                netPosSID = netPos.SID;
            }

            // A positive quantity gives "SELL" in net_pos_real_unreal_value colour; zero or
            // negative gives "BUY" in app_green.
            boolean qtyPositive = netPosQty > 0;
            String netPosQtyText = String.valueOf(netPosQty);
            scripName = CgUtils.setScripName(netPosSID, netPosSY, netPosSE, netPosDE, netPosTN);

            if ((dirtyFlags & 0x3L) != 0) {
                if (qtyPositive) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }

            buySellColor = ViewDataBinding.getColorFromResource(this.tvBuySell, qtyPositive ? R.color.net_pos_real_unreal_value : R.color.app_green);
            buySellText = qtyPositive ? "SELL" : "BUY";
            segmentName = CgUtils.getSegmentNameById(String.valueOf(netPosSID));
            // The market line uses the absolute quantity and the execute line uses the signed one.
            // For example, QTY = -30 gives "30 QTY @MARKET" and "Execute: -30/-30 Qty".
            marketQtyText = String.valueOf(Math.abs(netPosQty)) + " QTY @MARKET";
            executeQtyText = "Execute: " + netPosQtyText + "/" + netPosQtyText + " Qty";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, marketQtyText);
            TextViewBindingAdapter.setText(this.mboundView5, executeQtyText);
            TextViewBindingAdapter.setText(this.tvBuySell, buySellText);
            this.tvBuySell.setTextColor(buySellColor);
            // The helper receives the segment name and CMB_SID and decides what tvExchangeName
            // shows.
            PositionData.setVisibilityOfSquareOffButton(this.tvExchangeName, segmentName, netPosCMB_SID);
            TextViewBindingAdapter.setText(this.tvName, scripName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
