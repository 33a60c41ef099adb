/*
 * Inflates the sector performance overview layout, or wraps one that is already inflated, and
 * exposes its CardView root and six child views as typed final fields, including a bar chart and a
 * switch. Both inflate overloads end in bind, which is the only caller of the private constructor,
 * so every instance has all six views resolved. bind looks the children up in a fixed order, stops
 * at the first one that is absent, and throws with that view's resource name.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds only view references, one per required id; nothing is reassigned after construction, so
 * the fields stay valid for as long as the inflated tree is kept.
 */
public final class FragmentOverviewSectorPerformanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSectorPerformance;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBarChart;

  @NonNull
  public final BarChart sectorBarchart;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView textView7;

  /**
   * Private so that a binding can only come out of bind, after each lookup has returned a non-null
   * view.
   */
  private FragmentOverviewSectorPerformanceBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSectorPerformance, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBarChart, @NonNull BarChart sectorBarchart,
      @NonNull SwitchCompat switchButton, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.ivSectorPerformance = ivSectorPerformance;
    this.linearLayout = linearLayout;
    this.progressBarChart = progressBarChart;
    this.sectorBarchart = sectorBarchart;
    this.switchButton = switchButton;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewSectorPerformanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so layout
    // attributes on the root element are not applied until the caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewSectorPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters; attaching
    // is always done by the next step instead, so parent must be non-null whenever attachToParent
    // is true or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_overview_sector_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewSectorPerformanceBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id; the
    // block cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.iv_sector_performance;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its generic return means a view of the wrong type fails with ClassCastException at
      // this assignment.
      ImageView ivSectorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (ivSectorPerformance == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBarChart;
      ProgressBar progressBarChart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChart == null) {
        break missingId;
      }

      id = R.id.sectorBarchart;
      BarChart sectorBarchart = ViewBindings.findChildViewById(rootView, id);
      if (sectorBarchart == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CardView; any other root type throws
      // ClassCastException here, after all six children were found.
      return new FragmentOverviewSectorPerformanceBinding((CardView) rootView, ivSectorPerformance,
          linearLayout, progressBarChart, sectorBarchart, switchButton, textView7);
    }
    // Example: if sectorBarchart is absent, the first three lookups pass, id is left as
    // R.id.sectorBarchart, and the message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
