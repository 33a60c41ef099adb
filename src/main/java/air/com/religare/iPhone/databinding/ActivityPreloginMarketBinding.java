/*
 * Binds the activity_prelogin_market layout to eighteen public typed fields. Its DrawerLayout root
 * holds an app bar, a coordinator layout, a navigation view and a set of text and image views. The
 * inflate overloads create the view tree and hand it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves the ids in field order and creates the instance only when
 * every one is found. The first id found absent ends the search and produces a
 * NullPointerException carrying that id's resource name.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityPreloginMarketBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object stored in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not looked up by id: bind casts the root into it, so it and rootView are identical.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout drawerList;

  @NonNull
  public final FrameLayout framelayoutMainContent;

  @NonNull
  public final ImageView imgToolbar;

  @NonNull
  public final ImageView imgToolbarHamburger;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout loginToolbar;

  @NonNull
  public final NavigationView navigationPreloginMarket;

  @NonNull
  public final Toolbar toolbarPreloginMarketActivity;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNavVersionTitle;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtNavHelpSupport;

  @NonNull
  public final TextView txtNavLogin;

  @NonNull
  public final TextView txtNavMarket;

  @NonNull
  public final TextView txtNavReviewApp;

  /**
   * Private so that only bind, after confirming each view exists, can build an instance. It stores
   * the references without any checks.
   */
  private ActivityPreloginMarketBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout drawerList,
      @NonNull FrameLayout framelayoutMainContent, @NonNull ImageView imgToolbar,
      @NonNull ImageView imgToolbarHamburger, @NonNull LinearLayout llVersion,
      @NonNull LinearLayout loginToolbar, @NonNull NavigationView navigationPreloginMarket,
      @NonNull Toolbar toolbarPreloginMarketActivity, @NonNull TextView tvMainTitle,
      @NonNull TextView tvNavVersionTitle, @NonNull TextView txtAppVersion,
      @NonNull TextView txtNavHelpSupport, @NonNull TextView txtNavLogin,
      @NonNull TextView txtNavMarket, @NonNull TextView txtNavReviewApp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.drawerList = drawerList;
    this.framelayoutMainContent = framelayoutMainContent;
    this.imgToolbar = imgToolbar;
    this.imgToolbarHamburger = imgToolbarHamburger;
    this.llVersion = llVersion;
    this.loginToolbar = loginToolbar;
    this.navigationPreloginMarket = navigationPreloginMarket;
    this.toolbarPreloginMarketActivity = toolbarPreloginMarketActivity;
    this.tvMainTitle = tvMainTitle;
    this.tvNavVersionTitle = tvNavVersionTitle;
    this.txtAppVersion = txtAppVersion;
    this.txtNavHelpSupport = txtNavHelpSupport;
    this.txtNavLogin = txtNavLogin;
    this.txtNavMarket = txtNavMarket;
    this.txtNavReviewApp = txtNavReviewApp;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloginMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is built without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloginMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root instead of the parent. addView
    // attaches it only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_prelogin_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloginMarketBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error path after the labeled block knows which id
    // failed.
    int id;
    // Any missing view breaks out of this block. The return inside it is reached only after all
    // seventeen child lookups succeed.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing app_bar_layout or coordinatorLayout is
      // reported before a wrong root type would fail here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerList;
      LinearLayout drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.framelayout_main_content;
      FrameLayout framelayoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutMainContent == null) {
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

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.loginToolbar;
      LinearLayout loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      id = R.id.navigation_prelogin_market;
      NavigationView navigationPreloginMarket = ViewBindings.findChildViewById(rootView, id);
      if (navigationPreloginMarket == null) {
        break missingId;
      }

      id = R.id.toolbar_prelogin_market_activity;
      Toolbar toolbarPreloginMarketActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreloginMarketActivity == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_nav_version_title;
      TextView tvNavVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavVersionTitle == null) {
        break missingId;
      }

      id = R.id.txt_AppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_nav_help_support;
      TextView txtNavHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtNavHelpSupport == null) {
        break missingId;
      }

      id = R.id.txt_nav_login;
      TextView txtNavLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtNavLogin == null) {
        break missingId;
      }

      id = R.id.txt_nav_market;
      TextView txtNavMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtNavMarket == null) {
        break missingId;
      }

      id = R.id.txt_nav_review_app;
      TextView txtNavReviewApp = ViewBindings.findChildViewById(rootView, id);
      if (txtNavReviewApp == null) {
        break missingId;
      }

      // Casts rootView again for the private root field; this cannot fail, because the same cast
      // already passed above.
      return new ActivityPreloginMarketBinding((DrawerLayout) rootView, appBarLayout,
          coordinatorLayout, drawerLayout, drawerList, framelayoutMainContent, imgToolbar,
          imgToolbarHamburger, llVersion, loginToolbar, navigationPreloginMarket,
          toolbarPreloginMarketActivity, tvMainTitle, tvNavVersionTitle, txtAppVersion,
          txtNavHelpSupport, txtNavLogin, txtNavMarket, txtNavReviewApp);
    }
    // Example: with txt_nav_login absent, the search stops there, and txt_nav_market and
    // txt_nav_review_app are never looked up. The message names txt_nav_login through
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
