/*
 * Shows an overall portfolio summary: the exchange name, current and invested amounts, and the
 * unrealized gain or loss. setSummaryData stores the summary, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock,
 * formats every value from the CgSummary in one pass, and writes four texts and one text colour. A
 * null summary is shown as zero amounts with a null exchange code.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.overview.CgSummary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PortfolioSummaryBindingImpl extends PortfolioSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvEqInvested has an id but no bound expression, so it is mapped to slot 5 here; it is
        // the only view whose tag the constructor leaves alone.
        sViewsWithIds.put(R.id.tvEqInvested, 5);
    }

    public PortfolioSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PortfolioSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes layoutSegment; slots 1 to 4 are textView18,
        // tvEquityValue, tvEqInvestedValue and tvEqCurrentValue.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutSegment.setTag(null);
        this.textView18.setTag(null);
        this.tvEqCurrentValue.setTag(null);
        this.tvEqInvestedValue.setTag(null);
        this.tvEquityValue.setTag(null);
        setRootTag(root);
        // Triggers the first full bind so the texts are filled even before a summary is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; replacing the flags also drops the all-ones start
                // value.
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
        // Only the summary's id is accepted; any other id returns false and changes nothing.
        if (74 == variableId) {
            setSummaryData((CgSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryData(@Nullable CgSummary SummaryData) {
        this.mSummaryData = SummaryData;
        synchronized(this) {
            // Marked dirty even when the same summary is set again, so every call rewrites all
            // four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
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
            // Snapshot and clear under the lock so a setSummaryData call during the bind is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        CgSummary summaryData = mSummaryData;
        // Non-zero when the summary was set (0x1) or a full rebind was requested (0x2).
        long summaryDataDirty = dirtyFlags & 0x3L;
        // Starts as null because only the dirty branch assigns it, unlike the other outputs, which
        // the else branch sets.
        String exchangeName = null;
        String investedValue;
        int equityValueColor;
        String equityValueText;
        String currentValue;

        if (summaryDataDirty != 0) {
            double summaryDataUR_P;
            String summaryDataEX;
            double summaryDataUR_V;
            double summaryDataCMV;
            double summaryDataAI;
            // A null summary falls back to zero amounts and a null exchange code, which are still
            // formatted and shown.
            if (summaryData != null) {
                // read CgSummary.UR_P
                summaryDataUR_P = summaryData.UR_P;
                // read CgSummary.EX
                summaryDataEX = summaryData.EX;
                // read CgSummary.UR_V
                summaryDataUR_V = summaryData.UR_V;
                // read CgSummary.CMV
                summaryDataCMV = summaryData.CMV;
                // read CgSummary.AI
                summaryDataAI = summaryData.AI;
            }
            else {
                summaryDataEX = null;
                summaryDataCMV = 0.0d;
                summaryDataAI = 0.0d;
                summaryDataUR_V = 0.0d;
                summaryDataUR_P = 0.0d;
            }

            // read String.format("%.2f", CgSummary.UR_P)
            String summaryDataUR_PString_2f = java.lang.String.format("%.2f", Double.valueOf(summaryDataUR_P));
            // read CgSummary.getSummaryExchangeSmallCaseName(CgSummary.EX)
            exchangeName = CgSummary.getSummaryExchangeSmallCaseName(summaryDataEX);
            // read CgSummary.UR_V >= 0.0d
            boolean isGain = summaryDataUR_V >= 0.0d;
            String unrealizedValue = CgSummary.getPortfolioAmountFormat(summaryDataUR_V);
            currentValue = CgSummary.getPortfolioAmountFormat(summaryDataCMV);
            investedValue = CgSummary.getPortfolioAmountFormat(summaryDataAI);
            // 0x8 marks the gain branch and 0x4 the loss branch in the local flags.
            if(summaryDataDirty != 0) {
                if(isGain) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // green for a gain, red for a loss
            equityValueColor = getColorFromResource(tvEquityValue, isGain ? R.color.app_green : R.color.color_port_red);
            String unrealizedValueWithBracket = unrealizedValue + " (";
            String unrealizedValueWithPercent = unrealizedValueWithBracket + summaryDataUR_PString_2f;
            // read (getPortfolioAmountFormat(UR_V) + " (") + String.format("%.2f", UR_P) + "%)"
            equityValueText = unrealizedValueWithPercent + "%)";
        }
        else {
            currentValue = null;
            investedValue = null;
            equityValueText = null;
            equityValueColor = 0;
        }
        // Uses the same two bits as summaryDataDirty, so the views are written only in a pass that
        // computed their values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView18, exchangeName);
            TextViewBindingAdapter.setText(this.tvEqCurrentValue, currentValue);
            TextViewBindingAdapter.setText(this.tvEqInvestedValue, investedValue);
            TextViewBindingAdapter.setText(this.tvEquityValue, equityValueText);
            // The colour is set in the same pass as the text, so the colour always matches the
            // sign of the amount shown.
            this.tvEquityValue.setTextColor(equityValueColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
