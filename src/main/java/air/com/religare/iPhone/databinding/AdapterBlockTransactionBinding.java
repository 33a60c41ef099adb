/*
 * View binding for a block-transaction row: a ConstraintLayout root holding eight text views, from
 * tvDpId through tvTransactionTime. inflate creates the adapter_block_transaction layout without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind resolves each
 * child by id in the order the fields are declared, returning a holder with all eight views or
 * throwing at the first one not found. Every field is final and set once, so a holder always
 * refers to the views of one inflated row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterBlockTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDpId;

  @NonNull
  public final TextView tvIsin;

  @NonNull
  public final TextView tvIsinName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterBlockTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDpId, @NonNull TextView tvIsin, @NonNull TextView tvIsinName,
      @NonNull TextView tvQty, @NonNull TextView tvRemarks, @NonNull TextView tvStatus,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionTime) {
    this.rootView = rootView;
    this.tvDpId = tvDpId;
    this.tvIsin = tvIsin;
    this.tvIsinName = tvIsinName;
    this.tvQty = tvQty;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionTime = tvTransactionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBlockTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBlockTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the parent only supplies layout parameters and
    // the add below is the one place the row joins it.
    View root = inflater.inflate(R.layout.adapter_block_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBlockTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves id naming the missing view. For
    // example, if tvQty is absent, id holds R.id.tvQty and tvRemarks onward are never searched.
    missingId: {
      id = R.id.tvDpId;
      TextView tvDpId = ViewBindings.findChildViewById(rootView, id);
      if (tvDpId == null) {
        break missingId;
      }

      id = R.id.tvIsin;
      TextView tvIsin = ViewBindings.findChildViewById(rootView, id);
      if (tvIsin == null) {
        break missingId;
      }

      id = R.id.tvIsinName;
      TextView tvIsinName = ViewBindings.findChildViewById(rootView, id);
      if (tvIsinName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTransactionTime;
      TextView tvTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTime == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException here
      // instead of the NullPointerException below.
      return new AdapterBlockTransactionBinding((ConstraintLayout) rootView, tvDpId, tvIsin,
          tvIsinName, tvQty, tvRemarks, tvStatus, tvTransactionId, tvTransactionTime);
    }
    // Reached only through a break; getResourceName turns the id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
