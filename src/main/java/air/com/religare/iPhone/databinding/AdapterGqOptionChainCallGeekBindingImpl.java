/*
 * Binds one call-side option-chain row that shows greeks. From a merged entry, the current LTP and
 * the largest call OI, it writes LTP, change, volume, OI, strike, delta, gamma, theta and vega
 * text, and it colours the row and an OI bar. Each setter stores a value, sets a dirty bit and
 * requests a rebind; the bits are 0x1 for row data, 0x2 for current LTP, 0x4 for max OI and 0x8
 * for everything. executeBindings takes and clears the bits under the object's lock, then reruns
 * only the groups whose mask meets them. The greeks and the background depend on the row and
 * current LTP (0xb), the OI bar on the row and max OI (0xd), and the other text on the row alone
 * (0x9).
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

public class AdapterGqOptionChainCallGeekBindingImpl extends AdapterGqOptionChainCallGeekBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterGqOptionChainCallGeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of tagged views. The private constructor casts each array slot to its
        // field, with slot 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterGqOptionChainCallGeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The lookup tags are cleared, and setRootTag records this binding on the root view so it
        // can be found from that view.
        this.layoutGeeks.setTag(null);
        this.txtDelta.setTag(null);
        this.txtGamma.setTag(null);
        this.txtLTP.setTag(null);
        this.txtLTPPercentage.setTag(null);
        this.txtOI.setTag(null);
        this.txtOIPercentage.setTag(null);
        this.txtStrikePrice.setTag(null);
        this.txtTheta.setTag(null);
        this.txtVega.setTag(null);
        this.txtVolume.setTag(null);
        setRootTag(root);
        // No setter has run yet, so the first pass must fill all eleven views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment leaves only 0x8, which matches every mask in
                // executeBindings, so every group reruns.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from construction until a pass clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The three known ids go to their typed setters, and a wrongly typed value fails the cast.
        // Any other id returns false, so the caller knows it was not consumed.
        if (54 == variableId) {
            setOptionChainCallGeekData((air.com.religare.iPhone.websocket.data.GQOptionChainMergedData) variable);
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
    public void setOptionChainCallGeekData(@Nullable air.com.religare.iPhone.websocket.data.GQOptionChainMergedData OptionChainCallGeekData) {
        this.mOptionChainCallGeekData = OptionChainCallGeekData;
        synchronized(this) {
            // The lock matches the one executeBindings uses to read and clear the bits, so this
            // mark is either seen by the current pass or kept for the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setCurrentLTP(@Nullable java.lang.Float CurrentLTP) {
        this.mCurrentLTP = CurrentLTP;
        synchronized(this) {
            // The current LTP feeds only the four greeks and the background, which are the groups
            // under mask 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMaxOICall(@Nullable java.lang.Float MaxOICall) {
        this.mMaxOICall = MaxOICall;
        synchronized(this) {
            // The max OI feeds only the OI bar, which is the group under mask 0xd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together, so a setter that runs mid-pass keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GQOptionChainMergedData optionChainCallGeekData = mOptionChainCallGeekData;
        java.lang.Float currentLTP = mCurrentLTP;
        java.lang.Float maxOICall = mMaxOICall;
        GQOptionChainData callData = null;
        float callDataCP = 0F;
        int callDataSID = 0;
        float LTP = 0F;
        String NStrikePriceCall = null;
        String NExpiryDate1Call = null;
        boolean NStrikePriceCallNull = false;
        float OI = 0F;
        String volumeText = null;
        String ltpPercentageText = null;
        String oiPercentageText = null;
        String ltpText = null;
        String oiText = null;
        String deltaText = null;
        String vegaText = null;
        String thetaText = null;
        String gammaText = null;
        float currentLtpValue = 0F;
        float maxOICall1 = 0F;
        int backgroundColor = 0;
        // A null merged entry leaves callData null, and every value below then keeps its zero or
        // null default.
        if ((dirtyFlags & 0xfL) != 0) {

                if (optionChainCallGeekData != null) {
                    callData = optionChainCallGeekData.getCallData();
                }
            // This block covers text that depends only on the row. SID is read here and reused for
            // the LTP text in the next block, so this block must stay ahead of it.
            if ((dirtyFlags & 0x9L) != 0) {
                double callDataVOL = 0.0;
                float callDataPOI = 0F;
                if (callData != null) {
                    callDataCP = callData.getCP();
                    callDataVOL = callData.getVOL();
                    callDataPOI = callData.getPOI();
                    callDataSID = callData.getSID();
                }
                // Unlike the change and OI-change values, the volume carries a "Vol: " prefix
                // instead of parentheses.
                volumeText = "Vol: " + CgScrip.formatVolume(callDataVOL);
                ltpPercentageText = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(callDataSID, callDataCP) + "%)";
                oiPercentageText = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(callDataSID, callDataPOI) + "%)";
            }
            // The option's LTP, strike and expiry are read for any row or LTP change, because the
            // greeks and the background need them.
            if ((dirtyFlags & 0xbL) != 0) {
                if (callData != null) {
                    LTP = callData.getLTP();
                    NStrikePriceCall = callData.getNStrikePriceCall();
                    NExpiryDate1Call = callData.getNExpiryDate1Call();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    // The LTP text needs this block's LTP and the SID from the block above.
                    // Nesting under 0x9 ensures that SID was read in this same pass.
                    ltpText = CgScrip.getFormattedValue(callDataSID, LTP);
                }
                NStrikePriceCallNull = NStrikePriceCall != null;
                if (NStrikePriceCallNull) {
                    // This local bit 0x20 means a strike string is present, and 0x10 means it is
                    // absent. The background test below reads 0x20 before it parses the strike.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // OI is read for a max-OI-only change too, because the bar below needs it.
            if ((dirtyFlags & 0xdL) != 0) {
                if (callData != null) {
                    OI = callData.getOI();
                }
                // The text is rebuilt only on a row change. For example, an OI of 1250000 is shown
                // as 12.5.
                if ((dirtyFlags & 0x9L) != 0) {
                    // open interest is shown divided by 100000
                    oiText = java.lang.String.valueOf(OI / 100000F);
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null current LTP into 0, and that 0 then reaches every greek call
            // and the strike comparison.
            currentLtpValue = ViewDataBinding.safeUnbox(currentLTP);
            // All four greeks take the same six arguments and are recomputed together, so a change
            // to their inputs has to be made in all four calls.
            deltaText = CgScrip.calculateCallGeekDelta(currentLtpValue, NStrikePriceCall, 4, NExpiryDate1Call, LTP, "CALL");
            vegaText = CgScrip.calculateCallGeekVega(currentLtpValue, NStrikePriceCall, 4, NExpiryDate1Call, LTP, "CALL");
            thetaText = CgScrip.calculateCallGeekTheta(currentLtpValue, NStrikePriceCall, 4, NExpiryDate1Call, LTP, "CALL");
            gammaText = CgScrip.calculateCallGeekGamma(currentLtpValue, NStrikePriceCall, 4, NExpiryDate1Call, LTP, "CALL");
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // A null max OI becomes 0 before it reaches the bar.
                maxOICall1 = ViewDataBinding.safeUnbox(maxOICall);
        }
        // This is evaluated outside every mask but short-circuits on 0x20. That bit is set only in
        // a 0xb pass with a non-null strike, so parseFloat never receives null. For example,
        // strike "18000" with current LTP 18100 gives false, so the row is yellow.
        boolean strikeAboveLtp = (dirtyFlags & 0x20L) != 0 && Float.parseFloat(NStrikePriceCall) > currentLtpValue;
        if ((dirtyFlags & 0xbL) != 0) {
            boolean useWhite = NStrikePriceCallNull && strikeAboveLtp;
            dirtyFlags |= useWhite ? 0x80L : 0x40L;
            // white background for strikes above the current LTP, yellow otherwise
            backgroundColor = ViewDataBinding.getColorFromResource(layoutGeeks, useWhite ? R.color.white : R.color.optionchainyellow);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // These views are written under the same mask that computed their values, so the
                // zero colour and null greek defaults are never pushed on an unrelated pass.
                ViewBindingAdapter.setBackground(this.layoutGeeks, Converters.convertColorToDrawable(backgroundColor));
                TextViewBindingAdapter.setText(this.txtDelta, deltaText);
                TextViewBindingAdapter.setText(this.txtGamma, gammaText);
                TextViewBindingAdapter.setText(this.txtTheta, thetaText);
                TextViewBindingAdapter.setText(this.txtVega, vegaText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.txtLTP, ltpText);
            TextViewBindingAdapter.setText(this.txtLTPPercentage, ltpPercentageText);
            // CgScripDetail sets the colour of the change text from the raw CP value.
            CgScripDetail.setTextColor(this.txtLTPPercentage, callDataCP);
            TextViewBindingAdapter.setText(this.txtOI, oiText);
            TextViewBindingAdapter.setText(this.txtOIPercentage, oiPercentageText);
            TextViewBindingAdapter.setText(this.txtStrikePrice, NStrikePriceCall);
            TextViewBindingAdapter.setText(this.txtVolume, volumeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The bar compares this row's OI with the largest call OI and is redrawn whenever
                // either value or the row changes.
                CgScrip.setProgressBackgroundCall(this.txtOI, OI, maxOICall1);
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
