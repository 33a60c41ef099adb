/*
 * Binds either a CgScrip or a CgIndices to the chart header views: description, last traded price,
 * last traded time, change value and change percentage. Each setter stores its variable, sets a
 * dirty bit under the object lock, notifies its property id and requests a rebind; invalidateAll
 * does the same with its own bit. executeBindings then takes the flags and widens them with
 * scrip-branch bits or index-branch bits, depending on whether a scrip is set. It computes only
 * the values those bits select and writes them to the views, so a non-null scrip always wins over
 * the index.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChartDataDataBindingImpl extends ChartDataDataBinding  {

    /**
     * No included layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 6);
        sViewsWithIds.put(R.id.co_ordinate_layout, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.img_setting, 10);
        sViewsWithIds.put(R.id.img_close_chart, 11);
        sViewsWithIds.put(R.id.layout_value, 12);
        sViewsWithIds.put(R.id.layout_open, 13);
        sViewsWithIds.put(R.id.text_open_price, 14);
        sViewsWithIds.put(R.id.layout_high, 15);
        sViewsWithIds.put(R.id.text_high_price, 16);
        sViewsWithIds.put(R.id.layout_low, 17);
        sViewsWithIds.put(R.id.text_low_price, 18);
        sViewsWithIds.put(R.id.layout_close, 19);
        sViewsWithIds.put(R.id.text_close_price, 20);
        sViewsWithIds.put(R.id.layout_buy, 21);
        sViewsWithIds.put(R.id.text_buy, 22);
        sViewsWithIds.put(R.id.layout_sell, 23);
        sViewsWithIds.put(R.id.text_sell, 24);
        sViewsWithIds.put(R.id.layout_bottom, 25);
        sViewsWithIds.put(R.id.text_one_day, 26);
        sViewsWithIds.put(R.id.text_one_week, 27);
        sViewsWithIds.put(R.id.text_one_month, 28);
        sViewsWithIds.put(R.id.text_three_month, 29);
        sViewsWithIds.put(R.id.text_six_month, 30);
        sViewsWithIds.put(R.id.text_one_year, 31);
        sViewsWithIds.put(R.id.text_two_year, 32);
        sViewsWithIds.put(R.id.text_five_year, 33);
        sViewsWithIds.put(R.id.text_max, 34);
        sViewsWithIds.put(R.id.layout_from_date, 35);
        sViewsWithIds.put(R.id.text_from_date, 36);
        sViewsWithIds.put(R.id.layout_to_date, 37);
        sViewsWithIds.put(R.id.text_to_date, 38);
        sViewsWithIds.put(R.id.layout_chart, 39);
        sViewsWithIds.put(R.id.frame_layout_main_content, 40);
        sViewsWithIds.put(R.id.progress_bar, 41);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * 42 is the size of the bindings array, one more than the highest slot, 41.
     */
    public ChartDataDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot matching the parent's parameter at that position, so slot order
     * looks scrambled: textOneMonth is slot 28 and textOneWeek slot 27 because the parameters are
     * alphabetical. A local field count of 0 means no observable objects are tracked.
     */
    private ChartDataDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each view bound by expression has its tag reset to null once it has been captured from
        // the array.
        this.fullscreenContent.setTag(null);
        // Text view with no field in the parent class; it receives the formatted last traded time.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDescription.setTag(null);
        this.tvLtp.setTag(null);
        this.tvPercentageChange.setTag(null);
        this.tvPreviousClose.setTag(null);
        // Tags the root with this binding before the first rebind is scheduled.
        setRootTag(root);
        // Schedules the first full bind. With both variables still null, the index branch runs and
        // shows its default zeros and nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses assignment rather than OR, because 0x4 alone already triggers every group that
        // other pending bits would.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setter or invalidateAll and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 69 and 29 are the same property ids the two setters notify with. Any other id leaves the
     * binding untouched and returns false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setScripData((CgScrip) variable);
        }
        else if (29 == variableId) {
            setIndexData((CgIndices) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScripData(@Nullable CgScrip ScripData) {
        // Only the dirty bit is guarded by the lock; the field write is not. Property listeners
        // are notified before the rebind is requested.
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setIndexData(@Nullable CgIndices IndexData) {
        // Same sequence as setScripData, using bit 0x2 and property id 29.
        this.mIndexData = IndexData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter racing with this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip scripData = mScripData;
        air.com.religare.iPhone.cloudganga.login.CgIndices indexData = mIndexData;
        // Defaults are 0 for numbers and null for strings; values from the branch that is not
        // selected keep them.
        int scripDataSID = 0;
        boolean scripDataNotNull = false;
        float scripDataLTP = 0f;
        java.lang.String scripDataLTTFormat = null;
        java.lang.String scripDataDE = null;
        java.lang.String scripDataLTPText = null;
        java.lang.String scripDataDescription = null;
        float scripDataChangeValue = 0f;
        java.lang.String scripDataChangeValueText = null;
        float scripDataChangePercentage = 0f;
        java.lang.String scripDataChangePercentageText = null;
        int indexDataSID = 0;
        java.lang.String indexDataIN = null;
        java.lang.String indexDataDescription = null;
        java.lang.String indexDataLTTFormat = null;
        java.lang.String indexDataLTPText = null;
        float indexDataChangeValue = 0f;
        java.lang.String indexDataChangeValueText = null;
        float indexDataChangePercentage = 0f;
        java.lang.String indexDataChangePercentageText = null;
        java.lang.String lttText = null;
        java.lang.String descriptionText = null;
        java.lang.String ltpText = null;
        int animationId = 0;
        java.lang.String changePercentageText = null;
        float changePercentage = 0f;
        java.lang.String changeValueText = null;
        float changeValue = 0f;

        // Bits 0x1, 0x2 and 0x4 are the external triggers; any of them forces the whole header to
        // be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // The SID is read here only when the scrip or a full invalidation is dirty; the
            // 0x14540 block reads it again.
            if ((dirtyFlags & 0x5L) != 0 && scripData != null) {
                scripDataSID = scripData.SID;
            }
            scripDataNotNull = (scripData) != (null);
            // scrip values are shown when a scrip is set, index values otherwise
            if (scripDataNotNull) {
                // Example: setScripData with a non-null scrip gives 0x1, which widens to 0x55551.
                // That enables the LTP (0x40), description (0x100), time (0x1000), change value
                // (0x4000), percentage (0x10000) and CV (0x40000) steps, while no index bit is
                // set.
                dirtyFlags |= 0x55550L;
            }
            else {
                // With no scrip, 0x2aaa8 turns on the index steps instead, such as 0x80
                // description, 0x800 time, 0x20 LTP, 0x2000 change value and 0x8000 percentage.
                // The scrip values then keep their defaults.
                dirtyFlags |= 0x2aaa8L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0 && scripData != null) {
            scripDataLTP = scripData.LTP;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            scripDataLTTFormat = CgUtils.getFormatedDateScripDetails(scripData != null ? scripData.LTT : null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // 0x100 is only set in the scrip branch, so this reads DE from a non-null scrip; the "
            // | " separator is joined with the segment name further down.
            scripDataDE = (scripData != null ? scripData.DE : null) + " | ";
        }
        if ((dirtyFlags & 0x14540L) != 0) {
            if (scripData != null) {
                scripDataSID = scripData.SID;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // Formats the price with the scrip's SID passed alongside it.
                scripDataLTPText = CgScrip.getFormattedValue(scripDataSID, scripDataLTP);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // The description is the scrip's DE field, " | ", then CgUtils.getSegmentNameById
                // applied to the SID as text.
                scripDataDescription = scripDataDE + CgUtils.getSegmentNameById(java.lang.String.valueOf(scripDataSID));
            }
        }
        // CV is also read under 0x40000, because the raw change value drives the text colour even
        // though only 0x4000 formats it.
        if ((dirtyFlags & 0x44000L) != 0) {
            if (scripData != null) {
                scripDataChangeValue = scripData.CV;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                scripDataChangeValueText = CgScrip.getFormattedValue(scripDataSID, scripDataChangeValue);
            }
        }
        // Mirrors the scrip steps for the index, reading IN, LTT, LTP, CV and CP with null-safe
        // defaults.
        if ((dirtyFlags & 0x2aaa8L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                indexDataIN = (indexData != null ? indexData.IN : null) + " | ";
            }
            if ((dirtyFlags & 0xa2a0L) != 0) {
                if (indexData != null) {
                    indexDataSID = indexData.SID;
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    indexDataDescription = indexDataIN + CgUtils.getSegmentNameById(java.lang.String.valueOf(indexDataSID));
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                indexDataLTTFormat = CgUtils.getFormatedDateScripDetails(indexData != null ? indexData.LTT : null);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // With a null index, this formats 0f under SID 0.
                indexDataLTPText = CgScrip.getFormattedValue(indexDataSID, indexData != null ? indexData.LTP : 0f);
            }
            if ((dirtyFlags & 0x22000L) != 0) {
                if (indexData != null) {
                    indexDataChangeValue = indexData.CV;
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    indexDataChangeValueText = CgScrip.getFormattedValue(indexDataSID, indexDataChangeValue);
                }
            }
            if ((dirtyFlags & 0x8008L) != 0) {
                if (indexData != null) {
                    indexDataChangePercentage = indexData.CP;
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    // Percentage text is the formatted CP wrapped as "(" value "%)", the same
                    // shape as the scrip version.
                    indexDataChangePercentageText = "(" + CgScrip.getFormattedValue(indexDataSID, indexDataChangePercentage) + "%)";
                }
            }
        }
        // 0x10 and 0x10000 are scrip bits, so the scrip's CP is read only when a scrip is set.
        if ((dirtyFlags & 0x10010L) != 0) {
            if (scripData != null) {
                scripDataChangePercentage = scripData.CP;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                scripDataChangePercentageText = "(" + CgScrip.getFormattedValue(scripDataSID, scripDataChangePercentage) + "%)";
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Every shown value is picked from the same source, so the header never mixes scrip
            // and index fields; the chosen SID also becomes the animation id for the price view.
            changePercentage = (scripDataNotNull) ? (scripDataChangePercentage) : (indexDataChangePercentage);
            ltpText = (scripDataNotNull) ? (scripDataLTPText) : (indexDataLTPText);
            descriptionText = (scripDataNotNull) ? (scripDataDescription) : (indexDataDescription);
            animationId = (scripDataNotNull) ? (scripDataSID) : (indexDataSID);
            lttText = (scripDataNotNull) ? (scripDataLTTFormat) : (indexDataLTTFormat);
            changeValueText = (scripDataNotNull) ? (scripDataChangeValueText) : (indexDataChangeValueText);
            changePercentageText = (scripDataNotNull) ? (scripDataChangePercentageText) : (indexDataChangePercentageText);
            changeValue = (scripDataNotNull) ? (scripDataChangeValue) : (indexDataChangeValue);
        }
        // All header views are rewritten whenever a variable or a full invalidation is dirty, not
        // only the views whose source changed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, lttText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, descriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLtp, ltpText);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvLtp, animationId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentageChange, changePercentageText);
            // The colour is derived from the raw float, not from the formatted string.
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.tvPercentageChange, changePercentage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreviousClose, changeValueText);
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.tvPreviousClose, changeValue);
        }
        // These two animations use the scrip SID even in the index branch, where it stays 0. They
        // run only on a scrip change or a full invalidation, not when only setIndexData was
        // called.
        if ((dirtyFlags & 0x5L) != 0) {
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvPercentageChange, scripDataSID);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.tvPreviousClose, scripDataSID);
        }
    }
    // dirty flag: 0x1 scripData, 0x2 indexData, 0x4 invalidateAll
    private  long mDirtyFlags = -1L;
}
