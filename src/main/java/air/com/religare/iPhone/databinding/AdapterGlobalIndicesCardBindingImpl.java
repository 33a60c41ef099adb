/*
 * Binds one GlobalIndicesData.Datum to a card. setIndicesData stores the record, sets bit 0x1 and
 * requests a rebind. executeBindings reads the date-time, country, cp, ltp, change and index name,
 * and hands them to the ViewBindingAdapter helpers and to CgPortfolio.setTextColor. invalidateAll
 * sets bit 0x2, which the same 0x3 mask accepts, so a full refresh runs the identical path. The
 * country ImageView is only located by id; this binding never writes to it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterGlobalIndicesCardBindingImpl extends AdapterGlobalIndicesCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // imageViewCountry carries no binding tag, so it is placed at index 5 through its id.
        // Tagged views take indexes 0 to 4.
        sViewsWithIds.put(R.id.imageViewCountry, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdapterGlobalIndicesCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, four tagged text views and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterGlobalIndicesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.indexChange.setTag(null);
        this.indexLtp.setTag(null);
        this.indexName.setTag(null);
        this.indicesTime.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass always runs.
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
        // Only id 34 is accepted, and that is the id setIndicesData reports. Any other id returns
        // false.
        if (34 == variableId) {
            setIndicesData((air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData.Datum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndicesData(@Nullable air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData.Datum IndicesData) {
        this.mIndicesData = IndicesData;
        synchronized(this) {
            // ORed so that a pending full-refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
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
            // Clearing the flags inside the lock lets a setter that runs during this pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        // Local Variables
        java.lang.Double indicesDataCp = null;
        double cp = 0;
        java.lang.String indicesDataDateTime = null;
        java.lang.String indicesDataChange = null;
        java.lang.String indicesDataCountry = null;
        java.lang.String indicesDataIndexName = null;
        java.lang.Double indicesDataLtp = null;
        air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData.Datum indicesData = mIndicesData;

        // With a null record, all the strings and boxed doubles stay null and cp becomes 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (indicesData != null) {
                    // read indicesData.dateTime
                    indicesDataDateTime = indicesData.getDateTime();
                    // read indicesData.country
                    indicesDataCountry = indicesData.getCountry();
                    // read indicesData.cp
                    indicesDataCp = indicesData.getCp();
                    // read indicesData.ltp
                    indicesDataLtp = indicesData.getLtp();
                    // read indicesData.change
                    indicesDataChange = indicesData.getChange();
                    // read indicesData.indexName
                    indicesDataIndexName = indicesData.getIndexName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(indicesData.cp)
                cp = androidx.databinding.ViewDataBinding.safeUnbox(indicesDataCp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setTextColor receives the unboxed cp (0 when missing). The next call receives the
            // boxed cp, which may be null. Both calls act on the same indexChange view.
            air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio.setTextColor(this.indexChange, cp);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setLTPChange(this.indexChange, indicesDataChange, indicesDataCp);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setLTP(this.indexLtp, indicesDataLtp);
            // The country is not shown in the image view. It goes to the name helper together with
            // the index name.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setGlobalIndicesName(this.indexName, indicesDataIndexName, indicesDataCountry);
            // The date-time string is passed as is, possibly null.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDate(this.indicesTime, indicesDataDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicesData
        flag 1 (0x2L): null
    flag mapping end*/
}
