/*
 * Binds one option-chain row's put-side data and the current price into eleven views: a background
 * colour, four greek texts, and the price, percent, open-interest, volume and strike texts. Each
 * setter stores its value, raises a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and recomputes only the values whose inputs changed.
 * Bit 0x1 is maxOIPut, 0x2 is currentLTP, 0x4 is the merged row data and 0x8 is a full
 * invalidation, so each mask lists the inputs a group depends on.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.websocket.data.GQOptionChainData;
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class AdapterGqOptionChainPutGeekBindingImpl extends AdapterGqOptionChainPutGeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so any check passes until the constructor's invalidateAll narrows
     * it to 0x8. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AdapterGqOptionChainPutGeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 11 tagged views of the root into an array that the private
        // constructor casts in a fixed order. sIncludes and sViewsWithIds are null, so nothing
        // comes from included layouts or is looked up by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterGqOptionChainPutGeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // Clearing the layout's tags on each bound view comes before setRootTag, which ties the
        // root view to this binding.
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
        // Invalidate all previous data first
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than OR-ed, which drops any pending per-variable bits; 0x8
        // alone already satisfies every input mask in executeBindings (0xc, 0xd, 0xe and 0xf).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only bits 0x1 through 0x8 are ever stored in this field; the higher bits are added only
        // to the local copy inside executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        // A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (41 == variableId) {
            setMaxOIPut((Float) variable);
        }
        else if (12 == variableId) {
            setCurrentLTP((Float) variable);
        }
        else if (57 == variableId) {
            setOptionChainPutGeekData((GQOptionChainMergedData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxOIPut(@Nullable Float MaxOIPut) {
        this.mMaxOIPut = MaxOIPut;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setCurrentLTP(@Nullable Float CurrentLTP) {
        this.mCurrentLTP = CurrentLTP;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setOptionChainPutGeekData(@Nullable GQOptionChainMergedData OptionChainPutGeekData) {
        this.mOptionChainPutGeekData = OptionChainPutGeekData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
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
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass raises a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Float maxOIPut = this.mMaxOIPut;
        Float currentLTP = this.mCurrentLTP;
        GQOptionChainMergedData optionChainPutGeekData = this.mOptionChainPutGeekData;
        // Each value is read only by an update whose mask is covered by the block that fills it.
        // For example, strikePrice is filled under 0xe and read under 0xc, and 0xc lies within
        // 0xe.
        float maxOIPutValue = 0;
        float currentLTPValue = 0;
        boolean hasStrikePrice = false;
        boolean strikeBelowLTP = false;
        int layoutGeeksColor = 0;
        String strikePrice = null;
        String delta = null;
        String gamma = null;
        String vega = null;
        String theta = null;
        String ltpText = null;
        String ltpPercentText = null;
        String oiText = null;
        String oiPercentText = null;
        String volumeText = null;
        float changePercent = 0;
        float openInterest = 0;

        // safeUnbox turns a null Float into 0, so an unset maxOIPut or currentLTP behaves as zero
        // below.
        if ((dirtyFlags & 0xdL) != 0) {
            maxOIPutValue = safeUnbox(maxOIPut);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            currentLTPValue = safeUnbox(currentLTP);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            GQOptionChainData putData = null;
            float ltp = 0;

            // With no row or no put data, putData stays null and each read below keeps its zero or
            // null default. The greeks are then computed from a zero option price and a null
            // strike and expiry.
            if (optionChainPutGeekData != null) {
                putData = optionChainPutGeekData.getPutData();
            }

            if ((dirtyFlags & 0xeL) != 0) {
                String expiryDate = null;
                if (putData != null) {
                    ltp = putData.getLTP();
                    expiryDate = putData.getNExpiryDate1Put();
                    strikePrice = putData.getNStrikePricePut();
                }

                // All four greeks receive the same arguments: the current price, the strike, the
                // constant 4, the expiry, the option LTP and "PUT".
                delta = CgScrip.calculatePutGeekDelta(currentLTPValue, strikePrice, 4, expiryDate, ltp, "PUT");
                gamma = CgScrip.calculatePutGeekGamma(currentLTPValue, strikePrice, 4, expiryDate, ltp, "PUT");
                vega = CgScrip.calculatePutGeekVega(currentLTPValue, strikePrice, 4, expiryDate, ltp, "PUT");
                // hasStrikePrice records whether a strike string was obtained. It decides which of
                // the two branch bits is set next, and it also feeds the colour choice.
                hasStrikePrice = strikePrice != null;
                theta = CgScrip.calculatePutGeekTheta(currentLTPValue, strikePrice, 4, expiryDate, ltp, "PUT");

                // 0x20 marks that the strike price can be compared with the current LTP
                if (hasStrikePrice) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // This group depends only on the row data and a full invalidation, so a change in
            // currentLTP or maxOIPut leaves the price, percent, volume and strike texts untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                double volume = 0;
                int sid = 0;
                float percentOI = 0;
                if (putData != null) {
                    volume = putData.getVOL();
                    sid = putData.getSID();
                    changePercent = putData.getCP();
                    percentOI = putData.getPOI();
                }

                // ltp was filled in the 0xe block above, which runs whenever this block does
                // because 0xc lies inside 0xe.
                String formattedVolume = CgScrip.formatVolume(volume);
                ltpText = CgScrip.getFormattedValue(sid, ltp);
                String formattedChangePercent = CgScrip.getFormattedValueWithPlusMinusSymbol(sid, changePercent);
                String formattedPercentOI = CgScrip.getFormattedValueWithPlusMinusSymbol(sid, percentOI);
                volumeText = "Vol: " + formattedVolume;
                ltpPercentText = "(" + formattedChangePercent + "%)";
                oiPercentText = "(" + formattedPercentOI + "%)";
            }

            // Open interest is also read when only maxOIPut changes, because the OI bar needs it.
            // The OI text itself is rebuilt only when the row data or a full invalidation is
            // pending.
            if ((dirtyFlags & 0xdL) != 0) {
                if (putData != null) {
                    openInterest = putData.getOI();
                }
                // Example: an open interest of 250000 gives "2.5". String.valueOf applies no
                // rounding, so 123456 shows as "1.23456".
                if ((dirtyFlags & 0xcL) != 0) {
                    // open interest shown in lakhs
                    oiText = String.valueOf(openInterest / 100000.0F);
                }
            }
        }

        // The strike is parsed only when the 0x20 branch bit is set, which requires a non-null
        // strike. Example: strike "18000" with currentLTP 18250 sets strikeBelowLTP.
        if ((dirtyFlags & 0x20L) != 0 && Float.parseFloat(strikePrice) < currentLTPValue) {
            strikeBelowLTP = true;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A strike below the current price gives white; an equal or higher strike, or no
            // strike, gives optionchainyellow. An unset currentLTP unboxes to 0, so any positive
            // strike is shown in yellow.
            boolean whiteBackground = hasStrikePrice && strikeBelowLTP;
            if (whiteBackground) {
                dirtyFlags |= 0x80L;
                layoutGeeksColor = getColorFromResource(layoutGeeks, R.color.white);
            }
            else {
                dirtyFlags |= 0x40L;
                layoutGeeksColor = getColorFromResource(layoutGeeks, R.color.optionchainyellow);
            }
        }

        // The greeks and the background are written together under 0xe, so a price change repaints
        // them without touching the texts in the next block.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.layoutGeeks, Converters.convertColorToDrawable(layoutGeeksColor));
            TextViewBindingAdapter.setText(this.txtDelta, delta);
            TextViewBindingAdapter.setText(this.txtGamma, gamma);
            TextViewBindingAdapter.setText(this.txtTheta, theta);
            TextViewBindingAdapter.setText(this.txtVega, vega);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.txtLTP, ltpText);
            TextViewBindingAdapter.setText(this.txtLTPPercentage, ltpPercentText);
            // The colour helper receives the raw changePercent float, not the formatted string.
            CgScripDetail.setTextColor(this.txtLTPPercentage, changePercent);
            TextViewBindingAdapter.setText(this.txtOI, oiText);
            TextViewBindingAdapter.setText(this.txtOIPercentage, oiPercentText);
            TextViewBindingAdapter.setText(this.txtStrikePrice, strikePrice);
            TextViewBindingAdapter.setText(this.txtVolume, volumeText);
        }
        // The OI bar is redrawn when the row's open interest or maxOIPut changes, and both are
        // passed as floats. With maxOIPut unset, the maximum passed is 0.
        if ((dirtyFlags & 0xdL) != 0) {
            CgScrip.setProgressBackgroundPutIvGreek(this.txtOI, openInterest, maxOIPutValue);
        }
    }

}
