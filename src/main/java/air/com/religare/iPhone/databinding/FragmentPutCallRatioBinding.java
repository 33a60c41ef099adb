/*
 * Binds the views of the fragment_put_call_ratio layout, namely a progress bar, an image, a retry
 * section, a header, a recycler list, a search view, three spinners and a title, into final public
 * fields. The inflate overloads inflate the layout and hand the tree to bind. bind looks up each
 * required child by ID in a fixed order and throws as soon as one is missing. The retry section is
 * handled differently from the rest: its view is found like the others and then passed to
 * LayoutRetryBinding.bind, and that nested binding is what the field holds.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPutCallRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final ImageView ivPullCallRatio;

  /**
   * Holds the LayoutRetryBinding built from the layout_retry view, not the view itself.
   */
  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvPutCallRatio;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Spinner spinnerDateType;

  @NonNull
  public final Spinner spinnerOptionType;

  @NonNull
  public final Spinner spinnerPCRType;

  @NonNull
  public final TextView tvPCRTitle;

  private FragmentPutCallRatioBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull ImageView ivPullCallRatio,
      @NonNull LayoutRetryBinding layoutRetry, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvPutCallRatio, @NonNull SearchView searchView,
      @NonNull Spinner spinnerDateType, @NonNull Spinner spinnerOptionType,
      @NonNull Spinner spinnerPCRType, @NonNull TextView tvPCRTitle) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.ivPullCallRatio = ivPullCallRatio;
    this.layoutRetry = layoutRetry;
    this.rlHeader = rlHeader;
    this.rvPutCallRatio = rvPutCallRatio;
    this.searchView = searchView;
    this.spinnerDateType = spinnerDateType;
    this.spinnerOptionType = spinnerOptionType;
    this.spinnerPCRType = spinnerPCRType;
    this.tvPCRTitle = tvPCRTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPutCallRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPutCallRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not parent, reaches bind; attaching happens
    // afterwards by hand, and with attachToParent true and a null parent addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_put_call_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPutCallRatioBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view; for
    // example a missing searchView leaves id equal to R.id.searchView, and the spinners are never
    // looked up.
    missingId: {
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_pull_call_ratio;
      ImageView ivPullCallRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivPullCallRatio == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // such as rlHeader is missing and the whole bind then fails; anything
      // LayoutRetryBinding.bind throws propagates from here.
      LayoutRetryBinding binding_layoutRetry = LayoutRetryBinding.bind(layoutRetry);

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_put_call_ratio;
      RecyclerView rvPutCallRatio = ViewBindings.findChildViewById(rootView, id);
      if (rvPutCallRatio == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spinnerDateType;
      Spinner spinnerDateType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateType == null) {
        break missingId;
      }

      id = R.id.spinnerOptionType;
      Spinner spinnerOptionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptionType == null) {
        break missingId;
      }

      id = R.id.spinnerPCRType;
      Spinner spinnerPCRType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPCRType == null) {
        break missingId;
      }

      id = R.id.tvPCRTitle;
      TextView tvPCRTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPCRTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root class fails with ClassCastException.
      return new FragmentPutCallRatioBinding((LinearLayout) rootView, genericProgressBar,
          ivPullCallRatio, binding_layoutRetry, rlHeader, rvPutCallRatio, searchView,
          spinnerDateType, spinnerOptionType, spinnerPCRType, tvPCRTitle);
    }
    // Only a break reaches this point; getResourceName gives the readable package:type/name form
    // of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
