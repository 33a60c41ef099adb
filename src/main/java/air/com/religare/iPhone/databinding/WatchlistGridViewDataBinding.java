/*
 * Declares the typed view fields and bindable variables for the fb_watchlist_card_view layout, a
 * card with ten named views. The view fields are filled once by the constructor from views a
 * subclass maps. The three variables, a watchlist flag, a previous LTP and a scrip, are read
 * through the getters here, while setting them is left to the concrete subclass. The static
 * inflate and bind methods route every call through ViewDataBinding with this layout id, using the
 * default DataBindingComponent unless one is passed.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WatchlistGridViewDataBinding extends ViewDataBinding {
  @NonNull
  public final View dragHandle;

  @NonNull
  public final FrameLayout gridContainer;

  @NonNull
  public final ImageView imgOptions;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView txtChangePercentage;

  @NonNull
  public final TextView txtChangeVolume;

  @NonNull
  public final TextView txtLtp;

  @NonNull
  public final CardView watchlistGridCardview;

  /**
   * Boxed types so each variable can be null; the getters return whatever the subclass setter
   * stored, null until then.
   */
  @Bindable
  protected Boolean mIsWatchList;

  @Bindable
  protected Double mPrevLtp;

  @Bindable
  protected CgScrip mScripData;

  protected WatchlistGridViewDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dragHandle, FrameLayout gridContainer, ImageView imgOptions, LinearLayout layoutCard,
      LinearLayout layoutOption, TextView tvDebt, TextView txtChangePercentage,
      TextView txtChangeVolume, TextView txtLtp, CardView watchlistGridCardview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.gridContainer = gridContainer;
    this.imgOptions = imgOptions;
    this.layoutCard = layoutCard;
    this.layoutOption = layoutOption;
    this.tvDebt = tvDebt;
    this.txtChangePercentage = txtChangePercentage;
    this.txtChangeVolume = txtChangeVolume;
    this.txtLtp = txtLtp;
    this.watchlistGridCardview = watchlistGridCardview;
  }

  @Nullable
  public Boolean getIsWatchList() {
    return mIsWatchList;
  }

  /**
   * Abstract so the concrete binding can both store the value and mark its views for rebinding,
   * which a plain field write here would not do.
   */
  public abstract void setIsWatchList(@Nullable Boolean isWatchList);

  @Nullable
  public Double getPrevLtp() {
    return mPrevLtp;
  }

  public abstract void setPrevLtp(@Nullable Double prevLtp);

  @Nullable
  public CgScrip getScripData() {
    return mScripData;
  }

  public abstract void setScripData(@Nullable CgScrip ScripData);

  @NonNull
  public static WatchlistGridViewDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which is null unless one was installed
    // there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WatchlistGridViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WatchlistGridViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view itself.
    return ViewDataBinding.<WatchlistGridViewDataBinding>inflateInternal(inflater, R.layout.fb_watchlist_card_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WatchlistGridViewDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant above, both tied to
    // fb_watchlist_card_view.
    return ViewDataBinding.<WatchlistGridViewDataBinding>inflateInternal(inflater, R.layout.fb_watchlist_card_view, parent, attachToParent, component);
  }

  public static WatchlistGridViewDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WatchlistGridViewDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the layout id lets the library pick the
    // matching concrete binding, which is then cast to this type.
    return (WatchlistGridViewDataBinding)bind(component, view, R.layout.fb_watchlist_card_view);
  }
}
