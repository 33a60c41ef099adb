/*
 * Binds the bulk block pager card, which holds a header row with a title, an arrow and a second
 * text view, a TabLayout, and two ViewPager2 instances. The CardView root is exposed twice,
 * through getRoot and through layoutBulkBlock. bind checks seven child views in declaration order
 * and builds the binding only when all are found, so callers can use every field without null
 * checks. A missing view ends bind with an exception that names it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentBulkBlockPagerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHeaderArrow;

  /**
   * This is the same object as rootView: bind assigns the cast root here instead of searching for
   * it by ID.
   */
  @NonNull
  public final CardView layoutBulkBlock;

  @NonNull
  public final ViewPager2 pagerFull;

  @NonNull
  public final ViewPager2 pagerWrap;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNews;

  private FragmentBulkBlockPagerBinding(@NonNull CardView rootView,
      @NonNull ImageView ivHeaderArrow, @NonNull CardView layoutBulkBlock,
      @NonNull ViewPager2 pagerFull, @NonNull ViewPager2 pagerWrap,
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
  public static FragmentBulkBlockPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulkBlockPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false in this call, so attachment happens only through addView
    // below, which requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_bulk_block_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulkBlockPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, and a break leaves that ID for the error message;
    // for example, a layout without pagerWrap fails naming R.id.pagerWrap after iv_header_arrow
    // and pagerFull succeeded.
    missingId: {
      id = R.id.iv_header_arrow;
      ImageView ivHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderArrow == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a CardView throws
      // ClassCastException here, before pagerFull is checked.
      CardView layoutBulkBlock = (CardView) rootView;

      id = R.id.pagerFull;
      ViewPager2 pagerFull = ViewBindings.findChildViewById(rootView, id);
      if (pagerFull == null) {
        break missingId;
      }

      id = R.id.pagerWrap;
      ViewPager2 pagerWrap = ViewBindings.findChildViewById(rootView, id);
      if (pagerWrap == null) {
        break missingId;
      }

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

      // The root is cast again for the rootView field, so rootView and layoutBulkBlock end up
      // pointing to the same CardView.
      return new FragmentBulkBlockPagerBinding((CardView) rootView, ivHeaderArrow, layoutBulkBlock,
          pagerFull, pagerWrap, rlHeader, tabLayout, tvTitle, tvViewNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
