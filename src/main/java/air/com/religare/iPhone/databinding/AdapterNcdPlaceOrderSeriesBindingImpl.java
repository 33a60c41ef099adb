/*
 * Binds one Sery to the place order series row. It finds the views, stores the item, and formats
 * its series name, coupon rate, yield rate, frequency and tenure into five TextViews.
 * setNcdDataSeries and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either low bit is set, recomputes
 * every text. Inside executeBindings, further bits are set on a local copy only, to record whether
 * each rate was null and then whether it was empty; these bits decide whether a rate shows as "-"
 * or with "%".
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterNcdPlaceOrderSeriesBindingImpl extends AdapterNcdPlaceOrderSeriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the ids of views that get no expression, each with a fixed slot from 6 to 16 in
        // the bindings array. The root takes slot 0 and the five formatted text views take slots 1
        // to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSeries, 6);
        sViewsWithIds.put(R.id.ivInfo, 7);
        sViewsWithIds.put(R.id.textView46, 8);
        sViewsWithIds.put(R.id.textView42, 9);
        sViewsWithIds.put(R.id.textView43, 10);
        sViewsWithIds.put(R.id.textView44, 11);
        sViewsWithIds.put(R.id.view8, 12);
        sViewsWithIds.put(R.id.etBidAmt, 13);
        sViewsWithIds.put(R.id.textView55, 14);
        sViewsWithIds.put(R.id.groupBidAmt, 15);
        sViewsWithIds.put(R.id.btSave, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // default ctor
    public AdapterNcdPlaceOrderSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots: 0 for the root, 1 to 5 for the bound text views, and 6 to 16
        // for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AdapterNcdPlaceOrderSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing observable is tracked. The bound slots
        // map as tvCompanyName 1, tvEffectiveYield 2, tvCouponRate 3, tvTenor 4 and tvFrequency 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the five bound text views once mapBindings has used them
        // to fill the array.
        this.mboundView0.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvCouponRate.setTag(null);
        this.tvEffectiveYield.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvTenor.setTag(null);
        setRootTag(root);
        // Forces a first pass that fills the row before any item is set. With no item, the tenor
        // reads "0 months", both rates read "-", and the name and frequency are empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 alone, which executeBindings treats the same as a
                // new item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a set or invalidateAll until executeBindings takes and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the same id the setter reports to notifyPropertyChanged. Any other id is refused
        // with false.
        if (43 == variableId) {
            setNcdDataSeries((ActiveNCDListModel.Data.Sery) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNcdDataSeries(@Nullable ActiveNCDListModel.Data.Sery NcdDataSeries) {
        this.mNcdDataSeries = NcdDataSeries;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 43 and schedules a rebind. The TextViews change only when
        // executeBindings runs.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags together, so a set made during this pass raises fresh
            // bits and another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ncdDataSeriesTenureStringValueOfTen = null;
        boolean couponRateNull = false;
        boolean yeildRateNull = false;
        boolean couponRateEmpty = false;
        boolean yeildRateEmpty = false;
        java.lang.String couponRateSymbolCouponRate = null;
        java.lang.String yeildRateSymbolYeildRate = null;
        java.lang.String ncdDataSeriesYeildRateCouponRateCouponRateEmptyStringDashNcdDataSeriesYeildRate = null;
        java.lang.String ncdDataSeriesCouponRateCouponRateEmptyStringDashNcdDataSeriesCouponRate = null;
        java.lang.String ncdDataSeriesFrequency = null;
        java.lang.String yeildRate = null;
        int ncdDataSeriesTenure = 0;
        java.lang.String ncdDataSeriesSeriesNameStringSeriesReplace = null;
        java.lang.String seriesName = null;
        java.lang.String couponRate = null;
        // Reads the field once, so every text comes from the same item even if the setter runs
        // during the pass.
        ActiveNCDListModel.Data.Sery ncdDataSeries = mNcdDataSeries;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the strings stay null and the tenure stays 0.
                if (ncdDataSeries != null) {
                    // read ncdDataSeries.tenure
                    ncdDataSeriesTenure = ncdDataSeries.getTenure();
                    // read ncdDataSeries.couponRate
                    couponRate = ncdDataSeries.getCouponRate();
                    // read ncdDataSeries.yeildRate
                    yeildRate = ncdDataSeries.getYeildRate();
                    // read ncdDataSeries.frequency
                    ncdDataSeriesFrequency = ncdDataSeries.getFrequency();
                    // read ncdDataSeries.seriesName
                    seriesName = ncdDataSeries.getSeriesName();
                }


                // read ncdDataSeries.couponRate == null
                couponRateNull = couponRate == null;
                // read ncdDataSeries.yeildRate == null
                yeildRateNull = yeildRate == null;
                // Records the null checks as bits in the local dirtyFlags only. Bits 0x4 and 0x100
                // mean the coupon or yield rate is non-null, and they gate the isEmpty calls
                // below.
                if(couponRateNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                if(yeildRateNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // Replaces every "S", so "S2" gives "Series 2".
                if (seriesName != null) {
                    // read ncdDataSeries.seriesName.replace("S", "Series ")
                    ncdDataSeriesSeriesNameStringSeriesReplace = seriesName.replace("S", "Series ");
                }
                // read (String.valueOf(ncdDataSeries.tenure)) + (" months")
                ncdDataSeriesTenureStringValueOfTen = java.lang.String.valueOf(ncdDataSeriesTenure) + " months";
        }
        // Calls isEmpty only for a non-null rate, so a null rate never throws here. For a null
        // rate, couponRateEmpty stays false until the next block sets it.
        if ((dirtyFlags & 0x4L) != 0 && couponRate != null) {
            // read ncdDataSeries.couponRate.isEmpty()
            couponRateEmpty = couponRate.isEmpty();
        }
        if ((dirtyFlags & 0x100L) != 0 && yeildRate != null) {
            // read ncdDataSeries.yeildRate.isEmpty()
            yeildRateEmpty = yeildRate.isEmpty();
        }
        // Sets a second pair of bits per rate: 0x20 and 0x80 mark a rate shown as "-", while 0x10
        // and 0x40 mark a rate shown with "%".
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing rate is shown like an empty one
            if(couponRateNull) {
                    couponRateEmpty = true;
            }
            if(yeildRateNull) {
                    yeildRateEmpty = true;
            }
            if(couponRateEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if(yeildRateEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Builds the percent text only for a non-empty rate, so "9.5" becomes "9.5%". The string
        // is used as it is, so "9.5%" would become "9.5%%".
        if ((dirtyFlags & 0x10L) != 0) {
            // read (ncdDataSeries.couponRate) + ("%")
            couponRateSymbolCouponRate = (couponRate) + ("%");
        }
        // The yield works the same way, so "10.2" becomes "10.2%".
        if ((dirtyFlags & 0x40L) != 0) {
            // read (ncdDataSeries.yeildRate) + ("%")
            yeildRateSymbolYeildRate = (yeildRate) + ("%");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null and empty rates both show "-". A blank rate such as " " is not empty, so it
            // shows " %".
            ncdDataSeriesCouponRateCouponRateEmptyStringDashNcdDataSeriesCouponRate = couponRateEmpty ? "-" : couponRateSymbolCouponRate;
            ncdDataSeriesYeildRateCouponRateCouponRateEmptyStringDashNcdDataSeriesYeildRate = yeildRateEmpty ? "-" : yeildRateSymbolYeildRate;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The tenor always gets text, for example tenure 36 gives "36 months". The name and
            // frequency may be null, which leaves those views empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, ncdDataSeriesSeriesNameStringSeriesReplace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponRate, ncdDataSeriesCouponRateCouponRateEmptyStringDashNcdDataSeriesCouponRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectiveYield, ncdDataSeriesYeildRateCouponRateCouponRateEmptyStringDashNcdDataSeriesYeildRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrequency, ncdDataSeriesFrequency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTenor, ncdDataSeriesTenureStringValueOfTen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ncdDataSeries
        flag 1 (0x2L): null
    flag mapping end*/
}
