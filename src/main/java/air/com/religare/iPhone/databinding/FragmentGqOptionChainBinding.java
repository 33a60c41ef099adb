package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the fragment_gq_option_chain layout and two bound values, SID and currentLTP,
 * which together drive the spot price text in tvsp. Every view field is final and set once in the
 * constructor. The setters below do not update the view at once; the change appears on the next
 * rebind pass, or straight away after executePendingBindings.
 */
public abstract class FragmentGqOptionChainBinding extends ViewDataBinding {
  /**
   * The backing data for the 'currentLTP'.
   */
  @Bindable
  protected Float mCurrentLTP;

  /**
   * The backing data for the 'SID'.
   */
  @Bindable
  protected int mSID;

  /**
   * The user interface elements referenced in the bindings.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivSell;

  @NonNull
  public final LinearLayout llBackBtn;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llCallBtn;

  @NonNull
  public final LinearLayout llCallGreeksListHeader;

  @NonNull
  public final LinearLayout llCallIVListHeader;

  @NonNull
  public final LinearLayout llCallPut;

  @NonNull
  public final LinearLayout llMainOptionChain;

  @NonNull
  public final LinearLayout llPutBtn;

  @NonNull
  public final LinearLayout llPutGreeksListHeader;

  @NonNull
  public final LinearLayout llPutIVListHeader;

  @NonNull
  public final LinearLayout llRowOne;

  @NonNull
  public final LinearLayout llSecondRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewOptionChainDate;

  @NonNull
  public final RecyclerView rvOptionChain;

  @NonNull
  public final RecyclerView rvOptionChainCallData;

  @NonNull
  public final RecyclerView rvOptionChainPutData;

  @NonNull
  public final Spinner spStrikePriceSpinner;

  @NonNull
  public final LinearLayout toggleContainer;

  @NonNull
  public final LinearLayout toggleContainerPut;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvGreek;

  @NonNull
  public final TextView tvGreekPut;

  @NonNull
  public final TextView tvIV;

  @NonNull
  public final TextView tvIVPut;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoDatafound;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvStrike;

  /**
   * tvsp is the only view whose content this binding writes, and it receives the spot price line.
   */
  @NonNull
  public final TextView tvsp;

  /**
   * The parameter order must match the order in which the concrete binding passes its mapped
   * views. Swapping two views of the same type still compiles but wires the wrong widget.
   */
  protected FragmentGqOptionChainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBuy, ImageView ivSell, LinearLayout llBackBtn,
      LinearLayout llCall, LinearLayout llCallBtn, LinearLayout llCallGreeksListHeader,
      LinearLayout llCallIVListHeader, LinearLayout llCallPut, LinearLayout llMainOptionChain,
      LinearLayout llPutBtn, LinearLayout llPutGreeksListHeader, LinearLayout llPutIVListHeader,
      LinearLayout llRowOne, LinearLayout llSecondRv, ProgressBar progressBar,
      RecyclerView recyclerViewOptionChainDate, RecyclerView rvOptionChain,
      RecyclerView rvOptionChainCallData, RecyclerView rvOptionChainPutData,
      Spinner spStrikePriceSpinner, LinearLayout toggleContainer, LinearLayout toggleContainerPut,
      TextView tvBack, TextView tvBuy, TextView tvCall, TextView tvGreek, TextView tvGreekPut,
      TextView tvIV, TextView tvIVPut, TextView tvNoData, TextView tvNoDatafound, TextView tvSell,
      TextView tvStrike, TextView tvsp) {
    // _localFieldCount is the number of observable objects the binding tracks; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBuy = ivBuy;
    this.ivSell = ivSell;
    this.llBackBtn = llBackBtn;
    this.llCall = llCall;
    this.llCallBtn = llCallBtn;
    this.llCallGreeksListHeader = llCallGreeksListHeader;
    this.llCallIVListHeader = llCallIVListHeader;
    this.llCallPut = llCallPut;
    this.llMainOptionChain = llMainOptionChain;
    this.llPutBtn = llPutBtn;
    this.llPutGreeksListHeader = llPutGreeksListHeader;
    this.llPutIVListHeader = llPutIVListHeader;
    this.llRowOne = llRowOne;
    this.llSecondRv = llSecondRv;
    this.progressBar = progressBar;
    this.recyclerViewOptionChainDate = recyclerViewOptionChainDate;
    this.rvOptionChain = rvOptionChain;
    this.rvOptionChainCallData = rvOptionChainCallData;
    this.rvOptionChainPutData = rvOptionChainPutData;
    this.spStrikePriceSpinner = spStrikePriceSpinner;
    this.toggleContainer = toggleContainer;
    this.toggleContainerPut = toggleContainerPut;
    this.tvBack = tvBack;
    this.tvBuy = tvBuy;
    this.tvCall = tvCall;
    this.tvGreek = tvGreek;
    this.tvGreekPut = tvGreekPut;
    this.tvIV = tvIV;
    this.tvIVPut = tvIVPut;
    this.tvNoData = tvNoData;
    this.tvNoDatafound = tvNoDatafound;
    this.tvSell = tvSell;
    this.tvStrike = tvStrike;
    this.tvsp = tvsp;
  }

  /**
   * @return The data for the 'currentLTP'.
   */
  @Nullable
  public Float getCurrentLTP() {
    // Null before setCurrentLTP is called or after it is called with null; the spot price is then
    // formatted from 0.
    return mCurrentLTP;
  }

  /**
   * @return The data for the 'SID'.
   */
  public int getSID() {
    // Defaults to 0 until setSID is called.
    return mSID;
  }

  /**
   * Bind the provided data to the 'currentLTP'.
   * @param currentLTP The data for the 'currentLTP'.
   */
  public abstract void setCurrentLTP(@Nullable Float currentLTP);

  /**
   * Bind the provided data to the 'SID'.
   * @param SID The data for the 'SID'.
   */
  public abstract void setSID(int SID);

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent to which to attach the View.
   * @param attachToRoot `true` if the inflated View should be attached to the `root`, `false`
   * otherwise.
   * @return The inflated binding.
   */
  @NonNull
  public static FragmentGqOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the four-argument form called with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent to which to attach the View.
   * @param attachToRoot `true` if the inflated View should be attached to the `root`, `false`
   * otherwise.
   * @return The inflated binding.
   */
  @Deprecated
  @NonNull
  public static FragmentGqOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. With attachToRoot false, the caller must add getRoot() to
    // its parent itself.
    return ViewDataBinding.<FragmentGqOptionChainBinding>inflateInternal(inflater, R.layout.fragment_gq_option_chain, root,
        attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The inflated binding.
   */
  @NonNull
  public static FragmentGqOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The inflated binding.
   */
  @Deprecated
  @NonNull
  public static FragmentGqOptionChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGqOptionChainBinding>inflateInternal(inflater, R.layout.fragment_gq_option_chain, null, false, component);
  }

  /**
   * @param view The root of the inflated layout.
   * @return The bound View.
   */
  public static FragmentGqOptionChainBinding bind(@NonNull View view) {
    // view must be the root of an already inflated fragment_gq_option_chain layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root of the inflated layout.
   * @return The bound View.
   */
  @Deprecated
  public static FragmentGqOptionChainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's concrete class.
    return (FragmentGqOptionChainBinding)bind(component, view, R.layout.fragment_gq_option_chain);
  }
}
