/*
 * Binds one StockHolding to a holding-details layout. The constructor takes the layout's views
 * from an 18-slot array. setCgHoldings stores the holding and sets a dirty bit, and
 * executeBindings later copies the holding's fields into seven text views. mDirtyFlags, always
 * read and written under synchronized(this), is what connects the setters to that later binding
 * pass. Besides plain text, the pass parses SDPAvailable into an int for HoldingData.setFreeQty.
 * When TOTALFREEQUANTITY is exactly "0", it also dims the square-off layout and makes it neither
 * clickable nor focusable.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StockViewDataBindingImpl extends StockViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array that mapBindings builds: slots 9 to 17 are views
     * found by id, and the remaining slots come from the layout's binding tags. These slot numbers
     * must match the indexes the private constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.layout_holding_details, 10);
        sViewsWithIds.put(R.id.tvGetQuote, 11);
        sViewsWithIds.put(R.id.ll_mid_function, 12);
        sViewsWithIds.put(R.id.btn_holding_quick_buy, 13);
        sViewsWithIds.put(R.id.cart_icon, 14);
        sViewsWithIds.put(R.id.text_buy_more, 15);
        sViewsWithIds.put(R.id.square_off_icon, 16);
        sViewsWithIds.put(R.id.text_sq_off, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 1 to 7 are the text views that executeBindings fills; slot 0 is the root layout, which
     * only has its tag cleared.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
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
    private final android.widget.TextView mboundView7;

    public StockViewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one slot for each index 0 to 17 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StockViewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the id-only views and bindings[8] to the superclass in its parameter order, with
        // 0 observed local fields. A cast throws ClassCastException if the view in that slot has a
        // different type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Each setTag(null) clears the binding tag that was used to find the view while mapping.
        this.layoutHoldingSquareOff.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bind-everything bit, and executeBindings treats it like a holding
                // change because both bits fall in the 0x3 mask. Assigning rather than OR-ing
                // replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for the holding. Any other id returns false, so the caller knows
        // the value was not taken, and a non-null object of another type throws
        // ClassCastException.
        if (5 == variableId) {
            setCgHoldings((StockHolding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCgHoldings(@Nullable StockHolding CgHoldings) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new holding.
        this.mCgHoldings = CgHoldings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(5) informs listeners on this binding. requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A setter that runs during the pass sets
        // new bits and starts another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cgHoldingsSPOOLAvailable = null;
        java.lang.String cgHoldingsTOTALBLOCKQUANTITY = null;
        double cgHoldingsTSC = 0.0;
        java.lang.String cgHoldingsSDPAvailable = null;
        boolean cgHoldingsTOTALFREEQuantityIndexZero = false;
        air.com.religare.iPhone.mvvm.data.remote.model.response.StockHolding cgHoldings = mCgHoldings;
        java.lang.String cgHoldingsTOTALFREE = null;
        java.lang.String stringValueOfCgHoldingsTSC = null;
        java.lang.String stringValueOfCgHoldingsTOTALFREE = null;
        boolean cgHoldingsTOTALFREEQuantityIndexZero1 = false;
        java.lang.String stringValueOfCgHoldingsTOTALBLOCKQUANTITY = null;
        boolean cgHoldingsSDPAvailableNotNull = false;
        java.lang.String stringValueOfCgHoldingsSPOOLAvailable = null;
        java.lang.String stringValueOfCgHoldingsSDPAvailable = null;
        java.lang.String cgHoldingsSSymbol = null;
        java.lang.String stringValueOfCgHoldingsSSymbol = null;

        // Only bit 0x1 (holding set) or 0x2 (invalidateAll) starts work. With a null holding every
        // string field stays null and TSC stays 0.0, so String.valueOf produces the text "null"
        // for each string and "0.0" for TSC.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cgHoldings != null) {
                    // read cgHoldings.SPOOLAvailable
                    cgHoldingsSPOOLAvailable = cgHoldings.getSPOOLAvailable();
                    // read cgHoldings.TOTALBLOCKQUANTITY
                    cgHoldingsTOTALBLOCKQUANTITY = cgHoldings.getTOTALBLOCKQUANTITY();
                    // read cgHoldings.SDPAvailable
                    cgHoldingsSDPAvailable = cgHoldings.getSDPAvailable();
                    // read cgHoldings.TSC
                    cgHoldingsTSC = cgHoldings.getTSC();
                    // read cgHoldings.TOTALFREEQUANTITY
                    cgHoldingsTOTALFREE = cgHoldings.getTOTALFREEQUANTITY();
                    // read cgHoldings.SSymbol
                    cgHoldingsSSymbol = cgHoldings.getSSymbol();
                }


                // read String.valueOf(cgHoldings.SPOOLAvailable)
                stringValueOfCgHoldingsSPOOLAvailable = String.valueOf(cgHoldingsSPOOLAvailable);
                // read String.valueOf(cgHoldings.TOTALBLOCKQUANTITY)
                stringValueOfCgHoldingsTOTALBLOCKQUANTITY = String.valueOf(cgHoldingsTOTALBLOCKQUANTITY);
                // read cgHoldings.SDPAvailable != null
                cgHoldingsSDPAvailableNotNull = (cgHoldingsSDPAvailable) != (null);
                // read String.valueOf(cgHoldings.SDPAvailable)
                stringValueOfCgHoldingsSDPAvailable = String.valueOf(cgHoldingsSDPAvailable);
                // read String.valueOf(cgHoldings.TSC)
                stringValueOfCgHoldingsTSC = String.valueOf(cgHoldingsTSC);
                // read String.valueOf(cgHoldings.TOTALFREEQUANTITY)
                stringValueOfCgHoldingsTOTALFREE = String.valueOf(cgHoldingsTOTALFREE);
                // read String.valueOf(cgHoldings.SSymbol)
                stringValueOfCgHoldingsSSymbol = String.valueOf(cgHoldingsSSymbol);
            // Bit 0x8 means SDPAvailable is non-null and is parsed below. Bit 0x4 marks the null
            // case, which leaves the free-quantity int at 0.
            if((dirtyFlags & 0x3L) != 0) {
                if(cgHoldingsSDPAvailableNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The test is an exact text match: "0" disables square-off, while "00", "0.0" or a
                // null quantity leave it enabled.
                if (cgHoldingsTOTALFREE != null) {
                    // read cgHoldings.TOTALFREEQUANTITY.equals("0")
                    cgHoldingsTOTALFREEQuantityIndexZero = cgHoldingsTOTALFREE.equals("0");
                }


                // read cgHoldings.TOTALFREEQUANTITY.equals("0")
                cgHoldingsTOTALFREEQuantityIndexZero1 = cgHoldingsTOTALFREEQuantityIndexZero;
            if((dirtyFlags & 0x3L) != 0) {
                if(cgHoldingsTOTALFREEQuantityIndexZero1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        java.lang.Integer cgHoldingsSDPAvailabletoInteger = null;
        // Example: SDPAvailable "25" parses to 25. A null SDPAvailable never reaches this block
        // because 0x8 was not set.
        if ((dirtyFlags & 0x8L) != 0) {
            // read (cgHoldings.SDPAvailable).toInteger
            try {
                cgHoldingsSDPAvailabletoInteger = java.lang.Integer.valueOf(cgHoldingsSDPAvailable);
            } catch (java.lang.NumberFormatException e) {
                // A value that is not a whole number leaves the Integer null, so setFreeQty gets 0.
                cgHoldingsSDPAvailabletoInteger = null;
            }
        }

        // Stays 0 when the holding or its SDPAvailable is null; only a non-null SDPAvailable
        // replaces it below.
        int cgHoldingsSDPAvailableToIntegerInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if (cgHoldingsSDPAvailableNotNull) {

                cgHoldingsSDPAvailableToIntegerInt0 = androidx.databinding.ViewDataBinding.safeUnbox(cgHoldingsSDPAvailabletoInteger);
            }
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalse = false;
        float layoutHoldingSquareOffAndroidAlphaCgHoldingsTOTALFREEQuantityIndexZero10f = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(cgHoldingsTOTALFREEQuantityIndexZero1);
            // Example: TOTALFREEQUANTITY "0" gives alpha 0.4 and, below, clickable and focusable
            // false; "10" gives alpha 1.0 with both true.
            layoutHoldingSquareOffAndroidAlphaCgHoldingsTOTALFREEQuantityIndexZero10f = ((androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalse) ? (0.4f) : (1.0f));
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalseCgHoldingsTOTALFREEQuantityIndexZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // This is the inverse of the zero test, and setClickable and setFocusable both use it,
            // so they always agree.
            androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalseCgHoldingsTOTALFREEQuantityIndexZero = ((androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalse)? (false) : (true));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API level 11, so older builds skip the dimming but
            // still get the clickable and focusable changes.
            if (getBuildSdkInt() >= 11) {

                this.layoutHoldingSquareOff.setAlpha(layoutHoldingSquareOffAndroidAlphaCgHoldingsTOTALFREEQuantityIndexZero10f);
            }
            this.layoutHoldingSquareOff.setClickable(androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalseCgHoldingsTOTALFREEQuantityIndexZero);
            this.layoutHoldingSquareOff.setFocusable(androidxDatabindingViewDataBindingSafeUnboxCgHoldingsTOTALFREEQuantityIndexZero1JavaLangBooleanFalseCgHoldingsTOTALFREEQuantityIndexZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfCgHoldingsSSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfCgHoldingsSPOOLAvailable);
            // This view is not given text directly: it receives the parsed SDPAvailable int
            // through HoldingData.setFreeQty, while mboundView4 shows the same SDPAvailable as raw
            // text.
            air.com.religare.iPhone.websocket.data.HoldingData.setFreeQty(this.mboundView3, cgHoldingsSDPAvailableToIntegerInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfCgHoldingsSDPAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfCgHoldingsTOTALBLOCKQUANTITY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfCgHoldingsTSC);
            // mboundView7 shows TOTALFREEQUANTITY, the same value that decides the square-off
            // state above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfCgHoldingsTOTALFREE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
