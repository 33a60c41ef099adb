/*
 * Copies one order's fields into the order book header row. setOrderData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. Later, executeBindings takes and clears those bits
 * under the object lock, reads the order once, derives the display values through CgUtils and
 * CgScrip, and writes all bound views in one pass. A null order is bound as zeros and nulls rather
 * than skipped. No observable fields are tracked, so only those two setters start a new pass.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class OrderBookHeaderGroupBindingImpl extends OrderBookHeaderGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGetQuote, 14);
        sViewsWithIds.put(R.id.textView42, 15);
        sViewsWithIds.put(R.id.textView43, 16);
        sViewsWithIds.put(R.id.textView44, 17);
        sViewsWithIds.put(R.id.text_cancel, 18);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 0x1 marks a new order and bit 0x2 a full invalidation. Starting at -1 makes every bit
     * read as dirty before the constructor calls invalidateAll. Reads and writes happen inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public OrderBookHeaderGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index from 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private OrderBookHeaderGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index here must agree with the layout tags and with sViewsWithIds. Otherwise a
        // field points at the wrong view or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views, which leaves each
        // view's tag free.
        this.layoutAction.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textEdit.setTag(null);
        this.textView66.setTag(null);
        this.textView71.setTag(null);
        this.textView77.setTag(null);
        this.tvChangePercentage.setTag(null);
        this.tvDebt.setTag(null);
        this.tvFilledQty.setTag(null);
        this.tvLTP.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.txtAlert.setTag(null);
        this.viewHandle.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find the same
        // instance.
        setRootTag(root);
        // Forces a first full pass even if setOrderData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of ORing them, so a pending 0x1 is
                // dropped. 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than orderData and leaves the binding unchanged, which lets
     * generic callers tell whether this layout declares the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the generated id of the orderData variable
        if (58 == variableId) {
            setOrderData((air.com.religare.iPhone.cloudganga.reports.order.CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderData(@Nullable air.com.religare.iPhone.cloudganga.reports.order.CgOrder OrderData) {
        // The field is assigned before the dirty bit is set, so a pass that sees the bit also sees
        // the new order. The views change only when executeBindings runs later, not inside this
        // call.
        this.mOrderData = OrderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no fields are observed. Changing values inside the current CgOrder
        // does not refresh the views until setOrderData or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setOrderData arriving during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses a single order even if the field is
        // replaced meanwhile.
        CgOrder orderData = mOrderData;
        int orderDataBS = 0;
        int orderDataTN = 0;
        float orderDataLTP = 0f;
        String orderDataOS = null;
        String orderDataSY = null;
        int orderDataTRQ = 0;
        String orderDataSE = null;
        String orderDataPRT = null;
        String orderDataDE = null;
        int orderDataQTY = 0;
        float orderDataOP = 0f;
        int orderDataSID = 0;
        float orderDataCP = 0f;
        String formattedOrderPrice = null;
        String formattedLtp = null;
        String scripName = null;
        String filledQtyText = null;
        String changePercentageText = null;
        int handleColor = 0;
        int debtVisibility = 0;
        float rowAlpha = 0f;

        // Either a new order or a full invalidation recomputes every value. With neither bit set,
        // nothing below is computed or written.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null order the locals keep their defaults. BS is 0, so the row is not a
                // buy, and TRQ and QTY give the text 0 / 0. The helpers below are still called,
                // with SID 0 and null strings.
                if (orderData != null) {
                    // read orderData.BS
                    orderDataBS = orderData.BS;
                    // read orderData.TN
                    orderDataTN = orderData.TN;
                    // read orderData.LTP
                    orderDataLTP = orderData.LTP;
                    // read orderData.OS
                    orderDataOS = orderData.OS;
                    // read orderData.SY
                    orderDataSY = orderData.SY;
                    // read orderData.TRQ
                    orderDataTRQ = orderData.TRQ;
                    // read orderData.SE
                    orderDataSE = orderData.SE;
                    // read orderData.PRT
                    orderDataPRT = orderData.PRT;
                    // read orderData.DE
                    orderDataDE = orderData.DE;
                    // read orderData.QTY
                    orderDataQTY = orderData.QTY;
                    // read orderData.OP
                    orderDataOP = orderData.OP;
                    // read orderData.SID
                    orderDataSID = orderData.SID;
                    // read orderData.CP
                    orderDataCP = orderData.CP;
                }

                // Only a BS value of exactly 1 counts as buy. Any other code, including the 0 from
                // a null order, gets the net_pos_real_unreal_value color.
                boolean isBuy = orderDataBS == 1;
                // For example, TRQ 40 and QTY 100 end up as the text 40 / 100 on tvFilledQty.
                String filledQtyPrefix = orderDataTRQ + " / ";
                boolean debtStock = CgUtils.isDebtStock(orderDataSID, orderDataSE, orderDataTN);
                formattedOrderPrice = CgScrip.getFormattedValue(orderDataSID, orderDataOP);
                // Uses the root view's context. The result later decides whether the row is dimmed
                // to 0.7 alpha.
                boolean marketOpenNow = CgUtils.isMarketOpenNow(getRoot().getContext(), orderDataSID);
                formattedLtp = CgScrip.getFormattedValue(orderDataSID, orderDataLTP);
                scripName = CgUtils.setScripName(orderDataSID, orderDataSY, orderDataSE, orderDataDE, orderDataTN);
                String formattedChange = CgScrip.getFormattedValue(orderDataSID, orderDataCP);

            if(isBuy) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(debtStock) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(marketOpenNow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // buy orders get a green handle
                handleColor = getColorFromResource(this.viewHandle, isBuy ? R.color.app_green : R.color.net_pos_real_unreal_value);
                filledQtyText = filledQtyPrefix + orderDataQTY;
                // GONE rather than INVISIBLE, so the debt label takes no space when the stock is
                // not a debt stock.
                debtVisibility = debtStock ? View.VISIBLE : View.GONE;
                // dim the row while the market is closed
                rowAlpha = marketOpenNow ? 1f : 0.7f;
                // A formatted change of 1.25 becomes the text 1.25%.
                changePercentageText = ("" + formattedChange) + "%";
        }

            // Uses the same 0x3 test as above, so views are written only in a pass that also
            // computed their values.
            if ((dirtyFlags & 0x3L) != 0) {
                    // Pending-order actions, the edit button, and the status text and colour all
                    // depend only on OS, through the CgOrder helpers.
                    CgOrder.setVisibilityOfPendingButtons(this.layoutAction, orderDataOS);
                    CgOrder.setVisibilityOfEditButtons(this.textEdit, orderDataOS);
                    TextViewBindingAdapter.setText(this.textView66, scripName);
                    CgOrder.setOrderTypeText(this.textView71, orderDataBS, orderDataPRT);
                    CgOrder.setOrderStatusText(this.textView77, orderDataOS);
                    CgOrder.setOSColor(this.textView77, orderDataOS);
                    TextViewBindingAdapter.setText(this.tvChangePercentage, changePercentageText);
                    // The text colour comes from the raw CP value, while the text itself uses the
                    // formatted string.
                    CgScripDetail.setTextColor(this.tvChangePercentage, orderDataCP);
                    this.tvDebt.setVisibility(debtVisibility);
                    TextViewBindingAdapter.setText(this.tvFilledQty, filledQtyText);
                    TextViewBindingAdapter.setText(this.tvLTP, formattedLtp);
                    TextViewBindingAdapter.setText(this.tvOrderPrice, formattedOrderPrice);
                    TextViewBindingAdapter.setText(this.txtAlert, orderDataOS);
                    // The colour int is wrapped in a drawable because setBackground takes a
                    // Drawable.
                    ViewBindingAdapter.setBackground(this.viewHandle, Converters.convertColorToDrawable(handleColor));
                // View.setAlpha exists only from API 11, so dimming is skipped on older builds.
                if (getBuildSdkInt() >= 11) {
                    this.mboundView1.setAlpha(rowAlpha);
                }
        }
    }
}
