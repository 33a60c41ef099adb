/*
 * Binds one FiiDiiEquityModel.Data record to a RelativeLayout row that holds a buy/sell label and
 * three text views for cash, date and type. setFiiDiiData stores the record, marks bit 0x1 dirty
 * and requests a rebind. executeBindings then copies and clears the flags under the lock, reads
 * netCash and type, and passes them to the ViewBindingAdapter helpers and to
 * TextViewBindingAdapter. The constructor finds all five views, clears their tags and calls
 * invalidateAll, so the first binding pass always runs.
 */
package air.com.religare.iPhone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterFiiDiiBindingImpl extends AdapterFiiDiiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null map: every view is located through its binding tag and none through its resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView buySellView;

    public AdapterFiiDiiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array that mapBindings fills. Index 0 is the root and indexes 1 to
        // 4 are the bound views, which the private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterFiiDiiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that were used to locate the views leaves each view's tag free for
        // other code.
        this.rootLayout.setTag(null);
        this.buySellView = (android.widget.TextView) bindings[4];
        this.buySellView.setTag(null);
        this.tvTodayCash.setTag(null);
        this.tvTodayDate.setTag(null);
        this.tvTodayType.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value with just 0x2, so the first
        // executeBindings sees a full-refresh request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 22 is accepted, and that is also the id setFiiDiiData reports. Any other id
        // returns false, so a caller can tell that the variable does not belong to this layout.
        if (22 == variableId) {
            setFiiDiiData((air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFiiDiiData(@Nullable air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel.Data FiiDiiData) {
        this.mFiiDiiData = FiiDiiData;
        synchronized(this) {
            // The bit is ORed in, so a pending invalidate-all bit is kept and not overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            mDirtyFlags = 0;
        }
        // Local Variables
        double fiiDiiDataNetCash = 0.0;
        java.lang.String fiiDiiDataType = null;
        air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel.Data fiiDiiData = mFiiDiiData;

        // Mask 0x3 matches either the data bit or the invalidate-all bit, so a full refresh also
        // rereads the record. With a null record, netCash stays 0.0 and type stays null, yet the
        // views are still rebound. For example, setBuySell then receives 0.0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (fiiDiiData != null) {
                    // read fiiDiiData.netCash
                    fiiDiiDataNetCash = fiiDiiData.getNetCash();
                    // read fiiDiiData.type
                    fiiDiiDataType = fiiDiiData.getType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            air.com.religare.iPhone.markets.ViewBindingAdapter.setBuySell(this.buySellView, fiiDiiDataNetCash);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setNetCash(this.tvTodayCash, fiiDiiDataNetCash);
            // Receives the whole record, which may be null, instead of a single field.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiDate(this.tvTodayDate, fiiDiiData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayType, fiiDiiDataType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fiiDiiData
        flag 1 (0x2L): null
    flag mapping end*/
}
