/*
 * Binds the activity_order_processing layout, a LinearLayout root holding a frame and a Toolbar,
 * to typed fields. Both inflate overloads end in bind. bind looks up the frame first and then the
 * toolbar, and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOrderProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameOrderProcessing;

  @NonNull
  public final Toolbar toolbarOrderProcessing;

  private ActivityOrderProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameOrderProcessing, @NonNull Toolbar toolbarOrderProcessing) {
    this.rootView = rootView;
    this.frameOrderProcessing = frameOrderProcessing;
    this.toolbarOrderProcessing = toolbarOrderProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for that
    // parent while still returning the root itself. addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast only at construction, so a missing child is reported before a root of the
      // wrong type could fail with ClassCastException.
      id = R.id.frame_order_processing;
      FrameLayout frameOrderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (frameOrderProcessing == null) {
        break missingId;
      }

      id = R.id.toolbar_order_processing;
      Toolbar toolbarOrderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderProcessing == null) {
        break missingId;
      }

      return new ActivityOrderProcessingBinding((LinearLayout) rootView, frameOrderProcessing,
          toolbarOrderProcessing);
    }
    // If the frame is missing, the toolbar is never searched, and id names frame_order_processing
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
