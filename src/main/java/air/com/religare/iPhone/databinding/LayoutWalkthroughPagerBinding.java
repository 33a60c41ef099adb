/*
 * Holds typed references to the five required children of the layout_walkthrough_pager layout,
 * whose root is a LinearLayout. inflate creates the views, optionally adds them to a parent, and
 * passes the root to bind. bind checks the two images, the banner layout and the two texts in a
 * fixed order, and builds the object only when all are present. The first absent child is reported
 * by resource name in a NullPointerException.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWalkthroughPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWalkthorugh;

  @NonNull
  public final ImageView ivWalkthorugh2;

  @NonNull
  public final ConstraintLayout layoutOpenAccountBanner;

  @NonNull
  public final TextView tvWalkthorugh;

  @NonNull
  public final TextView tvWalkthorughSubtext;

  private LayoutWalkthroughPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWalkthorugh, @NonNull ImageView ivWalkthorugh2,
      @NonNull ConstraintLayout layoutOpenAccountBanner, @NonNull TextView tvWalkthorugh,
      @NonNull TextView tvWalkthorughSubtext) {
    this.rootView = rootView;
    this.ivWalkthorugh = ivWalkthorugh;
    this.ivWalkthorugh2 = ivWalkthorugh2;
    this.layoutOpenAccountBanner = layoutOpenAccountBanner;
    this.tvWalkthorugh = tvWalkthorugh;
    this.tvWalkthorughSubtext = tvWalkthorughSubtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalkthroughPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, so the
    // caller must set them or rely on the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalkthroughPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the LayoutParams fit its type; attaching happens through
    // addView below, which lets bind receive the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.layout_walkthrough_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalkthroughPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break jumps past the return with id still naming the
    // child that was missing.
    missingId: {
      id = R.id.iv_walkthorugh;
      ImageView ivWalkthorugh = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthorugh == null) {
        break missingId;
      }

      id = R.id.iv_walkthorugh_2;
      ImageView ivWalkthorugh2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkthorugh2 == null) {
        break missingId;
      }

      id = R.id.layoutOpenAccountBanner;
      ConstraintLayout layoutOpenAccountBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenAccountBanner == null) {
        break missingId;
      }

      id = R.id.tv_walkthorugh;
      TextView tvWalkthorugh = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthorugh == null) {
        break missingId;
      }

      id = R.id.tv_walkthorugh_subtext;
      TextView tvWalkthorughSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkthorughSubtext == null) {
        break missingId;
      }

      // This cast holds only while the layout's root element is a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new LayoutWalkthroughPagerBinding((LinearLayout) rootView, ivWalkthorugh, ivWalkthorugh2,
          layoutOpenAccountBanner, tvWalkthorugh, tvWalkthorughSubtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
