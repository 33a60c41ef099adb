/*
 * Fills one put row of the option chain from three inputs: the merged row data, the current LTP
 * and the largest put OI. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, recomputes only the texts whose
 * inputs changed, and writes them to the views. The strike price and current LTP together pick the
 * row background, and OI compared with the maximum drives the background on the OI text.
 * invalidateAll sets a bit that every mask includes, which forces a full refresh.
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

public class AdapterGqOptionChainPutBindingImpl extends AdapterGqOptionChainPutBinding  {

    /**
     * No included layouts and no extra id table are passed to mapBindings, so all eight views are
     * found through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterGqOptionChainPutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the eight tagged views into an array whose index order is fixed by
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterGqOptionChainPutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to fields as 0 layoutIV, 1 strike price, 2 LTP, 3 LTP %, 4 OI, 5 OI %, 6
        // volume, 7 IV; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were needed only by mapBindings, so they are cleared; setRootTag then stores
        // this binding on the root so that bind can find it again.
        this.layoutIV.setTag(null);
        this.txtIV.setTag(null);
        this.txtLTP.setTag(null);
        this.txtLTPPercentage.setTag(null);
        this.txtOI.setTag(null);
        this.txtOIPercentage.setTag(null);
        this.txtStrikePrice.setTag(null);
        this.txtVolume.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 0x8 alone is enough: every mask in
                // executeBindings contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // taken yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // not applied; a value of the wrong type for a known id throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        if (41 == variableId) {
            setMaxOIPut((Float) variable);
        }
        else if (12 == variableId) {
            setCurrentLTP((Float) variable);
        }
        else if (56 == variableId) {
            setOptionChainPutData((air.com.religare.iPhone.websocket.data.GQOptionChainMergedData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxOIPut(@Nullable Float MaxOIPut) {
        // The field is written before its bit is set under the lock, so a pass that takes the bit
        // also reads the new value; notifyPropertyChanged uses the same id that setVariable
        // matches.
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
    public void setOptionChainPutData(@Nullable air.com.religare.iPhone.websocket.data.GQOptionChainMergedData OptionChainPutData) {
        this.mOptionChainPutData = OptionChainPutData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Always false, because no observable fields are registered, so no field change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float maxOIPut = mMaxOIPut;
        java.lang.Float currentLTP = mCurrentLTP;
        GQOptionChainMergedData optionChainPutData = mOptionChainPutData;
        // These defaults are what the views get when the data or its put side is null: numbers
        // stay 0 and strings stay null.
        float maxOIPutUnboxed = 0;
        float currentLTPUnboxed = 0;
        GQOptionChainData optionChainPutDataGetPutData = null;
        int optionChainPutDataSID = 0;
        float optionChainPutDataCP = 0;
        float optionChainPutDataPOI = 0;
        double optionChainPutDataVOL = 0;
        float optionChainPutDataLTP = 0;
        float optionChainPutDataOI = 0;
        java.lang.String optionChainPutDataNStrikePricePut = null;
        java.lang.String optionChainPutDataNExpiryDate1Put = null;
        boolean strikePriceNotNull = false;
        boolean strikePriceBelowCurrentLTP = false;
        int layoutIVBackgroundColor = 0;
        java.lang.String txtIVText = null;
        java.lang.String txtLTPText = null;
        java.lang.String txtLTPPercentageText = null;
        java.lang.String txtOIText = null;
        java.lang.String txtOIPercentageText = null;
        java.lang.String txtVolumeText = null;

        // Mask 0xd covers maxOIPut, the data and invalidateAll; safeUnbox turns a null Float into
        // 0.
        if ((dirtyFlags & 0xdL) != 0) {
                // read maxOIPut.floatValue()
                maxOIPutUnboxed = ViewDataBinding.safeUnbox(maxOIPut);
        }
        // Mask 0xe covers currentLTP, the data and invalidateAll.
        if ((dirtyFlags & 0xeL) != 0) {
                // read currentLTP.floatValue()
                currentLTPUnboxed = ViewDataBinding.safeUnbox(currentLTP);
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // The put side is read on any change, since every later block may need it.
                if (optionChainPutData != null) {
                    // read optionChainPutData.putData
                    optionChainPutDataGetPutData = optionChainPutData.getPutData();
                }

            // Data-only block (mask 0xc). When only currentLTP or maxOIPut changed, SID, CP, POI
            // and VOL stay 0, but their views are written only under this same mask.
            if ((dirtyFlags & 0xcL) != 0) {

                if (optionChainPutDataGetPutData != null) {
                    // read optionChainPutData.putData.sID
                    optionChainPutDataSID = optionChainPutDataGetPutData.getSID();
                    // read optionChainPutData.putData.cp
                    optionChainPutDataCP = optionChainPutDataGetPutData.getCP();
                    // read optionChainPutData.putData.pOI
                    optionChainPutDataPOI = optionChainPutDataGetPutData.getPOI();
                    // read optionChainPutData.putData.vOL
                    optionChainPutDataVOL = optionChainPutDataGetPutData.getVOL();
                }

                // Each percentage is formatted according to SID and then wrapped as "(value%)".
                txtLTPPercentageText = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(optionChainPutDataSID, optionChainPutDataCP) + "%)";
                txtOIPercentageText = "(" + CgScrip.getFormattedValueWithPlusMinusSymbol(optionChainPutDataSID, optionChainPutDataPOI) + "%)";
                txtVolumeText = CgScrip.formatVolume(optionChainPutDataVOL);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (optionChainPutDataGetPutData != null) {
                    // read optionChainPutData.putData.LTP
                    optionChainPutDataLTP = optionChainPutDataGetPutData.getLTP();
                    // read optionChainPutData.putData.nStrikePricePut
                    optionChainPutDataNStrikePricePut = optionChainPutDataGetPutData.getNStrikePricePut();
                    // read optionChainPutData.putData.nExpiryDate1Put
                    optionChainPutDataNExpiryDate1Put = optionChainPutDataGetPutData.getNExpiryDate1Put();
                }

                // The LTP text depends on SID, which is read only when the data changed, so it is
                // rebuilt only then, even though LTP itself was read above.
                if ((dirtyFlags & 0xcL) != 0) {
                    txtLTPText = CgScrip.getFormattedValue(optionChainPutDataSID, optionChainPutDataLTP);
                }
                strikePriceNotNull = optionChainPutDataNStrikePricePut != null;
                // IV is recomputed when currentLTP or the data changes; with null put data it gets
                // a null strike, a null expiry and an LTP of 0.
                txtIVText = CgScrip.calculateIV(currentLTPUnboxed, optionChainPutDataNStrikePricePut, 4, optionChainPutDataNExpiryDate1Put, optionChainPutDataLTP, "PUT");
                // Bits 0x80 and 0x40 are set only in the local copy, never in mDirtyFlags, and
                // they carry the null check forward to the parse below.
                if(strikePriceNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {

                if (optionChainPutDataGetPutData != null) {
                    // read optionChainPutData.putData.OI
                    optionChainPutDataOI = optionChainPutDataGetPutData.getOI();
                }

                if ((dirtyFlags & 0xcL) != 0) {
                    // Example: an OI of 250000 gives 250000 / 100000 = 2.5, shown as "2.5".
                    txtOIText = java.lang.String.valueOf(optionChainPutDataOI / 100000.0F);
                }
            }
        }

        // the strike price is only parsed when it is known to be non-null
        if ((dirtyFlags & 0x80L) != 0) {
                // The strike string must be numeric, as Float.parseFloat throws otherwise.
                // Example: strike "150" with currentLTP 160 gives 150 < 160, which is true.
                strikePriceBelowCurrentLTP = Float.parseFloat(optionChainPutDataNStrikePricePut) < currentLTPUnboxed;
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // A null strike always gives false, and a null currentLTP makes the comparison
                // against 0. True picks white and false picks optionchainyellow, so in the example
                // above the row turns white.
                boolean highlightWhite = strikePriceNotNull ? strikePriceBelowCurrentLTP : false;
                if(highlightWhite) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                layoutIVBackgroundColor = ViewDataBinding.getColorFromResource(this.layoutIV, highlightWhite ? R.color.white : R.color.optionchainyellow);
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // The background and the IV text follow mask 0xe, so they refresh when only
                // currentLTP changes.
                ViewBindingAdapter.setBackground(this.layoutIV, Converters.convertColorToDrawable(layoutIVBackgroundColor));
                this.txtIV.setText(txtIVText);
        }
        // Row texts and the LTP % color are written only when the data changed or on a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.txtLTP, txtLTPText);
                TextViewBindingAdapter.setText(this.txtLTPPercentage, txtLTPPercentageText);
                CgScripDetail.setTextColor(this.txtLTPPercentage, optionChainPutDataCP);
                TextViewBindingAdapter.setText(this.txtOI, txtOIText);
                TextViewBindingAdapter.setText(this.txtOIPercentage, txtOIPercentageText);
                TextViewBindingAdapter.setText(this.txtStrikePrice, optionChainPutDataNStrikePricePut);
                TextViewBindingAdapter.setText(this.txtVolume, txtVolumeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Runs when either OI or maxOIPut changed, so a new maximum redraws this row's OI
                // background without new row data.
                CgScrip.setProgressBackgroundPutIvGreek(this.txtOI, optionChainPutDataOI, maxOIPutUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): maxOIPut
        flag 1 (0x2L): currentLTP
        flag 2 (0x4L): optionChainPutData
        flag 3 (0x8L): null
        flag 4 (0x10L): strike price set and below currentLTP : false
        flag 5 (0x20L): strike price set and below currentLTP : true
        flag 6 (0x40L): optionChainPutData.putData.nStrikePricePut != null : false
        flag 7 (0x80L): optionChainPutData.putData.nStrikePricePut != null : true
    flag mapping end*/
}
