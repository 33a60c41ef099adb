/*
 * Binds the alert group row layout, rooted in a FrameLayout, and exposes its container, its main
 * LinearLayout and seven text views as final typed fields. inflate creates the view tree detached,
 * attaches it to the given parent only when asked, and hands the root to bind. bind checks all
 * nine children by id in a fixed order and either returns a fully populated binding or throws,
 * naming the first id it did not find. Instances share no state, and each one holds only the views
 * of the single tree it was bound to.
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
 * Because the fields are final, an instance stays tied to the one view tree passed to bind;
 * binding a different tree means calling bind again and getting a new instance.
 */
public final class LayoutAlertGroupAdapterNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView textAlertFrequency;

  @NonNull
  public final TextView textAlertMe;

  @NonNull
  public final TextView textAlertPrice;

  @NonNull
  public final TextView textAlertStatus;

  @NonNull
  public final TextView textAlertValid;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSegment;

  /**
   * Parameters mirror the fields one to one; the constructor is private, so bind's null checks are
   * the only guard on them.
   */
  private LayoutAlertGroupAdapterNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull LinearLayout layoutMain,
      @NonNull TextView textAlertFrequency, @NonNull TextView textAlertMe,
      @NonNull TextView textAlertPrice, @NonNull TextView textAlertStatus,
      @NonNull TextView textAlertValid, @NonNull TextView textDescription,
      @NonNull TextView textSegment) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutMain = layoutMain;
    this.textAlertFrequency = textAlertFrequency;
    this.textAlertMe = textAlertMe;
    this.textAlertPrice = textAlertPrice;
    this.textAlertStatus = textAlertStatus;
    this.textAlertValid = textAlertValid;
    this.textDescription = textDescription;
    this.textSegment = textSegment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertGroupAdapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertGroupAdapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the root itself.
    View root = inflater.inflate(R.layout.layout_alert_group_adapter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertGroupAdapterNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // The nine lookups run from layout_container to text_segment, and the first null result breaks
    // out, so later ids are never searched. Example: with text_alert_me absent,
    // text_alert_frequency is the last success and the message names text_alert_me.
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

      id = R.id.text_alert_frequency;
      TextView textAlertFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textAlertFrequency == null) {
        break missingId;
      }

      id = R.id.text_alert_me;
      TextView textAlertMe = ViewBindings.findChildViewById(rootView, id);
      if (textAlertMe == null) {
        break missingId;
      }

      id = R.id.text_alert_price;
      TextView textAlertPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAlertPrice == null) {
        break missingId;
      }

      id = R.id.text_alert_status;
      TextView textAlertStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAlertStatus == null) {
        break missingId;
      }

      id = R.id.text_alert_valid;
      TextView textAlertValid = ViewBindings.findChildViewById(rootView, id);
      if (textAlertValid == null) {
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

      // The FrameLayout cast applies only to the root; the layoutContainer field is a separate
      // FrameLayout found among its descendants.
      return new LayoutAlertGroupAdapterNewBinding((FrameLayout) rootView, layoutContainer,
          layoutMain, textAlertFrequency, textAlertMe, textAlertPrice, textAlertStatus,
          textAlertValid, textDescription, textSegment);
    }
    // Resolves the id stored just before the failing lookup into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
