/*
 * Binds the fragment_index_overview layout through ViewBinding. It finds a line chart, its
 * progress bar, a graph container, a gainer/loser list and four included data-cell layouts, and
 * keeps them as final fields. Both inflate overloads inflate the layout unattached and pass the
 * result to bind, which looks up each child by id in a fixed order. Each included cell is wrapped
 * in its own FbIndexDataCellBinding. If any lookup finds nothing, bind throws instead of returning
 * a partial binding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class FragmentIndexOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart indexChart;

  @NonNull
  public final ProgressBar indexChartProgressBar;

  @NonNull
  public final LinearLayout layoutGraph;

  @NonNull
  public final RecyclerView rvGainerLoser;

  /**
   * Binding for an included layout, so the cell's inner views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final FbIndexDataCellBinding txtDayHighValue;

  @NonNull
  public final FbIndexDataCellBinding txtDayLowValue;

  @NonNull
  public final FbIndexDataCellBinding txtOpenValue;

  @NonNull
  public final FbIndexDataCellBinding txtPrevValue;

  private FragmentIndexOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart indexChart, @NonNull ProgressBar indexChartProgressBar,
      @NonNull LinearLayout layoutGraph, @NonNull RecyclerView rvGainerLoser,
      @NonNull FbIndexDataCellBinding txtDayHighValue,
      @NonNull FbIndexDataCellBinding txtDayLowValue,
      @NonNull FbIndexDataCellBinding txtOpenValue, @NonNull FbIndexDataCellBinding txtPrevValue) {
    this.rootView = rootView;
    this.indexChart = indexChart;
    this.indexChartProgressBar = indexChartProgressBar;
    this.layoutGraph = layoutGraph;
    this.rvGainerLoser = rvGainerLoser;
    this.txtDayHighValue = txtDayHighValue;
    this.txtDayLowValue = txtDayLowValue;
    this.txtOpenValue = txtOpenValue;
    this.txtPrevValue = txtPrevValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the same view that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentIndexOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while still using parent for
    // layout params. Attaching afterwards keeps bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.fragment_index_overview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexOverviewBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.indexChart;
      LineChart indexChart = ViewBindings.findChildViewById(rootView, id);
      if (indexChart == null) {
        break missingId;
      }

      id = R.id.indexChartProgressBar;
      ProgressBar indexChartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indexChartProgressBar == null) {
        break missingId;
      }

      id = R.id.layoutGraph;
      LinearLayout layoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraph == null) {
        break missingId;
      }

      id = R.id.rv_gainer_loser;
      RecyclerView rvGainerLoser = ViewBindings.findChildViewById(rootView, id);
      if (rvGainerLoser == null) {
        break missingId;
      }

      id = R.id.txtDayHighValue;
      View txtDayHighValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDayHighValue == null) {
        break missingId;
      }
      // The child found is the root of an included layout, so it is bound with that layout's own
      // binding class instead of being kept as a bare View.
      FbIndexDataCellBinding binding_txtDayHighValue = FbIndexDataCellBinding.bind(txtDayHighValue);

      id = R.id.txtDayLowValue;
      View txtDayLowValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDayLowValue == null) {
        break missingId;
      }
      FbIndexDataCellBinding binding_txtDayLowValue = FbIndexDataCellBinding.bind(txtDayLowValue);

      id = R.id.txtOpenValue;
      View txtOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenValue == null) {
        break missingId;
      }
      FbIndexDataCellBinding binding_txtOpenValue = FbIndexDataCellBinding.bind(txtOpenValue);

      id = R.id.txtPrevValue;
      View txtPrevValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPrevValue == null) {
        break missingId;
      }
      FbIndexDataCellBinding binding_txtPrevValue = FbIndexDataCellBinding.bind(txtPrevValue);

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentIndexOverviewBinding((LinearLayout) rootView, indexChart,
          indexChartProgressBar, layoutGraph, rvGainerLoser, binding_txtDayHighValue,
          binding_txtDayLowValue, binding_txtOpenValue, binding_txtPrevValue);
    }
    // For example, if layoutGraph is absent, id still equals R.id.layoutGraph here, and
    // getResourceName returns its full name in the package:id/layoutGraph form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
