/*
 * Binds the layout_margin_pledge_status layout, exposing its guideline and five text views as
 * typed final fields. The inflate overloads create the tree and delegate to bind. bind resolves
 * each child by id in declaration order and throws a NullPointerException naming the first absent
 * one. Only on full success does it call the private constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMarginPledgeStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvPrfNum;

  @NonNull
  public final TextView tvReqQuantity;

  @NonNull
  public final TextView tvScripName;

  @NonNull
  public final TextView tvStatus;

  private LayoutMarginPledgeStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tvDateTime, @NonNull TextView tvPrfNum,
      @NonNull TextView tvReqQuantity, @NonNull TextView tvScripName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvDateTime = tvDateTime;
    this.tvPrfNum = tvPrfNum;
    this.tvReqQuantity = tvReqQuantity;
    this.tvScripName = tvScripName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarginPledgeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarginPledgeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs; parent here only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.layout_margin_pledge_status, parent, false);
    // parent must be non-null when this is true, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarginPledgeStatusBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing view; if tvPrfNum is
    // absent, id equals R.id.tvPrfNum and tvReqQuantity, tvScripName and tvStatus are never
    // searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvPrfNum;
      TextView tvPrfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrfNum == null) {
        break missingId;
      }

      id = R.id.tvReqQuantity;
      TextView tvReqQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvReqQuantity == null) {
        break missingId;
      }

      id = R.id.tvScripName;
      TextView tvScripName = ViewBindings.findChildViewById(rootView, id);
      if (tvScripName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all six children were found.
      return new LayoutMarginPledgeStatusBinding((ConstraintLayout) rootView, guideline, tvDateTime,
          tvPrfNum, tvReqQuantity, tvScripName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
