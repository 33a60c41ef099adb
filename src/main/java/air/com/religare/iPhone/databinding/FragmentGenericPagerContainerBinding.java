/*
 * Gives typed access to the fragment_generic_pager_container layout: a CardView root holding a
 * header row with title, view-news text and arrow, a TabLayout, and two pagers (a plain ViewPager
 * and a WrapHeightViewPager). inflate inflates without attaching, optionally adds the root to the
 * parent itself, and then calls bind. bind checks every required child in a fixed order and stops
 * at the first one missing, throwing an exception that names it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.WrapHeightViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentGenericPagerContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeaderArrow;

  /**
   * Refers to the same CardView object as rootView, because bind takes it from the root instead of
   * searching children.
   */
  @NonNull
  public final CardView layoutBulkBlock;

  @NonNull
  public final ViewPager pagerFull;

  @NonNull
  public final WrapHeightViewPager pagerWrap;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNews;

  private FragmentGenericPagerContainerBinding(@NonNull CardView rootView,
      @NonNull ImageView ivHeaderArrow, @NonNull CardView layoutBulkBlock,
      @NonNull ViewPager pagerFull, @NonNull WrapHeightViewPager pagerWrap,
      @NonNull RelativeLayout rlHeader, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvViewNews) {
    this.rootView = rootView;
    this.ivHeaderArrow = ivHeaderArrow;
    this.layoutBulkBlock = layoutBulkBlock;
    this.pagerFull = pagerFull;
    this.pagerWrap = pagerWrap;
    this.rlHeader = rlHeader;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvViewNews = tvViewNews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericPagerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenericPagerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params while returning the inflated root instead of
    // the parent. A true attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_generic_pager_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenericPagerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching, so breaking out leaves id pointing at the first
    // missing view.
    missingId: {
      id = R.id.iv_header_arrow;
      ImageView ivHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderArrow == null) {
        break missingId;
      }

      // layoutBulkBlock is the root itself, so no lookup can fail here and id is left unchanged. A
      // root that is not a CardView throws ClassCastException instead.
      CardView layoutBulkBlock = (CardView) rootView;

      id = R.id.pagerFull;
      ViewPager pagerFull = ViewBindings.findChildViewById(rootView, id);
      if (pagerFull == null) {
        break missingId;
      }

      id = R.id.pagerWrap;
      WrapHeightViewPager pagerWrap = ViewBindings.findChildViewById(rootView, id);
      if (pagerWrap == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both rlHeader and tabLayout were absent, only rlHeader
      // would be reported.
      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewNews;
      TextView tvViewNews = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNews == null) {
        break missingId;
      }

      // Both rootView and layoutBulkBlock receive the same CardView instance.
      return new FragmentGenericPagerContainerBinding((CardView) rootView, ivHeaderArrow,
          layoutBulkBlock, pagerFull, pagerWrap, rlHeader, tabLayout, tvTitle, tvViewNews);
    }
    // getResourceName turns the failing numeric id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
