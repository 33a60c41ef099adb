/*
 * Renders one CgSummary into a market-value layout: five text views show formatted CMV, AI, RG,
 * UR_V and TO_V values, and textAssetName shows an exchange name. setSummaryData stores the
 * summary and sets a dirty bit. executeBindings later reads the summary's fields, formats them
 * with the CgSummary helpers and String.format, and picks green or a neutral colour by sign. It
 * then writes all texts and colours in one step. Every access to mDirtyFlags is synchronized on
 * this binding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SummaryDataBindingImpl extends SummaryDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id; all seven slots are filled from the layout's binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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

    public SummaryDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is textAssetName, and 2 to 6 are the value views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SummaryDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textAssetName comes from bindings[1] and goes to the superclass. The local field count
        // is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.textAssetName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full pass and falls in the 0x3 mask, just like the summary bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 74 is the id of the summaryData variable. Other ids return false, and an object that is
        // not a CgSummary throws ClassCastException.
        if (74 == variableId) {
            setSummaryData((CgSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSummaryData(@Nullable CgSummary SummaryData) {
        this.mSummaryData = SummaryData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is set before the dirty bit, so the scheduled pass sees the new summary.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setSummaryData call during the pass
            // starts another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgSummary summaryData = mSummaryData;
        String summaryDataCMVFormatted = null;
        String summaryDataAIFormatted = null;
        String summaryExchangeNameSummaryDataEX = null;
        String summaryDataRGText = null;
        String summaryDataURVText = null;
        String summaryDataTOVText = null;
        int mboundView4TextColor = 0;
        int mboundView5TextColor = 0;
        int mboundView6TextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            double summaryDataTO_P = 0.0;
            double summaryDataTO_V = 0.0;
            double summaryDataAI = 0.0;
            double summaryDataRG = 0.0;
            double summaryDataUR_P = 0.0;
            String summaryDataEX = null;
            double summaryDataUR_V = 0.0;
            double summaryDataCMV = 0.0;
            double summaryDataRGP = 0.0;

            // A null summary leaves every number at 0.0 and EX null. TO_V and RG then show a
            // formatted zero followed by " (0.00%)", and the zero checks make TO_V and UR_V green
            // while RG stays neutral.
            if (summaryData != null) {
                // read summaryData.TO_P
                summaryDataTO_P = summaryData.TO_P;
                // read summaryData.TO_V
                summaryDataTO_V = summaryData.TO_V;
                // read summaryData.AI
                summaryDataAI = summaryData.AI;
                // read summaryData.RG
                summaryDataRG = summaryData.RG;
                // read summaryData.UR_P
                summaryDataUR_P = summaryData.UR_P;
                // read summaryData.EX
                summaryDataEX = summaryData.EX;
                // read summaryData.UR_V
                summaryDataUR_V = summaryData.UR_V;
                // read summaryData.CMV
                summaryDataCMV = summaryData.CMV;
                // read summaryData.RGP
                summaryDataRGP = summaryData.RGP;
            }

            // read String.format("%.2f", summaryData.TO_P)
            String summaryDataTOPFormatted = String.format("%.2f", Double.valueOf(summaryDataTO_P));
            // read summaryData.TO_V >= 0.0
            boolean summaryDataTOVGteZero = (summaryDataTO_V) >= (0.0);
            // read summaryData.RG > 0.0
            boolean summaryDataRGGtZero = (summaryDataRG) > (0.0);
            // read summaryData.UR_V >= 0.0
            boolean summaryDataURVGteZero = (summaryDataUR_V) >= (0.0);
            // read CgSummary.getFormattedValue(summaryData.AI)
            summaryDataAIFormatted = CgSummary.getFormattedValue(summaryDataAI);
            // read CgSummary.getSummaryExchangeName(summaryData.EX)
            summaryExchangeNameSummaryDataEX = CgSummary.getSummaryExchangeName(summaryDataEX);
            // read CgSummary.getFormattedValue(summaryData.CMV)
            summaryDataCMVFormatted = CgSummary.getFormattedValue(summaryDataCMV);
            // read String.format("%.2f", summaryData.RGP)
            String summaryDataRGPFormatted = String.format("%.2f", Double.valueOf(summaryDataRGP));
            // The bits 0x10 to 0x80 record which side each sign test took. Nothing later in this
            // method reads them, because every later check uses the 0x3 mask.
            if ((dirtyFlags & 0x3L) != 0) {
                if (summaryDataTOVGteZero) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (summaryDataRGGtZero) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (summaryDataURVGteZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // positive values are shown in green, the rest in the default value colour
            mboundView6TextColor = getColorFromResource(this.mboundView6,
                    summaryDataTOVGteZero ? R.color.app_green : R.color.net_pos_real_unreal_value);
            // TO_V and UR_V count zero as green (>= 0.0), while RG must be strictly above zero.
            // getColorFromResource resolves each colour through the given view.
            mboundView4TextColor = getColorFromResource(this.mboundView4,
                    summaryDataRGGtZero ? R.color.app_green : R.color.net_pos_real_unreal_value);
            mboundView5TextColor = getColorFromResource(this.mboundView5,
                    summaryDataURVGteZero ? R.color.app_green : R.color.net_pos_real_unreal_value);
            // Example: TO_V 1500 with TO_P 1.5 gives the formatted 1500 followed by " (1.50%)".
            // "%.2f" follows the default locale, so the decimal separator can differ between
            // devices.
            summaryDataTOVText = CgSummary.getFormattedValue(summaryDataTO_V) + " (" + summaryDataTOPFormatted + "%)";
            summaryDataRGText = CgSummary.getFormattedValue(summaryDataRG) + " (" + summaryDataRGPFormatted + "%)";
            // The unrealised percentage UR_P goes through getFormattedValue rather than "%.2f", so
            // its digits follow that helper's format instead of a fixed two decimals.
            summaryDataURVText = CgSummary.getFormattedValue(summaryDataUR_V) + " ("
                    + CgSummary.getFormattedValue(summaryDataUR_P) + "%)";
        }

        // Texts and colours are written only when bit 0x1 or 0x2 was set. textAssetName shows the
        // name that CgSummary.getSummaryExchangeName derives from EX.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, summaryDataCMVFormatted);
            TextViewBindingAdapter.setText(this.mboundView3, summaryDataAIFormatted);
            TextViewBindingAdapter.setText(this.mboundView4, summaryDataRGText);
            this.mboundView4.setTextColor(mboundView4TextColor);
            TextViewBindingAdapter.setText(this.mboundView5, summaryDataURVText);
            this.mboundView5.setTextColor(mboundView5TextColor);
            TextViewBindingAdapter.setText(this.mboundView6, summaryDataTOVText);
            this.mboundView6.setTextColor(mboundView6TextColor);
            TextViewBindingAdapter.setText(this.textAssetName, summaryExchangeNameSummaryDataEX);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
