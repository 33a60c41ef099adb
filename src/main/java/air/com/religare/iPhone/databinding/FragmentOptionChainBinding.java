/*
 * Declares the typed view holder for the option chain layout. Each public final field is one view
 * from R.layout.fragment_option_chain, and mScrip holds the CgScrip that the layout's price
 * expressions read. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields through the
 * protected constructor and implements setScrip; until a scrip is set, the price texts show the
 * values computed from a null scrip.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract so that the layout-specific binding logic, including setScrip, lives in a subclass;
 * callers hold this type and get instances only through inflate or bind.
 */
public abstract class FragmentOptionChainBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autocomplete;

  @NonNull
  public final Button btOptionChain;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout ltpLayout;

  @NonNull
  public final ConstraintLayout optionListLayout;

  @NonNull
  public final RecyclerView rvOptionChain;

  @NonNull
  public final Spinner spDate;

  @NonNull
  public final Spinner spOptionSubType;

  @NonNull
  public final Spinner spOptionType;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvCurrentLtp;

  @NonNull
  public final TextView tvLtpPerChange;

  @Bindable
  protected CgScrip mScrip;

  /**
   * Receives views that have already been located in the inflated hierarchy and stores each one
   * unchanged in its matching public field; _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected FragmentOptionChainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autocomplete, Button btOptionChain, ProgressBar genericProgressBar,
      LinearLayout linearLayout4, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout ltpLayout, ConstraintLayout optionListLayout, RecyclerView rvOptionChain,
      Spinner spDate, Spinner spOptionSubType, Spinner spOptionType, TextView textView33,
      TextView tvCurrentLtp, TextView tvLtpPerChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocomplete = autocomplete;
    this.btOptionChain = btOptionChain;
    this.genericProgressBar = genericProgressBar;
    this.linearLayout4 = linearLayout4;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.ltpLayout = ltpLayout;
    this.optionListLayout = optionListLayout;
    this.rvOptionChain = rvOptionChain;
    this.spDate = spDate;
    this.spOptionSubType = spOptionSubType;
    this.spOptionType = spOptionType;
    this.textView33 = textView33;
    this.tvCurrentLtp = tvCurrentLtp;
    this.tvLtpPerChange = tvLtpPerChange;
  }

  /**
   * Implementations store the scrip, mark the price bindings dirty and schedule a rebind; null is
   * accepted and yields zero-valued texts.
   */
  public abstract void setScrip(@Nullable CgScrip scrip);

  @Nullable
  public CgScrip getScrip() {
    return mScrip;
  }

  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the inflater applies no parent layout params to
    // the top view.
    return ViewDataBinding.<FragmentOptionChainBinding>inflateInternal(inflater, R.layout.fragment_option_chain, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here or in the parentless variant above, so both paths use the
    // same layout id.
    return ViewDataBinding.<FragmentOptionChainBinding>inflateInternal(inflater, R.layout.fragment_option_chain, root, attachToRoot, bindingComponent);
  }

  public static FragmentOptionChainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This version of method should not be used in any
   * app code.
   */
  @Deprecated
  public static FragmentOptionChainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast holds only when view is the root of
    // fragment_option_chain.
    return (FragmentOptionChainBinding)bind(component, view, R.layout.fragment_option_chain);
  }
}
