/*
 * Wraps the inflated activity_main layout, whose root is a DrawerLayout, in an object holding a
 * typed, non-null reference for each of its twenty public view fields. Callers either inflate the
 * layout through one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind resolves every id in a fixed order and builds the instance
 * only when all of them are found. Otherwise it throws, naming the first id that failed. All
 * fields are final, so the references are fixed once built and stay tied to that one view tree.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is private, so callers reach it only through
   * the ViewBinding interface.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same DrawerLayout object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentNavigationDrawer;

  @NonNull
  public final FrameLayout framelayoutMainContent;

  @NonNull
  public final ImageView imgBell;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgInformation;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgToolbar;

  @NonNull
  public final ImageView imgToolbarHamburger;

  @NonNull
  public final ImageView ivCloseWarning;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout layoutPortInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final Spinner spinnerToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private so instances come only from bind, which has already confirmed every argument was
   * found. The constructor just stores references and does no checks.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentNavigationDrawer,
      @NonNull FrameLayout framelayoutMainContent, @NonNull ImageView imgBell,
      @NonNull ImageView imgCancel, @NonNull ImageView imgInformation,
      @NonNull ImageView imgSearch, @NonNull ImageView imgToolbar,
      @NonNull ImageView imgToolbarHamburger, @NonNull ImageView ivCloseWarning,
      @NonNull ImageView ivWarning, @NonNull LinearLayout layoutPortInfo,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlWarning,
      @NonNull Spinner spinnerToolbar, @NonNull Toolbar toolbar, @NonNull TextView tvDebt,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentNavigationDrawer = fragmentNavigationDrawer;
    this.framelayoutMainContent = framelayoutMainContent;
    this.imgBell = imgBell;
    this.imgCancel = imgCancel;
    this.imgInformation = imgInformation;
    this.imgSearch = imgSearch;
    this.imgToolbar = imgToolbar;
    this.imgToolbarHamburger = imgToolbarHamburger;
    this.ivCloseWarning = ivCloseWarning;
    this.ivWarning = ivWarning;
    this.layoutPortInfo = layoutPortInfo;
    this.llTitle = llTitle;
    this.rlWarning = rlWarning;
    this.spinnerToolbar = spinnerToolbar;
    this.toolbar = toolbar;
    this.tvDebt = tvDebt;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params are built for that
    // parent while inflate still returns the layout root rather than the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break out of the block, it still names the view
    // that was not found.
    int id;
    // Labeled block: every missing view breaks out to the shared error path below, and only the
    // path where every lookup succeeds returns from inside it.
    missingId: {
      // Casts the root itself, so a root that is not a DrawerLayout fails here with
      // ClassCastException before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_navigation_drawer;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The checks run in this order, so only the first missing id is reported.
      FragmentContainerView fragmentNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.framelayout_main_content;
      FrameLayout framelayoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutMainContent == null) {
        break missingId;
      }

      id = R.id.img_bell;
      ImageView imgBell = ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgInformation;
      ImageView imgInformation = ViewBindings.findChildViewById(rootView, id);
      if (imgInformation == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_toolbar;
      ImageView imgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbar == null) {
        break missingId;
      }

      id = R.id.img_toolbar_hamburger;
      ImageView imgToolbarHamburger = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarHamburger == null) {
        break missingId;
      }

      id = R.id.ivCloseWarning;
      ImageView ivCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWarning == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layout_port_info;
      LinearLayout layoutPortInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortInfo == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlWarning;
      RelativeLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlWarning == null) {
        break missingId;
      }

      id = R.id.spinner_toolbar;
      Spinner spinnerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDebt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it and drawerLayout end up as the same
      // object.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout,
          fragmentNavigationDrawer, framelayoutMainContent, imgBell, imgCancel, imgInformation,
          imgSearch, imgToolbar, imgToolbarHamburger, ivCloseWarning, ivWarning, layoutPortInfo,
          llTitle, rlWarning, spinnerToolbar, toolbar, tvDebt, tvMainTitle, tvSubTitle, tvWarning);
    }
    // Example: if img_bell is absent, id still holds R.id.img_bell, getResourceName gives a name
    // of the form package:id/img_bell, and the message reads "Missing required view with ID:
    // package:id/img_bell".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
