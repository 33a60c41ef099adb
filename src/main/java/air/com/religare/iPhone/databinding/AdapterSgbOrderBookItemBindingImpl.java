/*
 * Fills an order-book card from one OrderBook record: name, symbol, per-gram price, quantity,
 * total amount, bid date, DP line and reference number. setSgbData stores the record, sets dirty
 * bit 0x1 and requests a rebind. executeBindings copies and clears the bits under the lock, reads
 * each field once and writes all eight bound views together. Bit 0x2 is the full-refresh bit that
 * invalidateAll sets from the constructor, so the card is filled at least once even if no record
 * is ever supplied.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterSgbOrderBookItemBindingImpl extends AdapterSgbOrderBookItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no bound expression but still need fields. They are found by id and
        // placed in slots 9 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSgbIcon, 9);
        sViewsWithIds.put(R.id.llPrice, 10);
        sViewsWithIds.put(R.id.llROI, 11);
        sViewsWithIds.put(R.id.llTotalAmt, 12);
        sViewsWithIds.put(R.id.tvSgbStatus, 13);
        sViewsWithIds.put(R.id.tvAllocationDate, 14);
        sViewsWithIds.put(R.id.tvBidID, 15);
        sViewsWithIds.put(R.id.tvRemarks, 16);
        sViewsWithIds.put(R.id.btnCancelBid, 17);
    }
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AdapterSgbOrderBookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: slot 0 is the root card, slots 1 to 8 are the bound views, and slots 9 to 17
        // are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AdapterSgbOrderBookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root card, becomes cvActiveIssue. The remaining slots follow the base
        // constructor's parameter order, not their numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.cvActiveIssue.setTag(null);
        // Slots 4 and 5 have no public field in the base class, so only this class keeps them, for
        // use in executeBindings.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBidDate.setTag(null);
        this.tvDpId.setTag(null);
        this.tvSgbId.setTag(null);
        this.tvSgbName.setTag(null);
        this.tvSgbTotalAmt.setTag(null);
        this.tvTransactionId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. The 0x3 mask in executeBindings includes it, so
                // every view is rewritten.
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
        // 70 is the only id accepted here. Any other id returns false and leaves the record
        // unchanged.
        if (70 == variableId) {
            setSgbData((air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel.OrderBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSgbData(@Nullable air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel.OrderBook SgbData) {
        // The record is stored before the bit is set, so the rebind that follows sees it.
        this.mSgbData = SgbData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setSgbData call during binding triggers
            // another pass.
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel.OrderBook sgbData = mSgbData;
        // These defaults are what the views show when the record is null.
        int sgbDataQuantity = 0;
        java.lang.String sgbDataSymbol = null;
        java.lang.String sgbDataDpId = null;
        int sgbDataPrice = 0;
        long sgbDataEntryTime = 0;
        java.lang.String stringValueOfSgbDataQuantity = null;
        java.lang.String sgbDataIssuename = null;
        java.lang.String javaLangStringDpIDAnd = null;
        java.lang.String javaLangStringGFST = null;
        java.lang.String javaLangStringRefNoAnd = null;
        int sgbDataQuantityAndSgbDataPrice = 0;
        java.lang.String sgbDataBeneficiaryId = null;
        java.lang.String sgbDataTransactionId = null;
        java.lang.String javaLangStringRupeeSgbDataQuantityAndSgbDataPriceAnd = null;
        java.lang.String stringValueOfSgbDataQuantityAndSgbDataPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record, quantity, price and entryTime stay 0 and all strings stay
                // null.
                if (sgbData != null) {
                    // read sgbData.quantity
                    sgbDataQuantity = sgbData.getQuantity();
                    // read sgbData.symbol
                    sgbDataSymbol = sgbData.getSymbol();
                    // read sgbData.dpId
                    sgbDataDpId = sgbData.getDpId();
                    // read sgbData.price
                    sgbDataPrice = sgbData.getPrice();
                    // read sgbData.entryTime
                    sgbDataEntryTime = sgbData.getEntryTime();
                    // read sgbData.issuename
                    sgbDataIssuename = sgbData.getIssuename();
                    // read sgbData.beneficiaryId
                    sgbDataBeneficiaryId = sgbData.getBeneficiaryId();
                    // read sgbData.transactionId
                    sgbDataTransactionId = sgbData.getTransactionId();
                }


                // read String.valueOf(sgbData.quantity)
                stringValueOfSgbDataQuantity = java.lang.String.valueOf(sgbDataQuantity);
                // read "DP ID - " + sgbData.dpId
                javaLangStringDpIDAnd = "DP ID - " + sgbDataDpId;
                // read "₹" + sgbData.price
                javaLangStringGFST = "₹" + sgbDataPrice;
                // read "Ref no. : " + sgbData.transactionId
                javaLangStringRefNoAnd = "Ref no. : " + sgbDataTransactionId;


                // The product is an int, so a large quantity times price wraps around. For
                // example, quantity 10 and price 5000 give 50000, shown as "₹50000".
                if (sgbData != null) {
                    // read sgbData.quantity * sgbData.price
                    sgbDataQuantityAndSgbDataPrice = sgbDataQuantity * sgbDataPrice;
                }


                // read (("DP ID - " + sgbData.dpId) + "-") + sgbData.beneficiaryId
                javaLangStringDpIDAnd = (javaLangStringDpIDAnd) + ("-");
                // dpId "D1" and beneficiaryId "B7" give "DP ID - D1-B7"; a null record gives "DP
                // ID - null-null".
                javaLangStringDpIDAnd = javaLangStringDpIDAnd + sgbDataBeneficiaryId;
                // read (("₹" + sgbData.price)) + "/- Gram"
                javaLangStringGFST = (javaLangStringGFST) + ("/- Gram");


                // read String.valueOf(sgbData.quantity * sgbData.price)
                stringValueOfSgbDataQuantityAndSgbDataPrice = java.lang.String.valueOf(sgbDataQuantityAndSgbDataPrice);


                // read "₹" + String.valueOf(sgbData.quantity * sgbData.price)
                javaLangStringRupeeSgbDataQuantityAndSgbDataPriceAnd = "₹" + stringValueOfSgbDataQuantityAndSgbDataPrice;
        }
        // Every bound view is written whenever either bit is set, because all of them depend on
        // the single record.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringGFST);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfSgbDataQuantity);
            // Passes the raw entryTime value; setBidDate decides how the date is shown, and it
            // receives 0 for a null record.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setBidDate(this.tvBidDate, sgbDataEntryTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDpId, javaLangStringDpIDAnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbId, sgbDataSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbName, sgbDataIssuename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbTotalAmt, javaLangStringRupeeSgbDataQuantityAndSgbDataPriceAnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionId, javaLangStringRefNoAnd);
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true until invalidateAll narrows the flags to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sgbData
        flag 1 (0x2L): null
    flag mapping end*/
}
