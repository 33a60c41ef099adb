/*
 * Shows one portfolio group row. CgPortfolio supplies the name and average-price line, and CgScrip
 * supplies the last traded price plus the change with its percentage and colour. setCgPortfolio
 * sets bit 0x1, setScripData sets 0x2 and invalidateAll sets 0x4. executeBindings recomputes and
 * writes every view when any of the three bits is set, so updating only the quote also rewrites
 * the name. A null object leaves the views it feeds with null text.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GainLossGroupDataBindingImpl extends GainLossGroupDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The quantity text and the container get slots 5 and 6 but no bound values. The bound
        // views at 1 to 4 are found by tag.
        sViewsWithIds.put(R.id.txt_gain_loss_group_qty, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GainLossGroupDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root at 0, the bound texts at 1 to 4 and the id'd views at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GainLossGroupDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order: container, textLtp, textScripName, txtGainLossGroupQty.
        // That order is why the slots are passed as 6, 2, 1, 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // textScripName (slot 1) and textLtp (slot 2) are bound views held in base fields, so
        // their tags are cleared here as well.
        this.textScripName.setTag(null);
        this.textLtp.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh bit, placed above the two variable bits. Assigning it
                // replaces the all-ones initial value.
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
        // 8 selects cgPortfolio and 69 selects scripData. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (8 == variableId) {
            setCgPortfolio((air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio) variable);
        }
        else if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCgPortfolio(@Nullable air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio CgPortfolio) {
        this.mCgPortfolio = CgPortfolio;
        synchronized(this) {
            // Only the portfolio bit is ORed in; a pending scrip or full-refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        this.mScripData = ScripData;
        synchronized(this) {
            // OR-ing leaves a pending portfolio bit in place, so both changes are handled in one
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once after the flags are taken, so one pass uses a single pair of
        // objects.
        air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio cgPortfolio = mCgPortfolio;
        air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip scripData = mScripData;
        java.lang.String textScripNameText = null;
        java.lang.String textLtpText = null;
        java.lang.String mboundView3Text = null;
        float mboundView3Value = 0f;
        java.lang.String mboundView4Text = null;

        // 0x7 is 0x1 | 0x2 | 0x4. For example, after only setScripData the flags are 0x2, which is
        // non-zero under 0x7, so both objects are read and all five view updates run.
        if ((dirtyFlags & 0x7L) != 0) {
            if (cgPortfolio != null) {
                // For SID 1 or 3 the name is SY; any other SID, for example 2, shows DE.
                textScripNameText = (cgPortfolio.SID == 1 || cgPortfolio.SID == 3) ? cgPortfolio.SY : cgPortfolio.DE;
                // The text is the label from setAveragePriceLabel for the SID, a space, then ABP
                // converted by string concatenation.
                mboundView4Text = air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio.setAveragePriceLabel(cgPortfolio.SID) + " " + cgPortfolio.ABP;
            }
            if (scripData != null) {
                textLtpText = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(scripData.SID, scripData.LTP);
                // Price, change and percentage are all formatted with the scrip's SID. The result
                // has the form "<CV> (<CP>%)".
                mboundView3Text = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(scripData.SID, scripData.CV) + " (" + air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(scripData.SID, scripData.CP) + "%)";
                // CP alone decides the colour of the change text. It stays 0f when there is no
                // scrip.
                mboundView3Value = scripData.CP;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textScripName, textScripNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLtp, textLtpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
            // The colour is set on every refresh, including with 0f when scripData is null,
            // whatever setTextColor does for that value.
            air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.setTextColor(this.mboundView3, mboundView3Value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cgPortfolio
        flag 1 (0x2L): scripData
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
