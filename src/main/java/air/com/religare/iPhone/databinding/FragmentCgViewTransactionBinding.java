/*
 * Wraps the view tree inflated from the fragment_cg_view_transaction layout: a LinearLayout root
 * holding a SlidingTabLayout and a ViewPager, exposed as typed final fields. Both inflate
 * overloads end in bind. bind resolves each child by ID and builds an instance only once every
 * child is found. A caller therefore gets either a fully populated binding or a
 * NullPointerException naming the first view that is absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.SlidingTabLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class FragmentCgViewTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingtablayoutViewTransaction;

  @NonNull
  public final ViewPager viewpagerTransactionHistory;

  @NonNull
  public static FragmentCgViewTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgViewTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so parent only supplies layout params and
    // attaching happens separately below; with attachToParent true, a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_cg_view_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentCgViewTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout slidingtablayoutViewTransaction,
      @NonNull ViewPager viewpagerTransactionHistory) {
    this.rootView = rootView;
    this.slidingtablayoutViewTransaction = slidingtablayoutViewTransaction;
    this.viewpagerTransactionHistory = viewpagerTransactionHistory;
  }

  @NonNull
  public static FragmentCgViewTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was not found,
    // so the code after the block can name it in the message.
    missingId: {
      id = R.id.slidingtablayout_view_transaction;
      SlidingTabLayout slidingtablayoutViewTransaction = ViewBindings.findChildViewById(rootView, id);
      if (slidingtablayoutViewTransaction == null) {
        break missingId;
      }

      id = R.id.viewpager_transaction_history;
      ViewPager viewpagerTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTransactionHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCgViewTransactionBinding((LinearLayout) rootView,
          slidingtablayoutViewTransaction, viewpagerTransactionHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
