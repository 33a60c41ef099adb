/*
 * Binds the funds withdraw screen: a LinearLayout root with a spinner row holding a
 * CustomDurationSpinner and a plain Spinner, a progress bar, a RecyclerView for the list, and a
 * no-data text view. Callers get it from inflate, which delegates to bind, or from bind on an
 * existing view. bind resolves all six children in a fixed order and constructs the binding only
 * after every one is found, so the public fields are set on any returned instance.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CustomDurationSpinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgFundsWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSpinners;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewFundsWithdrawList;

  /**
   * Typed as the app's CustomDurationSpinner, so the view under R.id.spinner_duration must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomDurationSpinner spinnerDuration;

  @NonNull
  public final Spinner spinnerTransactionType;

  @NonNull
  public final TextView textNoData;

  private FragmentCgFundsWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSpinners, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerviewFundsWithdrawList,
      @NonNull CustomDurationSpinner spinnerDuration, @NonNull Spinner spinnerTransactionType,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.layoutSpinners = layoutSpinners;
    this.progressBar = progressBar;
    this.recyclerviewFundsWithdrawList = recyclerviewFundsWithdrawList;
    this.spinnerDuration = spinnerDuration;
    this.spinnerTransactionType = spinnerTransactionType;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgFundsWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgFundsWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the view is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cg_funds_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgFundsWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: layout_spinners is checked first, so if both it and
    // text_no_data are missing, the message names layout_spinners.
    missingId: {
      id = R.id.layout_spinners;
      LinearLayout layoutSpinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinners == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_funds_withdraw_list;
      RecyclerView recyclerviewFundsWithdrawList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFundsWithdrawList == null) {
        break missingId;
      }

      id = R.id.spinner_duration;
      CustomDurationSpinner spinnerDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDuration == null) {
        break missingId;
      }

      id = R.id.spinner_transaction_type;
      Spinner spinnerTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransactionType == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw, even after all six lookups
      // succeed.
      return new FragmentCgFundsWithdrawBinding((LinearLayout) rootView, layoutSpinners,
          progressBar, recyclerviewFundsWithdrawList, spinnerDuration, spinnerTransactionType,
          textNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
