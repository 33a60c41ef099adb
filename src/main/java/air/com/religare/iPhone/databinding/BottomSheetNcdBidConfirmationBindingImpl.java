/*
 * Fills the NCD bid confirmation bottom sheet from an NCDPlaceOrderModel and carries the included
 * order-success sheet as a nested binding. Setting ncdPlaceData or calling invalidateAll marks
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock, reads the model's request, and writes the company name, the DP id joined to the
 * client ben id, and the UPI into three text views. The nested layoutSuccess binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * one, so the two stay in step.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class BottomSheetNcdBidConfirmationBindingImpl extends BottomSheetNcdBidConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots cover the root at index 0, the three bound text views at 1 to 3, the
        // included success layout at 4 and the id-only views at 5 to 17. The include entry tells
        // mapBindings that the bottom_sheet_ncd_order_success layout inside the root goes into
        // slot 4 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_ncd_order_success"},
            new int[] {4},
            new int[] {R.layout.bottom_sheet_ncd_order_success});
        // These views have ids but no binding expressions; mapBindings looks each id up here to
        // pick its slot, so these numbers must match the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutConfirm, 5);
        sViewsWithIds.put(R.id.textView54, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.tvSymbol, 8);
        sViewsWithIds.put(R.id.textView56, 9);
        sViewsWithIds.put(R.id.textView57, 10);
        sViewsWithIds.put(R.id.view6, 11);
        sViewsWithIds.put(R.id.rvSeries, 12);
        sViewsWithIds.put(R.id.view9, 13);
        sViewsWithIds.put(R.id.textView60, 14);
        sViewsWithIds.put(R.id.tvTotalAmt, 15);
        sViewsWithIds.put(R.id.btSubmit, 16);
        sViewsWithIds.put(R.id.genericProgressBar, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BottomSheetNcdBidConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed as above, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetNcdBidConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for layoutSuccess, which onFieldChange relies
        // on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (air.com.religare.iPhone.databinding.BottomSheetNcdOrderSuccessBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Registers the included binding as local field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.layoutSuccess);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the root and the three bound views after mapBindings has placed them.
        this.mboundView0.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvDpId.setTag(null);
        this.tvUPI.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view; it resets the all-ones starting
        // flags to 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing them in; 0x4 alone is
                // enough because executeBindings tests the mask 0x6, which includes it.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so its own bindings rerun on the next pass.
        layoutSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings always runs it.
        if (layoutSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only binding id 46 is handled; any other id leaves state untouched and returns false. A
        // value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
            // 46 is the binding id of ncdPlaceData
            if (46 == variableId) {
                setNcdPlaceData((NCDPlaceOrderModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setNcdPlaceData(@Nullable NCDPlaceOrderModel NcdPlaceData) {
        this.mNcdPlaceData = NcdPlaceData;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; notifyPropertyChanged(46) then tells listeners
            // on this binding before a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same owner.
        layoutSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included success layout, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSuccess((air.com.religare.iPhone.databinding.BottomSheetNcdOrderSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSuccess(air.com.religare.iPhone.databinding.BottomSheetNcdOrderSuccessBinding LayoutSuccess, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind. Bit 0x1 is outside
        // the 0x6 mask, so on its own it does not rewrite the three text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bidRequestDpId = null;
        java.lang.String companyName = null;
        java.lang.String bidRequestClientBenId = null;
        java.lang.String upi = null;
        java.lang.String bidRequestDpIdJavaLangStringHyphenBidRequestClientBenId = null;
        air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel ncdPlaceData = mNcdPlaceData;
        air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel.Request bidRequest = null;

        // The mask 0x6 covers bit 0x2 (model set) and bit 0x4 (invalidate all).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model or a null request every string stays null, and the text views
                // are given null instead of throwing.
                if (ncdPlaceData != null) {
                    // read ncdPlaceData.request
                    bidRequest = ncdPlaceData.getRequest();
                }


                if (bidRequest != null) {
                    // read bidRequest.dpId
                    bidRequestDpId = bidRequest.getDpId();
                    // read bidRequest.upi
                    upi = bidRequest.getUpi();
                    // read bidRequest.companyName
                    companyName = bidRequest.getCompanyName();
                    // read bidRequest.clientBenId
                    bidRequestClientBenId = bidRequest.getClientBenId();
                }


                // read ((bidRequest.dpId) + (-)) + (bidRequest.clientBenId)
                bidRequestDpIdJavaLangStringHyphenBidRequestClientBenId = ((bidRequestDpId) + ("-")) + (bidRequestClientBenId);
        }
        // The DP id line joins the two ids with a hyphen, so dpId "IN30" and clientBenId "1234"
        // show as "IN30-1234". When either id is null, Java string concatenation writes "null", as
        // in "null-1234".
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, companyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDpId, bidRequestDpIdJavaLangStringHyphenBidRequestClientBenId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUPI, upi);
        }
        // Runs the included layout's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(layoutSuccess);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSuccess
        flag 1 (0x2L): ncdPlaceData
        flag 2 (0x4L): null
    flag mapping end*/
}
