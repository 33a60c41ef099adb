/*
 * Fills one order-book row from an OrderBookDataList. setOfsData marks the binding dirty and
 * requests a rebind. executeBindings then reads the order's fields, works out a price label and an
 * order total, and pushes them into the views, some through CgOrder helpers. The constructor maps
 * the inflated view tree into a 26-slot array, passes the named views to the base class and keeps
 * five unnamed ones here. mDirtyFlags is the state these steps share, guarded by synchronizing on
 * the binding so that a setter racing a rebind is not lost.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterOfsOrderbookBindingImpl extends AdapterOfsOrderbookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots 12 to 25 of the bindings array. Slots 0 to 11 hold views found by
     * their binding tags instead, which is why those views get setTag(null) in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView6, 12);
        sViewsWithIds.put(R.id.tvExchange, 13);
        sViewsWithIds.put(R.id.textView42, 14);
        sViewsWithIds.put(R.id.textView43, 15);
        sViewsWithIds.put(R.id.textView44, 16);
        sViewsWithIds.put(R.id.textView67, 17);
        sViewsWithIds.put(R.id.tvProduct, 18);
        sViewsWithIds.put(R.id.textView48, 19);
        sViewsWithIds.put(R.id.textView65, 20);
        sViewsWithIds.put(R.id.textView68, 21);
        sViewsWithIds.put(R.id.view13, 22);
        sViewsWithIds.put(R.id.textView70, 23);
        sViewsWithIds.put(R.id.btnEditOrder, 24);
        sViewsWithIds.put(R.id.btnCancelOrder, 25);
    }

    @NonNull
    private final CardView mboundView0;

    @NonNull
    private final LinearLayout mboundView11;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final TextView mboundView6;

    /**
     * Bit 0x1 marks a new ofsData and bit 0x2 a full invalidation; 0x4 to 0x20 are set only inside
     * executeBindings to record the cut-off or priced branch. Starting at -1 makes every bit dirty
     * until the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public AdapterOfsOrderbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one slot per tagged or id-mapped view, indexes 0
        // to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private AdapterOfsOrderbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must line up with the base constructor's parameter order: for example slot
        // 25 is btnCancelOrder, slot 1 is tvCompanyName and slot 22 is view13. The 0 local fields
        // means nothing observable is tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[25], (ImageView) bindings[24], (ImageView) bindings[12], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[17], (TextView) bindings[21], (TextView) bindings[4], (TextView) bindings[23], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[5], (View) bindings[22]);
        this.mboundView0 = (CardView) bindings[0];
        // The binding tags on the looked-up views are cleared once the views are found, so those
        // tags are free for other use.
        this.mboundView0.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView47.setTag(null);
        this.textView69.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvExcOrderNum.setTag(null);
        this.tvReason.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTotalBidPrice.setTag(null);
        // Stores this binding on the root so later bind calls on the same view can find it;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops any leftover branch bits. The value 2 alone
            // passes the 0x3 checks in executeBindings, so every view is rebound even when the
            // order is null.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setOfsData also passes to notifyPropertyChanged is accepted. Any other
        // id returns false so the caller knows it was not handled, and a value of the wrong type
        // fails the cast.
        if (52 == variableId) {
            setOfsData((OrderBookDataList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOfsData(@Nullable OrderBookDataList OfsData) {
        this.mOfsData = OfsData;
        synchronized (this) {
            // The field is written before the flag, so the next executeBindings sees the new
            // order. The lock stops a concurrent executeBindings from clearing this bit unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the OrderBookDataList object
        // never trigger a rebind; only setOfsData or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs after this
            // point sets them again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ofsDataOrderPrice = null;
        java.lang.String ofsDataSeries = null;
        int ofsDataTotalQuantity = 0;
        java.lang.String ofsDataSymbol = null;
        java.lang.String ofsDataOrderId = null;
        java.lang.String ofsDataStatus = null;
        java.lang.String ofsDataExchangeOrderNo = null;
        java.lang.String ofsDataErrorReason = null;
        java.lang.String ofsDataExchangeTimestamp = null;
        boolean ofsDataStatusCutOff = false;
        java.lang.String stringOfOrderBookDataTotalQuantity = null;
        java.lang.String ofsDataPriceStatusCutOff = null;
        java.lang.String textViewAndroidStringStarStartRupeeSpaceStar = null;
        OrderBookDataList ofsData = mOfsData;

        // With a null order every local keeps its default: the strings stay null and the quantity
        // stays 0, which is displayed as "0".
        if ((dirtyFlags & 0x3L) != 0) {
            if (ofsData != null) {
                // read ofsData.order_price
                ofsDataOrderPrice = ofsData.getOrder_price();
                // read ofsData.series
                ofsDataSeries = ofsData.getSeries();
                // read ofsData.total_quantity
                ofsDataTotalQuantity = ofsData.getTotal_quantity();
                // read ofsData.symbol
                ofsDataSymbol = ofsData.getSymbol();
                // read ofsData.order_id
                ofsDataOrderId = ofsData.getOrder_id();
                // read ofsData.status
                ofsDataStatus = ofsData.getStatus();
                // read ofsData.exchange_order_no
                ofsDataExchangeOrderNo = ofsData.getExchange_order_no();
                // read ofsData.error_reason
                ofsDataErrorReason = ofsData.getError_reason();
                // read ofsData.exchange_timestamp
                ofsDataExchangeTimestamp = ofsData.getExchange_timestamp();
            }

            // a price of "0.0" marks a cut-off order
            ofsDataStatusCutOff = "0.0".equals(ofsDataOrderPrice);
            // read String.valueOf(ofsData.total_quantity)
            stringOfOrderBookDataTotalQuantity = java.lang.String.valueOf(ofsDataTotalQuantity);

            // Records which branch applies: cut-off sets 0x8 and 0x20, otherwise 0x4 and 0x10.
            // 0x10 is the bit read later, to gate the total.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ofsDataStatusCutOff) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, an order_price of "0.0" displays Cut-Off, while "125.5" is displayed as
            // given. The match is on exact text, so "0" or "0.00" are not treated as cut-off.
            ofsDataPriceStatusCutOff = ofsDataStatusCutOff ? "Cut-Off" : ofsDataOrderPrice;
        }
        // Computed only for priced orders that have a price. For example, price "125.5" and
        // quantity 4 give 125.5f × 4 = 502.0, displayed as "₹ 502.0". Because the product is a
        // float, large totals can print rounded or in exponent form.
        if ((dirtyFlags & 0x10L) != 0 && ofsDataOrderPrice != null) {
            // read "₹ " + (ofsData.order_price as float * ofsData.total_quantity)
            try {
                textViewAndroidStringStarStartRupeeSpaceStar = ("\u20B9 " + (ViewDataBinding.safeUnbox(Float.valueOf(ofsDataOrderPrice)) * ofsDataTotalQuantity));
            } catch (NumberFormatException e) {
                // a price that is not a number leaves the total empty
                textViewAndroidStringStarStartRupeeSpaceStar = null;
            }
        }
        // A cut-off order gets "Cut Off" as its total label instead of an amount.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ofsDataStatusCutOff) {
                textViewAndroidStringStarStartRupeeSpaceStar = "Cut Off";
            }
        } else {
            textViewAndroidStringStarStartRupeeSpaceStar = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // CgOrder sets the visibility of the mboundView11 container from the raw status
            // string, which is null when no order is bound.
            CgOrder.setVisibilityOfPendingButtons(this.mboundView11, ofsDataStatus);
            TextViewBindingAdapter.setText(this.mboundView2, ofsDataSeries);
            TextViewBindingAdapter.setText(this.mboundView3, ofsDataPriceStatusCutOff);
            TextViewBindingAdapter.setText(this.mboundView6, ofsDataOrderId);
            CgOrder.setOFSOrderTimeText(this.textView47, ofsDataExchangeTimestamp);
            TextViewBindingAdapter.setText(this.textView69, stringOfOrderBookDataTotalQuantity);
            TextViewBindingAdapter.setText(this.tvCompanyName, ofsDataSymbol);
            TextViewBindingAdapter.setText(this.tvExcOrderNum, ofsDataExchangeOrderNo);
            TextViewBindingAdapter.setText(this.tvReason, ofsDataErrorReason);
            TextViewBindingAdapter.setText(this.tvStatus, ofsDataStatus);
            // tvStatus gets both the raw status text and a colour that CgOrder picks from the same
            // string.
            CgOrder.setOSColor(this.tvStatus, ofsDataStatus);
            TextViewBindingAdapter.setText(this.tvTotalBidPrice, textViewAndroidStringStarStartRupeeSpaceStar);
        }
    }
}
