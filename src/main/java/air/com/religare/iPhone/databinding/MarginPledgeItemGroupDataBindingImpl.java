/*
 * Fills one margin-pledge row from a MarginPledgeModel.Data object and an integer visibility
 * value. Each of the two setters stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the data fields
 * and writes only the views whose bits were set. Bit 0x1 marks new data, 0x2 a new visibility and
 * 0x4 a full refresh from invalidateAll, which the constructor calls so the first pass writes
 * every view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MarginPledgeItemGroupDataBindingImpl extends MarginPledgeItemGroupDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression; each one is placed in its own slot of
        // the bindings array, after the tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout_container, 9);
        sViewsWithIds.put(R.id.drag_handle, 10);
        sViewsWithIds.put(R.id.layout_holding_parent, 11);
        sViewsWithIds.put(R.id.linearLayout10, 12);
        sViewsWithIds.put(R.id.ivSetQty, 13);
        sViewsWithIds.put(R.id.tvPledgeValue, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public MarginPledgeItemGroupDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's views into an array of 15 slots, which is the highest index used (14)
        // plus one, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MarginPledgeItemGroupDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered, which matches
        // onFieldChange returning false on every call.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (View) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Each view reached through a layout tag has that tag cleared once it is stored; views
        // found by id alone (slots 9 to 14) keep their tags.
        this.cbPledge.setTag(null);
        this.etQtyToPledge.setTag(null);
        this.llPledgePlace.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvISIN.setTag(null);
        this.txtScripName.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Sets flag 0x4 so the first executeBindings writes every view even before any setter has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them: 0x4 alone passes all three masks
                // tested in executeBindings (0x5, 0x6, 0x7), so pending 0x1 or 0x2 bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value the field holds before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 38 and 10 are handled; any other id leaves this binding unchanged and is
        // reported with false.
        if (38 == variableId) {
            setMarginPledgeData((air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data) variable);
        }
        else if (10 == variableId) {
            // The cast and the unboxing into the int setter throw NullPointerException on a null
            // value and ClassCastException on a non-Integer.
            setCheckBoxVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarginPledgeData(@Nullable air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data MarginPledgeData) {
        this.mMarginPledgeData = MarginPledgeData;
        synchronized(this) {
            // OR keeps bits already pending, so a data change and a visibility change made before
            // the next pass are both applied.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 38 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setCheckBoxVisibility(int checkBoxVisibility) {
        this.mCheckBoxVisibility = checkBoxVisibility;
        synchronized(this) {
            // Bit 0x2 alone skips the text and checked-state block (mask 0x5) but still reaches
            // the visibility block (0x6) and the editable block (0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Copying and zeroing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Visibility is read on every pass, even when only the data changed, because setEditable
        // below needs it too.
        int checkBoxVisibility = mCheckBoxVisibility;
        java.lang.String enteredQuantity = null;
        java.lang.String marginPledgeDataNALLOWABLE = null;
        boolean marginPledgeDataSelected = false;
        air.com.religare.iPhone.cloudganga.reports.marginPledge.MarginPledgeModel.Data marginPledgeData = mMarginPledgeData;
        java.lang.String marginPledgeDataCSCRIPNAME = null;
        java.lang.String marginPledgeDataCISINCODE = null;
        java.lang.String stringValueOfMarginPledgeDataNALLOWABLE = null;
        java.lang.String formattedPledgeValue = null;
        java.lang.String marginPledgeDataNMARKETRATE = null;
        java.lang.String formattedMarketRate = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The entered quantity is read whenever any bit is set, because setEditable runs
                // under mask 0x7. With null data it stays null.
                if (marginPledgeData != null) {
                    // read marginPledgeData.NENTEREDQUANTITY
                    enteredQuantity = marginPledgeData.getNENTEREDQUANTITY();
                }

                // Display fields are read only on new data or a full refresh. The write block
                // below uses the same mask, so the views are never written with the unset defaults
                // on a visibility-only pass.
                if ((dirtyFlags & 0x5L) != 0) {

                        // Both NMARKETRATE and NALLOWABLE must be float text, because parseFloat
                        // and Float.valueOf throw on null or non-numeric strings. Example: rate
                        // "12.5" and allowable "4" give 12.5f * 4.0f = 50.0f, which is passed with
                        // 1 to CgScrip.getFormattedValue for the pledge-value view.
                        if (marginPledgeData != null) {
                            // read marginPledgeData.NMARKETRATE
                            marginPledgeDataNMARKETRATE = marginPledgeData.getNMARKETRATE();
                            // read marginPledgeData.NALLOWABLE
                            marginPledgeDataNALLOWABLE = marginPledgeData.getNALLOWABLE();
                            // read marginPledgeData.selected
                            marginPledgeDataSelected = marginPledgeData.isSelected();
                            // read marginPledgeData.CSCRIPNAME
                            marginPledgeDataCSCRIPNAME = marginPledgeData.getCSCRIPNAME();
                            // read marginPledgeData.CISINCODE
                            marginPledgeDataCISINCODE = marginPledgeData.getCISINCODE();

                            // read CgScrip.getFormattedValue(1, marginPledgeData.NMARKETRATE)
                            formattedMarketRate = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(1, marginPledgeDataNMARKETRATE);
                            // read String.valueOf(marginPledgeData.NALLOWABLE)
                            stringValueOfMarginPledgeDataNALLOWABLE = java.lang.String.valueOf(marginPledgeDataNALLOWABLE);
                            // read CgScrip.getFormattedValue(1, (java.lang.Float.parseFloat(marginPledgeData.NMARKETRATE)) * (safeUnbox(java.lang.Float.valueOf(marginPledgeData.NALLOWABLE))))
                            formattedPledgeValue = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(1, (java.lang.Float.parseFloat(marginPledgeDataNMARKETRATE)) * (androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Float.valueOf(marginPledgeDataNALLOWABLE))));
                        }
                }
        }

        // When the data is null this still runs, so the checkbox is unchecked and every text view
        // is given null text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPledge, marginPledgeDataSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formattedMarketRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfMarginPledgeDataNALLOWABLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, formattedPledgeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvISIN, marginPledgeDataCISINCODE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtScripName, marginPledgeDataCSCRIPNAME);
        }
        // The checkbox and the pledge-place layout share one visibility value, written on a
        // visibility change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cbPledge.setVisibility(checkBoxVisibility);
            this.llPledgePlace.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, updating the quantity box from both the current visibility and
            // the data's entered quantity. For example, flags 0x2 from setCheckBoxVisibility reach
            // this line even though they skip the 0x5 block.
            air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.setEditable(this.etQtyToPledge, checkBoxVisibility, enteredQuantity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marginPledgeData
        flag 1 (0x2L): checkBoxVisibility
        flag 2 (0x4L): null
    flag mapping end*/
}
