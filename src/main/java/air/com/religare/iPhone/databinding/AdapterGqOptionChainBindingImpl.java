/*
 * Binds one option-chain row to a LinearLayout of text views. The row shows the call side, the
 * strike price and the put side, plus call and put panels whose colour and open-interest bars
 * depend on outside values. Four setters each store a variable, set its bit in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits and recomputes only the
 * parts whose mask matches. The strike and the current LTP pick the panel colours, and the maximum
 * call and put OI scale the open-interest bars.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.websocket.data.GQOptionChainData;
import air.com.religare.iPhone.websocket.data.GQOptionChainMergedData;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class AdapterGqOptionChainBindingImpl extends AdapterGqOptionChainBinding  {

    /**
     * Both lookup tables are null: the layout has no included layouts and no extra views looked up
     * by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text views are named by binding index: executeBindings fills 2 to 6 with call OI, call
     * POI, call LTP, call change and strike, and 8 to 11 with put LTP, put change, put OI and put
     * POI.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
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
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and returns an array of 12 views indexed by binding tag,
     * which the private constructor unpacks.
     */
    public AdapterGqOptionChainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdapterGqOptionChainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable objects are tracked; indexes 1 and 7
        // are the call and put panels, kept by the base class as llCall and llPut.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.llCall.setTag(null);
        this.llPut.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Each located view has its tag reset, and the root then gets this binding's own tag.
        setRootTag(root);
        // Marks everything dirty, so the first pass shows the bound values, or defaults where
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x10 and drops any pending bits, but 0x10 is part of every mask
                // tested in executeBindings, so this one bit still forces a full redraw.
                mDirtyFlags = 0x10L;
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
        if (41 == variableId) {
            setMaxOIPut((Float) variable);
        }
        else if (55 == variableId) {
            setOptionChainData((GQOptionChainMergedData) variable);
        }
        else if (12 == variableId) {
            setCurrentLTP((Float) variable);
        }
        else if (40 == variableId) {
            setMaxOICall((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxOICall(@Nullable Float MaxOICall) {
        this.mMaxOICall = MaxOICall;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setOptionChainData(@Nullable GQOptionChainMergedData OptionChainData) {
        this.mOptionChainData = OptionChainData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter called during this pass
        // marks work for the next pass and nothing is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The four variables are read once into locals, and the whole pass uses that one snapshot.
        Float maxOIPut = mMaxOIPut;
        GQOptionChainMergedData optionChainData = mOptionChainData;
        Float currentLTP = mCurrentLTP;
        Float maxOICall = mMaxOICall;

        // These defaults stand when a variable or data object is null: numbers stay 0 and strings
        // stay null.
        float maxOIPutValue = 0.0f;
        float maxOICallValue = 0.0f;
        float strikePriceValue = 0.0f;
        java.lang.String strikePrice = null;
        float putCp = 0.0f;
        float putPoi = 0.0f;
        float putOi = 0.0f;
        java.lang.String putLTP = null;
        java.lang.String putLTPPercentage = null;
        java.lang.String putOIText = null;
        float callCp = 0.0f;
        float callOi = 0.0f;
        java.lang.String callLTP = null;
        java.lang.String callLTPPercentage = null;
        java.lang.String callPOIPercentage = null;
        java.lang.String putPOIPercentage = null;
        java.lang.String callOIText = null;
        int putBackgroundColor = 0;
        int callBackgroundColor = 0;

        // safeUnbox turns a null maximum into 0.0f.
        if ((dirtyFlags & 0x13L) != 0) {
            // read ViewDataBinding.safeUnbox(maxOIPut)
            maxOIPutValue = ViewDataBinding.safeUnbox(maxOIPut);
        }

        // 0x1f covers every variable bit and 0x10, so this block runs on any change; the inner
        // masks then cut down the work.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x16L) != 0) {
                        if (optionChainData != null) {
                            // read optionChainData.strikePrice
                            strikePrice = optionChainData.getStrikePrice();
                        }
                        // read Float.parseFloat(optionChainData.strikePrice)
                        strikePriceValue = java.lang.Float.parseFloat(strikePrice);
                }
                // This runs for new row data or a new put maximum. Put OI is needed by the
                // progress bar even when only the maximum changed, but the texts are rebuilt only
                // under 0x12.
                if ((dirtyFlags & 0x13L) != 0) {
                        GQOptionChainData putData = null;
                        if (optionChainData != null) {
                            // read optionChainData.putData
                            putData = optionChainData.getPutData();
                        }

                        if ((dirtyFlags & 0x12L) != 0) {
                                float putLtpValue = 0.0f;
                                int putSid = 0;
                                if (putData != null) {
                                    putLtpValue = putData.getLTP();
                                    putSid = putData.getSID();
                                    putCp = putData.getCP();
                                    putPoi = putData.getPOI();
                                }
                                // read CgScrip.getFormattedValue(putData.SID, putData.LTP)
                                putLTP = CgScrip.getFormattedValue(putSid, putLtpValue);
                                // read "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(putData.SID, putData.CP) + "%)"
                                putLTPPercentage = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(putSid, putCp) + "%)";
                                putPOIPercentage = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(putSid, putPoi) + "%)";
                        }

                        if (putData != null) {
                            // read putData.OI
                            putOi = putData.getOI();
                        }
                        // OI is divided by 100000f, so an OI of 250000 shows as "2.5", and missing
                        // put data shows "0.0".
                        if ((dirtyFlags & 0x12L) != 0) {
                                // read String.valueOf(putData.OI / 100000f)
                                putOIText = java.lang.String.valueOf((putOi / 100000f));
                        }
                }
                // The call side mirrors the put block and runs for new row data or a new call
                // maximum.
                if ((dirtyFlags & 0x1aL) != 0) {
                        GQOptionChainData callData = null;
                        if (optionChainData != null) {
                            // read optionChainData.callData
                            callData = optionChainData.getCallData();
                        }

                        if ((dirtyFlags & 0x12L) != 0) {
                                float callLtpValue = 0.0f;
                                int callSid = 0;
                                float callPoi = 0.0f;
                                if (callData != null) {
                                    callLtpValue = callData.getLTP();
                                    callSid = callData.getSID();
                                    callPoi = callData.getPOI();
                                    callCp = callData.getCP();
                                }
                                callLTP = CgScrip.getFormattedValue(callSid, callLtpValue);
                                callPOIPercentage = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(callSid, callPoi) + "%)";
                                callLTPPercentage = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(callSid, callCp) + "%)";
                        }

                        if (callData != null) {
                            // read callData.OI
                            callOi = callData.getOI();
                        }
                        // The same scaling applies: a call OI of 1200000 shows as "12.0".
                        if ((dirtyFlags & 0x12L) != 0) {
                                // read String.valueOf(callData.OI / 100000f)
                                callOIText = java.lang.String.valueOf((callOi / 100000f));
                        }
                }
        }
        // The colours depend on both the strike and the LTP, so they are recomputed when either
        // changes; a null LTP unboxes to 0.
        if ((dirtyFlags & 0x16L) != 0) {
            // read ViewDataBinding.safeUnbox(currentLTP)
            float currentLTPValue = ViewDataBinding.safeUnbox(currentLTP);
            // Example: strike 18000 with LTP 18100 gives strikeBelowLTP true, so the put panel is
            // white and the call panel yellow; when the strike equals the LTP, both flags are
            // false and both panels are yellow.
            boolean strikeBelowLTP = strikePriceValue < currentLTPValue;
            boolean strikeAboveLTP = strikePriceValue > currentLTPValue;
            if((dirtyFlags & 0x16L) != 0) {
                if(strikeBelowLTP) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x16L) != 0) {
                if(strikeAboveLTP) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // in-the-money puts (strike above LTP) keep the highlight colour
                putBackgroundColor = strikeBelowLTP ? ViewDataBinding.getColorFromResource(llPut, R.color.white) : ViewDataBinding.getColorFromResource(llPut, R.color.optionchainyellow);
                // in-the-money calls (strike below LTP) keep the highlight colour
                callBackgroundColor = ViewDataBinding.getColorFromResource(llCall, strikeAboveLTP ? R.color.white : R.color.optionchainyellow);
        }
        // A null call maximum unboxes to 0.0f.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read ViewDataBinding.safeUnbox(maxOICall)
            maxOICallValue = ViewDataBinding.safeUnbox(maxOICall);
        }
        // Each colour int is wrapped in a drawable through Converters before it is set as the
        // panel background.
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapter.setBackground(this.llCall, Converters.convertColorToDrawable(callBackgroundColor));
            ViewBindingAdapter.setBackground(this.llPut, Converters.convertColorToDrawable(putBackgroundColor));
        }
        // The texts change only with row data. Both change-percentage views also get their text
        // colour from the raw CP value through CgScripDetail.setTextColor.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, putOIText);
            TextViewBindingAdapter.setText(this.mboundView11, putPOIPercentage);
            TextViewBindingAdapter.setText(this.mboundView2, callOIText);
            TextViewBindingAdapter.setText(this.mboundView3, callPOIPercentage);
            TextViewBindingAdapter.setText(this.mboundView4, callLTP);
            TextViewBindingAdapter.setText(this.mboundView5, callLTPPercentage);
            CgScripDetail.setTextColor(this.mboundView5, callCp);
            TextViewBindingAdapter.setText(this.mboundView6, strikePrice);
            TextViewBindingAdapter.setText(this.mboundView8, putLTP);
            TextViewBindingAdapter.setText(this.mboundView9, putLTPPercentage);
            CgScripDetail.setTextColor(this.mboundView9, putCp);
        }
        // The put bar sits on the put OI text and is drawn from the put OI and the column maximum,
        // so it is refreshed when either changes.
        if ((dirtyFlags & 0x13L) != 0) {
            CgScrip.setProgressBackgroundPut(this.mboundView10, putOi, maxOIPutValue);
        }
        // The call bar works the same way on the call OI text, using the call OI and the call
        // maximum.
        if ((dirtyFlags & 0x1aL) != 0) {
            CgScrip.setProgressBackgroundCall(this.mboundView2, callOi, maxOICallValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxOIPut
        flag 1 (0x2L): optionChainData
        flag 2 (0x4L): currentLTP
        flag 3 (0x8L): maxOICall
        flag 4 (0x10L): null
        flag 5 (0x20L): strike price > current LTP is false
        flag 6 (0x40L): strike price > current LTP is true
        flag 7 (0x80L): strike price < current LTP is false
        flag 8 (0x100L): strike price < current LTP is true
    flag mapping end*/
}
