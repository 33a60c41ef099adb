/*
 * Fills one block-quantity row from two variables. The checked flag drives the checkbox. The demat
 * record drives the scrip name, segment, settlement type and its colour, price, change text, ISIN,
 * free and total quantity, value and last traded time. Each setter stores its value, ORs in its
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the bits under the
 * object lock, derives strings for the variables that are dirty, and writes only the views that
 * depend on them. The invalidateAll bit is included in both masks, so it refreshes everything.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NonPOABlockQtyDataBindingImpl extends NonPOABlockQtyDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 11 to 16. Slots 0 to 10 hold the root and the tagged views that show
        // bound values, so mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.layout_container, 11);
        sViewsWithIds.put(R.id.layout_holding_parent, 12);
        sViewsWithIds.put(R.id.tv_get_quote_btn, 13);
        sViewsWithIds.put(R.id.ivMinusQty, 14);
        sViewsWithIds.put(R.id.etQtyToBlock, 15);
        sViewsWithIds.put(R.id.ivPlusQty, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 10 shows the free and total quantity text.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Slot 3 shows the settlement type in a colour chosen by T1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 6 shows the formatted LTP.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Slot 7 shows the change text, and its colour and animation are set from CV and SID.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Slot 8 shows the ISIN.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Slot 9 shows the value of the free quantity.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // 0x1: isChecked, 0x2: dematData, 0x4: invalidateAll; all bits set: everything starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NonPOABlockQtyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NonPOABlockQtyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views by slot: 1 is the checkbox, 2 the scrip name, 4 the segment name and 5 the
        // last traded time. A count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each bound view. setRootTag then stores this
        // binding on the root.
        this.cbBlockHolding.setTag(null);
        this.lastTradedTime.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSegmentName.setTag(null);
        this.txtScripName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks: 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so
                // every view is rewritten on the next pass.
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
        // Returns false for an id this layout does not use, so the caller can tell the value was
        // not taken.
        boolean variableSet = true;
        // 35: isChecked, 16: dematData
        if (35 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (16 == variableId) {
            setDematData((air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse.DematData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // value. The view itself changes only when the scheduled rebind runs.
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDematData(@Nullable air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse.DematData DematData) {
        // Replacing the record marks every view that depends on it for rewriting, even when only
        // one field differs.
        this.mDematData = DematData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChecked = mIsChecked;
        air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse.DematData dematData = mDematData;
        // These defaults remain in place when dematData is null: null strings, zero numbers and T1
        // false.
        boolean isCheckedUnboxed = false;
        java.lang.String dematDataISIN = null;
        boolean dematDataT1 = false;
        int dematDataSID = 0;
        java.lang.String dematDataQuantity = null;
        float dematDataCV = 0f;
        double dematDataQuantityCast = 0;
        java.lang.String dematDataString = null;
        java.lang.String dematDataCompanyName = null;
        java.lang.String textViewLtdTime = null;
        double textViewLTPBlockQuantityJavaLangStrin = 0;
        float dematDataLTP = 0f;
        java.lang.String dematDataBlockQuantity = null;
        float dematDataCP = 0f;
        int mboundView3AndroidColorColorHeatMap5 = 0;
        java.lang.String dematDataSIDJavaLangString = null;
        java.lang.String stringGetFormatedDateScripDetailsDe = null;
        java.lang.String valueOfQuantityFloatParseFloatDemat = null;
        java.lang.String cGScripDetailCGScripGetFormattedVal1 = null;
        java.lang.String textViewCgScripDetailCVcCGScripGetFo = null;
        java.lang.String textViewTvSegmentNameAndroidStringC = null;
        java.lang.String textViewAndroidStringMinusCGScripGetF = null;
        java.lang.String dematDataChangeText = null;

        // The mask combines the isChecked bit with the invalidateAll bit. safeUnbox turns a null
        // flag into false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(isChecked)
                isCheckedUnboxed = safeUnbox(isChecked);
        }
        // The mask combines the dematData bit with the invalidateAll bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null record the helper calls below still run, but they receive the
                // defaults, such as null quantity strings and SID 0.
                if (dematData != null) {
                    // read dematData.ISIN
                    dematDataISIN = dematData.getISIN();
                    // read dematData.Quantity
                    dematDataQuantity = dematData.getQuantity();
                    // read dematData.SID
                    dematDataSID = dematData.SID;
                    // read dematData.isT1()
                    dematDataT1 = dematData.isT1();
                    // read dematData.companyName
                    dematDataCompanyName = dematData.getCompanyName();
                    // read dematData.LTP
                    dematDataLTP = dematData.LTP;
                    // read dematData.CV
                    dematDataCV = dematData.CV;
                    // read dematData.BlockQuantity
                    dematDataBlockQuantity = dematData.getBlockQuantity();
                    // read dematData.LTT
                    dematDataString = dematData.LTT;
                    // read dematData.CP
                    dematDataCP = dematData.CP;
                }
            // After the fields are read, the quantities are parsed and free quantity is computed
            // as Quantity minus BlockQuantity. For example, if the helper parses "100" and "40" to
            // 100.0 and 40.0, String.valueOf gives "60.0". The change text joins formatted CV and
            // CP, so strings "-2.50" and "-1.20" give "-2.50 (-1.20%)".
            if((dirtyFlags & 0x6L) != 0) {
                if(dematDataT1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read CgUtils.getDoubleFromString(dematData.Quantity)
                dematDataQuantityCast = CgUtils.getDoubleFromString(dematDataQuantity);
                // read String.valueOf(dematData.SID)
                dematDataSIDJavaLangString = java.lang.String.valueOf(dematDataSID);
                // read CgScrip.getFormattedValue(dematData.SID, dematData.LTP)
                cGScripDetailCGScripGetFormattedVal1 = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(dematDataSID, dematDataLTP);
                // read CgScrip.getFormattedValue(dematData.SID, dematData.CV)
                textViewCgScripDetailCVcCGScripGetFo = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(dematDataSID, dematDataCV);
                // read CgUtils.getDoubleFromString(dematData.BlockQuantity)
                textViewLTPBlockQuantityJavaLangStrin = CgUtils.getDoubleFromString(dematDataBlockQuantity);
                // read CgUtils.getFormatedDateScripDetails(dematData.LTT)
                stringGetFormatedDateScripDetailsDe = CgUtils.getFormatedDateScripDetails(dematDataString);
                // read CgScrip.getFormattedValue(dematData.SID, dematData.CP)
                textViewTvSegmentNameAndroidStringC = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(dematDataSID, dematDataCP);
                // read CgUtils.getSegmentNameById(String.valueOf(dematData.SID))
                textViewAndroidStringMinusCGScripGetF = CgUtils.getSegmentNameById(dematDataSIDJavaLangString);

                // read String.valueOf(quantity - blockQuantity)
                valueOfQuantityFloatParseFloatDemat = java.lang.String.valueOf(dematDataQuantityCast - textViewLTPBlockQuantityJavaLangStrin);

                // read CV + " (" + CP + "%)"
                dematDataChangeText = (((textViewCgScripDetailCVcCGScripGetFo) + (" (")) + (textViewTvSegmentNameAndroidStringC)) + ("%)");
        }
        // Several locals are reused here, so the order matters. The SID string has already been
        // given to getSegmentNameById before it is overwritten with the settlement label, and
        // formatted CV is already in the change text before it is replaced by the value.
        // Continuing the example, the quantity text becomes "60.0/100", and with LTP 12.5 the
        // value formatter receives 750.0.
        if ((dirtyFlags & 0x6L) != 0) {

                // read dematData.T1 ? color_heat_map_5_3 : color_heat_map_5
                mboundView3AndroidColorColorHeatMap5 = dematDataT1 ? getColorFromResource(mboundView3, R.color.color_heat_map_5_3) : getColorFromResource(mboundView3, R.color.color_heat_map_5);
                // read ("Settlement Type: ") + (dematData.T1 ? "T+1" : "T+2")
                dematDataSIDJavaLangString = ("Settlement Type: ") + (dematDataT1 ? "T+1" : "T+2");
                // read CgUtils.getFormatedDateScripDetails(dematData.LTT)
                textViewLtdTime = stringGetFormatedDateScripDetailsDe;
                // read (quantity - blockQuantity) + "/" + dematData.Quantity
                valueOfQuantityFloatParseFloatDemat = ((valueOfQuantityFloatParseFloatDemat) + ("/")) + (dematDataQuantity);
                // read CgScrip.getFormattedValue(1, dematData.LTP * (quantity - blockQuantity))
                textViewCgScripDetailCVcCGScripGetFo = air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(1, ((dematDataLTP) * ((dematDataQuantityCast) - (textViewLTPBlockQuantityJavaLangStrin))));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag leaves the checkbox unchecked, because safeUnbox has turned it into
            // false.
            CompoundButtonBindingAdapter.setChecked(this.cbBlockHolding, isCheckedUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Shows LTT after it has been passed through the date formatting helper.
            TextViewBindingAdapter.setText(this.lastTradedTime, textViewLtdTime);
            TextViewBindingAdapter.setText(this.mboundView10, valueOfQuantityFloatParseFloatDemat);
            TextViewBindingAdapter.setText(this.mboundView3, dematDataSIDJavaLangString);
            // The colour comes from color_heat_map_5_3 when T1 is true and from color_heat_map_5
            // otherwise, resolved through this view's context.
            this.mboundView3.setTextColor(mboundView3AndroidColorColorHeatMap5);
            TextViewBindingAdapter.setText(this.mboundView6, cGScripDetailCGScripGetFormattedVal1);
            TextViewBindingAdapter.setText(this.mboundView7, dematDataChangeText);
            // Receives the raw CV float, not the formatted string shown in the same view.
            air.com.religare.iPhone.cloudganga.getquote.CgScripDetail.setTextColor(this.mboundView7, dematDataCV);
            air.com.religare.iPhone.utils.BindingUtils.setAnimation(this.mboundView7, dematDataSID);
            TextViewBindingAdapter.setText(this.mboundView8, dematDataISIN);
            TextViewBindingAdapter.setText(this.mboundView9, textViewCgScripDetailCVcCGScripGetFo);
            // Shows the segment name looked up from the SID string.
            TextViewBindingAdapter.setText(this.tvSegmentName, textViewAndroidStringMinusCGScripGetF);
            TextViewBindingAdapter.setText(this.txtScripName, dematDataCompanyName);
        }
    }
}
