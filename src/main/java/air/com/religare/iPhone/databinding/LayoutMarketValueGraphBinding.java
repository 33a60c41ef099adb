/*
 * Binds the layout_market_value_graph layout, giving typed access to a RelativeLayout container, a
 * Spinner, a PieChart from the MPAndroidChart library and a TextView. inflate creates the tree and
 * bind resolves the four children by id, throwing a NullPointerException that names the first
 * missing one. Otherwise the private constructor stores them in final fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

public final class LayoutMarketValueGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutYearSpinner;

  @NonNull
  public final PieChart pieChatOverview;

  @NonNull
  public final Spinner spinnerOverviewMktValYear;

  @NonNull
  public final TextView txtNoDataMarket;

  private LayoutMarketValueGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutYearSpinner, @NonNull PieChart pieChatOverview,
      @NonNull Spinner spinnerOverviewMktValYear, @NonNull TextView txtNoDataMarket) {
    this.rootView = rootView;
    this.layoutYearSpinner = layoutYearSpinner;
    this.pieChatOverview = pieChatOverview;
    this.spinnerOverviewMktValYear = spinnerOverviewMktValYear;
    this.txtNoDataMarket = txtNoDataMarket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketValueGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketValueGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; the parent, if given, supplies
    // only layout params.
    View root = inflater.inflate(R.layout.layout_market_value_graph, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketValueGraphBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null; if the chart is absent, id stays
    // R.id.pieChat_overview and neither the spinner nor the no-data text is searched.
    missingId: {
      id = R.id.layout_year_spinner;
      RelativeLayout layoutYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutYearSpinner == null) {
        break missingId;
      }

      id = R.id.pieChat_overview;
      PieChart pieChatOverview = ViewBindings.findChildViewById(rootView, id);
      if (pieChatOverview == null) {
        break missingId;
      }

      id = R.id.spinner_overview_mkt_val_year;
      Spinner spinnerOverviewMktValYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOverviewMktValYear == null) {
        break missingId;
      }

      id = R.id.txt_no_data_market;
      TextView txtNoDataMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataMarket == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; another root type throws ClassCastException once
      // all four children are found.
      return new LayoutMarketValueGraphBinding((RelativeLayout) rootView, layoutYearSpinner,
          pieChatOverview, spinnerOverviewMktValYear, txtNoDataMarket);
    }
    // Reached only through a break; the id is turned into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
