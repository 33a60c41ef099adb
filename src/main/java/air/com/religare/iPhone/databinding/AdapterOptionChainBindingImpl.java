/*
 * Binds one option-chain row: a nullable current LTP and an OptionChainPutCallModel become the
 * strike text, the call and put traded-price texts, the open-interest and change cells, and a
 * background colour for each half. Each setter stores its value, sets a dirty bit (0x1 for the
 * LTP, 0x2 for the model) and asks for a rebind; invalidateAll sets 0x4. executeBindings later
 * takes and clears those bits and rewrites only the views whose inputs changed. Bits from 0x8 up
 * are added inside executeBindings to record which branch each condition took, and mDirtyFlags is
 * shared by all these methods under the object's lock.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterOptionChainBindingImpl extends AdapterOptionChainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by a binding tag get fixed slots in the bindings
        // array: callLTP at 10 and putLtp at 11, and the constructor hands both to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.callLTP, 10);
        sViewsWithIds.put(R.id.putLtp, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public AdapterOptionChainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array (indices 0 to 11) with the
        // views, which the private constructor then casts to their widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterOptionChainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared once mapping has located it; the root instead gets the
        // binding's own tag through setRootTag.
        this.callLayout.setTag(null);
        this.callOI.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.putLayout.setTag(null);
        this.putOI.setTag(null);
        this.textView32.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside both the 0x6 and 0x7 masks in
                // executeBindings, so every group of views is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        // 13 and 65 are the binding ids of currentLtp and putCall
        if (13 == variableId) {
            setCurrentLtp((java.lang.Double) variable);
        }
        else if (65 == variableId) {
            setPutCall((air.com.religare.iPhone.markets.data.apiData.OptionChainPutCallModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentLtp(@Nullable java.lang.Double CurrentLtp) {
        this.mCurrentLtp = CurrentLtp;
        synchronized(this) {
            // Only the LTP bit is set, but 0x1 is in the 0x7 mask, so the strike comparison and
            // both backgrounds are recomputed while the model-derived texts are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setPutCall(@Nullable air.com.religare.iPhone.markets.data.apiData.OptionChainPutCallModel PutCall) {
        this.mPutCall = PutCall;
        synchronized(this) {
            // 0x2 falls in both 0x6 and 0x7, so a new model refreshes every text cell and also
            // both backgrounds, because the strike comparison depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was given a local field count of 0, so
        // this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter called during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double currentLtp = mCurrentLtp;
        air.com.religare.iPhone.markets.data.apiData.OptionChainPutCallModel putCall = mPutCall;
        double currentLtpJavaLangDoubleUnboxed = 0.0;
        boolean isLTPNonZero = false;
        java.lang.Double putCallStrikePrice = null;
        java.lang.Long putCallCOpenInterest = null;
        java.lang.Double putCallCpreviousClose = null;
        java.lang.Double putCallPreviousClose = null;
        java.lang.String strikePriceString = null;
        java.lang.Double putCallStrike = null;
        java.lang.String putCallClastTradedPriceString = null;
        java.lang.String putCallPlastTradedPriceString = null;
        java.lang.String putCallClastTradedPriceText = null;
        java.lang.String putCallPlastTradedPriceText = null;
        java.lang.Long putCallPOpenInterest = null;
        double putCallStrikePriceJavaLangDoubleUnboxed = 0.0;
        double putCallPlastTradedPriceJavaLangDoubleUnboxed = 0.0;
        double putCallClastTradedPriceJavaLangDoubleUnboxed = 0.0;
        boolean isCallLTPNonZero = false;
        boolean isPutLTPNonZero = false;
        boolean strikeAboveCurrentLtp = false;
        boolean strikeBelowCurrentLtp = false;
        int callBackground = 0;
        int putBackground = 0;
        java.lang.Double putCallPplastTradedPrice = null;
        java.lang.Double putCallClastTradedPrice = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null LTP stays 0.0 and is handled like a zero LTP, so both halves end up
                // yellow.
                if (currentLtp != null) {
                    // read currentLtp.doubleValue()
                    currentLtpJavaLangDoubleUnboxed = currentLtp.doubleValue();
                }
                isLTPNonZero = currentLtpJavaLangDoubleUnboxed != 0;

                // the strike comparisons are only made for a non-zero LTP
                if (isLTPNonZero) {
                    // 0x4000 and 0x100 enable the below and above comparisons later; the 0x2080
                    // bits of the zero case are not tested again, so both comparisons stay false.
                    dirtyFlags |= 0x4100L;
                }
                else {
                    dirtyFlags |= 0x2080L;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every boxed value stays null and every unboxed price stays
                // 0.0, so both traded prices show "-".
                if (putCall != null) {
                    // read putCall.getStrikePrice()
                    putCallStrikePrice = putCall.getStrikePrice();
                    // read putCall.getClastTradedPrice()
                    putCallClastTradedPrice = putCall.getClastTradedPrice();
                    // read putCall.getPlastTradedPrice()
                    putCallPplastTradedPrice = putCall.getPlastTradedPrice();
                    // read putCall.getCpreviousClose()
                    putCallCpreviousClose = putCall.getCpreviousClose();
                    // read putCall.getCOpenInterest()
                    putCallCOpenInterest = putCall.getCOpenInterest();
                    // read putCall.getPOpenInterest()
                    putCallPOpenInterest = putCall.getPOpenInterest();
                    // read putCall.getPPreviousClose()
                    putCallPreviousClose = putCall.getPPreviousClose();
                }

                if (putCallStrikePrice != null) {
                    // read putCall.getStrikePrice().doubleValue()
                    putCallStrikePriceJavaLangDoubleUnboxed = putCallStrikePrice.doubleValue();
                }
                if (putCallClastTradedPrice != null) {
                    // read putCall.getClastTradedPrice().doubleValue()
                    putCallClastTradedPriceJavaLangDoubleUnboxed = putCallClastTradedPrice.doubleValue();
                }
                if (putCallPplastTradedPrice != null) {
                    // read putCall.getPlastTradedPrice().doubleValue()
                    putCallPlastTradedPriceJavaLangDoubleUnboxed = putCallPplastTradedPrice.doubleValue();
                }

                // A null strike is formatted as 0.0.
                strikePriceString = CgScrip.getFormattedValue(2,putCallStrikePriceJavaLangDoubleUnboxed);

                isCallLTPNonZero = putCallClastTradedPriceJavaLangDoubleUnboxed != 0;
                isPutLTPNonZero = putCallPlastTradedPriceJavaLangDoubleUnboxed != 0;

                // 0x10 or 0x8 records whether the call price is non-zero, and 0x40 or 0x20 does
                // the same for the put; only 0x10 and 0x40 are read again, to decide which price
                // strings to build.
                if (isCallLTPNonZero) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                if (isPutLTPNonZero) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Double.toString gives Java's plain form with no grouping or fixed decimals: for
            // example 245.5 becomes "245.5" and 10000000.0 becomes "1.0E7".
            putCallPlastTradedPriceString = java.lang.Double.toString(putCallPlastTradedPriceJavaLangDoubleUnboxed);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            putCallClastTradedPriceString = java.lang.Double.toString(putCallClastTradedPriceJavaLangDoubleUnboxed);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            if (putCall != null) {
                putCallStrike = putCall.getStrikePrice();
            }
            // safeUnbox turns a null strike into 0.0; the strike is read again because this block
            // also runs when only the LTP changed and the model block was skipped.
            double putCallStrikeUnboxed = safeUnbox(putCallStrike);
            // Example: with LTP 100 and strike 95, strikeBelowCurrentLtp is true and
            // strikeAboveCurrentLtp is false; a strike equal to the LTP makes both false.
            strikeBelowCurrentLtp = (dirtyFlags & 0x4000L) != 0 && currentLtpJavaLangDoubleUnboxed > putCallStrikeUnboxed;
            strikeAboveCurrentLtp = (dirtyFlags & 0x100L) != 0 && putCallStrikeUnboxed > currentLtpJavaLangDoubleUnboxed;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // a zero traded price is shown as "-"
            putCallPlastTradedPriceText = isPutLTPNonZero ? putCallPlastTradedPriceString : "-";
            putCallClastTradedPriceText = isCallLTPNonZero ? putCallClastTradedPriceString : "-";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A zero or null LTP forces both flags false, so both backgrounds fall back to yellow.
            if (!isLTPNonZero) {
                strikeAboveCurrentLtp = false;
                strikeBelowCurrentLtp = false;
            }
            dirtyFlags |= strikeAboveCurrentLtp ? 0x1000L : 0x800L;
            dirtyFlags |= strikeBelowCurrentLtp ? 0x400L : 0x200L;
            // A half is white only on its own side of the LTP: the call half when the strike is
            // above it, the put half when it is below. With LTP 100 and strike 95 the call half is
            // yellow and the put half is white.
            callBackground = getColorFromResource(this.callLayout, strikeAboveCurrentLtp ? R.color.white : R.color.optionchainyellow);
            putBackground = getColorFromResource(this.putLayout, strikeBelowCurrentLtp ? R.color.white : R.color.optionchainyellow);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The app's ViewBindingAdapter calls get the raw boxed open interest, or the traded
            // price with its previous close, any of which may be null.
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDerivativeOI(this.callOI, putCallCOpenInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, putCallClastTradedPriceText);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setOCChange(this.mboundView4, putCallClastTradedPrice, putCallCpreviousClose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, putCallPlastTradedPriceText);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setOCChange(this.mboundView8, putCallPplastTradedPrice, putCallPreviousClose);
            air.com.religare.iPhone.markets.ViewBindingAdapter.setDerivativeOI(this.putOI, putCallPOpenInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView32, strikePriceString);

        }
        if ((dirtyFlags & 0x7L) != 0) {

            // convertColorToDrawable wraps the colour int in a drawable, because setBackground
            // takes a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.callLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(callBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.putLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(putBackground));

        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
