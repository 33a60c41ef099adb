/*
 * Holds the views of the fragment_global_market layout: a ConstraintLayout root with a
 * CustomViewPager, a TabLayout and a TextView. The inflate overloads inflate the layout and then
 * call bind. bind looks up each child by id in a fixed order and fails on the first one not found.
 * Instances can only be made through bind, because the constructor is private.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.dashboard.CustomViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentGlobalMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager pagerMarket;

  @NonNull
  public final TabLayout slidingTabMarket;

  @NonNull
  public final TextView textView16;

  private FragmentGlobalMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager pagerMarket, @NonNull TabLayout slidingTabMarket,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.pagerMarket = pagerMarket;
    this.slidingTabMarket = slidingTabMarket;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding to the parent is done by hand below, so root is
    // always the new layout and not the parent. A true attachToParent with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_global_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalMarketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching. On a break, id therefore
    // names the view that was missing.
    missingId: {
      id = R.id.pagerMarket;
      CustomViewPager pagerMarket = ViewBindings.findChildViewById(rootView, id);
      if (pagerMarket == null) {
        break missingId;
      }

      id = R.id.slidingTabMarket;
      TabLayout slidingTabMarket = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabMarket == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when all three child views were found.
      return new FragmentGlobalMarketBinding((ConstraintLayout) rootView, pagerMarket,
          slidingTabMarket, textView16);
    }
    // getResourceName turns the missing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
