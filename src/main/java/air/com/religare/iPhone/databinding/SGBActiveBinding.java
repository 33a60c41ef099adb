/*
 * Declares the data-binding contract for the fragment_sgb layout: typed public references to its
 * identified views, including a nested binding for the included SGB banner, plus one bindable
 * variable holding an SGBActiveIssueModel.Data. The class is abstract; setSgbData is left to a
 * subclass, which stores the value and schedules a rebind. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind. Each passes
 * R.layout.fragment_sgb and a binding component that defaults to
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.SGBActiveIssueModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SGBActiveBinding extends ViewDataBinding {
  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btInvestNow;

  @NonNull
  public final Button btPlaceOrder;

  @NonNull
  public final Button btnSgbOrderBook;

  @NonNull
  public final CardView cvActiveIssue;

  @NonNull
  public final AppCompatEditText etSgbQty;

  @NonNull
  public final ProgressBar genericProgressBar;

  /**
   * Typed as the included layout's own binding rather than a plain View, so the banner's views and
   * bindings are reached through it.
   */
  @NonNull
  public final IncludeSgbBannerBinding includeSgb;

  @NonNull
  public final ImageView ivSgbIcon;

  @NonNull
  public final ConstraintLayout layoutInvestNow;

  @NonNull
  public final ConstraintLayout layoutPlaceOrder;

  @NonNull
  public final LinearLayout ll2Price;

  @NonNull
  public final LinearLayout llNoSGB;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llROI;

  @NonNull
  public final LinearLayout llTotalAmt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Spinner spDpId;

  @NonNull
  public final TextView tvActiveIssue;

  @NonNull
  public final TextView tvAllocationDate;

  @NonNull
  public final TextView tvDpId;

  @NonNull
  public final TextView tvIssueDate;

  @NonNull
  public final TextView tvSgbId;

  @NonNull
  public final TextView tvSgbName;

  @NonNull
  public final TextView tvSgbTotalAmt;

  /**
   * Holds the last value passed to setSgbData; getSgbData returns it and the subclass reads it
   * when building texts. It stays null until set.
   */
  @Bindable
  protected SGBActiveIssueModel.Data mSgbData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
   * the arguments after it are assigned one-to-one to the final view fields in declaration order.
   */
  protected SGBActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCancel, Button btInvestNow, Button btPlaceOrder, Button btnSgbOrderBook,
      CardView cvActiveIssue, AppCompatEditText etSgbQty, ProgressBar genericProgressBar,
      IncludeSgbBannerBinding includeSgb, ImageView ivSgbIcon,
      ConstraintLayout layoutInvestNow, ConstraintLayout layoutPlaceOrder, LinearLayout ll2Price,
      LinearLayout llNoSGB, LinearLayout llPrice, LinearLayout llQty, LinearLayout llROI,
      LinearLayout llTotalAmt, NestedScrollView nestedScrollView, Spinner spDpId,
      TextView tvActiveIssue, TextView tvAllocationDate, TextView tvDpId, TextView tvIssueDate,
      TextView tvSgbId, TextView tvSgbName, TextView tvSgbTotalAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btInvestNow = btInvestNow;
    this.btPlaceOrder = btPlaceOrder;
    this.btnSgbOrderBook = btnSgbOrderBook;
    this.cvActiveIssue = cvActiveIssue;
    this.etSgbQty = etSgbQty;
    this.genericProgressBar = genericProgressBar;
    this.includeSgb = includeSgb;
    this.ivSgbIcon = ivSgbIcon;
    this.layoutInvestNow = layoutInvestNow;
    this.layoutPlaceOrder = layoutPlaceOrder;
    this.ll2Price = ll2Price;
    this.llNoSGB = llNoSGB;
    this.llPrice = llPrice;
    this.llQty = llQty;
    this.llROI = llROI;
    this.llTotalAmt = llTotalAmt;
    this.nestedScrollView = nestedScrollView;
    this.spDpId = spDpId;
    this.tvActiveIssue = tvActiveIssue;
    this.tvAllocationDate = tvAllocationDate;
    this.tvDpId = tvDpId;
    this.tvIssueDate = tvIssueDate;
    this.tvSgbId = tvSgbId;
    this.tvSgbName = tvSgbName;
    this.tvSgbTotalAmt = tvSgbTotalAmt;
  }

  /**
   * In SGBActiveBindingImpl this stores the value in mSgbData, sets its dirty bit, notifies
   * property 70 and requests a rebind.
   */
  public abstract void setSgbData(@Nullable SGBActiveIssueModel.Data sgbData);

  @Nullable
  public SGBActiveIssueModel.Data getSgbData() {
    return mSgbData;
  }

  @NonNull
  public static SGBActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SGBActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always belongs to fragment_sgb; a non-null
    // root with attachToRoot true receives the inflated view.
    return ViewDataBinding.<SGBActiveBinding>inflateInternal(inflater, R.layout.fragment_sgb, root, attachToRoot, component);
  }

  @NonNull
  public static SGBActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SGBActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent, so the view is left detached and no
    // parent is involved in inflation.
    return ViewDataBinding.<SGBActiveBinding>inflateInternal(inflater, R.layout.fragment_sgb, null, false, component);
  }

  public static SGBActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SGBActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is asked for the binding of this view against fragment_sgb, and the
    // result is narrowed to this type.
    return (SGBActiveBinding)bind(component, view, R.layout.fragment_sgb);
  }
}
