/*
 * Binds one search-result record to a row layout. setScripData or setVariable store the record and
 * mark it dirty, and executeBindings later copies its text fields into three TextViews. A long bit
 * mask, mDirtyFlags, is shared between the setters and executeBindings under the instance lock.
 * Bit 0x1 means the record changed and bit 0x2 means everything must be redrawn. The constructor
 * finds the five views through mapBindings, clears their tags and then calls invalidateAll, so the
 * first pass writes every text.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchScripRecordDataBindingImpl extends SearchScripRecordDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvDebt has no binding expression, so it is found by its id and placed in slot 4 of the
        // five-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDebt, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public SearchScripRecordDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 5 views. The private constructor
        // casts the slots by index, so the slot numbers must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchScripRecordDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags used to find the views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSymbolSeries.setTag(null);
        this.txtRowGs.setTag(null);
        setRootTag(root);
        // Sets the full-redraw bit, so the first executeBindings writes every text even if no
        // record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping earlier bits, since 0x2 alone already forces
                // every binding to run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripRecord ScripData) {
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 69 and then schedules a rebind. The views change only
        // when executeBindings runs.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scripDataSE = null;
        java.lang.String scripDataSYExc = null;
        java.lang.String scripDataEXC = null;
        java.lang.String scripDataSYExcSE = null;
        air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripRecord scripData = mScripData;
        java.lang.String scripDataPDE = null;
        java.lang.String scripDataSY = null;

        // Mask 0x3 matches either a record change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null record all four strings stay null, yet the joins below still run.
                // Java writes a null part as the word null, giving "null | null".
                if (scripData != null) {
                    // read scripData.SE
                    scripDataSE = scripData.SE;
                    // read scripData.SY
                    scripDataSY = scripData.SY;
                    // read scripData.EXC
                    scripDataEXC = scripData.EXC;
                    // read scripData.PDE
                    scripDataPDE = scripData.PDE;
                }


                // read (scripData.SY) + (" | ")
                scripDataSYExc = (scripDataSY) + (" | ");


                // read ((scripData.SY) + (" | ")) + (scripData.SE)
                scripDataSYExcSE = (scripDataSYExc) + (scripDataSE);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // EXC goes to mboundView2, the joined symbol text to tvSymbolSeries and PDE to
            // txtRowGs. For SY "ABC" and SE "EQ" tvSymbolSeries shows "ABC | EQ". tvDebt is never
            // written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scripDataEXC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSymbolSeries, scripDataSYExcSE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRowGs, scripDataPDE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
