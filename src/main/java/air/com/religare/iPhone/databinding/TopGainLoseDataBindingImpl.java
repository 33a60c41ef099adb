/*
 * Fills a market row from one TopGainLoseScript: exchange reference, segment name via
 * CgUtils.getSegmentNameById, LTP, total volume, previous close and percent change in parentheses.
 * setGainerLoser, or setVariable with id 25, stores the object, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * object lock and reads the fields, using zero or null defaults when the object is null. It
 * converts them to strings and colors the percent and previous-close texts by sign, then writes
 * six texts and two colors.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TopGainLoseDataBindingImpl extends TopGainLoseDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 14 hold views that are looked up but not written; slots 0 to 6 hold the root
        // and the six text views that executeBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 7);
        sViewsWithIds.put(R.id.text_no_data, 8);
        sViewsWithIds.put(R.id.layout_row_data, 9);
        sViewsWithIds.put(R.id.drag_handle, 10);
        sViewsWithIds.put(R.id.market_id, 11);
        sViewsWithIds.put(R.id.tv_volume, 12);
        sViewsWithIds.put(R.id.tv_reliance, 13);
        sViewsWithIds.put(R.id.tv_communication_ltd, 14);
    }

    public TopGainLoseDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, indices 0 to 14, matching the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TopGainLoseDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 10 (drag_handle)
        // comes first, and root slot 0 becomes layoutContainerOuter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that located the root and the six bound views during mapBindings.
        this.layoutContainerOuter.setTag(null);
        this.marketLable.setTag(null);
        this.marketName.setTag(null);
        this.tvCommunicationPercentage.setTag(null);
        this.tvCommunicationValue.setTag(null);
        this.tvRelianceValue.setTag(null);
        this.tvVolumeNumber.setTag(null);
        setRootTag(root);
        // Leaves flags at 0x2 so the first pass writes default texts even before any script is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 25 is accepted; any other id returns false.
        if (25 == variableId) {
            setGainerLoser((air.com.religare.iPhone.offLogin.TopGainLoseScript) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGainerLoser(@Nullable air.com.religare.iPhone.offLogin.TopGainLoseScript GainerLoser) {
        this.mGainerLoser = GainerLoser;
        // The bit is set under the lock because executeBindings reads and clears mDirtyFlags under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a request made during this pass triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.offLogin.TopGainLoseScript gainerLoser = mGainerLoser;
        java.lang.String gainerLoserSEGMENTID = null;
        java.lang.String gainerLoserSEGMENTIDGainerLoserGetSegmentNameById = null;
        java.lang.String gainerLoserEXCHANGEREF = null;
        int tvCommunicationValueAndroidColorAppGreenTvCommunicationValueAndroidColorNetPosRealUnrealValue = 0;
        int tvCommunicationPercentageAndroidColorAppGreenTvCommunicationPercentageAndroidColorNetPosRealUnrealValue = 0;
        // These defaults remain when gainerLoser is null: volume shows "0", prices show "0.0", and
        // SEGMENT_ID stays null when passed to getSegmentNameById.
        int gainerLoserTOTALVOLUME = 0;
        float gainerLoserPERCHANGE = 0f;
        float gainerLoserLTP = 0f;
        float gainerLoserPREVCLOSE = 0f;
        java.lang.String gainerLoserPERCHANGEString = null;
        boolean gainerLoserPERCHANGEIsNotNegative = false;
        java.lang.String gainerLoserTOTALVOLUMEString = null;
        java.lang.String gainerLoserLTPString = null;
        java.lang.String gainerLoserPREVCLOSEString = null;
        boolean gainerLoserPREVCLOSEIsNotNegative = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (gainerLoser != null) {
                    gainerLoserSEGMENTID = gainerLoser.SEGMENT_ID;
                    gainerLoserEXCHANGEREF = gainerLoser.EXCHANGE_REF;
                    gainerLoserPERCHANGE = gainerLoser.PER_CHANGE;
                    gainerLoserTOTALVOLUME = gainerLoser.TOTAL_VOLUME;
                    gainerLoserLTP = gainerLoser.LTP;
                    gainerLoserPREVCLOSE = gainerLoser.PREV_CLOSE;
                }

                gainerLoserSEGMENTIDGainerLoserGetSegmentNameById = CgUtils.getSegmentNameById(gainerLoserSEGMENTID);
                // Zero counts as non-negative, so an unchanged price is colored app_green.
                gainerLoserPERCHANGEIsNotNegative = gainerLoserPERCHANGE >= 0f;
                // String.valueOf on a float gives exponent form from 10^7 upward; for example,
                // 1.0E7f prints as "1.0E7", while 1234.5f prints as "1234.5".
                gainerLoserTOTALVOLUMEString = String.valueOf(gainerLoserTOTALVOLUME);
                gainerLoserLTPString = String.valueOf(gainerLoserLTP);
                gainerLoserPREVCLOSEIsNotNegative = gainerLoserPREVCLOSE >= 0f;
                gainerLoserPREVCLOSEString = String.valueOf(gainerLoserPREVCLOSE);
            if ((dirtyFlags & 0x3L) != 0) {
                if (gainerLoserPERCHANGEIsNotNegative) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (gainerLoserPREVCLOSEIsNotNegative) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // shown as "(<change>%)"
                gainerLoserPERCHANGEString = ("(" + String.valueOf(gainerLoserPERCHANGE)) + "%)";
                // Example: a PER_CHANGE of -1.25 gives "(-1.25%)" in net_pos_real_unreal_value,
                // while 2.0 gives "(2.0%)" in app_green; the color is resolved through the view's
                // context.
                tvCommunicationPercentageAndroidColorAppGreenTvCommunicationPercentageAndroidColorNetPosRealUnrealValue = ViewDataBinding.getColorFromResource(this.tvCommunicationPercentage, gainerLoserPERCHANGEIsNotNegative ? R.color.app_green : R.color.net_pos_real_unreal_value);
                // The previous-close text is colored by the sign of PREV_CLOSE itself, not by the
                // change; for example, 512.4 shows "512.4" in app_green.
                tvCommunicationValueAndroidColorAppGreenTvCommunicationValueAndroidColorNetPosRealUnrealValue = ViewDataBinding.getColorFromResource(this.tvCommunicationValue, gainerLoserPREVCLOSEIsNotNegative ? R.color.app_green : R.color.net_pos_real_unreal_value);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // EXCHANGE_REF goes to marketLable and the segment name to marketName; a null value is
            // written as-is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketLable, gainerLoserEXCHANGEREF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketName, gainerLoserSEGMENTIDGainerLoserGetSegmentNameById);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommunicationPercentage, gainerLoserPERCHANGEString);
            // The color is set in the same pass as the text, so the two never disagree after a
            // rebind.
            this.tvCommunicationPercentage.setTextColor(tvCommunicationPercentageAndroidColorAppGreenTvCommunicationPercentageAndroidColorNetPosRealUnrealValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommunicationValue, gainerLoserPREVCLOSEString);
            this.tvCommunicationValue.setTextColor(tvCommunicationValueAndroidColorAppGreenTvCommunicationValueAndroidColorNetPosRealUnrealValue);
            // LTP fills tvRelianceValue and TOTAL_VOLUME fills tvVolumeNumber; neither gets a
            // color here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelianceValue, gainerLoserLTPString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVolumeNumber, gainerLoserTOTALVOLUMEString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): GainerLoser
        flag 1 (0x2L): null
    flag mapping end*/
}
