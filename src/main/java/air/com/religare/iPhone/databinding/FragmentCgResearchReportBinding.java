/*
 * Binds the research report layout, exposing its OK button and its filter and sort floating action
 * buttons as typed fields on a CoordinatorLayout root. inflate builds the tree and passes it to
 * bind, which looks the three views up in order and throws naming the first one that is absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCgResearchReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final FloatingActionButton fabSort;

  private FragmentCgResearchReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnOk, @NonNull FloatingActionButton fabFilter,
      @NonNull FloatingActionButton fabSort) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.fabFilter = fabFilter;
    this.fabSort = fabSort;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgResearchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgResearchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's root; attachment, when
    // asked for, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cg_research_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgResearchReportBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id set to that view's ID; for example, if fab_filter
    // is absent, btn_ok was already found, fab_sort is never searched, and the message names
    // fab_filter.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.fab_sort;
      FloatingActionButton fabSort = ViewBindings.findChildViewById(rootView, id);
      if (fabSort == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new FragmentCgResearchReportBinding((CoordinatorLayout) rootView, btnOk, fabFilter,
          fabSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
