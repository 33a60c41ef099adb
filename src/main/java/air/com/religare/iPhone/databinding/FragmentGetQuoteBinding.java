/*
 * Holds typed references to the views of the fragment_get_quote layout together with one bindable
 * CgScripDetail, so a fragment can reach its views and push quote data without lookups. A concrete
 * subclass finds the views and passes them to the protected constructor. That subclass also
 * supplies setQuoteData and the writing of values into views. The static inflate and bind methods
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_get_quote
 * layout id, and the overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentGetQuoteBinding extends ViewDataBinding {
  @NonNull
  public final CardView chartCardview;

  @NonNull
  public final LinearLayout chartDataLayout;

  @NonNull
  public final ProgressBar gqProgressbar;

  /**
   * Binding of the included exchange switch layout; its own child views are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final GqSwitchButtonOverviewBinding includedExchangeLayout;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivSell;

  @NonNull
  public final LinearLayout llBuyBtn;

  @NonNull
  public final LinearLayout llBuySell;

  @NonNull
  public final LinearLayout llSellBtn;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvHoldSell;

  @NonNull
  public final TextView tvHoldingQty;

  @NonNull
  public final TextView tvLtp;

  @NonNull
  public final TextView tvPercentageChange;

  @NonNull
  public final TextView tvPreviousClose;

  @NonNull
  public final TextView tvReco;

  @NonNull
  public final TextView tvScripName;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final ViewPager2 vpGetQuote;

  /**
   * Current quote shown by the layout. It is written by the subclass's setQuoteData and read back
   * by getQuoteData, so it stays null until a quote is set.
   */
  @Bindable
  protected CgScripDetail mQuoteData;

  protected FragmentGetQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView chartCardview, LinearLayout chartDataLayout, ProgressBar gqProgressbar,
      GqSwitchButtonOverviewBinding includedExchangeLayout, ImageView ivBuy, ImageView ivSell,
      LinearLayout llBuyBtn, LinearLayout llBuySell, LinearLayout llSellBtn,
      RelativeLayout rlHeader, TabLayout tabLayout, LinearLayout tabLayoutContainer,
      TextView tvBuy, TextView tvHoldSell, TextView tvHoldingQty, TextView tvLtp, TextView tvPercentageChange,
      TextView tvPreviousClose, TextView tvReco, TextView tvScripName, TextView tvSell,
      ViewPager2 vpGetQuote) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored as given; the subclass has already resolved them from the
    // inflated layout, so this constructor does no lookup of its own.
    this.chartCardview = chartCardview;
    this.chartDataLayout = chartDataLayout;
    this.gqProgressbar = gqProgressbar;
    this.includedExchangeLayout = includedExchangeLayout;
    this.ivBuy = ivBuy;
    this.ivSell = ivSell;
    this.llBuyBtn = llBuyBtn;
    this.llBuySell = llBuySell;
    this.llSellBtn = llSellBtn;
    this.rlHeader = rlHeader;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tvBuy = tvBuy;
    this.tvHoldSell = tvHoldSell;
    this.tvHoldingQty = tvHoldingQty;
    this.tvLtp = tvLtp;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPreviousClose = tvPreviousClose;
    this.tvReco = tvReco;
    this.tvScripName = tvScripName;
    this.tvSell = tvSell;
    this.vpGetQuote = vpGetQuote;
  }

  /**
   * Implementations store the quote, raise its dirty bit and request a rebind; the annotation
   * allows null.
   */
  public abstract void setQuoteData(@Nullable CgScripDetail quoteData);

  @Nullable
  public CgScripDetail getQuoteData() {
    return mQuoteData;
  }

  @NonNull
  public static FragmentGetQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters to the new views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGetQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGetQuoteBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_get_quote layout, since the binding is
    // resolved against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path meets here with the same fixed layout id, so this class can only wrap
    // fragment_get_quote.
    return ViewDataBinding.<FragmentGetQuoteBinding>inflateInternal(inflater, R.layout.fragment_get_quote, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGetQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGetQuoteBinding>inflateInternal(inflater, R.layout.fragment_get_quote, null, false, component);
  }

  @Deprecated
  public static FragmentGetQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentGetQuoteBinding)bind(component, view, R.layout.fragment_get_quote);
  }
}
