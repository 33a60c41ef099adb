/*
 * Binds the index-dragger layout into typed public fields. Its FrameLayout root contains a motion
 * layout, a menu, an overlay, a RecyclerView and margin widgets. Both inflate overloads build the
 * tree from the layout resource and pass it to bind, which can also wrap a view that already
 * exists. bind checks eight child IDs in order and stops at the first one absent, so a binding is
 * produced only when every field can be filled.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.indexDragger.TouchableMotionLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutIndexDraggerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root FrameLayout itself, so dragger and getRoot() return the same object.
   */
  @NonNull
  public final FrameLayout dragger;

  @NonNull
  public final LinearLayout layoutMargin;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ImageView menuIndicator;

  /**
   * Typed as TouchableMotionLayout, so the view under motionLayout must be that class. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TouchableMotionLayout motionLayout;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final ImageView refreshAvailableMargin;

  @NonNull
  public final RecyclerView rvMarketNew;

  @NonNull
  public final TextView tvAvailableMarginValue;

  @NonNull
  public static LayoutIndexDraggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexDraggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws, so callers that want the view
    // attached must supply the parent.
    View root = inflater.inflate(R.layout.layout_index_dragger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutIndexDraggerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dragger,
      @NonNull LinearLayout layoutMargin, @NonNull LinearLayout menu,
      @NonNull ImageView menuIndicator, @NonNull TouchableMotionLayout motionLayout,
      @NonNull LinearLayout overlay, @NonNull ImageView refreshAvailableMargin,
      @NonNull RecyclerView rvMarketNew, @NonNull TextView tvAvailableMarginValue) {
    this.rootView = rootView;
    this.dragger = dragger;
    this.layoutMargin = layoutMargin;
    this.menu = menu;
    this.menuIndicator = menuIndicator;
    this.motionLayout = motionLayout;
    this.overlay = overlay;
    this.refreshAvailableMargin = refreshAvailableMargin;
    this.rvMarketNew = rvMarketNew;
    this.tvAvailableMarginValue = tvAvailableMarginValue;
  }

  @NonNull
  public static LayoutIndexDraggerBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast, not looked up, and this happens before id is set. A root that is not a
      // FrameLayout therefore throws ClassCastException instead of the missing-view error.
      FrameLayout dragger = (FrameLayout) rootView;

      id = R.id.layoutMargin;
      LinearLayout layoutMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMargin == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menuIndicator;
      ImageView menuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicator == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      TouchableMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.overlay;
      LinearLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.refreshAvailableMargin;
      ImageView refreshAvailableMargin = ViewBindings.findChildViewById(rootView, id);
      if (refreshAvailableMargin == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If both overlay and rv_market_new are absent, id
      // still holds R.id.overlay at the break, so only overlay is named.
      id = R.id.rv_market_new;
      RecyclerView rvMarketNew = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketNew == null) {
        break missingId;
      }

      id = R.id.tvAvailableMarginValue;
      TextView tvAvailableMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableMarginValue == null) {
        break missingId;
      }

      return new LayoutIndexDraggerBinding((FrameLayout) rootView, dragger, layoutMargin, menu,
          menuIndicator, motionLayout, overlay, refreshAvailableMargin, rvMarketNew,
          tvAvailableMarginValue);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/menu, so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
