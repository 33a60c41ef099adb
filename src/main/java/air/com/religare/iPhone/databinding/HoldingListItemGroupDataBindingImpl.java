/*
 * Fills the holdings group row from two inputs, a CgHoldings and a CgScrip, and records in a bit
 * mask which input changed so it recomputes only the texts that depend on it. Each setter stores
 * its value, sets its bit and requests a rebind. executeBindings later takes and clears the mask
 * under the object's lock, derives the price, change, quantity and value texts, and writes them to
 * the views whose bits are set. Bit 0x1 marks the holdings, 0x2 the scrip and 0x4 a full
 * invalidation, so the masks 0x5, 0x6 and 0x7 select the views that read the holdings, the scrip
 * or both.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.data.HoldingData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class HoldingListItemGroupDataBindingImpl extends HoldingListItemGroupDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the three views found by id to slots 8 to 10 of the array that mapBindings builds;
     * slots 0 to 7 hold the views found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_layout_container, 8);
        sViewsWithIds.put(R.id.cbBlockHolding, 9);
        sViewsWithIds.put(R.id.layout_holding_parent, 10);
    }

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final TextView mboundView7;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces it with
     * 0x4, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public HoldingListItemGroupDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the row's 11 views into one array, which the private constructor then assigns
        // to fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HoldingListItemGroupDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[9]
            , (View) bindings[1]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the binding tags on each view once it has been found. The root tag is then set to
        // this binding so that bind can find it again.
        this.dragHandle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);

        this.tvDebt.setTag(null);

        this.txtScripName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing into it, because 0x4 alone already selects
                // every block in executeBindings.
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

    /**
     * Ids 5 and 69 are the same ids the setters pass to notifyPropertyChanged. Any other id sets
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setCgHoldings((air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings) variable);
        }
        else if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgHoldings(@Nullable air.com.religare.iPhone.cloudganga.reports.holdings.CgHoldings CgHoldings) {
        this.mCgHoldings = CgHoldings;
        synchronized(this) {
            // Sets the bit under the lock, so a concurrent executeBindings either sees this bit or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock. A setter that runs while the
        // views are being written sets a fresh bit and triggers another pass, so its change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both inputs once, so the whole pass works from one pair of values even if a setter
        // replaces one of them meanwhile.
        CgHoldings cgHoldings = mCgHoldings;
        CgScrip scripData = mScripData;
        int changeColor = 0;
        int scripDataScripId;
        int tvDebtVisibility;
        String holdingValueText;
        String changeText;
        String scripDataSymbol;
        String scripDataDescription;
        int scripDataTypeNumber;
        String scripDataSegment;
        int cgHoldingsDpAvailableQty;
        String totalFreeQtyText;
        String lastTradedPriceText;
        float scripDataChangeValue;

        // A missing input counts as zero or null, so a row with holdings but no scrip gets a
        // holding value of 0.
        if ((dirtyFlags & 0x7L) != 0) {
            int cgHoldingsTotalFreeQty;
            if (cgHoldings != null) {
                cgHoldingsTotalFreeQty = cgHoldings.TFQ;
                cgHoldingsDpAvailableQty = cgHoldings.DPA;
            } else {
                cgHoldingsDpAvailableQty = 0;
                cgHoldingsTotalFreeQty = 0;
            }
            float scripDataLastTradedPrice;
            // Example for the holding value below: 10 free units at a price of 250.5 give 2505.0,
            // which getFormattedValue then formats using the scrip id.
            if (scripData != null) {
                scripDataLastTradedPrice = scripData.LTP;
                scripDataSegment = scripData.SE;
                scripDataSymbol = scripData.SY;
                scripDataDescription = scripData.DE;
                scripDataTypeNumber = scripData.TN;
                scripDataScripId = scripData.SID;
            } else {
                scripDataTypeNumber = 0;
                scripDataScripId = 0;
                scripDataSymbol = null;
                scripDataDescription = null;
                scripDataLastTradedPrice = 0f;
                scripDataSegment = null;
            }

            // holding value = free quantity * last traded price
            holdingValueText = CgScrip.getFormattedValue(scripDataScripId, ViewDataBinding.safeUnbox(Float.valueOf(cgHoldingsTotalFreeQty)) * scripDataLastTradedPrice);

            // The quantity text depends only on the holdings, so it is built only under bit 0x1 or
            // 0x4; for example, a TFQ of 10 becomes "10".
            if ((dirtyFlags & 0x5L) != 0) {
                totalFreeQtyText = String.valueOf(cgHoldingsTotalFreeQty);
            } else {
                totalFreeQtyText = null;
            }

            // The price text and the debt badge depend only on the scrip. CgUtils.isDebtStock
            // chooses between VISIBLE and GONE for tvDebt.
            if ((dirtyFlags & 0x6L) != 0) {
                lastTradedPriceText = CgScrip.getFormattedValue(scripDataScripId, scripDataLastTradedPrice);
                boolean debtStock = CgUtils.isDebtStock(scripDataScripId, scripDataSegment, scripDataTypeNumber);
                dirtyFlags |= debtStock ? 0x10L : 0x8L;
                tvDebtVisibility = debtStock ? View.VISIBLE : View.GONE;
            } else {
                tvDebtVisibility = 0;
                lastTradedPriceText = null;
            }

            if ((dirtyFlags & 0x6L) != 0) {
                float scripDataChangePercent;
                if (scripData != null) {
                    scripDataChangeValue = scripData.CV;
                    scripDataChangePercent = scripData.CP;
                } else {
                    scripDataChangePercent = 0f;
                    scripDataChangeValue = 0f;
                }
                // A change of exactly 0.0 counts as a rise and gets app_green; only a negative
                // value gets net_pos_real_unreal_value. The color is looked up through
                // dragHandle's context.
                boolean changePositive = scripDataChangeValue >= 0.0;
                String formattedChangeValue = CgScrip.getFormattedValue(scripDataScripId, scripDataChangeValue);
                String formattedChangePercent = CgScrip.getFormattedValue(scripDataScripId, scripDataChangePercent);
                dirtyFlags |= changePositive ? 0x40L : 0x20L;
                if (changePositive) {
                    changeColor = getColorFromResource(this.dragHandle, R.color.app_green);
                } else {
                    changeColor = getColorFromResource(this.dragHandle, R.color.net_pos_real_unreal_value);
                }
                // For example, if the value and the percent format as "-1.25" and "-0.50", the
                // text becomes "-1.25 (-0.50%)".
                changeText = formattedChangeValue + " (" + formattedChangePercent + "%)";
            } else {
                changeText = null;
                scripDataChangeValue = 0f;
            }
        } else {
            // No relevant bit is set, so none of the write blocks below runs and these defaults
            // never reach a view.
            tvDebtVisibility = 0;
            scripDataScripId = 0;
            cgHoldingsDpAvailableQty = 0;
            scripDataTypeNumber = 0;
            changeText = null;
            totalFreeQtyText = null;
            holdingValueText = null;
            scripDataChangeValue = 0f;
            lastTradedPriceText = null;
            scripDataDescription = null;
            scripDataSymbol = null;
            scripDataSegment = null;
        }
        // changeColor is always set whenever this block runs, because the same 0x6 test chose a
        // color above. CgScripDetail.setTextColor receives the change value, and
        // BindingUtils.setAnimation receives the scrip id.
        if ((dirtyFlags & 0x6L) != 0) {
                ViewBindingAdapter.setBackground(this.dragHandle, Converters.convertColorToDrawable(changeColor));
                TextViewBindingAdapter.setText(this.mboundView4, lastTradedPriceText);
                TextViewBindingAdapter.setText(this.mboundView5, changeText);
                CgScripDetail.setTextColor(this.mboundView5, scripDataChangeValue);
                BindingUtils.setAnimation(this.mboundView5, scripDataScripId);
                this.tvDebt.setVisibility(tvDebtVisibility);
        }
        // This view depends only on the holdings, so a scrip update leaves the quantity text
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, totalFreeQtyText);
        }
        // The value text and the name line read both inputs, so they are rewritten when either one
        // changes. HoldingData.setDpQty receives five scrip values together with
        // cgHoldingsDpAvailableQty.
        if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, holdingValueText);
                HoldingData.setDpQty(this.txtScripName, scripDataDescription, cgHoldingsDpAvailableQty, scripDataSymbol, scripDataSegment, scripDataScripId, scripDataTypeNumber);
        }
    }
}
