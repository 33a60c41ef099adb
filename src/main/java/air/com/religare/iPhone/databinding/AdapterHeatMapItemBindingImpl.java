/*
 * Turns one market-mover entry into five texts: symbol, exchange, last price, formatted update
 * time, and a combined net and percent change whose colour is chosen from the percent value.
 * setScripData stores the entry and raises bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and rebuilds every text when either bit is set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.markets.equity.MarketMoverResponse;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterHeatMapItemBindingImpl extends AdapterHeatMapItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterHeatMapItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the layout's tagged views. Indices 0 to 5 are cast in
        // the order the base constructor's parameters expect, for example index 1 is passed as
        // tvName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterHeatMapItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.layoutRowData.setTag(null);
        this.tvDate.setTag(null);
        this.tvExchange.setTag(null);
        this.tvGainLoss.setTag(null);
        this.tvLtp.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so a full invalidation
                // redraws all five texts.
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
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (69 == variableId) {
            setScripData((MarketMoverResponse.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScripData(@Nullable MarketMoverResponse.Data ScripData) {
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the entry are not observed, so changes reach the views only after
        // setScripData or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // raises a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketMoverResponse.Data scripData = this.mScripData;
        String symbol = null;
        Double dayPrice = null;
        String updatedTime = null;
        Double netChange = null;
        Double perChange = null;
        String stkExchange = null;
        String dayPriceText = null;
        String updatedTimeText = null;
        String gainLossText = null;
        // The percent change is kept as a primitive because the colour helper takes a double, not
        // the boxed Double.
        double perChangeValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null entry every field stays null, and the formatting helpers receive nulls.
            if (scripData != null) {
                symbol = scripData.getSymbol();
                dayPrice = scripData.getDayPrice();
                updatedTime = scripData.getUpdatedTime();
                netChange = scripData.getNetChange();
                perChange = scripData.getPerChange();
                stkExchange = scripData.getStkExchange();
            }

            // Day price, net change and percent change all go through the same decimal formatter.
            // The update time goes through the date formatter for movers.
            dayPriceText = CgUtils.getDecimalFormattedValue(dayPrice);
            updatedTimeText = CgUtils.getFormattedDateMovers(updatedTime);
            String netChangeText = CgUtils.getDecimalFormattedValue(netChange);
            String perChangeText = CgUtils.getDecimalFormattedValue(perChange);
            // safeUnbox turns a null percent change into 0, so the colour is then chosen for zero.
            perChangeValue = safeUnbox(perChange);
            // The formatted net change N and percent P join as "N(P%)" with no space. For example,
            // "12.50" and "1.35" give "12.50(1.35%)".
            gainLossText = netChangeText + "(" + perChangeText + "%)";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, updatedTimeText);
            TextViewBindingAdapter.setText(this.tvExchange, stkExchange);
            TextViewBindingAdapter.setText(this.tvGainLoss, gainLossText);
            // The colour is chosen from the unboxed percent change, not from the formatted text,
            // and is applied after the text is set.
            CgPortfolio.setTextColor(this.tvGainLoss, perChangeValue);
            TextViewBindingAdapter.setText(this.tvLtp, dayPriceText);
            TextViewBindingAdapter.setText(this.tvName, symbol);
        }
    }
}
