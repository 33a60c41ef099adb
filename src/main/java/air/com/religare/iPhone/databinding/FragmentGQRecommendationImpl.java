/*
 * Binds the layout_gq_recommendation view tree to FragmentGQRecommendation for a layout that
 * declares no binding variables. A static table maps each view id to a slot in an array that
 * ViewDataBinding.mapBindings fills in one walk of the tree. The private constructor casts those
 * slots into the superclass's field order. A dirty-flag word follows the usual invalidate, request
 * rebind, execute cycle, but executeBindings has no expressions to evaluate, so a rebind only
 * clears the flags. Views are therefore populated by outside code through the public fields, not
 * by binding expressions.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGQRecommendationImpl extends FragmentGQRecommendation {

    /**
     * The layout includes no other binding layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are slots in the bindings array. Slot 0 is the root
     * view and has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 through 18 are used here, which is why mapBindings is asked for an array of 19,
        // with 18 ids plus the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlData, 1);
        sViewsWithIds.put(R.id.ivInvestment, 2);
        sViewsWithIds.put(R.id.categoryType, 3);
        sViewsWithIds.put(R.id.tagBuy, 4);
        sViewsWithIds.put(R.id.tvPremDis, 5);
        sViewsWithIds.put(R.id.tvPremVal, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tvChangeValue, 8);
        sViewsWithIds.put(R.id.tvChangePer, 9);
        sViewsWithIds.put(R.id.viDivider, 10);
        sViewsWithIds.put(R.id.rlbottom, 11);
        sViewsWithIds.put(R.id.tvEntryPrice, 12);
        sViewsWithIds.put(R.id.tvPriceVal, 13);
        sViewsWithIds.put(R.id.tvLastUpdated, 14);
        sViewsWithIds.put(R.id.tvStopLoss, 15);
        sViewsWithIds.put(R.id.tvStopLossVal, 16);
        sViewsWithIds.put(R.id.tvTargetPrice, 17);
        sViewsWithIds.put(R.id.tvTargetVal, 18);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    /**
     * Starting at -1 (all bits set) marks everything dirty. The constructor's invalidateAll then
     * narrows this to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;;

    /**
     * mapBindings walks root once and puts each view whose id appears in sViewsWithIds into its
     * slot, so lookups are not repeated per field.
     */
    public FragmentGQRecommendationImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    private FragmentGQRecommendationImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Slot numbers must match sViewsWithIds. For example, categoryType was registered at slot
        // 3, so bindings[3] fills the categoryType parameter. Reordering either side would cast
        // the wrong view or throw ClassCastException.
        super(bindingComponent, root,
                0, (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[10]
        );
        // Slot 0 is the root CardView. Its tag is cleared before setRootTag stores this binding on
        // the root, which is how DataBindingUtil.getBinding finds it later.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags can be written from any thread that invalidates, so every access locks this
        // object.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, because there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
