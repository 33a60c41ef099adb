/*
 * Fills the mutual fund holding child row from a CgPortfolio: current market value, gain/loss
 * label and value, invested amount, return with percentage and colour, and the short- and
 * long-term gain amounts. setCgPortfolio stores the portfolio, sets bit 0x2 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings clears the flags under the lock and redraws
 * every text view when either bit falls in the 0x6 mask. CgScrip.getFormattedValue formats every
 * amount with the portfolio's SID, so one SID governs all the numbers in the row.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CgMutualFundChildDataBindingImpl extends CgMutualFundChildDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions reach slots 8 to 12 by id; slots 0 to 7 hold the root and the
        // seven text views bound below.
        sViewsWithIds.put(R.id.layout_value, 8);
        sViewsWithIds.put(R.id.layout_mutual_fund_child_1, 9);
        sViewsWithIds.put(R.id.layout_mutual_fund_child_2, 10);
        sViewsWithIds.put(R.id.layout_mf_short_term_long_term_gain, 11);
        sViewsWithIds.put(R.id.button_transaction_history, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CgMutualFundChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots hold the eight bound views plus the five views reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CgMutualFundChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange never fires for this row.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        setRootTag(root);
        // Binding is requested last, after every view reference is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards the all-ones initial value; 0x4 falls in the 0x6 mask, so
                // the first pass binds everything.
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
        // Id 69 routes to the scrip setter and id 8 to the portfolio setter; any other id returns
        // false and changes nothing.
        if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else if (8 == variableId) {
            setCgPortfolio((air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        // Only stores the value, with no dirty bit or notification; executeBindings never reads
        // mScripData, so the displayed row is unaffected.
        this.mScripData = ScripData;
    }
    @Override
    public void setCgPortfolio(@Nullable air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio CgPortfolio) {
        // Stores first so the queued rebind reads the new portfolio; a null portfolio binds zero
        // values.
        this.mCgPortfolio = CgPortfolio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with id 8, the same id setVariable maps to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps a concurrent setCgPortfolio pending for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgPortfolio cgPortfolio = mCgPortfolio;
        double rpCgPortfolio = 0;
        java.lang.String formattedValueSIDCgPortfolioLT = null;
        java.lang.String formattedValueSIDCgPortfolioINV = null;
        java.lang.String formattedValueSIDCgPortfolioST = null;
        java.lang.String cmvCgPortfolio = null;
        java.lang.String glLabel = null;
        java.lang.String returnsText = null;

        if ((dirtyFlags & 0x6L) != 0) {
            double ltCgPortfolio = 0;
            double rvCgPortfolio = 0;
            double invCgPortfolio = 0;
            double qtyCgPortfolio = 0;
            double stCgPortfolio = 0;
            double ltpCgPortfolio = 0;
            int sidCgPortfolio = 0;
            int selectedGLType = 0;

            // A null portfolio leaves every number at 0 and SID at 0, so zeros formatted with SID
            // 0 are shown.
            if (cgPortfolio != null) {
                ltCgPortfolio = cgPortfolio.LT;
                rvCgPortfolio = cgPortfolio.RV;
                rpCgPortfolio = cgPortfolio.RP;
                invCgPortfolio = cgPortfolio.INV;
                qtyCgPortfolio = cgPortfolio.QTY;
                sidCgPortfolio = cgPortfolio.SID;
                stCgPortfolio = cgPortfolio.ST;
                selectedGLType = cgPortfolio.selectedGLType;
                ltpCgPortfolio = cgPortfolio.LTP;
            }

            // All the amounts share the portfolio's SID for formatting.
            formattedValueSIDCgPortfolioLT = CgScrip.getFormattedValue(sidCgPortfolio, ltCgPortfolio);
            formattedValueSIDCgPortfolioINV = CgScrip.getFormattedValue(sidCgPortfolio, invCgPortfolio);
            formattedValueSIDCgPortfolioST = CgScrip.getFormattedValue(sidCgPortfolio, stCgPortfolio);
            // 101 selects today's gain/loss instead of the unrealized one
            boolean isTodaysGL = selectedGLType == 101;
            // CgPortfolio.getCMV derives the market value from the SID, quantity and last traded
            // price.
            cmvCgPortfolio = CgPortfolio.getCMV(sidCgPortfolio, qtyCgPortfolio, ltpCgPortfolio);
            // Bits 0x10 and 0x8 record today's versus unrealized gain/loss on the local copy only;
            // the label itself is picked from isTodaysGL below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (isTodaysGL) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The string is resolved against the resources of mboundView2's context.
            glLabel = mboundView2.getResources().getString(isTodaysGL ? R.string.str_todays_gl : R.string.str_unrealized);
            // Return value and percentage use the same SID formatting as the other amounts.
            returnsText = CgScrip.getFormattedValue(sidCgPortfolio, rvCgPortfolio) + " (" + CgScrip.getFormattedValue(sidCgPortfolio, rpCgPortfolio) + "%)";
        }
        if ((dirtyFlags & 0x6L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, cmvCgPortfolio);
                TextViewBindingAdapter.setText(this.mboundView2, glLabel);
                // Passes the whole portfolio object, possibly null, rather than a preformatted
                // value.
                CgPortfolio.setChildGLValue(this.mboundView3, cgPortfolio);
                TextViewBindingAdapter.setText(this.mboundView4, formattedValueSIDCgPortfolioINV);
                // For example, RV 1200, RP 4.5 and SID s give getFormattedValue(s, 1200) + " (" +
                // getFormattedValue(s, 4.5) + "%)", and the next line colours mboundView5 from RP
                // 4.5.
                TextViewBindingAdapter.setText(this.mboundView5, returnsText);
                CgPortfolio.setTextColor(this.mboundView5, rpCgPortfolio);
                TextViewBindingAdapter.setText(this.mboundView6, formattedValueSIDCgPortfolioST);
                TextViewBindingAdapter.setText(this.mboundView7, formattedValueSIDCgPortfolioLT);
        }
    }
}
