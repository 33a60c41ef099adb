/*
 * Fills a market-mover row from one MarketMoverResponse.Data: symbol, exchange, formatted day
 * price, formatted update time, and one text combining net change and percent change, colored by
 * the percent change. setScripData sets dirty bit 0x1 and invalidateAll sets bit 0x2; both then
 * request a rebind. executeBindings takes and clears those bits under the lock and, if either was
 * set, reads the getters once and writes five of the TextViews. typeVolVal and volVal are located
 * but get no values in this class.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.markets.equity.MarketMoverResponse;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterMarketMoverBindingImpl extends AdapterMarketMoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These two views are found by their view ids instead of binding tags and placed in slots 6
    // and 7, matching the typeVolVal and volVal constructor arguments.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.type_vol_val, 6);
    sViewsWithIds.put(R.id.vol_val, 7);
  }

  /**
   * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public AdapterMarketMoverBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: 0 to 5 for the tagged views including the root, and 6 and 7 for the id-mapped
    // views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AdapterMarketMoverBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7]
        );
    // Only the views that carried binding tags are cleared here; typeVolVal and volVal were found
    // by id and are left untouched.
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
        // Either bit in 0x3 makes executeBindings rewrite every bound view, so replacing a pending
        // 0x1 here loses no work.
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
    // 69 is the generated id of the "scripData" variable
    if (69 == variableId) {
      setScripData((MarketMoverResponse.Data) variable);
    }
    else {
      // Returns false for any id other than 69, so the caller can tell the variable is not part of
      // this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScripData(@Nullable MarketMoverResponse.Data ScripData) {
    this.mScripData = ScripData;
    synchronized(this) {
      // Locked so the bit can't be dropped while executeBindings copies and clears the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is no field change to
    // react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A setScripData that arrives after this point sets a new bit and schedules another pass
      // instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MarketMoverResponse.Data scripData = mScripData;
    java.lang.String scripDataGetSymbol = null;
    java.lang.Double scripDataGetDayPrice = null;
    java.lang.String scripDataUpdatedTime = null;
    java.lang.Double scripDataGetNetChange = null;
    // Primitive copy of the percent change for the color call; it stays 0 when scripData or its
    // percent change is null.
    double scripDataGetPerChange1 = 0;
    java.lang.Double scripDataGetPerChange = null;
    java.lang.String scripDataGetStkExchange = null;
    java.lang.String CgUtilsGetDecimalFormattedValueScripDataGetDayPrice = null;
    java.lang.String CgUtilsGetFormattedDatesScripDataUpdatedTime = null;
    java.lang.String CgUtilsGetDecimalFormattedValueScripDataNetChange = null;
    java.lang.String CgUtilsGetDecimalFormattedValueScripDataGetPerChange = null;
    java.lang.String gainLossText = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // With scripData null, every getter result stays null and is still passed to the
            // CgUtils formatters below.
            if (scripData != null) {
                // read scripData.getSymbol()
                scripDataGetSymbol = scripData.getSymbol();
                // read scripData.getDayPrice()
                scripDataGetDayPrice = scripData.getDayPrice();
                // read scripData.getUpdatedTime()
                scripDataUpdatedTime = scripData.getUpdatedTime();
                // read scripData.getNetChange()
                scripDataGetNetChange = scripData.getNetChange();
                // read scripData.getPerChange()
                scripDataGetPerChange = scripData.getPerChange();
                // read scripData.getStkExchange()
                scripDataGetStkExchange = scripData.getStkExchange();
            }


            // read CgUtils.getDecimalFormattedValue(scripData.getDayPrice())
            CgUtilsGetDecimalFormattedValueScripDataGetDayPrice = CgUtils.getDecimalFormattedValue(scripDataGetDayPrice);
            // read CgUtils.getFormattedDateMovers(scripData.getUpdatedTime())
            CgUtilsGetFormattedDatesScripDataUpdatedTime = CgUtils.getFormattedDateMovers(scripDataUpdatedTime);
            // read CgUtils.getDecimalFormattedValue(scripData.getNetChange())
            CgUtilsGetDecimalFormattedValueScripDataNetChange = CgUtils.getDecimalFormattedValue(scripDataGetNetChange);
            // read CgUtils.getDecimalFormattedValue(scripData.getPerChange())
            CgUtilsGetDecimalFormattedValueScripDataGetPerChange = CgUtils.getDecimalFormattedValue(scripDataGetPerChange);
            // read androidx.databinding.ViewDataBinding.safeUnbox(scripData.getPerChange())
            scripDataGetPerChange1 = androidx.databinding.ViewDataBinding.safeUnbox(scripDataGetPerChange);


            // read netChange + "(" + perChange + "%)"
            gainLossText = (CgUtilsGetDecimalFormattedValueScripDataNetChange) + ("(") + (CgUtilsGetDecimalFormattedValueScripDataGetPerChange) + ("%)");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, CgUtilsGetFormattedDatesScripDataUpdatedTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExchange, scripDataGetStkExchange);
        // Net change and percent change are joined with no space; for example formatted values
        // 12.50 and 1.25 give 12.50(1.25%).
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGainLoss, gainLossText);
        // The color is chosen from the unformatted percent change, which safeUnbox has already
        // turned from null into 0, not from the text just set.
        CgPortfolio.setTextColor(tvGainLoss, scripDataGetPerChange1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLtp, CgUtilsGetDecimalFormattedValueScripDataGetDayPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, scripDataGetSymbol);
    }
  }
}
