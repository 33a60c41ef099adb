/*
 * Implements SGBActiveBinding for fragment_sgb: it maps the inflated view tree into an array of 31
 * slots, wires each slot into a field, and fills five text views from the bound
 * SGBActiveIssueModel.Data when it changes. State is a bitmask of dirty flags guarded by
 * synchronized(this). setSgbData, invalidateAll and changes reported by the included banner
 * binding set bits, requestRebind schedules a pass, and executeBindings snapshots and clears the
 * mask before deciding what to update. The included banner binding is invalidated, given the
 * lifecycle owner, checked for pending work and executed alongside this one.
 */
package air.com.religare.iPhone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SGBActiveBindingImpl extends SGBActiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the total number of binding slots; slot 1, the ConstraintLayout, holds the
        // include, whose binding lands in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"include_sgb_banner"},
            new int[] {7},
            new int[] {air.com.religare.iPhone.R.layout.include_sgb_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 30 are views found by resource id; slots 0 to 6 are views tagged in the
        // layout for binding, and slot 7 is the include.
        sViewsWithIds.put(air.com.religare.iPhone.R.id.nestedScrollView, 8);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.tvActiveIssue, 9);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.cvActiveIssue, 10);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.ivSgbIcon, 11);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.layoutInvestNow, 12);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.llPrice, 13);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.llROI, 14);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.btInvestNow, 15);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.tvIssueDate, 16);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.tvAllocationDate, 17);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.layoutPlaceOrder, 18);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.tvDpId, 19);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.spDpId, 20);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.ll2Price, 21);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.llQty, 22);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.etSgbQty, 23);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.llTotalAmt, 24);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.tvSgbTotalAmt, 25);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.btCancel, 26);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.btPlaceOrder, 27);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.llNoSGB, 28);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.genericProgressBar, 29);
        sViewsWithIds.put(air.com.religare.iPhone.R.id.btnSgbOrderBook, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public SGBActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array indexed by the slot numbers
        // registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SGBActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the included binding at local
        // field id 0. Each cast picks the slot matching the table above; for example, slot 26 is
        // btCancel and slot 2 is tvSgbName.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.ProgressBar) bindings[29]
            , (air.com.religare.iPhone.databinding.IncludeSgbBannerBinding) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            );
        // Registers the included binding so its changes arrive through onFieldChange as local
        // field 0.
        setContainedBinding(this.includeSgb);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag used to locate this view during mapping; the same is done for
        // every tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSgbId.setTag(null);
        this.tvSgbName.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first full binding pass as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because executeBindings rebuilds
                // the texts for any bit in 0x6, and the included binding is invalidated separately
                // on the next line.
                mDirtyFlags = 0x4L;
        }
        includeSgb.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the included binding keeps its own dirty state.
        if (includeSgb.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70 is the only variable id this binding accepts; any other id leaves state unchanged and
        // returns false.
        if (70 == variableId) {
            setSgbData((air.com.religare.iPhone.markets.data.apiData.SGBActiveIssueModel.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSgbData(@Nullable air.com.religare.iPhone.markets.data.apiData.SGBActiveIssueModel.Data SgbData) {
        // The field is written before its bit is set, so the pass triggered by that bit always
        // sees the new value.
        this.mSgbData = SgbData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 70 on this binding are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        includeSgb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included banner binding registered in the constructor; any
                // other id reports no change.
                return onChangeIncludeSgb((air.com.religare.iPhone.databinding.IncludeSgbBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSgb(air.com.religare.iPhone.databinding.IncludeSgbBannerBinding IncludeSgb, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false and marks nothing.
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
        // Snapshot and clear under the lock, so a setter running during this pass sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when sgbData is null: price 0 and null strings, so the roi text
        // becomes "null% annum" and symbol and name are set to null.
        int sgbDataIssuePrice = 0;
        java.lang.String textViewAndroidRupeesQtyTVTagRupeesTagGramVersion = null;
        java.lang.String sgbDataRoi = null;
        java.lang.String textViewAndroidRupeeTotal2PriceTagGramVersion = null;
        air.com.religare.iPhone.markets.data.apiData.SGBActiveIssueModel.Data sgbData = mSgbData;
        java.lang.String sgbDataSymbol = null;
        java.lang.String sgbDataIssuename = null;
        java.lang.String textViewAndroidRupees = null;

        // 0x6 covers bit 0x2 (sgbData set) and bit 0x4 (full refresh); a change coming only from
        // the include (0x1) skips the text work.
        if ((dirtyFlags & 0x6L) != 0) {



                // Example: with issuePrice 2500 and roi "7.5", mboundView4 gets the rupee sign
                // followed by "2500/- Gram", mboundView6 gets the same with a space after the
                // sign, and mboundView5 gets "7.5% annum".
                if (sgbData != null) {
                    // read sgbData.issuePrice
                    sgbDataIssuePrice = sgbData.getIssuePrice();
                    // read sgbData.roi
                    sgbDataRoi = sgbData.getRoi();
                    // read sgbData.symbol
                    sgbDataSymbol = sgbData.getSymbol();
                    // read sgbData.issuename
                    sgbDataIssuename = sgbData.getIssuename();
                }


                // rupee sign, a space, then the issue price
                textViewAndroidRupees = ("\u20b9 ") + (sgbDataIssuePrice);
                // roi as a yearly percentage
                sgbDataRoi = (sgbDataRoi) + ("% annum");
                // spaced rupee price per gram
                textViewAndroidRupeesQtyTVTagRupeesTagGramVersion = (textViewAndroidRupees) + ("/- Gram");
                // unspaced rupee price per gram
                textViewAndroidRupeeTotal2PriceTagGramVersion = ("\u20b9") + (sgbDataIssuePrice) + ("/- Gram");
        }
        // Uses the same mask as above, so views are touched only when their strings were just
        // rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textViewAndroidRupeeTotal2PriceTagGramVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sgbDataRoi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, textViewAndroidRupeesQtyTVTagRupeesTagGramVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbId, sgbDataSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSgbName, sgbDataIssuename);
        }
        // Runs on every pass, so pending work in the included banner binding executes even when no
        // bit here was set.
        executeBindingsOn(includeSgb);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSgb
        flag 1 (0x2L): sgbData
        flag 2 (0x4L): null
    flag mapping end*/
}
