/*
 * Fills the SGB order cancel dialog from one OrderBook entry: issue name, symbol, a quantity line,
 * and an amount line equal to price times quantity. setCancelOrder, or setVariable with id 3,
 * stores the entry, sets a dirty bit and requests a rebind. executeBindings then reads and clears
 * the bits and writes the four texts. The other views are only located, never bound to data.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogCancelSgbOrderBindingImpl extends DialogCancelSgbOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.layoutConfirmation, 6);
        sViewsWithIds.put(R.id.textView37, 7);
        sViewsWithIds.put(R.id.imageView5, 8);
        sViewsWithIds.put(R.id.btCancelConfirm, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.llOrderResponse, 11);
        sViewsWithIds.put(R.id.ivSgbOrderResponse, 12);
        sViewsWithIds.put(R.id.tvOrderMsg, 13);
        sViewsWithIds.put(R.id.btnClose, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogCancelSgbOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 15 is the size of that array, one slot per located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogCancelSgbOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, so each argument picks
        // its own slot, for example bindings[9] for btCancelConfirm and bindings[14] for btnClose.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSgbAmt.setTag(null);
        this.tvSgbName.setTag(null);
        this.tvSgbQty.setTag(null);
        this.tvSgbSymbol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a refresh without a new order; the mask 0x3 in executeBindings
                // covers both it and the order bit 0x1.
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

    /**
     * Only id 3 is taken; any other id returns false, so the caller knows the value was not used.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCancelOrder((air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel.OrderBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancelOrder(@Nullable air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel.OrderBook CancelOrder) {
        this.mCancelOrder = CancelOrder;
        synchronized(this) {
            // Setting bit 0x1 under the lock keeps this update from racing with executeBindings,
            // which clears all bits under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together means a setter running during this pass
        // schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cancelOrderGetPrice = 0;
        java.lang.String stringValueOfCancelOrderGetQuantity = null;
        air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel.OrderBook CancelOrder = mCancelOrder;
        java.lang.String cancelOrderGetIssuename = null;
        java.lang.String cancelOrderGetSymbol = null;
        int cancelOrderGetQuantity = 0;
        java.lang.String stringAmtCancelOrderGetPriceVoidCancelOrderGetQuantityCancelOrderGetQuantity = null;

        // Mask 0x3 covers a new order and a full refresh. The quantity line is "Quantity  " plus
        // the quantity, and the amount line is "Amt ₹ " plus the int product of price and
        // quantity. For example, price 250 and quantity 10 give "Quantity  10" and "Amt ₹ 2500"; a
        // product past the int range wraps around.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order, quantity and price stay 0 and the name and symbol stay null,
                // so the dialog shows "Quantity  0", "Amt ₹ 0" and null name and symbol texts.
                if (CancelOrder != null) {
                    // read CancelOrder.getQuantity()
                    cancelOrderGetQuantity = CancelOrder.getQuantity();
                    // read CancelOrder.getIssuename()
                    cancelOrderGetIssuename = CancelOrder.getIssuename();
                    // read CancelOrder.getPrice()
                    cancelOrderGetPrice = CancelOrder.getPrice();
                    // read CancelOrder.getSymbol()
                    cancelOrderGetSymbol = CancelOrder.getSymbol();
                }
                // read ("Quantity  ") + (CancelOrder.getQuantity())
                stringValueOfCancelOrderGetQuantity = ("Quantity  ") + (cancelOrderGetQuantity);
                // read ("Amt ₹ ") + (CancelOrder.getPrice() * CancelOrder.getQuantity())
                stringAmtCancelOrderGetPriceVoidCancelOrderGetQuantityCancelOrderGetQuantity = ("Amt ₹ ") + (cancelOrderGetPrice * cancelOrderGetQuantity);
        }
        // All four texts are written on each such pass; TextViewBindingAdapter.setText skips the
        // write when the new text equals the current one.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbAmt, stringAmtCancelOrderGetPriceVoidCancelOrderGetQuantityCancelOrderGetQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbName, cancelOrderGetIssuename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbQty, stringValueOfCancelOrderGetQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbSymbol, cancelOrderGetSymbol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
