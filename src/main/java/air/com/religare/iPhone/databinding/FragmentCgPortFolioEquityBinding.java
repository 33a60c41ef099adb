/*
 * Wraps the views of the fragment_cg_port_folio_equity layout in one object with a typed final
 * field per view, so callers need no repeated findViewById calls. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up twelve required children by ID and passes
 * them, with the root, to the private constructor. A binding therefore exists only when every
 * lookup succeeded; otherwise bind throws and no partly filled object is returned. getRoot gives
 * back the FrameLayout at the top of the tree.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgPortFolioEquityBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts whatever view it receives to FrameLayout, so binding a
   * view of another type fails with ClassCastException, and only after all child lookups have
   * passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton imgbtnPortfolioSort;

  @NonNull
  public final LinearLayout layoutRealized;

  @NonNull
  public final LinearLayout layoutSpinnerContainer;

  @NonNull
  public final LinearLayout llTopSpinner;

  @NonNull
  public final RecyclerView recyclerGainLoss;

  @NonNull
  public final Spinner spinnerGainLoss;

  @NonNull
  public final Spinner spinnerPositive;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView txtSelected;

  @NonNull
  public final TextView txtSelectedValue;

  /**
   * Private, so the only way in is bind, which checks every argument against null before calling
   * here.
   */
  private FragmentCgPortFolioEquityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton imgbtnPortfolioSort, @NonNull LinearLayout layoutRealized,
      @NonNull LinearLayout layoutSpinnerContainer, @NonNull LinearLayout llTopSpinner,
      @NonNull RecyclerView recyclerGainLoss, @NonNull Spinner spinnerGainLoss,
      @NonNull Spinner spinnerPositive, @NonNull Spinner spinnerYear,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNoData,
      @NonNull TextView txtSelected, @NonNull TextView txtSelectedValue) {
    this.rootView = rootView;
    this.imgbtnPortfolioSort = imgbtnPortfolioSort;
    this.layoutRealized = layoutRealized;
    this.layoutSpinnerContainer = layoutSpinnerContainer;
    this.llTopSpinner = llTopSpinner;
    this.recyclerGainLoss = recyclerGainLoss;
    this.spinnerGainLoss = spinnerGainLoss;
    this.spinnerPositive = spinnerPositive;
    this.spinnerYear = spinnerYear;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNoData = textNoData;
    this.txtSelected = txtSelected;
    this.txtSelectedValue = txtSelectedValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
   * until a caller attaches it somewhere.
   */
  @NonNull
  public static FragmentCgPortFolioEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgPortFolioEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies LayoutParams but the
    // call returns the inflated root rather than the parent; the addView below then does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_cg_port_folio_equity, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgPortFolioEquityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block before the constructor runs, and id still holds the ID that
    // failed. Checks go in field order and stop at the first miss: with spinner_year absent,
    // swipe_refresh_layout and every later ID are never looked up.
    missingId: {
      id = R.id.imgbtn_portfolio_sort;
      // A null result means no view with this ID exists beneath rootView; the lookup's type comes
      // from the variable it is assigned to, so a view of another class with this ID would throw
      // ClassCastException instead.
      ImageButton imgbtnPortfolioSort = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnPortfolioSort == null) {
        break missingId;
      }

      id = R.id.layout_realized;
      LinearLayout layoutRealized = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealized == null) {
        break missingId;
      }

      id = R.id.layout_spinner_container;
      LinearLayout layoutSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.llTopSpinner;
      LinearLayout llTopSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llTopSpinner == null) {
        break missingId;
      }

      id = R.id.recycler_gain_loss;
      RecyclerView recyclerGainLoss = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGainLoss == null) {
        break missingId;
      }

      id = R.id.spinner_gain_loss;
      Spinner spinnerGainLoss = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGainLoss == null) {
        break missingId;
      }

      id = R.id.spinner_positive;
      Spinner spinnerPositive = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPositive == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.txt_selected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      id = R.id.txt_selected_value;
      TextView txtSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedValue == null) {
        break missingId;
      }

      return new FragmentCgPortFolioEquityBinding((FrameLayout) rootView, imgbtnPortfolioSort,
          layoutRealized, layoutSpinnerContainer, llTopSpinner, recyclerGainLoss, spinnerGainLoss,
          spinnerPositive, spinnerYear, swipeRefreshLayout, textNoData, txtSelected,
          txtSelectedValue);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, so the message
    // ends in something like id/spinner_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
