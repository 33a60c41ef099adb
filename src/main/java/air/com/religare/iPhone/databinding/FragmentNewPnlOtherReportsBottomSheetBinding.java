/*
 * Gives typed access to the views of the fragment_new_pnl_other_reports_bottom_sheet layout. Both
 * inflate methods build the view tree from that layout and pass its root to bind. bind looks up
 * nine required children by id in a fixed order and hands them, with the root, to the private
 * constructor. If a child is absent, bind throws a NullPointerException naming the first missing
 * id, so a returned binding has every field set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewPnlOtherReportsBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView noDataPNLreport;

  @NonNull
  public final ProgressBar progressBarReport;

  @NonNull
  public final RecyclerView recyclerviewPnlDetails;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final RelativeLayout rlvScripname;

  @NonNull
  public final TextView tvOvgl;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvScripname;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded; each field is
   * assigned once here and never changes afterwards.
   */
  private FragmentNewPnlOtherReportsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView noDataPNLreport,
      @NonNull ProgressBar progressBarReport, @NonNull RecyclerView recyclerviewPnlDetails,
      @NonNull RelativeLayout rlayout, @NonNull RelativeLayout rlvScripname,
      @NonNull TextView tvOvgl, @NonNull TextView tvQty, @NonNull TextView tvScripname) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.noDataPNLreport = noDataPNLreport;
    this.progressBarReport = progressBarReport;
    this.recyclerviewPnlDetails = recyclerviewPnlDetails;
    this.rlayout = rlayout;
    this.rlvScripname = rlvScripname;
    this.tvOvgl = tvOvgl;
    this.tvQty = tvQty;
    this.tvScripname = tvScripname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPnlOtherReportsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to build the root's
    // layout params; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPnlOtherReportsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it, while attach stays
    // false; attaching happens below through addView instead. With attachToParent true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_pnl_other_reports_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPnlOtherReportsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported: with ivClose found and no_dataPNLreport absent, id still holds
      // R.id.no_dataPNLreport at the break and the message names that entry.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.no_dataPNLreport;
      TextView noDataPNLreport = ViewBindings.findChildViewById(rootView, id);
      if (noDataPNLreport == null) {
        break missingId;
      }

      id = R.id.progressBarReport;
      ProgressBar progressBarReport = ViewBindings.findChildViewById(rootView, id);
      if (progressBarReport == null) {
        break missingId;
      }

      id = R.id.recyclerviewPnlDetails;
      RecyclerView recyclerviewPnlDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPnlDetails == null) {
        break missingId;
      }

      id = R.id.rlayout;
      RelativeLayout rlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlayout == null) {
        break missingId;
      }

      id = R.id.rlv_scripname;
      RelativeLayout rlvScripname = ViewBindings.findChildViewById(rootView, id);
      if (rlvScripname == null) {
        break missingId;
      }

      id = R.id.tv_ovgl;
      TextView tvOvgl = ViewBindings.findChildViewById(rootView, id);
      if (tvOvgl == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_scripname;
      TextView tvScripname = ViewBindings.findChildViewById(rootView, id);
      if (tvScripname == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than at a lookup.
      return new FragmentNewPnlOtherReportsBottomSheetBinding((ConstraintLayout) rootView, ivClose,
          noDataPNLreport, progressBarReport, recyclerviewPnlDetails, rlayout, rlvScripname,
          tvOvgl, tvQty, tvScripname);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
