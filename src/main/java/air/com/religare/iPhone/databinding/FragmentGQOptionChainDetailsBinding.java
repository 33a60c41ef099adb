/*
 * Declares the data-binding holder for the fragment_g_q_option_chain_details layout: public final
 * fields for its widgets, an included market-depth binding, and one bindable CgScripDetail
 * variable. The class is abstract. Its static inflate and bind methods go through ViewDataBinding,
 * which creates the concrete subclass registered for this layout id. setQuoteDataForDetailsPage is
 * left to that subclass, which marks the views stale and rebinds them. Overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGQOptionChainDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivSell;

  /**
   * A nested binding for an included layout, not a View; its widgets are reached through that
   * binding object's own fields.
   */
  @NonNull
  public final LayoutGqMarketDepthBinding layoutMarketDepth;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout llBuyBtn;

  @NonNull
  public final LinearLayout llMidFunction;

  @NonNull
  public final LinearLayout llSellBtn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGetQuote;

  @NonNull
  public final TextView tvPercentageChange;

  @NonNull
  public final TextView tvPreviousClose;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView txtDateAndStrike;

  @NonNull
  public final TextView txtLTP;

  @NonNull
  public final TextView txtMarketDepth;

  @NonNull
  public final TextView txtscripName;

  @Bindable
  protected CgScripDetail mQuoteDataForDetailsPage;

  /**
   * _localFieldCount tells the base class how many observable local fields this binding tracks;
   * the widget arguments are stored unchanged.
   */
  protected FragmentGQOptionChainDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBuy, ImageView ivSell,
      LayoutGqMarketDepthBinding layoutMarketDepth, LinearLayout leftColumn, LinearLayout llBuyBtn,
      LinearLayout llMidFunction, LinearLayout llSellBtn, LinearLayout rightColumn, TextView tvBuy,
      TextView tvGetQuote, TextView tvPercentageChange, TextView tvPreviousClose, TextView tvSell,
      TextView txtDateAndStrike, TextView txtLTP, TextView txtMarketDepth, TextView txtscripName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuy = ivBuy;
    this.ivSell = ivSell;
    this.layoutMarketDepth = layoutMarketDepth;
    this.leftColumn = leftColumn;
    this.llBuyBtn = llBuyBtn;
    this.llMidFunction = llMidFunction;
    this.llSellBtn = llSellBtn;
    this.rightColumn = rightColumn;
    this.tvBuy = tvBuy;
    this.tvGetQuote = tvGetQuote;
    this.tvPercentageChange = tvPercentageChange;
    this.tvPreviousClose = tvPreviousClose;
    this.tvSell = tvSell;
    this.txtDateAndStrike = txtDateAndStrike;
    this.txtLTP = txtLTP;
    this.txtMarketDepth = txtMarketDepth;
    this.txtscripName = txtscripName;
  }

  /**
   * The subclass stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setQuoteDataForDetailsPage(@Nullable CgScripDetail quoteDataForDetailsPage);

  @Nullable
  public CgScripDetail getQuoteDataForDetailsPage() {
    return mQuoteDataForDetailsPage;
  }

  @NonNull
  public static FragmentGQOptionChainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGQOptionChainDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGQOptionChainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that ViewDataBinding creates for
    // it, honouring attachToRoot.
    return ViewDataBinding.<FragmentGQOptionChainDetailsBinding>inflateInternal(inflater, R.layout.fragment_g_q_option_chain_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGQOptionChainDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGQOptionChainDetailsBinding>inflateInternal(inflater, R.layout.fragment_g_q_option_chain_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_g_q_option_chain_details layout, because the
   * binding is chosen by that layout id.
   */
  public static FragmentGQOptionChainDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGQOptionChainDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type, so the cast narrows it to
    // this class.
    return (FragmentGQOptionChainDetailsBinding)bind(component, view, R.layout.fragment_g_q_option_chain_details);
  }
}
