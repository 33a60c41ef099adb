/*
 * Inflates the pledge status layout, or wraps one that is already inflated, and exposes its
 * LinearLayout root with eight child views as final fields: a spinner container, a progress bar,
 * two recycler views, two spinners and two text views. Both inflate overloads end in bind, the
 * only caller of the private constructor, so every field is non-null in any instance. bind
 * resolves the ids in a fixed order and throws with the resource name of the first one it cannot
 * find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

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

public final class FragmentPledgeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two spinners are looked up from the root, not through this container, so their fields do
   * not depend on where they sit below it.
   */
  @NonNull
  public final LinearLayout layoutSpinners;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both recycler views are bound independently; nothing here links them or sets an adapter, which
   * is left to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvOnlinePledgeStatus;

  @NonNull
  public final RecyclerView rvPledgeStatus;

  @NonNull
  public final Spinner spinnerTransactionMode;

  @NonNull
  public final Spinner spinnerTransactionType;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private FragmentPledgeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSpinners, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOnlinePledgeStatus, @NonNull RecyclerView rvPledgeStatus,
      @NonNull Spinner spinnerTransactionMode, @NonNull Spinner spinnerTransactionType,
      @NonNull TextView textNoData, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.layoutSpinners = layoutSpinners;
    this.progressBar = progressBar;
    this.rvOnlinePledgeStatus = rvOnlinePledgeStatus;
    this.rvPledgeStatus = rvPledgeStatus;
    this.spinnerTransactionMode = spinnerTransactionMode;
    this.spinnerTransactionType = spinnerTransactionType;
    this.textNoData = textNoData;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPledgeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout parameters are generated for the root, so its layout attributes
    // apply only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPledgeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by the next step, which fails
    // with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_pledge_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPledgeStatusBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Any null lookup exits this block with id holding the failed id; only the earliest missing
    // view in this order is reported.
    missingId: {
      id = R.id.layout_spinners;
      LinearLayout layoutSpinners = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinners == null) {
        break missingId;
      }

      // The search covers only rootView's descendants, so a view with this id elsewhere in the
      // window does not match.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvOnlinePledgeStatus;
      // The generic result is cast to RecyclerView at this assignment, so a view of another type
      // under this id throws ClassCastException instead of breaking out.
      RecyclerView rvOnlinePledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlinePledgeStatus == null) {
        break missingId;
      }

      id = R.id.rvPledgeStatus;
      RecyclerView rvPledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvPledgeStatus == null) {
        break missingId;
      }

      id = R.id.spinnerTransactionMode;
      Spinner spinnerTransactionMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTransactionMode == null) {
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

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException even
      // though all eight children were found.
      return new FragmentPledgeStatusBinding((LinearLayout) rootView, layoutSpinners, progressBar,
          rvOnlinePledgeStatus, rvPledgeStatus, spinnerTransactionMode, spinnerTransactionType,
          textNoData, tvDateTime);
    }
    // Example: with both spinners present but text_no_data absent, id is R.id.text_no_data and the
    // message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
