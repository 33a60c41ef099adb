/*
 * Binds the market screen layout into one object holding four index cells, a LineChart with its
 * LinearLayout container and a ProgressBar, and two RecyclerViews. Each of the four cell ids is
 * looked up as a plain View and then handed to FbIndexDataCellBinding.bind, so those fields hold
 * nested binding objects rather than views. inflate leads to bind, which checks every id in order
 * and throws, naming the first one it cannot find.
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

public final class FbFragmentMarketNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the object that FbIndexDataCellBinding.bind returned for the view at cell_day_high, not
   * the view itself; the other three cell fields follow the same pattern.
   */
  @NonNull
  public final FbIndexDataCellBinding cellDayHigh;

  @NonNull
  public final FbIndexDataCellBinding cellDayLow;

  @NonNull
  public final FbIndexDataCellBinding cellOpen;

  @NonNull
  public final FbIndexDataCellBinding cellPrev;

  /**
   * LineChart from the MPAndroidChart library; bind only finds it by id and configures nothing on
   * it.
   */
  @NonNull
  public final LineChart indexLinechart;

  @NonNull
  public final LinearLayout layoutGraph;

  @NonNull
  public final ProgressBar progressBarIndexChart;

  @NonNull
  public final RecyclerView recyclerviewMarketExpandableSwipable;

  @NonNull
  public final RecyclerView rvMarketNew;

  /**
   * Private; only bind calls it, passing the four cell bindings first, in the order high, low,
   * open, prev.
   */
  private FbFragmentMarketNewBinding(@NonNull LinearLayout rootView,
      @NonNull FbIndexDataCellBinding cellDayHigh, @NonNull FbIndexDataCellBinding cellDayLow,
      @NonNull FbIndexDataCellBinding cellOpen, @NonNull FbIndexDataCellBinding cellPrev,
      @NonNull LineChart indexLinechart, @NonNull LinearLayout layoutGraph,
      @NonNull ProgressBar progressBarIndexChart,
      @NonNull RecyclerView recyclerviewMarketExpandableSwipable, @NonNull RecyclerView rvMarketNew) {
    this.rootView = rootView;
    this.cellDayHigh = cellDayHigh;
    this.cellDayLow = cellDayLow;
    this.cellOpen = cellOpen;
    this.cellPrev = cellPrev;
    this.indexLinechart = indexLinechart;
    this.layoutGraph = layoutGraph;
    this.progressBarIndexChart = progressBarIndexChart;
    this.recyclerviewMarketExpandableSwipable = recyclerviewMarketExpandableSwipable;
    this.rvMarketNew = rvMarketNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbFragmentMarketNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbFragmentMarketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; when
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fb_fragment_market_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbFragmentMarketNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cell_day_high;
      // Typed as a plain View because the cell is handed to another binding class. The null check
      // comes first, so an absent cell is reported here by its own id and
      // FbIndexDataCellBinding.bind only ever receives a view that was found.
      View cellDayHigh = ViewBindings.findChildViewById(rootView, id);
      if (cellDayHigh == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates unchanged and bypasses the error
      // message built at the end of this method.
      FbIndexDataCellBinding binding_cellDayHigh = FbIndexDataCellBinding.bind(cellDayHigh);

      id = R.id.cell_day_low;
      View cellDayLow = ViewBindings.findChildViewById(rootView, id);
      if (cellDayLow == null) {
        break missingId;
      }
      FbIndexDataCellBinding binding_cellDayLow = FbIndexDataCellBinding.bind(cellDayLow);

      id = R.id.cell_open;
      View cellOpen = ViewBindings.findChildViewById(rootView, id);
      if (cellOpen == null) {
        break missingId;
      }
      FbIndexDataCellBinding binding_cellOpen = FbIndexDataCellBinding.bind(cellOpen);

      id = R.id.cell_prev;
      View cellPrev = ViewBindings.findChildViewById(rootView, id);
      if (cellPrev == null) {
        break missingId;
      }
      FbIndexDataCellBinding binding_cellPrev = FbIndexDataCellBinding.bind(cellPrev);

      id = R.id.index_linechart;
      LineChart indexLinechart = ViewBindings.findChildViewById(rootView, id);
      if (indexLinechart == null) {
        break missingId;
      }

      id = R.id.layout_graph;
      LinearLayout layoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraph == null) {
        break missingId;
      }

      id = R.id.progress_bar_index_chart;
      ProgressBar progressBarIndexChart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIndexChart == null) {
        break missingId;
      }

      id = R.id.recyclerview_market_expandable_swipable;
      RecyclerView recyclerviewMarketExpandableSwipable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMarketExpandableSwipable == null) {
        break missingId;
      }

      id = R.id.rv_market_new;
      RecyclerView rvMarketNew = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketNew == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FbFragmentMarketNewBinding((LinearLayout) rootView, binding_cellDayHigh,
          binding_cellDayLow, binding_cellOpen, binding_cellPrev, indexLinechart, layoutGraph,
          progressBarIndexChart, recyclerviewMarketExpandableSwipable, rvMarketNew);
    }
    // id still holds the id of the failed lookup. For example, if only rv_market_new is absent,
    // the other eight lookups succeed and the message names rv_market_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
