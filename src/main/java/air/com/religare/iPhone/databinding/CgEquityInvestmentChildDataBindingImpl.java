/*
 * Binds one equity investment recommendation row: executeBindings copies a CgEquityInvestment's
 * fields into the exchange, product type, stop loss, return and recommendation text views, and
 * sets the row's alpha and buy/sell visibility. setEquityObj stores the object, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the object's lock and redraws only when one of those two bits is set. The
 * views are found once in the constructor through mapBindings and stay fixed for the binding's
 * life.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CgEquityInvestmentChildDataBindingImpl extends CgEquityInvestmentChildDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get fixed slots 17 to 23 in the 24-slot array that mapBindings
        // fills; the lower slots come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_stop_loss, 17);
        sViewsWithIds.put(R.id.layout_returns_from_ltp, 18);
        sViewsWithIds.put(R.id.view_recommend, 19);
        sViewsWithIds.put(R.id.txt_download, 20);
        sViewsWithIds.put(R.id.txt_get_quote, 21);
        sViewsWithIds.put(R.id.txt_set_alert, 22);
        sViewsWithIds.put(R.id.txt_add_to_favorite, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding mboundView9;
    @Nullable
    private final air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding mboundView91;
    @Nullable
    private final air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding mboundView92;
    @Nullable
    private final air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding mboundView93;
    @Nullable
    private final air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding mboundView94;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Fills a 24-slot array with the row's views through mapBindings, then hands it to the private
     * constructor.
     */
    public CgEquityInvestmentChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so the slot positions must match sViewsWithIds and the
     * layout. The 0 passed as local field count means no observable fields are tracked.
     */
    private CgEquityInvestmentChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[19]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views carry
        // no leftover tag.
        this.llActionButtons.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Slots 12 to 16 are each wrapped in a Layout2DpVerticalSpaceBinding; a slot with no view
        // gives a null binding.
        this.mboundView9 = bindings[12] != null ? air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView91 = bindings[13] != null ? air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView92 = bindings[14] != null ? air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView93 = bindings[15] != null ? air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView94 = bindings[16] != null ? air.com.religare.iPhone.databinding.Layout2DpVerticalSpaceBinding.bind((android.view.View) bindings[16]) : null;
        this.txtBuy.setTag(null);
        this.txtExchange.setTag(null);
        this.txtProductType.setTag(null);
        this.txtReturnsFromLtp.setTag(null);
        this.txtSell.setTag(null);
        this.txtStopLoss.setTag(null);
        this.txtWhyRecommend.setTag(null);
        this.txtWhyRecommendLabel.setTag(null);
        // invalidateAll comes last, after every view reference is set, so the first pass binds
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones initial value; bit 0x2 alone
                // is enough because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1 and 0x2 are ever stored in this field; bits 0x4 and 0x8 are set only
            // on executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (19 == variableId) {
            setEquityObj((air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquityObj(@Nullable air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment EquityObj) {
        // Stores the row before setting the dirty bit, so the rebind that follows reads the new
        // object; a null object binds default values.
        this.mEquityObj = EquityObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 19, the same id setVariable maps to this setter.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together keeps a setEquityObj call that races with this
        // pass pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgEquityInvestment equityObj = mEquityObj;
        java.lang.String formattedSL = null;
        java.lang.String returnsFromLtpText = null;
        java.lang.String equityObjEX = null;
        java.lang.String equityObjAU = null;
        java.lang.String equityObjGH = null;
        java.lang.String equityObjST = null;
        java.lang.String equityObjGD = null;
        java.lang.String equityObjPT = null;
        double equityObjSL = 0;
        double equityObjTRP = 0;
        float equityObjLTP = 0;
        boolean equityObjDES = false;
        boolean isOpen = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null row every value keeps its default (null texts, zero numbers, DES false),
            // so the row binds empty text and the closed alpha.
            if (equityObj != null) {
                equityObjEX = equityObj.EX;
                equityObjAU = equityObj.AU;
                equityObjSL = equityObj.SL;
                equityObjGH = equityObj.GH;
                equityObjST = equityObj.ST;
                equityObjGD = equityObj.GD;
                equityObjLTP = equityObj.LTP;
                equityObjDES = equityObj.DES;
                equityObjTRP = equityObj.TRP;
                equityObjPT = equityObj.PT;
            }

            // The stop loss is always formatted with SID 1, whereas the mutual fund row passes the
            // portfolio's SID.
            formattedSL = CgScrip.getFormattedValue(1, equityObjSL);
            java.lang.String returnFromLtp = CgEquityInvestment.setReturnFromLTP(equityObjAU, equityObjTRP, equityObjLTP);
            if (equityObjST != null) {
                // This is an exact, case-sensitive match: "OPEN" counts as open, while "Open", any
                // other text or null counts as closed.
                isOpen = equityObjST.equals("OPEN");
            }
            // Bit 0x8 marks the open case and bit 0x4 the closed case, on the local copy only;
            // they choose which alpha constant is read below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (isOpen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Under Java string concatenation, a null returnFromLtp becomes the text null%.
            returnsFromLtpText = returnFromLtp + "%";
        }
        // For example, ST "OPEN" sets 0x8, so alpha is CgUtils.isEnableView and disabledAlpha
        // stays 0. ST "CLOSED" sets 0x4, so disabledAlpha is CgUtils.isDisableView and the branch
        // below copies it into alpha.
        float alpha = (dirtyFlags & 0x8L) != 0 ? CgUtils.isEnableView : 0.0F;
        float disabledAlpha = (dirtyFlags & 0x4L) != 0 ? CgUtils.isDisableView : 0.0F;
        if ((dirtyFlags & 0x3L) != 0) {
            // open positions are shown enabled, others dimmed
            if (!isOpen) {
                alpha = disabledAlpha;
            }
        }
        else {
            alpha = 0.0F;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setAlpha exists from API 11, so older builds skip the dimming but still get the
            // text and visibility updates.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(alpha);
                this.mboundView6.setAlpha(alpha);
                this.txtBuy.setAlpha(alpha);
                this.txtSell.setAlpha(alpha);
            }
            // DES decides whether the mboundView6 block shows, and AU decides buy and sell
            // visibility, through CgEquityInvestment's static helpers.
            CgEquityInvestment.setVisibility(this.mboundView6, equityObjDES);
            CgEquityInvestment.setVisibilityBuy(this.txtBuy, equityObjAU);
            TextViewBindingAdapter.setText(this.txtExchange, equityObjEX);
            TextViewBindingAdapter.setText(this.txtProductType, equityObjPT);
            TextViewBindingAdapter.setText(this.txtReturnsFromLtp, returnsFromLtpText);
            CgEquityInvestment.setVisibilitySell(this.txtSell, equityObjAU);
            TextViewBindingAdapter.setText(this.txtStopLoss, formattedSL);
            TextViewBindingAdapter.setText(this.txtWhyRecommend, equityObjGD);
            TextViewBindingAdapter.setText(this.txtWhyRecommendLabel, equityObjGH);
        }
    }
}
