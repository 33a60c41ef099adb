/*
 * Fills the FII/DII detail row from one FiiDiiDetailsModel.Datum and a tab position. The setters
 * store their value, set their own dirty bit (0x1 for data, 0x2 for tab) and request a rebind.
 * executeBindings takes the flags, recomputes only the groups whose bits are set, and writes them
 * out. Data bits drive eight numeric text views and the date line. Tab bits choose whether the
 * equity block or the derivative block is visible. Bit 0x4, set by invalidateAll, matches both
 * masks, so a full refresh redoes both groups.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterFiiDiiDetailsItemBindingImpl extends AdapterFiiDiiDetailsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views have ids but no binding expression, so mapBindings places them at
        // indexes 12 and 13 by id. Tagged views fill indexes 0 to 11.
        sViewsWithIds.put(R.id.relativeLayout, 12);
        sViewsWithIds.put(R.id.tv_today_cash, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView fiiStockOptView;
    @NonNull
    private final android.widget.TextView derivativeTotalView;
    @NonNull
    private final android.widget.TextView fiiCmView;
    @NonNull
    private final android.widget.TextView diiCmView;
    @NonNull
    private final android.widget.TextView cashTotalView;
    @NonNull
    private final android.widget.TextView fiiIndexFutView;
    @NonNull
    private final android.widget.TextView fiiIndexOptView;
    @NonNull
    private final android.widget.TextView fiiStockFutView;

    public AdapterFiiDiiDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover the root, the eleven tagged views and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdapterFiiDiiDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.derivative.setTag(null);
        this.equity.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fiiStockOptView = (android.widget.TextView) bindings[10];
        this.fiiStockOptView.setTag(null);
        this.derivativeTotalView = (android.widget.TextView) bindings[11];
        this.derivativeTotalView.setTag(null);
        this.fiiCmView = (android.widget.TextView) bindings[3];
        this.fiiCmView.setTag(null);
        this.diiCmView = (android.widget.TextView) bindings[4];
        this.diiCmView.setTag(null);
        this.cashTotalView = (android.widget.TextView) bindings[5];
        this.cashTotalView.setTag(null);
        this.fiiIndexFutView = (android.widget.TextView) bindings[7];
        this.fiiIndexFutView.setTag(null);
        this.fiiIndexOptView = (android.widget.TextView) bindings[8];
        this.fiiIndexOptView.setTag(null);
        this.fiiStockFutView = (android.widget.TextView) bindings[9];
        this.fiiStockFutView.setTag(null);
        this.tvTodayType.setTag(null);
        setRootTag(root);
        // Sets only 0x4, so the first pass updates both the data and the visibility groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 22 is matched to the row data and 75 to the tab position; each id is the one its setter
        // reports. A wrong runtime type for a matched id fails at the cast.
        if (22 == variableId) {
            setFiiDiiData((air.com.religare.iPhone.markets.data.apiData.FiiDiiDetailsModel.Datum) variable);
        }
        else if (75 == variableId) {
            setTabPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFiiDiiData(@Nullable air.com.religare.iPhone.markets.data.apiData.FiiDiiDetailsModel.Datum FiiDiiData) {
        this.mFiiDiiData = FiiDiiData;
        synchronized(this) {
            // ORed so that a pending tab or full-refresh bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTabPosition(@Nullable java.lang.Integer tabPosition) {
        this.mTabPosition = tabPosition;
        synchronized(this) {
            // Setting only the tab leaves bit 0x1 clear, so the next pass skips the numeric views
            // and updates only visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit, which the next pass will handle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local Variables
        java.lang.Float fiiDiiDataFIIIndexOpt = null;
        boolean tabPositionEqual0 = false;
        java.lang.Float fiiDiiDataFIICM = null;
        int equityVisibility = 0;
        float temFIIIndexFut = 0f;
        java.lang.Float fiiDiiDataFIIStockFut = null;
        air.com.religare.iPhone.markets.data.apiData.FiiDiiDetailsModel.Datum fiiDiiData = mFiiDiiData;
        java.lang.Float fiiDiiDataDIICM = null;
        boolean tabPositionEqual1 = false;
        long fiiDiiDataDate = 0;
        java.lang.Float fiiDiiDataFIIStockOpt = null;
        float derivativeTotal = 0f;
        float cashTotal1 = 0f;
        java.lang.Integer tabPosition = mTabPosition;
        java.lang.Float fiiDiiDataFIIIndexFut = null;
        int derivativeVisibility = 0;
        int tabPositionValue = 0;
        float temFIIIndexOpt1 = 0f;
        float temFIIStockOpt1 = 0f;
        float temFICM = 0f;
        float temSTK = 0f;
        float tempDIICM = 0f;

        // Mask 0x5 is the data bit or the full refresh. If the record is null, every boxed field
        // stays null and safeUnbox turns each into 0, so both totals become 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (fiiDiiData != null) {
                    // read fiiDiiData.FIIIndexOpt
                    fiiDiiDataFIIIndexOpt = fiiDiiData.getFIIIndexOpt();
                    // read fiiDiiData.date
                    fiiDiiDataDate = fiiDiiData.getDate();
                    // read fiiDiiData.FIIStockOpt
                    fiiDiiDataFIIStockOpt = fiiDiiData.getFIIStockOpt();
                    // read fiiDiiData.FIICM
                    fiiDiiDataFIICM = fiiDiiData.getFIICM();
                    // read fiiDiiData.FIIStockFut
                    fiiDiiDataFIIStockFut = fiiDiiData.getFIIStockFut();
                    // read fiiDiiData.DIICM
                    fiiDiiDataDIICM = fiiDiiData.getDIICM();
                    // read fiiDiiData.FIIIndexFut
                    fiiDiiDataFIIIndexFut = fiiDiiData.getFIIIndexFut();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiData.FIIIndexOpt)
                temFIIIndexOpt1 = androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiDataFIIIndexOpt);
                // read androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiData.FIIStockOpt)
                temFIIStockOpt1 = androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiDataFIIStockOpt);
                // read androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiData.FIICM)
                temFICM = androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiDataFIICM);
                // read androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiData.FIIStockFut)
                temSTK = androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiDataFIIStockFut);
                // read androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiData.DIICM)
                tempDIICM = androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiDataDIICM);
                // read androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiData.FIIIndexFut)
                temFIIIndexFut = androidx.databinding.ViewDataBinding.safeUnbox(fiiDiiDataFIIIndexFut);


                // cash total: FIICM + DIICM
                cashTotal1 = (temFICM) + (tempDIICM);
                // derivative total: FIIIndexFut + FIIIndexOpt + FIIStockFut + FIIStockOpt
                derivativeTotal = (((temFIIIndexFut) + (temFIIIndexOpt1)) + (temSTK)) + (temFIIStockOpt1);
        }


        // Mask 0x6 is the tab bit or the full refresh. A null tabPosition unboxes to 0, which
        // counts as tab 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(tabPosition)
                tabPositionValue = androidx.databinding.ViewDataBinding.safeUnbox(tabPosition);
                tabPositionEqual1 = tabPositionValue == 1;
                tabPositionEqual0 = tabPositionValue == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(tabPositionEqual1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(tabPositionEqual0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read tabPositionEqual1 ? View.VISIBLE : View.GONE
            derivativeVisibility = tabPositionEqual1 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read tabPositionEqual0 ? View.VISIBLE : View.GONE
            equityVisibility = tabPositionEqual0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.derivative.setVisibility(derivativeVisibility);
            this.equity.setVisibility(equityVisibility);
        }
        // The individual fields are passed boxed and may be null. The two totals are passed as
        // plain floats, so they are never null.
        if ((dirtyFlags & 0x5L) != 0) {

            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.fiiStockOptView, fiiDiiDataFIIStockOpt);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.derivativeTotalView, derivativeTotal);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.fiiCmView, fiiDiiDataFIICM);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.diiCmView, fiiDiiDataDIICM);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.cashTotalView, cashTotal1);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.fiiIndexFutView, fiiDiiDataFIIIndexFut);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.fiiIndexOptView, fiiDiiDataFIIIndexOpt);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setFiiDiiData(this.fiiStockFutView, fiiDiiDataFIIStockFut);
            // This view is named for the type, but it receives the record's date as a long, which
            // is 0 when the record is null.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDate(this.tvTodayType, fiiDiiDataDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fiiDiiData
        flag 1 (0x2L): tabPosition
        flag 2 (0x4L): null
    flag mapping end*/
}
