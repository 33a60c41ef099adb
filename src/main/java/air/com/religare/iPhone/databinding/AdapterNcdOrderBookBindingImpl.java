/*
 * Fills one order-book card from an NCDOrderBookModel.OrderBook item. setNcdOrderData stores the
 * item, sets dirty bit 0x1, notifies id 45 and requests a rebind; executeBindings then reads the
 * nested order detail and writes eight text views: company name, symbol and payment status flag as
 * read, status in upper case, and labelled strings for date and time, UPI id, application number
 * and the DP id joined to the client beneficiary id. invalidateAll sets bit 0x2 for the same full
 * pass, and mDirtyFlags is touched only under the binding's lock. The cancel button, refresh
 * image, series list and divider are located but receive no data here.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class AdapterNcdOrderBookBindingImpl extends AdapterNcdOrderBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views get fixed slots 9 to 15 of the bindings array; slots 0 to 8 hold the root
        // card and the eight text views that receive data.
        sViewsWithIds.put(R.id.view7, 9);
        sViewsWithIds.put(R.id.textView48, 10);
        sViewsWithIds.put(R.id.textView52, 11);
        sViewsWithIds.put(R.id.btnRefreshMandate, 12);
        sViewsWithIds.put(R.id.btCancelBid, 13);
        sViewsWithIds.put(R.id.rvSeries, 14);
        sViewsWithIds.put(R.id.tvTotalBidAmt, 15);
    }
    @NonNull
    private final CardView mboundView0;

    public AdapterNcdOrderBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 to 15, one for each located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterNcdOrderBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the casts follow the parent constructor's order, so bindings[10]
        // becomes textView48 and bindings[15] becomes tvTotalBidAmt.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the eight data-receiving text views have their tags cleared;
        // textView48 and textView52 were found by id instead.
        this.textView49.setTag(null);
        this.textView50.setTag(null);
        this.textView51.setTag(null);
        this.textView53.setTag(null);
        this.tvBiddingStatus.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvSymbol.setTag(null);
        setRootTag(root);
        // The first pass runs even with no item, so the labelled views start with text such as
        // "UPI ID - null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests both bits together.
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
        // 45 matches the id setNcdOrderData notifies; other ids leave the binding unchanged and
        // return false.
        if (45 == variableId) {
            setNcdOrderData((air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel.OrderBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNcdOrderData(@Nullable air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel.OrderBook NcdOrderData) {
        // The item is stored without the lock; only the dirty bit is guarded, and the views change
        // when the scheduled pass runs.
        this.mNcdOrderData = NcdOrderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the item or its detail do not
        // refresh the card until setNcdOrderData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a set arriving during this pass sets a new bit and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ncdOrderDataOrderDetailGetApplicationNumberJavaLangStringAplicationno = null;
        java.lang.String ncdOrderDataOrderDetailGetDpIdJavaLangStringDPID = null;
        java.lang.String ncdOrderDataOrderDetailGetTimestamp = null;
        java.lang.String ncdOrderDataOrderDetailGetUpi = null;
        java.lang.String ncdOrderDataOrderDetailGetSymbol = null;
        java.lang.String ncdOrderDataOrderDetailGetUpiPaymentStatusFlag = null;
        java.lang.String ncdOrderDataOrderDetailGetCompanyName = null;
        java.lang.String ncdOrderDataOrderDetailGetDpId = null;
        java.lang.String ncdOrderDataOrderDetailGetStatusJavaLangStringToUpperCase = null;
        java.lang.String ncdOrderDataOrderDetailGetClientBenId = null;
        java.lang.String ncdOrderDataOrderDetailGetStatus = null;
        java.lang.String ncdOrderDataOrderDetailGetTimestampJavaLangStringDateTime = null;
        java.lang.String ncdOrderDataOrderDetailGetDpIdJavaLangStringDPIDJavaLangString = null;
        java.lang.String ncdOrderDataOrderDetailGetDpIdJavaLangStringDPIDJavaLangStringClientBenId = null;
        air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel.OrderBook ncdOrderData = mNcdOrderData;
        java.lang.String ncdOrderDataOrderDetailGetUpiJavaLangStringUPIID = null;
        air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel.OrderBook.OrderDetail ncdOrderDataOrderDetail = null;
        java.lang.String ncdOrderDataOrderDetailGetApplicationNumber = null;

        // With a single variable, either bit recomputes all eight strings; there is no finer mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the detail null, which in turn leaves every read below at
                // null.
                if (ncdOrderData != null) {
                    // read ncdOrderData.orderDetail
                    ncdOrderDataOrderDetail = ncdOrderData.getOrderDetail();
                }


                // The labelled strings after this block are built even when the detail is null,
                // because concatenation writes null as text: dpId and clientBenId both null give
                // "DP ID - null-null".
                if (ncdOrderDataOrderDetail != null) {
                    // read ncdOrderData.orderDetail.applicationNumber
                    ncdOrderDataOrderDetailGetApplicationNumber = ncdOrderDataOrderDetail.getApplicationNumber();
                    // read ncdOrderData.orderDetail.companyName
                    ncdOrderDataOrderDetailGetCompanyName = ncdOrderDataOrderDetail.getCompanyName();
                    // read ncdOrderData.orderDetail.status
                    ncdOrderDataOrderDetailGetStatus = ncdOrderDataOrderDetail.getStatus();
                    // read ncdOrderData.orderDetail.upi
                    ncdOrderDataOrderDetailGetUpi = ncdOrderDataOrderDetail.getUpi();
                    // read ncdOrderData.orderDetail.clientBenId
                    ncdOrderDataOrderDetailGetClientBenId = ncdOrderDataOrderDetail.getClientBenId();
                    // read ncdOrderData.orderDetail.upiPaymentStatusFlag
                    ncdOrderDataOrderDetailGetUpiPaymentStatusFlag = ncdOrderDataOrderDetail.getUpiPaymentStatusFlag();
                    // read ncdOrderData.orderDetail.timestamp
                    ncdOrderDataOrderDetailGetTimestamp = ncdOrderDataOrderDetail.getTimestamp();
                    // read ncdOrderData.orderDetail.dpId
                    ncdOrderDataOrderDetailGetDpId = ncdOrderDataOrderDetail.getDpId();
                    // read ncdOrderData.orderDetail.symbol
                    ncdOrderDataOrderDetailGetSymbol = ncdOrderDataOrderDetail.getSymbol();
                }


                // read (ncdOrderData.orderDetail.status) != (null) ? (ncdOrderData.orderDetail.status.toUpperCase()) : (null)
                ncdOrderDataOrderDetailGetStatusJavaLangStringToUpperCase = ((ncdOrderDataOrderDetailGetStatus) != (null)) ? ((ncdOrderDataOrderDetailGetStatus).toUpperCase()) : (null);
                // read ("UPI ID - ") + (ncdOrderData.orderDetail.upi)
                ncdOrderDataOrderDetailGetUpiJavaLangStringUPIID = ("UPI ID - ") + (ncdOrderDataOrderDetailGetUpi);
                // read ("Date & Time: ") + (ncdOrderData.orderDetail.timestamp)
                ncdOrderDataOrderDetailGetTimestampJavaLangStringDateTime = ("Date & Time: ") + (ncdOrderDataOrderDetailGetTimestamp);
                // read ("DP ID - ") + (ncdOrderData.orderDetail.dpId)
                ncdOrderDataOrderDetailGetDpIdJavaLangStringDPID = ("DP ID - ") + (ncdOrderDataOrderDetailGetDpId);
                // read ("Application no. : ") + (ncdOrderData.orderDetail.applicationNumber)
                ncdOrderDataOrderDetailGetApplicationNumberJavaLangStringAplicationno = ("Application no. : ") + (ncdOrderDataOrderDetailGetApplicationNumber);
                // read (("DP ID - ") + (ncdOrderData.orderDetail.dpId)) + ("-")
                ncdOrderDataOrderDetailGetDpIdJavaLangStringDPIDJavaLangString = (ncdOrderDataOrderDetailGetDpIdJavaLangStringDPID) + ("-");
                // read ((("DP ID - ") + (ncdOrderData.orderDetail.dpId)) + ("-")) + (ncdOrderData.orderDetail.clientBenId)
                ncdOrderDataOrderDetailGetDpIdJavaLangStringDPIDJavaLangStringClientBenId = (ncdOrderDataOrderDetailGetDpIdJavaLangStringDPIDJavaLangString) + (ncdOrderDataOrderDetailGetClientBenId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The depository text joins the two ids with a hyphen, so dpId "12345" and clientBenId
            // "678" show as "DP ID - 12345-678".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView49, ncdOrderDataOrderDetailGetDpIdJavaLangStringDPIDJavaLangStringClientBenId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView50, ncdOrderDataOrderDetailGetUpiJavaLangStringUPIID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView51, ncdOrderDataOrderDetailGetApplicationNumberJavaLangStringAplicationno);
            // The payment status flag is shown exactly as read, with no label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView53, ncdOrderDataOrderDetailGetUpiPaymentStatusFlag);
            // Status is upper-cased only when present, so "pending" becomes "PENDING" while a null
            // status stays null instead of turning into text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBiddingStatus, ncdOrderDataOrderDetailGetStatusJavaLangStringToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, ncdOrderDataOrderDetailGetCompanyName);
            // The timestamp is shown as received after the "Date & Time: " label, with no date
            // formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, ncdOrderDataOrderDetailGetTimestampJavaLangStringDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSymbol, ncdOrderDataOrderDetailGetSymbol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ncdOrderData
        flag 1 (0x2L): null
    flag mapping end*/
}
