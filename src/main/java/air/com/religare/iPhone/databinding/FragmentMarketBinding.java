/*
 * Binds the market fragment's layout to typed fields. inflate builds the view tree, bind finds the
 * fragment container, pager and tab strip under the root, and the private constructor stores them
 * with the root. Nothing changes after construction.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ViewPager2 pagerMarket;

  @NonNull
  public final TabLayout slidingTabMarket;

  private FragmentMarketBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ViewPager2 pagerMarket,
      @NonNull TabLayout slidingTabMarket) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.pagerMarket = pagerMarket;
    this.slidingTabMarket = slidingTabMarket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the new view itself, not the parent, is returned and
    // passed to bind. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed check breaks out of this block and skips the return, while id still holds the id
    // that was being looked up.
    missingId: {
      id = R.id.fragmentContainerView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.pagerMarket;
      ViewPager2 pagerMarket = ViewBindings.findChildViewById(rootView, id);
      if (pagerMarket == null) {
        break missingId;
      }

      id = R.id.slidingTabMarket;
      TabLayout slidingTabMarket = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabMarket == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMarketBinding((FrameLayout) rootView, fragmentContainerView, pagerMarket,
          slidingTabMarket);
    }
    // getResourceName returns the full resource name, with a package prefix followed by
    // id/pagerMarket when the pager is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
