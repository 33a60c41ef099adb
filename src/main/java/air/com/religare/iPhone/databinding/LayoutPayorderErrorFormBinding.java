/*
 * Holds direct references to the views of the layout_payorder_error_form layout, whose root is a
 * LinearLayout: an activate button, a close image, an illustration, a bottom panel and four texts.
 * Both inflate overloads build the tree and pass it to bind, which looks up all eight children by
 * id in a fixed order. The instance is created only when every lookup succeeds; the first null
 * result throws a NullPointerException naming that id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every reference is final and set once, so an instance always points at the single view tree
 * passed to bind.
 */
public final class LayoutPayorderErrorFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgIllustration;

  @NonNull
  public final LinearLayout llBottomPanel;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private LayoutPayorderErrorFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActivate, @NonNull ImageView btnClose, @NonNull ImageView imgIllustration,
      @NonNull LinearLayout llBottomPanel, @NonNull TextView tvActivate,
      @NonNull TextView tvHeading, @NonNull TextView tvInfo, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnClose = btnClose;
    this.imgIllustration = imgIllustration;
    this.llBottomPanel = llBottomPanel;
    this.tvActivate = tvActivate;
    this.tvHeading = tvHeading;
    this.tvInfo = tvInfo;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayorderErrorFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayorderErrorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root; addView
    // attaches it afterwards when requested, so bind always searches from that root.
    View root = inflater.inflate(R.layout.layout_payorder_error_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayorderErrorFormBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // A failed lookup breaks out of this block to the error code below, and reaching the return
    // means all eight views were found.
    missingId: {
      // The lookup order decides which id the error reports when several are missing, for example
      // btn_activate before tv_skip.
      id = R.id.btn_activate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      ImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustration == null) {
        break missingId;
      }

      // llBottomPanel is found by id like the other views, so unlike the root it must be a
      // descendant of the root; findChildViewById searches below the root, not the root itself.
      id = R.id.ll_bottom_panel;
      LinearLayout llBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPanel == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutPayorderErrorFormBinding((LinearLayout) rootView, btnActivate, btnClose,
          imgIllustration, llBottomPanel, tvActivate, tvHeading, tvInfo, tvSkip);
    }
    // The numeric id is converted to its package:id/entry name so the message names the missing
    // view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
