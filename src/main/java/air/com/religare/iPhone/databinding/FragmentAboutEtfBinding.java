/*
 * Binds the views of the fragment_about_etf layout, a NestedScrollView root holding one card and
 * six text views, into a single object with typed fields. Callers either use an inflate overload,
 * which inflates the layout and passes its root to bind, or call bind on a root they already have.
 * bind looks up each child by ID in a fixed order and builds the object only once every view is
 * found. Otherwise it throws, naming the first ID that was absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAboutEtfBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvEtf;

  /**
   * Same object as rootView, because bind takes it from the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvDebtETFs;

  @NonNull
  public final TextView tvEtfOfferings;

  @NonNull
  public final TextView tvGlobalETFs;

  @NonNull
  public final TextView tvGoldETFs;

  @NonNull
  public final TextView tvIndexETFs;

  @NonNull
  public final TextView tvsectETFs;

  private FragmentAboutEtfBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvEtf,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvDebtETFs,
      @NonNull TextView tvEtfOfferings, @NonNull TextView tvGlobalETFs,
      @NonNull TextView tvGoldETFs, @NonNull TextView tvIndexETFs, @NonNull TextView tvsectETFs) {
    this.rootView = rootView;
    this.cvEtf = cvEtf;
    this.nestedScrollView = nestedScrollView;
    this.tvDebtETFs = tvDebtETFs;
    this.tvEtfOfferings = tvEtfOfferings;
    this.tvGlobalETFs = tvGlobalETFs;
    this.tvGoldETFs = tvGoldETFs;
    this.tvIndexETFs = tvIndexETFs;
    this.tvsectETFs = tvsectETFs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutEtfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below does the attaching, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about_etf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutEtfBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cvEtf;
      CardView cvEtf = ViewBindings.findChildViewById(rootView, id);
      if (cvEtf == null) {
        break missingId;
      }

      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.tvDebtETFs;
      TextView tvDebtETFs = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtETFs == null) {
        break missingId;
      }

      id = R.id.tvEtfOfferings;
      TextView tvEtfOfferings = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfOfferings == null) {
        break missingId;
      }

      id = R.id.tvGlobalETFs;
      TextView tvGlobalETFs = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalETFs == null) {
        break missingId;
      }

      id = R.id.tvGoldETFs;
      TextView tvGoldETFs = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldETFs == null) {
        break missingId;
      }

      id = R.id.tvIndexETFs;
      TextView tvIndexETFs = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexETFs == null) {
        break missingId;
      }

      id = R.id.tvsectETFs;
      TextView tvsectETFs = ViewBindings.findChildViewById(rootView, id);
      if (tvsectETFs == null) {
        break missingId;
      }

      return new FragmentAboutEtfBinding((NestedScrollView) rootView, cvEtf, nestedScrollView,
          tvDebtETFs, tvEtfOfferings, tvGlobalETFs, tvGoldETFs, tvIndexETFs, tvsectETFs);
    }
    // id still holds the ID that failed. For a missing tvGoldETFs the name reads like
    // air.com.religare.iPhone:id/tvGoldETFs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
