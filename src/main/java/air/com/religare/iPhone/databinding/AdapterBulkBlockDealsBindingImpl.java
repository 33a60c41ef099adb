/*
 * Concrete binding for the deal row: the constructor maps seven tagged views, and executeBindings
 * writes the deal's type, company name, date, client name, quantity and exchange code into six of
 * them. setDeals sets dirty bit 0x1 and invalidateAll sets 0x2; each pass snapshots and clears the
 * mask under the object lock, then rebinds every view if either bit was set. The exchange code
 * gets its own null check so that textView30 shows an empty string instead of null. The other
 * fields are passed through unchanged, and so is a null deal.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.markets.data.apiData.BulkBlockModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterBulkBlockDealsBindingImpl extends AdapterBulkBlockDealsBinding {

    /**
     * Both are null: there are no included layouts and no id-only views, so all seven views are
     * found by binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterBulkBlockDealsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of tagged views, indices 0 to 6, that mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterBulkBlockDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 6 is button2, 1 is textView24, 2 is textView25, 4 is textView26, 5 is textView27
        // and 3 is textView30; index 0 is the root, kept below as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are mapped; setRootTag then puts this binding on the
        // root so a later bind of the same view can find it.
        this.button2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView24.setTag(null);
        this.textView25.setTag(null);
        this.textView26.setTag(null);
        this.textView27.setTag(null);
        this.textView30.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the views are filled even before setDeals is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 tests in executeBindings (0x2 & 0x3 = 0x2), forcing a
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true right after construction and stays
            // true until a pass clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the same id that setDeals notifies; any other id returns false and changes
        // nothing.
        if (15 == variableId) {
            setDeals((air.com.religare.iPhone.markets.data.apiData.BulkBlockModel.BulkBlockData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeals(@Nullable BulkBlockModel.BulkBlockData deals) {
        // The field is assigned before the dirty bit, so the scheduled pass sees this deal.
        this.mDeals = deals;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a bit set by a concurrent
        // setDeals is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.data.apiData.BulkBlockModel.BulkBlockData deals = mDeals;
        java.lang.String dealsClientName = null;
        boolean dealsExchcodeJavaLangObjectNull = false;
        java.lang.Long dealsDealDate = null;
        java.lang.String dealsExchcode = null;
        java.lang.String dealsDealType = null;
        java.lang.String dealsComName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null deal every local stays null, and the exchange code then takes the
                // empty-string branch below.
                if (deals != null) {
                    // read deals.clientName
                    dealsClientName = deals.getClientName();
                    // read deals.dealDate
                    dealsDealDate = deals.getDealDate();
                    // read deals.exchcode
                    dealsExchcode = deals.getExchcode();
                    // read deals.dealType
                    dealsDealType = deals.getDealType();
                    // read deals.comName
                    dealsComName = deals.getComName();
                }


                // read deals.exchcode != null
                dealsExchcodeJavaLangObjectNull = (dealsExchcode) != (null);
            // Marks in the local mask which side of the exchange-code choice applies: 0x8 for a
            // non-null code, 0x4 for null.
            if((dirtyFlags & 0x3L) != 0) {
                if(dealsExchcodeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String dealsExchcodeJavaLangObjectNullTextView30AndroidStringEmpty = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a code "X" is shown as "X"; a null code or a null deal gives "".
                if (dealsExchcodeJavaLangObjectNull) {
                    dealsExchcodeJavaLangObjectNullTextView30AndroidStringEmpty = dealsExchcode;
                }
                else {
                    dealsExchcodeJavaLangObjectNullTextView30AndroidStringEmpty = "";
                }
        }
        // setDealQty receives the whole deal rather than a single field, so it is called with null
        // when no deal is set; setEventDate takes the Long date, which is null in the same case.
        if ((dirtyFlags & 0x3L) != 0) {

            air.com.religare.iPhone.markets.ViewBindingAdapter.setDealType(this.button2, dealsDealType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView24, dealsComName);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setEventDate(this.textView25, dealsDealDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, dealsClientName);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDealQty(this.textView27, deals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, dealsExchcodeJavaLangObjectNullTextView30AndroidStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deals
        flag 1 (0x2L): null
        flag 2 (0x4L): deals.exchcode != null ? deals.exchcode : ""
        flag 3 (0x8L): deals.exchcode != null ? deals.exchcode : ""
    flag mapping end*/
}
