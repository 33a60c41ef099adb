/*
 * Fills a corporate-actions row from an int type and a CorporateActionsData.Datum. Setters store
 * the value, set a bit in mDirtyFlags (0x1 corporate, 0x2 type, 0x4 full invalidation), notify
 * listeners and request a rebind. executeBindings copies and clears those bits, reads the Datum's
 * fields, then writes the text views. Two fields have fallbacks chosen during the pass: a null
 * annDate falls back to dateOfAnnouncement, and a null sourceName prefix falls back to the first
 * three characters of srcName. Those choices are tracked with bits 0x8 to 0x40 in the local copy
 * only.
 */
package air.com.religare.iPhone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterCorporateActionsBindingImpl extends AdapterCorporateActionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AdapterCorporateActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are collected, the root layout at index 0 and six text views at 1 to 6; the
        // super call takes them in a different order, for example tvCompanyName from index 1 and
        // tvAnnouncedDate from index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterCorporateActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutHolder.setTag(null);
        this.tvAnnouncedDate.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvPremValue.setTag(null);
        this.tvSourceName.setTag(null);
        this.tvType.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, since it satisfies every mask tested in
                // executeBindings.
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
        if (77 == variableId) {
            // A null variable here throws NullPointerException when it is unboxed to int.
            setType((int) variable);
        }
        else if (11 == variableId) {
            setCorporate((air.com.religare.iPhone.markets.data.apiData.CorporateActionsData.Datum) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setCorporate(@Nullable air.com.religare.iPhone.markets.data.apiData.CorporateActionsData.Datum Corporate) {
        this.mCorporate = Corporate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Copying and zeroing under the lock means that setters called during the pass set
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.markets.data.apiData.CorporateActionsData.Datum corporate = mCorporate;
        int type = mType;
        java.lang.String corporateCompanyName = null;
        java.lang.Long corporateAnnDate = null;
        java.lang.String corporateSourceName = null;
        java.lang.String corporateSrcName = null;
        java.lang.String corporateSourceNameSubstring = null;
        boolean corporateSourceNameSubstring3Null = false;
        java.lang.String corporateRightsPremium = null;
        java.lang.String corporateSourceNameSubstring3 = null;
        java.lang.String corporateXDate = null;
        java.lang.Long corporateDateOfAnnouncement = null;
        boolean corporateAnnDateJavaLangObjectNull = false;

        // This reduces to 0x5, a corporate change or full invalidation; a type-only change (0x2)
        // reads nothing here, and only tvType is refreshed below.
        if (((dirtyFlags & 0x7L) != 0) && ((dirtyFlags & 0x5L) != 0)) {


                // With corporate null every value stays null, which later sets both fallback bits.
                if (corporate != null) {
                    // read corporate.companyName
                    corporateCompanyName = corporate.getCompanyName();
                    // read corporate.annDate
                    corporateAnnDate = corporate.getAnnDate();
                    // read corporate.xDate
                    corporateXDate = corporate.getXDate();
                    // read corporate.sourceName
                    corporateSourceName = corporate.getSourceName();
                    // read corporate.rightsPremium
                    corporateRightsPremium = corporate.getRightsPremium();
                }


                // read corporate.annDate == null
                corporateAnnDateJavaLangObjectNull = (corporateAnnDate) == (null);
                // The fallback bits go into the local dirtyFlags only, so they steer the reads
                // below in this pass and never reach mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(corporateAnnDateJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null sourceName leaves the prefix null and selects the srcName fallback.
                if (corporateSourceName != null) {
                    // read corporate.sourceName.substring(0, 3)
                    corporateSourceNameSubstring3 = corporateSourceName.substring(0, 3);
                }


                // read corporate.sourceName.substring(0, 3) == null
                corporateSourceNameSubstring3Null = (corporateSourceNameSubstring3) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(corporateSourceNameSubstring3Null) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // Example: when annDate is null, 0x40 was set, so dateOfAnnouncement is read here and
        // shown in tvAnnouncedDate instead.
        if (((dirtyFlags & 0x40L) != 0)) {

                if (corporate != null) {
                    // read corporate.dateOfAnnouncement
                    corporateDateOfAnnouncement = corporate.getDateOfAnnouncement();
                }
        }
        // srcName is read only when the sourceName prefix is null, and its own first three
        // characters become the fallback text.
        if (((dirtyFlags & 0x10L) != 0)) {

                if (corporate != null) {
                    // read corporate.srcName
                    corporateSrcName = corporate.getSrcName();
                }


                // A null srcName leaves the fallback null, so tvSourceName is set to null text.
                if (corporateSrcName != null) {
                    // read corporate.srcName.substring(0, 3)
                    corporateSourceNameSubstring = corporateSrcName.substring(0, 3);
                }
        }

        // These five views depend only on corporate, so a type change alone does not touch them.
        if ((dirtyFlags & 0x5L) != 0) {

            air.com.religare.iPhone.markets.ViewBindingAdapter.setEventDate(this.tvAnnouncedDate, corporateAnnDateJavaLangObjectNull ? corporateDateOfAnnouncement : corporateAnnDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, corporateCompanyName);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setRightPremium(this.tvPremValue, corporateRightsPremium);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSourceName, corporateSourceNameSubstring3Null ? corporateSourceNameSubstring : corporateSourceNameSubstring3);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setxDate(this.tvValue, corporateXDate);
        }
        // setCorporateActionsType takes both values, so any bit, including a type-only change,
        // refreshes tvType.
        if ((dirtyFlags & 0x7L) != 0) {

            air.com.religare.iPhone.markets.ViewBindingAdapter.setCorporateActionsType(this.tvType, type, corporate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): corporate
        flag 1 (0x2L): type
        flag 2 (0x4L): null
        flag 3 (0x8L): corporate.sourceName.substring(0, 3) != null
        flag 4 (0x10L): corporate.sourceName.substring(0, 3) == null
        flag 5 (0x20L): corporate.annDate != null
        flag 6 (0x40L): corporate.annDate == null
    flag mapping end*/
}
