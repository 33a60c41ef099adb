/*
 * Wires the views of fragment_port_dashboard into the fields of its abstract parent. A static
 * table maps each view id to a slot index. mapBindings walks the root tree once and fills a
 * 38-slot array from that table, and the private constructor casts each slot into the superclass
 * constructor. The layout declares no variables or observed fields, so the only state is
 * mDirtyFlags, which is guarded by synchronized(this). invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPortDashboardBindingImpl extends FragmentPortDashboardBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is a view's resource id and value is its slot in the bindings array. Slot 0 is kept for
     * the root, so numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match the index cast below. For example, id title goes to slot 1,
        // and bindings[1] is passed in the title position of the superclass constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ivPortDetail, 2);
        sViewsWithIds.put(R.id.ivRefresh, 3);
        sViewsWithIds.put(R.id.progressBarPortfolio, 4);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.layoutPortfolio, 6);
        sViewsWithIds.put(R.id.layoutSummary, 7);
        sViewsWithIds.put(R.id.textView19, 8);
        sViewsWithIds.put(R.id.textView79, 9);
        sViewsWithIds.put(R.id.tvInvested, 10);
        sViewsWithIds.put(R.id.tvCurrentValue, 11);
        sViewsWithIds.put(R.id.textView39, 12);
        sViewsWithIds.put(R.id.textView99, 13);
        sViewsWithIds.put(R.id.tvTodayGl, 14);
        sViewsWithIds.put(R.id.tvTotalGL, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.tvSegment, 17);
        sViewsWithIds.put(R.id.imgUPDown, 18);
        sViewsWithIds.put(R.id.tvUpdatedAt, 19);
        sViewsWithIds.put(R.id.imgInformation, 20);
        sViewsWithIds.put(R.id.llExpanded, 21);
        sViewsWithIds.put(R.id.v_equity, 22);
        sViewsWithIds.put(R.id.v_derivative, 23);
        sViewsWithIds.put(R.id.v_mutual, 24);
        sViewsWithIds.put(R.id.v_commodity, 25);
        sViewsWithIds.put(R.id.v_currency, 26);
        sViewsWithIds.put(R.id.llEquityPrice, 27);
        sViewsWithIds.put(R.id.tv_equityAmt, 28);
        sViewsWithIds.put(R.id.llDerivativePrice, 29);
        sViewsWithIds.put(R.id.tv_derivativeAmt, 30);
        sViewsWithIds.put(R.id.llMutualPrice, 31);
        sViewsWithIds.put(R.id.tv_mutualAmt, 32);
        sViewsWithIds.put(R.id.llCommodityPrice, 33);
        sViewsWithIds.put(R.id.tv_commodityAmt, 34);
        sViewsWithIds.put(R.id.llCurrencyPrice, 35);
        sViewsWithIds.put(R.id.tv_currencyAmt, 36);
        // 37 is the highest slot, so the array needs 38 entries.
        sViewsWithIds.put(R.id.rvSummaryList, 37);
    }
    /**
     * The root ConstraintLayout taken from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPortDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 38 is the root slot plus 37 id slots. It must be larger than every value
        // in sViewsWithIds, or mapBindings would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentPortDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. The slots
        // are reordered to follow the superclass's alphabetical parameter list; imgInformation
        // comes first, taken from bindings[20].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that only setRootTag, on the next line, decides what is stored
        // on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists because there is nothing to track beyond a full
                // invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The field starts as all ones, so this returns
            // true until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expressions write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
