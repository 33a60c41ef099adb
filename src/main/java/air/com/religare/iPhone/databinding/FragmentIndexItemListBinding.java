/*
 * Binds the fragment_index_item_list layout, a LinearLayout root with six required children: a
 * ProgressBar, a RadioGroup, two RadioButtons, a RecyclerView and an error TextView. inflate
 * creates the tree and delegates to bind, which looks up each child by ID in a fixed order. The
 * first missing child ends the lookups with a NullPointerException naming its ID; otherwise all
 * views go to the private constructor and are kept in final fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentIndexItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressIndex;

  @NonNull
  public final RadioButton radioBSE;

  @NonNull
  public final RadioGroup radioGrpExchange;

  @NonNull
  public final RadioButton radioNSE;

  @NonNull
  public final RecyclerView rvIndexList;

  @NonNull
  public final TextView tvIndexError;

  /**
   * radioBSE and radioNSE share the RadioButton type, so swapping them in bind's call compiles but
   * binds each field to the other button's view.
   */
  private FragmentIndexItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressIndex, @NonNull RadioButton radioBSE,
      @NonNull RadioGroup radioGrpExchange, @NonNull RadioButton radioNSE,
      @NonNull RecyclerView rvIndexList, @NonNull TextView tvIndexError) {
    this.rootView = rootView;
    this.progressIndex = progressIndex;
    this.radioBSE = radioBSE;
    this.radioGrpExchange = radioGrpExchange;
    this.radioNSE = radioNSE;
    this.rvIndexList = rvIndexList;
    this.tvIndexError = tvIndexError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind; attaching, if
    // requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexItemListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Each check jumps out of this block on a null lookup; because id is set before every lookup,
    // the error path reports the first missing view, e.g. with radioBSE and tv_index_error both
    // absent it names radioBSE.
    missingId: {
      id = R.id.progress_index;
      ProgressBar progressIndex = ViewBindings.findChildViewById(rootView, id);
      if (progressIndex == null) {
        break missingId;
      }

      id = R.id.radioBSE;
      RadioButton radioBSE = ViewBindings.findChildViewById(rootView, id);
      if (radioBSE == null) {
        break missingId;
      }

      id = R.id.radioGrpExchange;
      RadioGroup radioGrpExchange = ViewBindings.findChildViewById(rootView, id);
      if (radioGrpExchange == null) {
        break missingId;
      }

      id = R.id.radioNSE;
      RadioButton radioNSE = ViewBindings.findChildViewById(rootView, id);
      if (radioNSE == null) {
        break missingId;
      }

      id = R.id.rv_index_list;
      RecyclerView rvIndexList = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexList == null) {
        break missingId;
      }

      id = R.id.tv_index_error;
      TextView tvIndexError = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexError == null) {
        break missingId;
      }

      // All six lookups have succeeded here; the view given to bind must be a LinearLayout for the
      // cast to hold.
      return new FragmentIndexItemListBinding((LinearLayout) rootView, progressIndex, radioBSE,
          radioGrpExchange, radioNSE, rvIndexList, tvIndexError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
