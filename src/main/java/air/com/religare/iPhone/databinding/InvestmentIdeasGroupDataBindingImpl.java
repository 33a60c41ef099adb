/*
 * Fills one invest-idea row from a CgEquityInvestment. setEquityObj and invalidateAll each set a
 * dirty bit and request a rebind. executeBindings later copies the bits under the object's lock
 * and reads the object's fields once. It then derives display strings, a visibility value and a
 * button drawable, and writes them to the views. Values that depend on a condition are computed
 * only on the branch that condition picks, by adding branch bits to the local copy of the flags.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestment;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class InvestmentIdeasGroupDataBindingImpl extends InvestmentIdeasGroupDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots start at 10 because slot 0 is the root and slots 1 to 9 are the nine views
        // with binding expressions, which mapBindings finds by their tags.
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.categoryType, 12);
        sViewsWithIds.put(R.id.tagBuy, 13);
        sViewsWithIds.put(R.id.txt_target_exp_return, 14);
        sViewsWithIds.put(R.id.txt_ep_label, 15);
        sViewsWithIds.put(R.id.ltpLayout, 16);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public InvestmentIdeasGroupDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root, nine expression views and seven views known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InvestmentIdeasGroupDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (CardView) bindings[11]
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Each setTag(null) clears the tag that was used to find an expression view, so the tag is
        // free for other code.
        this.buyNow.setTag(null);
        this.ideaBuyNow.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtEntryPrice.setTag(null);
        this.txtLtp.setTag(null);
        this.txtPercentageChange.setTag(null);
        this.txtScripName.setTag(null);
        this.txtTargetPrice.setTag(null);
        this.txtTypeLabel.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; this leaves only 0x2. That bit falls inside the 0x3
        // mask, so the first pass fills every view even before an object is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 19 is the id this binding uses for equityObj, the same value passed to
        // notifyPropertyChanged. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (19 == variableId) {
            setEquityObj((CgEquityInvestment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquityObj(@Nullable CgEquityInvestment EquityObj) {
        // The field is written before the dirty bit, so the next pass reads the new object. A null
        // object is accepted and produces the default display.
        this.mEquityObj = EquityObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that equityObj changed,
        // then schedules the rebind.
        notifyPropertyChanged(19);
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
            // Copying and clearing the flags under the lock means a setEquityObj that arrives
            // during this pass sets a fresh bit and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass comes from the same object even if the field is
        // replaced in the meantime.
        CgEquityInvestment equityObj = mEquityObj;
        String scripName = null;
        int scripId = 0;
        float lastTradedPrice = 0.0f;
        String categoryTypeValue = null;
        float changeValue = 0.0f;
        String action = null;
        float changePercent = 0.0f;
        double targetReturnPercent = 0.0;
        String price = null;
        String formattedLtp = null;
        String entryPrice = null;
        String percentageChangeText = null;
        String buyNowText = null;
        Drawable buyNowBackground = null;
        boolean targetReturnPositive = false;
        int typeLabelVisibility = 0;
        String expectedReturnText = null;
        String formattedTargetReturn = null;
        String expectedReturnDisplay = null;
        String targetPriceDisplay = null;

        // Bit 0x1 (a new object) and bit 0x2 (invalidate all) both mean every derived value must
        // be recomputed, and they lead to the same full pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null object the locals keep their defaults: null name, category and
                // action, and zero for the id and every number. The row then shows BUY NOW, hides
                // the type label and shows dashes for the target values.
                if (equityObj != null) {
                    // read equityObj.NM
                    scripName = equityObj.NM;
                    // read equityObj.SID
                    scripId = equityObj.SID;
                    // read equityObj.LTP
                    lastTradedPrice = equityObj.LTP;
                    // read equityObj.CT
                    categoryTypeValue = equityObj.CT;
                    // read equityObj.CV
                    changeValue = equityObj.CV;
                    // read equityObj.AU
                    action = equityObj.AU;
                    // read equityObj.CP
                    changePercent = equityObj.CP;
                    // read equityObj.TRP
                    targetReturnPercent = equityObj.TRP;
                    // read equityObj.PR
                    price = equityObj.PR;
                }

                // read CgScrip.getFormattedValue(equityObj.SID, equityObj.LTP)
                formattedLtp = CgScrip.getFormattedValue(scripId, lastTradedPrice);
                // read (equityObj.CT) == (null)
                boolean categoryTypeNull = (categoryTypeValue) == (null);
                // read CgScrip.getFormattedValue(equityObj.SID, equityObj.CV)
                String formattedChangeValue = CgScrip.getFormattedValue(scripId, changeValue);
                // read CgScrip.getFormattedValue(equityObj.SID, equityObj.CP)
                String formattedChangePercent = CgScrip.getFormattedValue(scripId, changePercent);
                // read (equityObj.TRP) > (0)
                targetReturnPositive = (targetReturnPercent) > (0.0);
                // read CgEquityInvestment.setEntryPrice(equityObj.PR)
                entryPrice = CgEquityInvestment.setEntryPrice(price);
            if((dirtyFlags & 0x3L) != 0) {
                    // Records which side of the category test was taken. Bit 0x8 means the
                    // category is null and bit 0x4 means it is present, as the flag mapping lists.
                    dirtyFlags |= categoryTypeNull ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    // A positive target return adds 0xa0, which is 0x80 plus 0x20, and those two
                    // bits enable the formatting blocks below. A zero or negative return adds
                    // 0x50, which no block tests, so no formatting is done. For TRP 12.5 both
                    // strings are formatted; for TRP 0 only 0x50 is added and dashes are shown.
                    dirtyFlags |= targetReturnPositive ? 0xa0L : 0x50L;
            }

                // The comparison ignores case, so "sell" or "Sell" also switch the row to the sell
                // button. A null or any other action falls back to buy.
                boolean actionSell = false;
                if (action != null) {
                    // read equityObj.AU.equalsIgnoreCase("SELL")
                    actionSell = action.equalsIgnoreCase("SELL");
                }
            if((dirtyFlags & 0x3L) != 0) {
                    // 0xa00 marks the sell branch and 0x500 the buy branch. No later block tests
                    // these bits, because both outcomes are computed directly below.
                    dirtyFlags |= actionSell ? 0xa00L : 0x500L;
            }

                // read (equityObj.CT) == (null) ? View.GONE : View.VISIBLE
                typeLabelVisibility = categoryTypeNull ? View.GONE : View.VISIBLE;
                // read actionSell ? "SELL NOW" : "BUY NOW"
                buyNowText = actionSell ? "SELL NOW" : "BUY NOW";
                // read actionSell ? R.drawable.sell_now_round : R.drawable.buy_now_round
                buyNowBackground = actionSell
                        ? AppCompatResources.getDrawable(ideaBuyNow.getContext(), R.drawable.sell_now_round)
                        : AppCompatResources.getDrawable(ideaBuyNow.getContext(), R.drawable.buy_now_round);
                // Joins the change and its percent. If the formatter returns "2.50" and "1.20",
                // the text is "2.50 (1.20%)".
                percentageChangeText = formattedChangeValue + " (" + formattedChangePercent + "%)";
        }
        // Runs only on the positive-return branch. EXR was not copied to a local earlier, so it is
        // read from the object here behind a null check.
        if ((dirtyFlags & 0x80L) != 0) {
                // read CgScrip.getFormattedValue(1, equityObj.EXR) + "%"
                expectedReturnText = CgScrip.getFormattedValue(1, equityObj != null ? equityObj.EXR : 0.0) + "%";
        }
        // Reuses the TRP value already copied to a local, passing 1 where the price fields pass
        // the scrip id.
        if ((dirtyFlags & 0x20L) != 0) {
                // read CgScrip.getFormattedValue(1, equityObj.TRP)
                formattedTargetReturn = CgScrip.getFormattedValue(1, targetReturnPercent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // When the return is not positive, the expected-return string was never built and
                // is still null, so this choice must pick the dash text. The two dashes differ: "
                // - " with spaces here, and "-" for the target price.
                expectedReturnDisplay = targetReturnPositive ? expectedReturnText : " - ";
                targetPriceDisplay = targetReturnPositive ? formattedTargetReturn : "-";
        }
        // Views are written only when one of the two update bits was set. A pass whose flags are
        // zero leaves every view as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.buyNow, buyNowText);
            ViewBindingAdapter.setBackground(this.ideaBuyNow, buyNowBackground);
            TextViewBindingAdapter.setText(this.mboundView3, expectedReturnDisplay);
            TextViewBindingAdapter.setText(this.txtEntryPrice, entryPrice);
            TextViewBindingAdapter.setText(this.txtLtp, formattedLtp);
            // The colour comes from the raw change percent, not from the formatted text set on the
            // next line.
            CgScripDetail.setTextColor(this.txtPercentageChange, changePercent);
            TextViewBindingAdapter.setText(this.txtPercentageChange, percentageChangeText);
            TextViewBindingAdapter.setText(this.txtScripName, scripName);
            TextViewBindingAdapter.setText(this.txtTargetPrice, targetPriceDisplay);
            TextViewBindingAdapter.setText(this.txtTypeLabel, categoryTypeValue);
            // Uses GONE rather than INVISIBLE, so a row without a category gives up the label's
            // space.
            this.txtTypeLabel.setVisibility(typeLabelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equityObj
        flag 1 (0x2L): null
        flag 2 (0x4L): (equityObj.CT) == (null) ? View.GONE : View.VISIBLE false
        flag 3 (0x8L): (equityObj.CT) == (null) ? View.GONE : View.VISIBLE true
        flag 4 (0x10L): (equityObj.TRP) > (0) ? CgScrip.getFormattedValue(1, equityObj.TRP) : "-" false
        flag 5 (0x20L): (equityObj.TRP) > (0) ? CgScrip.getFormattedValue(1, equityObj.TRP) : "-" true
        flag 6 (0x40L): (equityObj.TRP) > (0) ? CgScrip.getFormattedValue(1, equityObj.EXR) + "%" : " - " false
        flag 7 (0x80L): (equityObj.TRP) > (0) ? CgScrip.getFormattedValue(1, equityObj.EXR) + "%" : " - " true
        flag 8 (0x100L): equityObj.AU.equalsIgnoreCase("SELL") ? "SELL NOW" : "BUY NOW" false
        flag 9 (0x200L): equityObj.AU.equalsIgnoreCase("SELL") ? "SELL NOW" : "BUY NOW" true
        flag 10 (0x400L): equityObj.AU.equalsIgnoreCase("SELL") ? R.drawable.sell_now_round : R.drawable.buy_now_round false
        flag 11 (0x800L): equityObj.AU.equalsIgnoreCase("SELL") ? R.drawable.sell_now_round : R.drawable.buy_now_round true
    flag mapping end*/
}
