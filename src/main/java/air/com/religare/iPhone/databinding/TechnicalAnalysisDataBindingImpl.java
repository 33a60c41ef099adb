/*
 * Shows a pivot-point ladder of seven text views: three resistance levels, the pivot and three
 * support levels, all taken from one GQPivotPointDataPivot. setPivotData, or setVariable with id
 * 60, stores the object, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit
 * 0x2. executeBindings later takes and clears the dirty bits under the object lock. It reads the
 * seven floats, formats each with CgScripDetail.getFormattedValue(1, value) and writes the results
 * into the text views. The other views with ids are only handed to the parent class as fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TechnicalAnalysisDataBindingImpl extends TechnicalAnalysisDataBinding  {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 8 to 14 for views that are looked up but never written
        // here; slots 0 to 7 hold the root and the seven text views that executeBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgInformation, 8);
        sViewsWithIds.put(R.id.progressBarTechAnalysis, 9);
        sViewsWithIds.put(R.id.txt_no_data_TechnicalAnalysis, 10);
        sViewsWithIds.put(R.id.webViewTechAnalysis, 11);
        sViewsWithIds.put(R.id.pivotPointTitle, 12);
        sViewsWithIds.put(R.id.rlPivot, 13);
        sViewsWithIds.put(R.id.txt_no_data_found, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView7 receive, in order, R3, R2, R1, the pivot, S1, S2 and S3, so the
     * column reads from the highest resistance down to the lowest support.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public TechnicalAnalysisDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 15-slot array, indices 0 to 14 matching the
        // highest slot used above; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TechnicalAnalysisDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is passed because no observable fields are tracked. The id-only
        // views go to the parent in its parameter order, not in slot order: slot 8 comes first and
        // slot 11 comes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.webkit.WebView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located this view during mapBindings, so the view's tag is free once
        // binding is set up; the same is done for each bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Leaves flags at 0x2 so the first executeBindings fills all seven texts even before any
        // pivot data is set; with no data, each text is formatted from 0f.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because a pending 0x1 needs nothing extra:
                // executeBindings tests both bits together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (60 == variableId) {
            setPivotData((air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPivotData(@Nullable air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot PivotData) {
        this.mPivotData = PivotData;
        // The flag is updated under the lock because executeBindings reads and clears mDirtyFlags
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 60 are told first, then a rebind is requested; the views change only
        // later, in executeBindings.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a request made during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot pivotData = mPivotData;
        java.lang.String pivotDataPivotPointString = null;
        java.lang.String pivotDataSupportS3String = null;
        java.lang.String pivotDataSupportS1String = null;
        java.lang.String pivotDataSupportS2String = null;
        java.lang.String pivotDataResistanceR1String = null;
        java.lang.String pivotDataResistanceR3String = null;
        java.lang.String pivotDataResistanceR2String = null;
        // These 0f defaults survive when pivotData is null, so clearing the data writes formatted
        // zeros rather than leaving old text.
        float pivotDataPivotPoint = 0f;
        float pivotDataSupportS3 = 0f;
        float pivotDataSupportS1 = 0f;
        float pivotDataSupportS2 = 0f;
        float pivotDataResistanceR1 = 0f;
        float pivotDataResistanceR3 = 0f;
        float pivotDataResistanceR2 = 0f;

        // Example: after setPivotData the flags are 0x1, and after invalidateAll they are 0x2;
        // either one matches mask 0x3, so all seven values are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // The null check guards only the reads; formatting below still runs on the zero
                // defaults.
                if (pivotData != null) {
                    // read PivotData.pivotPoint
                    pivotDataPivotPoint = pivotData.getPivotPoint();
                    // read PivotData.supportS3
                    pivotDataSupportS3 = pivotData.getSupportS3();
                    // read PivotData.supportS1
                    pivotDataSupportS1 = pivotData.getSupportS1();
                    // read PivotData.supportS2
                    pivotDataSupportS2 = pivotData.getSupportS2();
                    // read PivotData.resistanceR1
                    pivotDataResistanceR1 = pivotData.getResistanceR1();
                    // read PivotData.resistanceR3
                    pivotDataResistanceR3 = pivotData.getResistanceR3();
                    // read PivotData.resistanceR2
                    pivotDataResistanceR2 = pivotData.getResistanceR2();
                }


                // read CgScripDetail.getFormattedValue(1, PivotData.pivotPoint)
                pivotDataPivotPointString = CgScripDetail.getFormattedValue(1, pivotDataPivotPoint);
                // read CgScripDetail.getFormattedValue(1, PivotData.supportS3)
                pivotDataSupportS3String = CgScripDetail.getFormattedValue(1, pivotDataSupportS3);
                // read CgScripDetail.getFormattedValue(1, PivotData.supportS1)
                pivotDataSupportS1String = CgScripDetail.getFormattedValue(1, pivotDataSupportS1);
                // read CgScripDetail.getFormattedValue(1, PivotData.supportS2)
                pivotDataSupportS2String = CgScripDetail.getFormattedValue(1, pivotDataSupportS2);
                // read CgScripDetail.getFormattedValue(1, PivotData.resistanceR1)
                pivotDataResistanceR1String = CgScripDetail.getFormattedValue(1, pivotDataResistanceR1);
                // read CgScripDetail.getFormattedValue(1, PivotData.resistanceR3)
                pivotDataResistanceR3String = CgScripDetail.getFormattedValue(1, pivotDataResistanceR3);
                // read CgScripDetail.getFormattedValue(1, PivotData.resistanceR2)
                pivotDataResistanceR2String = CgScripDetail.getFormattedValue(1, pivotDataResistanceR2);
        }
        // Texts are written under the same mask as they were computed, so a pass with no dirty
        // bits leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pivotDataResistanceR3String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pivotDataResistanceR2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pivotDataResistanceR1String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pivotDataPivotPointString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pivotDataSupportS1String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, pivotDataSupportS2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, pivotDataSupportS3String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PivotData
        flag 1 (0x2L): null
    flag mapping end*/
}
