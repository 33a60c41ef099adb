/*
 * Gives typed access to the eleven child views of the fragment_walk_through layout and to its
 * root, so callers never look views up by id. Both inflate overloads create the view tree and then
 * pass its root to bind. bind resolves every child in a fixed order and builds the object only
 * after all of them are found. So a constructed instance never holds a null field, and because
 * every field is final it keeps the views found at bind time. A missing id stops binding with an
 * exception that names it, and a root that is not a RelativeLayout fails the cast.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class FragmentWalkThroughBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout; bind fills it by casting whatever
   * view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGuest;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnOne;

  @NonNull
  public final Button btnTwo;

  /**
   * Declared as Button, so the view under this id in the layout must be a Button or a subclass of
   * it. Otherwise the generic lookup in bind fails with a ClassCastException when it assigns the
   * result.
   */
  @NonNull
  public final Button ivBanner;

  @NonNull
  public final ImageView ivReligareLogo;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutIndicators;

  @NonNull
  public final LinearLayout llFinal;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWalkThroughBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGuest,
      @NonNull Button btnLogin, @NonNull ImageView btnOne, @NonNull Button btnTwo,
      @NonNull Button ivBanner, @NonNull ImageView ivReligareLogo,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutIndicators,
      @NonNull LinearLayout llFinal, @NonNull RelativeLayout rlIntro,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnGuest = btnGuest;
    this.btnLogin = btnLogin;
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.ivBanner = ivBanner;
    this.ivReligareLogo = ivReligareLogo;
    this.layoutButtons = layoutButtons;
    this.layoutIndicators = layoutIndicators;
    this.llFinal = llFinal;
    this.rlIntro = rlIntro;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching. The parent, if given, only shapes the
    // root's layout params, and the inflater returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_walk_through, parent, false);
    // Whenever attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalkThroughBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. If btn_login and view_pager are both absent, id still holds
    // btn_login when the block is left, so only that id is reported.
    missingId: {
      id = R.id.btn_guest;
      Button btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_one;
      ImageView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      Button ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_religare_logo;
      ImageView ivReligareLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivReligareLogo == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_indicators;
      LinearLayout layoutIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicators == null) {
        break missingId;
      }

      id = R.id.llFinal;
      LinearLayout llFinal = ViewBindings.findChildViewById(rootView, id);
      if (llFinal == null) {
        break missingId;
      }

      id = R.id.rlIntro;
      RelativeLayout rlIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the bound root to be a
      // RelativeLayout.
      return new FragmentWalkThroughBinding((RelativeLayout) rootView, btnGuest, btnLogin, btnOne,
          btnTwo, ivBanner, ivReligareLogo, layoutButtons, layoutIndicators, llFinal, rlIntro,
          viewPager);
    }
    // getResourceName turns the numeric id held in id into its full package:type/entry name, so
    // the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
