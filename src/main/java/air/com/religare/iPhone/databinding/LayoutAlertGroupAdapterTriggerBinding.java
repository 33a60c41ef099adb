/*
 * Binds the triggered-alert row layout, a FrameLayout root holding a container, a main
 * LinearLayout and six text views, to typed final fields. The flow matches the other bindings:
 * inflate without attaching, attach to the parent only if asked, then bind, which resolves all
 * eight children by id before constructing the object. If a child is absent, bind ends with a
 * NullPointerException naming that child's resource id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Shares the ids layout_container, layout_main, text_alert_me, text_description and text_segment
 * with the group binding for new alerts, but reads text_alert_date, text_alert_msg and
 * text_alert_value where that one reads frequency, price, status and valid.
 */
public final class LayoutAlertGroupAdapterTriggerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView textAlertDate;

  @NonNull
  public final TextView textAlertMe;

  @NonNull
  public final TextView textAlertMsg;

  @NonNull
  public final TextView textAlertValue;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSegment;

  /**
   * Private; bind is the only caller and passes the eight children in the order listed here.
   */
  private LayoutAlertGroupAdapterTriggerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull LinearLayout layoutMain,
      @NonNull TextView textAlertDate, @NonNull TextView textAlertMe, @NonNull TextView textAlertMsg,
      @NonNull TextView textAlertValue, @NonNull TextView textDescription,
      @NonNull TextView textSegment) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutMain = layoutMain;
    this.textAlertDate = textAlertDate;
    this.textAlertMe = textAlertMe;
    this.textAlertMsg = textAlertMsg;
    this.textAlertValue = textAlertValue;
    this.textDescription = textDescription;
    this.textSegment = textSegment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertGroupAdapterTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertGroupAdapterTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row root rather than the parent, and that root
    // is what bind searches beneath.
    View root = inflater.inflate(R.layout.layout_alert_group_adapter_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertGroupAdapterTriggerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Checks run from layout_container through text_segment; a break at any step jumps past the
    // return to the throw below, with id still set to the failing lookup.
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.text_alert_date;
      TextView textAlertDate = ViewBindings.findChildViewById(rootView, id);
      if (textAlertDate == null) {
        break missingId;
      }

      id = R.id.text_alert_me;
      TextView textAlertMe = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMe == null) {
        break missingId;
      }

      id = R.id.text_alert_msg;
      TextView textAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMsg == null) {
        break missingId;
      }

      id = R.id.text_alert_value;
      TextView textAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (textAlertValue == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_segment;
      TextView textSegment = ViewBindings.findChildViewById(rootView, id);
      if (textSegment == null) {
        break missingId;
      }

      // Every argument here is non-null, since each was checked before control reached this
      // return; the cast fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutAlertGroupAdapterTriggerBinding((FrameLayout) rootView, layoutContainer,
          layoutMain, textAlertDate, textAlertMe, textAlertMsg, textAlertValue, textDescription,
          textSegment);
    }
    // getResourceName needs a valid resource id, and id always holds one here because it was
    // assigned from R.id before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
