/*
 * Fills the views of `top_list_item_fb` from the bound `Indices` object. It tracks pending work as
 * bits in `mDirtyFlags`: bit 1 marks a new index and bit 2 marks a full refresh. `setIndex` and
 * `invalidateAll` set these bits and request a rebind. `executeBindings` later takes and clears
 * the bits, then writes name, price, change and percentage texts, coloured by sign. Flag reads and
 * writes go through the instance lock, so a change made while a rebind runs is kept for the next
 * pass.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.login.Indices;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TopListDataBindingImpl extends TopListDataBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id, used by `mapBindings` in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's `invalidateAll` then replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public TopListDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree of `root` and fills an 8-slot array; the private
        // constructor reads views from it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TopListDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root frame, 1 title, 2 mainValue, 3 updateValue, 4 updatePercentage, 5
        // llSensexList, 6 tvDeleayLive, 7 imgMarketUp.
        super(bindingComponent, root, 0, (ImageView)bindings[7], (LinearLayout)bindings[5], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[6], (TextView)bindings[4], (TextView)bindings[3]);
        // Clears the tags that were used to locate the bound views once they are held in fields.
        this.mainValue.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.updatePercentage.setTag(null);
        this.updateValue.setTag(null);
        // Attaches this binding to the root view so the binding can later be recovered from that
        // view.
        this.setRootTag(root);
        // Forces a first full bind, so the views show the null-index state even if `setIndex` is
        // never called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops other pending bits; this is harmless because
            // `executeBindings` treats bit 1 and bit 2 alike through the mask 3.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28, the id also passed to `notifyPropertyChanged` in `setIndex`, is
        // handled. Any other id returns false, telling the caller that this layout has no such
        // variable.
        if (28 == variableId) {
            this.setIndex((Indices)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setIndex(@Nullable Indices index) {
        this.mIndex = index;
        synchronized(this) {
            // OR keeps a pending full refresh (bit 2) set alongside the new-index bit.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(28);
        // Schedules `executeBindings` rather than updating the views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (count 0), so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Takes and clears the flags in one locked step. A `setIndex` arriving after this sets bit
        // 1 again and triggers another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reads `mIndex` once, so all views in this pass come from the same object even if
        // `setIndex` runs concurrently.
        Indices indexIndices = this.mIndex;
        String indexNAME = null;
        String indexCHANGE_VALToText = null;
        String IndexformatIndexLTPIndicesS = null;
        String indexCHANGE_PERCToTextIndexCHANGE_PERCToTextText = null;
        int updateValueAndroidColorRes = 0;
        int updatePercentageAndroidColorRes = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // A missing index is shown as zero values
            float indexLTP = 0.0F;
            float indexCHANGE_VAL = 0.0F;
            float indexCHANGE_PERC = 0.0F;
            if (indexIndices != null) {
                indexLTP = indexIndices.LTP;
                indexCHANGE_VAL = indexIndices.CHANGE_VAL;
                indexCHANGE_PERC = indexIndices.CHANGE_PERC;
                indexNAME = indexIndices.NAME;
            }

            // Example: LTP 18234.5 becomes "18234.50". `String.format` uses the default locale, so
            // the decimal separator follows the device locale.
            IndexformatIndexLTPIndicesS = String.format("%.2f", indexLTP);
            // Zero counts as non-negative, so an unchanged index is shown in `app_green`.
            boolean indexCHANGE_VALGt0 = indexCHANGE_VAL >= 0.0F;
            // `String.valueOf` on a float gives no fixed decimals: -12.5 becomes "-12.5" and 0
            // becomes "0.0".
            indexCHANGE_VALToText = String.valueOf(indexCHANGE_VAL);
            String indexCHANGE_PERCToText = String.valueOf(indexCHANGE_PERC);
            boolean indexCHANGE_PERCGt0 = indexCHANGE_PERC >= 0.0F;

            if ((dirtyFlags & 3L) != 0L) {
                if (indexCHANGE_VALGt0) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (indexCHANGE_PERCGt0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // Resolves the colour resource through the view's context to a colour int; a negative
            // change uses `net_pos_real_unreal_value`.
            updateValueAndroidColorRes = ViewDataBinding.getColorFromResource(this.updateValue,
                    indexCHANGE_VALGt0 ? R.color.app_green : R.color.net_pos_real_unreal_value);
            updatePercentageAndroidColorRes = ViewDataBinding.getColorFromResource(this.updatePercentage,
                    indexCHANGE_PERCGt0 ? R.color.app_green : R.color.net_pos_real_unreal_value);
            // Example: CHANGE_PERC -0.75 gives "(-0.75%)". With a null index the values are 0,
            // giving "(0.0%)", "0.0", "0.00" and green text.
            indexCHANGE_PERCToTextIndexCHANGE_PERCToTextText = "(" + indexCHANGE_PERCToText + "%)";
        }

        if ((dirtyFlags & 3L) != 0L) {
            // `TextViewBindingAdapter.setText` leaves a view untouched when the text is unchanged;
            // a null name shows an empty title.
            TextViewBindingAdapter.setText(this.mainValue, IndexformatIndexLTPIndicesS);
            TextViewBindingAdapter.setText(this.title, indexNAME);
            TextViewBindingAdapter.setText(this.updatePercentage, indexCHANGE_PERCToTextIndexCHANGE_PERCToTextText);
            this.updatePercentage.setTextColor(updatePercentageAndroidColorRes);
            TextViewBindingAdapter.setText(this.updateValue, indexCHANGE_VALToText);
            this.updateValue.setTextColor(updateValueAndroidColorRes);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views have no bound values and are located by id; slots 5 to 7 match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.ll_sensex_list, 5);
        sViewsWithIds.put(R.id.tv_deleay_live, 6);
        sViewsWithIds.put(R.id.img_market_up, 7);
    }
}
