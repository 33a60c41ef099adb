/*
 * Binds a FrameLayout root holding one CandleStickChart from the charting library in use. The
 * binding is reached through either inflate method or through bind on an existing view, and bind
 * fails unless the chart is present.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CandleStickChart;

public final class FragmentCgCandleStickChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only child bound; bind fails if R.id.view_candlestick_chart is not found under the
   * root.
   */
  @NonNull
  public final CandleStickChart viewCandlestickChart;

  private FragmentCgCandleStickChartBinding(@NonNull FrameLayout rootView,
      @NonNull CandleStickChart viewCandlestickChart) {
    this.rootView = rootView;
    this.viewCandlestickChart = viewCandlestickChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgCandleStickChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgCandleStickChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root use the parent's layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cg_candle_stick_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgCandleStickChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_candlestick_chart;
      CandleStickChart viewCandlestickChart = ViewBindings.findChildViewById(rootView, id);
      if (viewCandlestickChart == null) {
        break missingId;
      }

      return new FragmentCgCandleStickChartBinding((FrameLayout) rootView, viewCandlestickChart);
    }
    // With a single lookup, id can only be R.id.view_candlestick_chart here, so the exception
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
