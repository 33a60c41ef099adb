/*
 * Binds the fragment_sector_chart_item layout, whose constraint-layout root holds a progress bar,
 * a horizontal bar chart from the MPAndroidChart library and a material tab layout. Both inflate
 * overloads end in bind, which looks up the three children in that order and stops at the first
 * one that is missing. The returned instance exposes the children as final public fields and the
 * root through getRoot.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSectorChartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  /**
   * Typed as the chart library's class, so whatever view carries the sectorBarchart ID is cast to
   * HorizontalBarChart when bind assigns it, and a view of another class fails with
   * ClassCastException.
   */
  @NonNull
  public final HorizontalBarChart sectorBarchart;

  @NonNull
  public final TabLayout sectotTabLayout;

  private FragmentSectorChartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull HorizontalBarChart sectorBarchart,
      @NonNull TabLayout sectotTabLayout) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.sectorBarchart = sectorBarchart;
    this.sectotTabLayout = sectotTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectorChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectorChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root rather than parent; attaching happens by
    // hand, and attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sector_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectorChartItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when genericProgressBar is found but sectorBarchart is
    // not, the break leaves id equal to R.id.sectorBarchart and the tab layout is never searched.
    missingId: {
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.sectorBarchart;
      HorizontalBarChart sectorBarchart = ViewBindings.findChildViewById(rootView, id);
      if (sectorBarchart == null) {
        break missingId;
      }

      id = R.id.sectotTabLayout;
      TabLayout sectotTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectotTabLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class fails with
      // ClassCastException.
      return new FragmentSectorChartItemBinding((ConstraintLayout) rootView, genericProgressBar,
          sectorBarchart, sectotTabLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
