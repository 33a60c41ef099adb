/*
 * Holds direct references to the views of the fragment_premium_discount layout, so callers can
 * reach two view pagers, an image, a constraint layout, two spinners, a tab layout and a text view
 * without looking each one up again. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated tree to bind. Both routes end in bind, which
 * finds every required child by ID and builds the instance. The fields are final and set once in
 * the private constructor, so an instance keeps pointing at the tree it was bound from.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.WrapHeightViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class FragmentPremiumDiscountBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the passed view to
   * LinearLayout, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fullViewPager;

  @NonNull
  public final WrapHeightViewPager genericViewPager;

  @NonNull
  public final ImageView ivPremDisc;

  @NonNull
  public final ConstraintLayout layoutPremDisc;

  @NonNull
  public final Spinner spinnerDateType;

  @NonNull
  public final Spinner spinnerPCRType;

  @NonNull
  public final TabLayout tabGenericTl;

  @NonNull
  public final TextView textView9;

  private FragmentPremiumDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fullViewPager, @NonNull WrapHeightViewPager genericViewPager,
      @NonNull ImageView ivPremDisc, @NonNull ConstraintLayout layoutPremDisc,
      @NonNull Spinner spinnerDateType, @NonNull Spinner spinnerPCRType,
      @NonNull TabLayout tabGenericTl, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.fullViewPager = fullViewPager;
    this.genericViewPager = genericViewPager;
    this.ivPremDisc = ivPremDisc;
    this.layoutPremDisc = layoutPremDisc;
    this.spinnerDateType = spinnerDateType;
    this.spinnerPCRType = spinnerPCRType;
    this.tabGenericTl = tabGenericTl;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, but attach is always
    // false so the call returns the layout root rather than parent, which is what bind needs;
    // attaching is then done by hand, and attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_premium_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumDiscountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path; id always holds the ID of the
    // lookup that failed, so if spinnerDateType is absent the block is left with id equal to
    // R.id.spinnerDateType and the message names that resource.
    missingId: {
      id = R.id.fullViewPager;
      ViewPager fullViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fullViewPager == null) {
        break missingId;
      }

      id = R.id.genericViewPager;
      WrapHeightViewPager genericViewPager = ViewBindings.findChildViewById(rootView, id);
      if (genericViewPager == null) {
        break missingId;
      }

      id = R.id.iv_prem_disc;
      ImageView ivPremDisc = ViewBindings.findChildViewById(rootView, id);
      if (ivPremDisc == null) {
        break missingId;
      }

      id = R.id.layout_prem_disc;
      ConstraintLayout layoutPremDisc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremDisc == null) {
        break missingId;
      }

      id = R.id.spinnerDateType;
      Spinner spinnerDateType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateType == null) {
        break missingId;
      }

      id = R.id.spinnerPCRType;
      Spinner spinnerPCRType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPCRType == null) {
        break missingId;
      }

      id = R.id.tabGenericTl;
      TabLayout tabGenericTl = ViewBindings.findChildViewById(rootView, id);
      if (tabGenericTl == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new FragmentPremiumDiscountBinding((LinearLayout) rootView, fullViewPager,
          genericViewPager, ivPremDisc, layoutPremDisc, spinnerDateType, spinnerPCRType,
          tabGenericTl, textView9);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
