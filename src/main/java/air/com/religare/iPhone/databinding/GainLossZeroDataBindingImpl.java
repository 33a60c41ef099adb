/*
 * Implements the binding for layout_gain_loss_zero_group_holder. It locates eleven views in the
 * inflated layout, keeps a bitmask of pending changes, and on each rebind turns the fields of the
 * bound CgPortfolio into the text of eight TextViews. Setting cgPortfolio or calling invalidateAll
 * marks flags and requests a rebind. executeBindings later snapshots and clears the mask, computes
 * every string from one read of the portfolio, and writes them all in one pass. The scrip name
 * shows cgPortfolio.DE, falling back to cgPortfolio.SY when DE is null.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GainLossZeroDataBindingImpl extends GainLossZeroDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views found by resource id to fixed slots of the bindings array that
        // mapBindings fills: container goes to 9 and layout_short_term_long_term_gain to 10. Slot
        // 0 is the root and slots 1 to 8 are the views that receive text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.layout_short_term_long_term_gain, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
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
    @NonNull
    private final android.widget.TextView mboundView8;

    public GainLossZeroDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into an 11-slot array, indexes 0 through 10, which the private constructor
        // then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GainLossZeroDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked. Slot 1 becomes
        // textScripName, the only text view exposed through the public fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings matched on, so the located view keeps no stray tag; each
        // bound view below gets the same treatment.
        this.mboundView0.setTag(null);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textScripName.setTag(null);
        // Storing the binding on the root lets a later bind or getBinding on this view return this
        // object. invalidateAll then schedules the first bind, so the views show values even
        // before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the all-ones start value becomes only the
                // invalidate-all flag, which executeBindings treats like a cgPortfolio change
                // through the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a flag has been set and not yet consumed by executeBindings, which
            // zeroes the whole mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69: scripData, 8: cgPortfolio
        if (69 == variableId) {
            setScripData((CgScrip) variable);
        }
        else if (8 == variableId) {
            setCgPortfolio((CgPortfolio) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout has no such variable; a
            // wrong type for a known id fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setScripData(@Nullable CgScrip ScripData) {
        this.mScripData = ScripData;
    }
    public void setCgPortfolio(@Nullable CgPortfolio CgPortfolio) {
        this.mCgPortfolio = CgPortfolio;
        // The flag is marked under the lock before the rebind is requested. A concurrent
        // executeBindings therefore either picks it up in its snapshot or leaves it set for the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 8 is the same id that setVariable maps to cgPortfolio, so observers of that property are
        // notified.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; flags set after this point stay in
        // mDirtyFlags and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in when cgPortfolio is null: every double stays 0.0 and DE stays
        // null. For example, right after construction with no portfolio the 0x4 flag passes the
        // 0x6 test, the ST and LT texts become "0.0", the combined text becomes "0.0 (0.0%)", and
        // the scrip name is set to null.
        java.lang.String cgPortfolioLTJavaLangStringCgPortfolioLTToString = null;
        double cgPortfolioRV = 0.0;
        java.lang.String scripDataSY = null;
        java.lang.String cgPortfolioDEOrSY = null;
        double cgPortfolioRP = 0.0;
        int cgPortfolioSID = 0;
        java.lang.String cgPortfolioCQJavaLangStringCgPortfolioCQScripDataCgPortfolioSID = null;
        double cgPortfolioTSV = 0.0;
        java.lang.String cgPortfolioPCJavaLangStringCgPortfolioPCMinusCgPortfolioINVScripDataCgPortfolioSID = null;
        double cgPortfolioPC = 0.0;
        java.lang.String cgPortfolioTSVScripDataCgPortfolioSIDCgPortfolioTSV = null;
        java.lang.String cgPortfolioSTJavaLangStringCgPortfolioST = null;
        double cgPortfolioST = 0.0;
        double cgPortfolioCQ = 0.0;
        double cgPortfolioLT = 0.0;
        java.lang.String cgPortfolioSPLScripDataCgPortfolioSIDCgPortfolioSPL = null;
        CgPortfolio cgPortfolio = mCgPortfolio;
        double cgPortfolioPCMinusCgPortfolioINV = 0.0;
        boolean cgPortfolioDEEqualsNull = false;
        java.lang.String cgPortfolioRVWithRP = null;
        java.lang.String cgPortfolioDE = null;
        double cgPortfolioSPL = 0.0;
        double cgPortfolioINV = 0.0;

        // 0x6 combines flag 1 (cgPortfolio) and flag 2 (invalidate all), so either one recomputes
        // every value.
        if ((dirtyFlags & 0x6L) != 0) {



                // Every field is copied once into a local, so all the strings below come from the
                // same read of the object.
                if (cgPortfolio != null) {
                    // read cgPortfolio.LT
                    cgPortfolioLT = cgPortfolio.LT;
                    // read cgPortfolio.SPL
                    cgPortfolioSPL = cgPortfolio.SPL;
                    // read cgPortfolio.DE
                    cgPortfolioDE = cgPortfolio.DE;
                    // read cgPortfolio.RV
                    cgPortfolioRV = cgPortfolio.RV;
                    // read cgPortfolio.RP
                    cgPortfolioRP = cgPortfolio.RP;
                    // read cgPortfolio.TSV
                    cgPortfolioTSV = cgPortfolio.TSV;
                    // read cgPortfolio.PC
                    cgPortfolioPC = cgPortfolio.PC;
                    // read cgPortfolio.INV
                    cgPortfolioINV = cgPortfolio.INV;
                    // read cgPortfolio.SID
                    cgPortfolioSID = cgPortfolio.SID;
                    // read cgPortfolio.ST
                    cgPortfolioST = cgPortfolio.ST;
                    // read cgPortfolio.CQ
                    cgPortfolioCQ = cgPortfolio.CQ;
                }


                // read String.valueOf(cgPortfolio.LT)
                cgPortfolioLTJavaLangStringCgPortfolioLTToString = java.lang.String.valueOf(cgPortfolioLT);


                // read CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.TSV)
                cgPortfolioTSVScripDataCgPortfolioSIDCgPortfolioTSV = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgPortfolioSID, cgPortfolioTSV);
                // read CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.SPL)
                cgPortfolioSPLScripDataCgPortfolioSIDCgPortfolioSPL = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgPortfolioSID, cgPortfolioSPL);
                // read String.valueOf(cgPortfolio.ST)
                cgPortfolioSTJavaLangStringCgPortfolioST = java.lang.String.valueOf(cgPortfolioST);
                // read CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.CQ)
                cgPortfolioCQJavaLangStringCgPortfolioCQScripDataCgPortfolioSID = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgPortfolioSID, cgPortfolioCQ);
                // read (cgPortfolio.DE) == (null)
                cgPortfolioDEEqualsNull = (cgPortfolioDE) == (null);
                // Records which side of the DE/SY choice is taken, on the local copy of the flags
                // only; flag 4 gates the read of SY below.
                if((dirtyFlags & 0x6L) != 0) {
                    if(cgPortfolioDEEqualsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read ((cgPortfolio.RV) + (" (")) + (cgPortfolio.RP) + ("%)")
                cgPortfolioRVWithRP = (((cgPortfolioRV) + (" (")) + (cgPortfolioRP)) + ("%)");
                // read cgPortfolio.PC - cgPortfolio.INV
                cgPortfolioPCMinusCgPortfolioINV = (cgPortfolioPC) - (cgPortfolioINV);

                // read CgScrip.getFormattedValue(cgPortfolio.SID, (cgPortfolio.PC - cgPortfolio.INV))
                cgPortfolioPCJavaLangStringCgPortfolioPCMinusCgPortfolioINVScripDataCgPortfolioSID = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgPortfolioSID, cgPortfolioPCMinusCgPortfolioINV);
        }
        // SY is read only when DE is null, so a non-null DE never touches SY.
        if ((dirtyFlags & 0x10L) != 0) {



                if (cgPortfolio != null) {
                    // read cgPortfolio.SY
                    scripDataSY = cgPortfolio.SY;
                }
        }

        // Example: DE = null and SY = "ABC" gives "ABC"; any non-null DE is shown as it is.
        if ((dirtyFlags & 0x6L) != 0) {
                // read cgPortfolioDEEqualsNull ? cgPortfolio.SY : cgPortfolio.DE
                cgPortfolioDEOrSY = cgPortfolioDEEqualsNull ? scripDataSY : cgPortfolioDE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The colour is set from RP on the same view whose text carries RV and RP. For RV =
            // 12.5 and RP = 3.2 that text is "12.5 (3.2%)".
            CgPortfolio.setTextColor(this.mboundView2, cgPortfolioRP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cgPortfolioRVWithRP);
            // PC - INV is computed before formatting: PC = 1200.0 and INV = 1000.0 passes 200.0
            // with SID to CgScrip.getFormattedValue. TSV, CQ and SPL go through the same call,
            // while ST and LT use String.valueOf and so show a trailing ".0" for whole numbers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cgPortfolioPCJavaLangStringCgPortfolioPCMinusCgPortfolioINVScripDataCgPortfolioSID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cgPortfolioTSVScripDataCgPortfolioSIDCgPortfolioTSV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, cgPortfolioCQJavaLangStringCgPortfolioCQScripDataCgPortfolioSID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, cgPortfolioSTJavaLangStringCgPortfolioST);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, cgPortfolioLTJavaLangStringCgPortfolioLTToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, cgPortfolioSPLScripDataCgPortfolioSIDCgPortfolioSPL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textScripName, cgPortfolioDEOrSY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scripData
        flag 1 (0x2L): cgPortfolio
        flag 2 (0x4L): null
        flag 3 (0x8L): cgPortfolio.DE != null
        flag 4 (0x10L): cgPortfolio.DE == null
    flag mapping end*/
}
