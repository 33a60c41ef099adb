/*
 * Fills one row of a position list from a PositionData. On each rebind it reads the position's
 * fields, derives the scrip name, product type, formatted gain/loss, segment name, buy/sell label,
 * colours and a quantity line, and writes them into the row's views. Setting the position or
 * calling invalidateAll raises a bit in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits under the instance lock and redraws only when one is set. One
 * layout-change listener object is kept and re-pointed at the current position, and the previous
 * one is remembered so tvName swaps listeners instead of stacking them.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;
import air.com.religare.iPhone.websocket.data.PositionData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class AdapterPositionSquareDataBindingImpl extends AdapterPositionSquareDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but take no bound value. The numbers are their slots in the
        // 11-entry bindings array built by mapBindings, so the constructor can cast bindings[8],
        // [9] and [10] to the check box, the name/LTP layout and the gain/loss text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chk_position, 8);
        sViewsWithIds.put(R.id.rl_name_ltp, 9);
        sViewsWithIds.put(R.id.text_gain_loss, 10);
    }
    // variables
    private OnLayoutChangeListenerImpl mNetPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * Holds the listener that the previous executeBindings put on tvName. It is passed as the old
     * value on the next pass so the adapter can remove it before adding the new one.
     */
    private View.OnLayoutChangeListener mOldNetPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener;

    public AdapterPositionSquareDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an 11-slot array: bound views go at
        // their own indexes and id-only views at the slots given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterPositionSquareDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[8]
            , (View) bindings[1]
            , (CardView) bindings[0]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then ties this binding to the root view.
        this.dragHandle.setTag(null);
        this.layoutRowData.setTag(null);
        this.tvBuySell.setTag(null);
        this.tvCarryForward.setTag(null);
        this.tvCv.setTag(null);
        this.tvExchangeInfo.setTag(null);
        this.tvName.setTag(null);
        this.tvQty.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the row is filled even before a position is set; with no
        // position, every field falls back to its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 marks a new position, and
                // executeBindings treats both alike through mask 0x3. Assigning instead of OR-ing
                // clears every other bit, including the all-ones start value.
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
        // 48 is the variable id this layout uses for the position. Any other id returns false,
        // telling the caller the variable does not belong here.
        if (48 == variableId) {
            setNetPositionSquare((PositionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNetPositionSquare(@Nullable PositionData NetPositionSquare) {
        this.mNetPositionSquare = NetPositionSquare;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 48 is reported so observers of this variable are notified, then a rebind is
        // requested; the views change later in executeBindings, not here.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits under the lock means a setter that runs during the
            // bind raises fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionData netPositionSquare = mNetPositionSquare;
        OnLayoutChangeListenerImpl netPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        String productType = null;
        String formattedValue = null;
        String segmentName = null;
        String scripName = null;
        String buySellText = null;
        String qtyText = null;
        String netPositionSquareCMB_SID = null;
        float netPositionSquareGL = 0f;
        int netPositionSquareSID = 0;
        int dragHandleColor = 0;
        int buySellColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            String netPositionSquareSY = null;
            String netPositionSquareSE = null;
            String netPositionSquareDE = null;
            String netPositionSquarePRT = null;
            int netPositionSquareTN = 0;
            int qty = 0;

            // With a null position every value keeps its default: SID and quantity 0, gain/loss 0f
            // and null strings. The listener also stays null, so the old one is removed from
            // tvName.
            if (netPositionSquare != null) {
                netPositionSquareGL = netPositionSquare.GL;
                netPositionSquareCMB_SID = netPositionSquare.CMB_SID;
                qty = netPositionSquare.QTY;
                netPositionSquarePRT = netPositionSquare.PRT;
                netPositionSquareDE = netPositionSquare.DE;
                if (mNetPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                    mNetPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                }
                // setValue re-points the single reused listener at this position and returns it;
                // it returns null only for a null position.
                netPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener = mNetPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(netPositionSquare);
                netPositionSquareSY = netPositionSquare.SY;
                netPositionSquareSE = netPositionSquare.SE;
                netPositionSquareTN = netPositionSquare.TN;
                netPositionSquareSID = netPositionSquare.SID;
            }

            // Zero counts as a gain, so a flat position gets the app_green drag handle. A loss
            // such as GL = -12.5f selects net_pos_real_unreal_value instead.
            boolean gainPositive = netPositionSquareGL >= 0;
            boolean qtyPositive = qty > 0;
            scripName = CgUtils.setScripName(netPositionSquareSID, netPositionSquareSY, netPositionSquareSE, netPositionSquareDE, netPositionSquareTN);
            productType = OrderUtils.getProductType(netPositionSquarePRT, netPositionSquareSID);
            formattedValue = CgScrip.getFormattedValue(netPositionSquareSID, netPositionSquareGL);

            if ((dirtyFlags & 0x3L) != 0) {
                if (gainPositive) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (qtyPositive) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }

            dragHandleColor = ViewDataBinding.getColorFromResource(this.dragHandle, gainPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
            // The label shows the side that closes the position: qty 50 gives "SELL", while qty
            // -50 or 0 gives "BUY". The colour choice is swapped to match, so BUY is app_green.
            buySellText = qtyPositive ? "SELL" : "BUY";
            buySellColor = ViewDataBinding.getColorFromResource(this.tvBuySell, qtyPositive ? R.color.net_pos_real_unreal_value : R.color.app_green);
            segmentName = CgUtils.getSegmentNameById(String.valueOf(netPositionSquareSID));
            // The absolute value drops the sign, which the label already shows; for example, qty
            // -50 gives "50 QTY @MARKET".
            qtyText = String.valueOf(Math.abs(qty)) + " QTY @MARKET";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.dragHandle, Converters.convertColorToDrawable(dragHandleColor));
            TextViewBindingAdapter.setText(this.tvBuySell, buySellText);
            this.tvBuySell.setTextColor(buySellColor);
            TextViewBindingAdapter.setText(this.tvCarryForward, productType);
            TextViewBindingAdapter.setText(this.tvCv, formattedValue);
            // CgScripDetail picks the gain/loss text colour from the raw GL value, not from
            // gainPositive.
            CgScripDetail.setTextColor(this.tvCv, netPositionSquareGL);
            BindingUtils.setAnimation(this.tvCv, netPositionSquareSID);
            // The segment name and CMB_SID go to a PositionData helper, which decides what
            // tvExchangeInfo shows.
            PositionData.setVisibilityOfSquareOffButton(this.tvExchangeInfo, segmentName, netPositionSquareCMB_SID);
            // Removes the listener stored on the last pass and adds the current one. A null new
            // value, which comes from a null position, leaves tvName with no listener.
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvName, mOldNetPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener, netPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvName, scripName);
            TextViewBindingAdapter.setText(this.tvQty, qtyText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Records what was just installed so the next pass can remove it.
                this.mOldNetPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener = netPositionSquareOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }
    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements View.OnLayoutChangeListener{
        /**
         * This is the position that layout callbacks are forwarded to; setValue replaces it on
         * each bind.
         */
        private PositionData value;
        public OnLayoutChangeListenerImpl setValue(PositionData value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(View arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8) {
            // Forwards each layout change of tvName to the bound position. The listener is
            // installed only after setValue was given a non-null position.
            this.value.onLayoutChange(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
