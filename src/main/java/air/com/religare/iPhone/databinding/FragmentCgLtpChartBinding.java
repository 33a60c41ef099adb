/*
 * Binds a FrameLayout root holding a LineChart and a LinearLayout named layoutGraph. Both views
 * are required: bind builds the binding only when each is found and throws otherwise.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class FragmentCgLtpChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout layoutGraph;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private FragmentCgLtpChartBinding(@NonNull FrameLayout rootView, @NonNull LineChart chart,
      @NonNull LinearLayout layoutGraph) {
    this.rootView = rootView;
    this.chart = chart;
    this.layoutGraph = layoutGraph;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgLtpChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgLtpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cg_ltp_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgLtpChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chart is checked before layoutGraph, so a layout lacking both reports R.id.chart.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layoutGraph;
      LinearLayout layoutGraph = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraph == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a FrameLayout.
      return new FragmentCgLtpChartBinding((FrameLayout) rootView, chart, layoutGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
