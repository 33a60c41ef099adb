/*
 * Binds one call-side row of an option chain. From a merged option-chain entry, the current LTP
 * and the largest call open interest, it writes the formatted LTP, change, volume, OI, strike and
 * implied-volatility text into the row's views, and it colours the row background and an OI bar.
 * Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings later
 * takes and clears those bits under the object's lock, then recomputes only the outputs whose
 * inputs changed. The bits are 0x1 for row data, 0x2 for current LTP, 0x4 for max OI and 0x8 for a
 * full invalidation, so a mask such as 0xb (data, LTP or full) selects which group reruns.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.websocket.data.GQOptionChainData;
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class AdapterGqOptionChainCallBindingImpl extends AdapterGqOptionChainCallBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterGqOptionChainCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the eight tagged views of the row into an array; the private constructor casts
        // each slot to its field, with slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterGqOptionChainCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find the views are cleared, and setRootTag records this binding on the
        // root view so it can be looked up from that view later.
        this.layoutIV.setTag(null);
        this.txtIV.setTag(null);
        this.txtLTP.setTag(null);
        this.txtLTPPercentage.setTag(null);
        this.txtOI.setTag(null);
        this.txtOIPercentage.setTag(null);
        this.txtStrikePrice.setTag(null);
        this.txtVolume.setTag(null);
        setRootTag(root);
        // No setter has run yet, so the first pass must fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 on its own matches every mask in
                // executeBindings (0xf, 0xb, 0x9, 0xd), so every output is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true while any dirty bit is set, including right after construction, until
        // executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter, and a value of the wrong type
        // fails the cast with ClassCastException. Any other id returns false, so the caller knows
        // the variable was not consumed.
        if (53 == variableId) {
            setOptionChainCallData((air.com.religare.iPhone.websocket.data.GQOptionChainMergedData) variable);
        }
        else if (12 == variableId) {
            setCurrentLTP((java.lang.Float) variable);
        }
        else if (40 == variableId) {
            setMaxOICall((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionChainCallData(@Nullable air.com.religare.iPhone.websocket.data.GQOptionChainMergedData OptionChainCallData) {
        this.mOptionChainCallData = OptionChainCallData;
        synchronized(this) {
            // The lock matches the one executeBindings holds while it reads and clears the bits,
            // so this mark cannot be lost between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setCurrentLTP(@Nullable java.lang.Float CurrentLTP) {
        this.mCurrentLTP = CurrentLTP;
        synchronized(this) {
            // A change in current LTP affects only the IV text and the row background, which are
            // the groups under mask 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMaxOICall(@Nullable java.lang.Float MaxOICall) {
        this.mMaxOICall = MaxOICall;
        synchronized(this) {
            // A change in max OI affects only the OI bar, which is the group under mask 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A setter that runs during the pass
        // therefore leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GQOptionChainMergedData optionChainCallData = mOptionChainCallData;
        java.lang.Float currentLTP = mCurrentLTP;
        java.lang.Float maxOICall = mMaxOICall;
        GQOptionChainData callData = null;
        float LTP = 0F;
        String NStrikePriceCall = null;
        String NExpiryDate1Call = null;
        boolean NStrikePriceCallNull = false;
        float callDataCP = 0F;
        float OI = 0F;
        String ltpText = null;
        String volumeText = null;
        String ltpPercentageText = null;
        String oiPercentageText = null;
        String oiText = null;
        String ivText = null;
        float currentLtpValue = 0F;
        float maxOICall1 = 0F;
        int backgroundColor = 0;
        // A null merged entry leaves callData null, and every value below then keeps its zero or
        // null default.
        if ((dirtyFlags & 0xfL) != 0) {

                if (optionChainCallData != null) {
                    callData = optionChainCallData.getCallData();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if (callData != null) {
                    LTP = callData.getLTP();
                    NStrikePriceCall = callData.getNStrikePriceCall();
                    NExpiryDate1Call = callData.getNExpiryDate1Call();
                }
                NStrikePriceCallNull = NStrikePriceCall != null;
                if (NStrikePriceCallNull) {
                    // This local bit 0x80 means a strike string is present, and 0x40 means it is
                    // absent. The background test further down reads 0x80 before it parses the
                    // strike.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                double callDataVOL = 0.0;
                int callDataSID = 0;
                float callDataPOI = 0F;
                if (callData != null) {
                    callDataSID = callData.getSID();
                    callDataVOL = callData.getVOL();
                    callDataCP = callData.getCP();
                    callDataPOI = callData.getPOI();
                }
                // Formatting takes the scrip id SID as well as the value. With no call data, both
                // are 0. The change and OI-change values are wrapped in parentheses with a
                // trailing percent sign.
                ltpText = CgScrip.getFormattedValue(callDataSID, LTP);
                volumeText = CgScrip.formatVolume(callDataVOL);
                ltpPercentageText = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(callDataSID, callDataCP) + "%)";
                oiPercentageText = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(callDataSID, callDataPOI) + "%)";
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // OI is read under 0xd, not only 0x9, because the bar needs it even when only the
                // max OI changed.
                OI = (callData != null) ? callData.getOI() : 0F;
                // The text is rebuilt only when the row itself changed. For example, an OI of
                // 2500000 is shown as 25.0.
                if ((dirtyFlags & 0x9L) != 0) {
                    // open interest is shown divided by 100000
                    oiText = java.lang.String.valueOf(OI / 100000F);
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null current LTP into 0.
            currentLtpValue = ViewDataBinding.safeUnbox(currentLTP);
            // IV is recomputed when either the row or the current LTP changes. It uses the current
            // LTP, the strike, the expiry and the option's own LTP.
            ivText = CgScrip.calculateIV(currentLtpValue, NStrikePriceCall, 4, NExpiryDate1Call, LTP, "CALL");
        }
        if ((dirtyFlags & 0xdL) != 0) {
                maxOICall1 = ViewDataBinding.safeUnbox(maxOICall);
        }
        // This sits outside every mask but short-circuits on 0x80. That bit is set only in a 0xb
        // pass that found a non-null strike, so parseFloat never receives null here. For example,
        // strike "18000" with current LTP 17950 gives true.
        boolean strikeAboveLtp = (dirtyFlags & 0x80L) != 0 && Float.parseFloat(NStrikePriceCall) > currentLtpValue;
        if ((dirtyFlags & 0xbL) != 0) {
            boolean useWhite = NStrikePriceCallNull && strikeAboveLtp;
            dirtyFlags |= useWhite ? 0x20L : 0x10L;
            // white background for strikes above the current LTP, yellow otherwise
            backgroundColor = ViewDataBinding.getColorFromResource(layoutIV, useWhite ? R.color.white : R.color.optionchainyellow);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The background and the IV text are written under 0xb, the same mask that computed
            // them, so the local defaults (colour 0, null text) are never pushed on an unrelated
            // pass.
            ViewBindingAdapter.setBackground(this.layoutIV, Converters.convertColorToDrawable(backgroundColor));
            this.txtIV.setText(ivText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.txtLTP, ltpText);
            TextViewBindingAdapter.setText(this.txtLTPPercentage, ltpPercentageText);
            // CgScripDetail sets the colour of the change text from the raw CP value.
            CgScripDetail.setTextColor(this.txtLTPPercentage, callDataCP);
            TextViewBindingAdapter.setText(this.txtOI, oiText);
            TextViewBindingAdapter.setText(this.txtOIPercentage, oiPercentageText);
            // The strike is shown as the raw string, and a null strike clears the view.
            TextViewBindingAdapter.setText(this.txtStrikePrice, NStrikePriceCall);
            TextViewBindingAdapter.setText(this.txtVolume, volumeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The OI bar is drawn from this row's OI against the largest call OI; a null max
                // OI reaches it as 0.
                CgScrip.setProgressBackgroundCall(this.txtOI, OI, maxOICall1);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
