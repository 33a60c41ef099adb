/*
 * Binds one CgScripDetail to the key-statistics card. setStatsData, or setVariable with id 72,
 * stores the object, marks bit 0x1 dirty and asks for a rebind; executeBindings later reads the
 * object's fields, formats them and writes text, seek bar progress and visibility into the views.
 * The mDirtyFlags bits are state shared between these methods and guarded by synchronized(this):
 * 0x1 means new data and 0x2 means invalidate all, and either one leads to the same full rewrite
 * of the views. The constructor must run mapBindings first, because both the superclass
 * constructor and the tag resets index into the array it returns.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Keeps only the root CardView itself; every other view reference is passed up to
 * LayoutGqKeyStatsBinding through the constructor.
 */
public class LayoutGqKeyStatsBindingImpl extends LayoutGqKeyStatsBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 23 to 43 of the bindings array;
     * slots 0 to 22 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each pair is (view id, slot in the bindings array), and each slot number must match the
        // index that the private constructor casts for that view.
        sViewsWithIds.put(R.id.parentConstraint, 23);
        sViewsWithIds.put(R.id.topConstraintOpenClose, 24);
        sViewsWithIds.put(R.id.openLabel, 25);
        sViewsWithIds.put(R.id.closeLabel, 26);
        sViewsWithIds.put(R.id.view1, 27);
        sViewsWithIds.put(R.id.topConstraint, 28);
        sViewsWithIds.put(R.id.constraintLayout1, 29);
        sViewsWithIds.put(R.id.todayTitle1, 30);
        sViewsWithIds.put(R.id.constraintLayout2, 31);
        sViewsWithIds.put(R.id.todayTitle2, 32);
        sViewsWithIds.put(R.id.view2, 33);
        sViewsWithIds.put(R.id.bottomConstraint, 34);
        sViewsWithIds.put(R.id.leftColumn, 35);
        sViewsWithIds.put(R.id.uclLabel, 36);
        sViewsWithIds.put(R.id.tradValLabel, 37);
        sViewsWithIds.put(R.id.lttLabel, 38);
        sViewsWithIds.put(R.id.rightColumn, 39);
        sViewsWithIds.put(R.id.lclLabel, 40);
        sViewsWithIds.put(R.id.atpLabel, 41);
        sViewsWithIds.put(R.id.lutLabel, 42);
        sViewsWithIds.put(R.id.arrowIcon, 43);
    }
    /**
     * Slot 0 of the bindings array; it is not passed to the superclass, so this class keeps its
     * own reference.
     */
    @NonNull
    private final CardView rootCardView;

    /**
     * 44 is the size of the bindings array, one slot for each index from 0 to 43.
     */
    public LayoutGqKeyStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the casts must match the view parameters of the superclass constructor; the 0
     * passed first is the count of observable local fields, which matches onFieldChange always
     * returning false.
     */
    private LayoutGqKeyStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[43]
                , (TextView) bindings[41]
                , (TextView) bindings[17]
                , (ConstraintLayout) bindings[34]
                , (TextView) bindings[26]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[29]
                , (ConstraintLayout) bindings[31]
                , (TextView) bindings[40]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[35]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[38]
                , (TextView) bindings[11]
                , (TextView) bindings[42]
                , (TextView) bindings[18]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[25]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[39]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (SeekBar) bindings[3]
                , (TextView) bindings[30]
                , (TextView) bindings[32]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[24]
                , (TextView) bindings[37]
                , (TextView) bindings[10]
                , (TextView) bindings[36]
                , (TextView) bindings[9]
                , (View) bindings[27]
                , (View) bindings[33]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (SeekBar) bindings[6]
        );
        // Clears the layout tags by which mapBindings located the bound views in slots 0 to 22.
        this.atpValue.setTag(null);
        this.closeValue.setTag(null);
        this.lclValue.setTag(null);
        this.lotLabel.setTag(null);
        this.lotValue.setTag(null);
        this.lttValue.setTag(null);
        this.lutValue.setTag(null);
        this.maturityDateValue.setTag(null);
        this.maturityLabel.setTag(null);
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);
        this.oIChangeLabel.setTag(null);
        this.oIChangeValue.setTag(null);
        this.oILabel.setTag(null);
        this.oIValue.setTag(null);
        this.openValue.setTag(null);
        this.todayHighVal.setTag(null);
        this.todayLowVal.setTag(null);
        this.todaySeekBar.setTag(null);
        this.tradValValue.setTag(null);
        this.uclValue.setTag(null);
        this.weekHighVal.setTag(null);
        this.weekLowVal.setTag(null);
        this.weekSeekBar.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flags are overwritten rather than ORed, because executeBindings treats any
                // bit in 0x3 as a request for a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after each setStatsData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72 is the id this binding uses for the statsData variable; any other id returns false
        // and changes no state.
        if (72 == variableId) {
            setStatsData((CgScripDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatsData(@Nullable CgScripDetail StatsData) {
        // The object is stored before bit 0x1 is set, so the next executeBindings reads this
        // object.
        this.mStatsData = StatsData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 72, then schedules the rebind that copies the new data
        // into the views.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setStatsData arriving during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The object is read once into a local, so the whole pass uses the same object even if
        // setStatsData replaces it meanwhile.
        CgScripDetail statsData = mStatsData;
        int statsDataSID = 0;
        boolean statsDataSIDIsOne = false;
        String statsDataHighLowValue = null;
        String statsDataH52Formatted = null;
        String statsDataL52Formatted = null;
        String statsDataTVFormatted = null;
        String statsDataLTTFormatted = null;
        String statsDataLUTFormatted = null;
        String statsDataOIText = null;
        String statsDataDLPFormatted = null;
        String statsDataUCLFormatted = null;
        String statsDataDHPFormatted = null;
        String statsDataPCFormatted = null;
        String statsDataLCLFormatted = null;
        String statsDataATPFormatted = null;
        String statsDataOPFormatted = null;
        int todaySeekBarProgress = 0;
        int weekSeekBarProgress = 0;

        // Requires bit 0x1 (new data) or 0x2 (invalidate all); with neither set, no value is
        // computed and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            float statsDataH52 = 0f;
            String statsDataTV = null;
            float statsDataLCL = 0f;
            float statsDataUCL = 0f;
            String statsDataLTT = null;
            float statsDataLTP = 0f;
            float statsDataDHP = 0f;
            float statsDataOI = 0f;
            float statsDataDLP = 0f;
            String statsDataLUT = null;
            float statsDataPC = 0f;
            float statsDataATP = 0f;
            float statsDataOP = 0f;
            float statsDataL52 = 0f;

                // With null data every number stays 0 and every string null; for example, both
                // 52-week labels then read 0.00, and SID 0 leaves the lot, maturity and open
                // interest fields visible.
                if (statsData != null) {
                    statsDataH52 = statsData.H52;
                    statsDataTV = statsData.TV;
                    statsDataLCL = statsData.LCL;
                    statsDataUCL = statsData.UCL;
                    statsDataLTT = statsData.LTT;
                    statsDataLTP = statsData.LTP;
                    statsDataDHP = statsData.DHP;
                    statsDataOI = statsData.OI;
                    statsDataDLP = statsData.DLP;
                    statsDataLUT = statsData.LUT;
                    statsDataPC = statsData.PC;
                    statsDataSID = statsData.SID;
                    statsDataATP = statsData.ATP;
                    statsDataOP = statsData.OP;
                    statsDataL52 = statsData.L52;
                }

                // Receives the whole object, possibly null, rather than the copied fields.
                statsDataHighLowValue = CgScripDetail.getHighLowValue(statsData, false);
                // Uses the default locale and two decimals, so an H52 of 1234.5 gives 1234.50;
                // unlike the day's prices below, the 52-week values do not go through
                // getFormattedValue with SID.
                statsDataH52Formatted = String.format("%.2f", statsDataH52);
                statsDataTVFormatted = CgUtils.getBigCurrencyFormatedValue(statsDataTV, false);
                statsDataLTTFormatted = CgUtils.getFormattedDateGetQuoteScrip(statsDataLTT);
                // Math.round on a float returns an int, so an OI of 1500.6 becomes 1501 and is
                // shown as the text 1501.
                int statsDataOIRounded = Math.round(statsDataOI);
                // The arguments are passed as DHP, DLP, LTP; the week bar below passes H52, L52,
                // LTP in the same high, low, last order.
                todaySeekBarProgress = CgScripDetail.seekBarProgress(statsDataDHP, statsDataDLP, statsDataLTP);
                statsDataLUTFormatted = CgUtils.getFormattedDateGetQuoteScrip(statsDataLUT);
                // Every price field from here on goes through getFormattedValue together with SID,
                // so SID can change how each of these numbers is rendered.
                statsDataDLPFormatted = CgScripDetail.getFormattedValue(statsDataSID, statsDataDLP);
                statsDataUCLFormatted = CgScripDetail.getFormattedValue(statsDataSID, statsDataUCL);
                statsDataSIDIsOne = statsDataSID == 1;
                statsDataDHPFormatted = CgScripDetail.getFormattedValue(statsDataSID, statsDataDHP);
                statsDataPCFormatted = CgScripDetail.getFormattedValue(statsDataSID, statsDataPC);
                statsDataLCLFormatted = CgScripDetail.getFormattedValue(statsDataSID, statsDataLCL);
                statsDataATPFormatted = CgScripDetail.getFormattedValue(statsDataSID, statsDataATP);
                statsDataOPFormatted = CgScripDetail.getFormattedValue(statsDataSID, statsDataOP);
                weekSeekBarProgress = CgScripDetail.seekBarProgress(statsDataH52, statsDataL52, statsDataLTP);
                statsDataL52Formatted = String.format("%.2f", statsDataL52);
            // 0x20 marks SID == 1 and 0x10 marks any other SID; both bits live only in this local
            // copy and are never written back to mDirtyFlags.
            if (statsDataSIDIsOne) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
                statsDataOIText = String.valueOf(statsDataOIRounded);
        }
        // lot, maturity and open-interest fields are hidden when SID is 1 or 3
        boolean hideDerivativeFields = (dirtyFlags & 0x10L) != 0 && statsDataSID == 3;
        // Worked cases: SID 1 sets 0x20, so the test above is false but the check below forces
        // hiding; SID 3 sets 0x10 and hides; SID 2, or a null object with SID 0, sets 0x10 but
        // fails SID == 3, giving VISIBLE.
        int derivativeVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (statsDataSIDIsOne) {
                hideDerivativeFields = true;
            }
            derivativeVisibility = hideDerivativeFields ? View.GONE : View.VISIBLE;
        }
        // All views are rewritten together whenever bit 0x1 or 0x2 was set, and the single
        // derivativeVisibility value drives every label and value it applies to.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.atpValue, statsDataATPFormatted);
                TextViewBindingAdapter.setText(this.closeValue, statsDataPCFormatted);
                TextViewBindingAdapter.setText(this.lclValue, statsDataLCLFormatted);
                this.lotLabel.setVisibility(derivativeVisibility);
                this.lotValue.setVisibility(derivativeVisibility);
                TextViewBindingAdapter.setText(this.lttValue, statsDataLTTFormatted);
                TextViewBindingAdapter.setText(this.lutValue, statsDataLUTFormatted);
                this.maturityDateValue.setVisibility(derivativeVisibility);
                this.maturityLabel.setVisibility(derivativeVisibility);
                this.oIChangeLabel.setVisibility(derivativeVisibility);
                // oIChangeValue shows the getHighLowValue result, not a value computed from OI.
                TextViewBindingAdapter.setText(this.oIChangeValue, statsDataHighLowValue);
                this.oIChangeValue.setVisibility(derivativeVisibility);
                this.oILabel.setVisibility(derivativeVisibility);
                TextViewBindingAdapter.setText(this.oIValue, statsDataOIText);
                this.oIValue.setVisibility(derivativeVisibility);
                TextViewBindingAdapter.setText(this.openValue, statsDataOPFormatted);
                TextViewBindingAdapter.setText(this.todayHighVal, statsDataDHPFormatted);
                TextViewBindingAdapter.setText(this.todayLowVal, statsDataDLPFormatted);
                // todayHighVal and todayLowVal above show the same DHP and DLP that set this bar's
                // progress, so the labels and the bar always come from one snapshot.
                SeekBarBindingAdapter.setProgress(this.todaySeekBar, todaySeekBarProgress);
                TextViewBindingAdapter.setText(this.tradValValue, statsDataTVFormatted);
                TextViewBindingAdapter.setText(this.uclValue, statsDataUCLFormatted);
                TextViewBindingAdapter.setText(this.weekHighVal, statsDataH52Formatted);
                TextViewBindingAdapter.setText(this.weekLowVal, statsDataL52Formatted);
                SeekBarBindingAdapter.setProgress(this.weekSeekBar, weekSeekBarProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
