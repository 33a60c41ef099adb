/*
 * Shows the future date of a GQFutureData in tvDate. setFutureData stores the object and raises
 * bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock
 * and re-reads the date when either bit is set. The card root and rl_data carry no bound values.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.GQFutureData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterGqOptionDateBindingImpl extends AdapterGqOptionDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rl_data is looked up by id and stored at index 2 of the array that mapBindings fills,
        // which is why the constructor reads it from bindings[2].
        sViewsWithIds.put(R.id.rl_data, 2);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;

    public AdapterGqOptionDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterGqOptionDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // The CardView root is kept here only so its tag can be cleared; the base class exposes
        // rlData and tvDate.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so a full invalidation
                // redraws the date.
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
        // Unknown ids return false. A value of another type for the known id fails the cast.
        if (24 == variableId) {
            setFutureData((GQFutureData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFutureData(@Nullable GQFutureData FutureData) {
        this.mFutureData = FutureData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The future data is not observed, so a changed date inside the same object appears only
        // after setFutureData or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null futureData leaves futureDate null, so tvDate is given null text rather than
        // keeping the previous date.
        GQFutureData futureData = this.mFutureData;
        String futureDate = null;

        // Both blocks test the same 0x3 mask: a new futureData (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            if (futureData != null) {
                futureDate = futureData.getFutureDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, futureDate);
        }
    }
}
