/*
 * Wraps an already inflated invest-ideas view tree. The public constructor has mapBindings collect
 * fourteen view slots, and sViewsWithIds puts each id-tagged view at its index. The private
 * constructor casts each slot and passes it to the InvestIdeaBinding superclass. No variables are
 * bound, so the dirty-flag cycle only records that a rebind was asked for, and executeBindings
 * clears it again.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class InvestIdeaBindingImpl extends InvestIdeaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings returns. For
        // example, R.id.cardView goes to slot 6, which the private constructor casts to CardView.
        // Slot 0 is the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_retry, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv_filter_ideas, 3);
        sViewsWithIds.put(R.id.iv_detail, 4);
        sViewsWithIds.put(R.id.shimmer_view_container, 5);
        sViewsWithIds.put(R.id.cardView, 6);
        sViewsWithIds.put(R.id.tagBuy, 7);
        sViewsWithIds.put(R.id.txt_target_exp_return, 8);
        sViewsWithIds.put(R.id.txt_ep_label, 9);
        sViewsWithIds.put(R.id.buyNow, 10);
        sViewsWithIds.put(R.id.rv_invest_ideas, 11);
        sViewsWithIds.put(R.id.progress_news, 12);
        sViewsWithIds.put(R.id.investIdeas_NoData, 13);
    }

    public InvestIdeaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private InvestIdeaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable fields this binding listens to. Slot 1 holds the
        // root of the included retry layout. It is wrapped in a LayoutRetryBinding only when
        // present, so a tree without it gives a null retry binding rather than a failure.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (CardView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (bindings[1] != null) ? LayoutRetryBinding.bind((View) bindings[1]) : null
            , (ProgressBar) bindings[12]
            , (RecyclerView) bindings[11]
            , (ShimmerFrameLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Clears the tag that mapBindings used to find the root, which frees the tag for other
        // code.
        this.cvInvest.setTag(null);
        setRootTag(root);
        // After super() returns, the field initializer sets every dirty bit. This call narrows
        // them to the single invalidate bit and schedules the first pass, which has nothing to
        // write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only resets the flags, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
