/*
 * Binds the alert child-row layout, a LinearLayout root containing a play image and label plus
 * delete, modify and pause containers, to typed fields. Both inflate overloads inflate the layout
 * unattached, optionally add it to a parent, then call bind, which looks up the five children in
 * order and throws on the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlertChildAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutModify;

  @NonNull
  public final LinearLayout layoutPause;

  @NonNull
  public final TextView textPlay;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null.
   */
  private LayoutAlertChildAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutModify,
      @NonNull LinearLayout layoutPause, @NonNull TextView textPlay) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.layoutDelete = layoutDelete;
    this.layoutModify = layoutModify;
    this.layoutPause = layoutPause;
    this.textPlay = textPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertChildAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertChildAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root, which bind needs;
    // parent only contributes layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alert_child_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertChildAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id the exception reports when several are absent: img_play is
    // checked first and text_play last.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_modify;
      LinearLayout layoutModify = ViewBindings.findChildViewById(rootView, id);
      if (layoutModify == null) {
        break missingId;
      }

      id = R.id.layout_pause;
      LinearLayout layoutPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPause == null) {
        break missingId;
      }

      id = R.id.text_play;
      TextView textPlay = ViewBindings.findChildViewById(rootView, id);
      if (textPlay == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type, even when all five children were found.
      return new LayoutAlertChildAdapterBinding((LinearLayout) rootView, imgPlay, layoutDelete,
          layoutModify, layoutPause, textPlay);
    }
    // Reached only through a break, so id still holds the resource id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
