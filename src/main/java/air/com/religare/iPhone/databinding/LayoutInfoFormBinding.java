/*
 * Binds the info-form layout into one object. Its LinearLayout root holds a cancel ImageView, a
 * heading, and header and row TextViews grouped under the credited-by, days and request-time
 * names. Inflation always goes through bind, which resolves thirteen children in a fixed order. It
 * returns only when all are present; otherwise it throws, naming the first absent ID. Callers then
 * set text or listeners on the public fields with no further lookups.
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

public final class LayoutInfoFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn_cancel is the first ID checked, so its absence is reported ahead of any other missing
   * child.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView creditedByHeader;

  @NonNull
  public final TextView creditedByRow1;

  @NonNull
  public final TextView creditedByRow2;

  @NonNull
  public final TextView creditedByRow3;

  @NonNull
  public final TextView daysHeader;

  @NonNull
  public final TextView daysRow1;

  @NonNull
  public final TextView daysRow3;

  @NonNull
  public final TextView requestTimeHeader;

  @NonNull
  public final TextView requestTimeRow1;

  @NonNull
  public final TextView requestTimeRow2;

  @NonNull
  public final TextView requestTimeRow3;

  @NonNull
  public final TextView tvHeading;

  /**
   * This is the three-argument form with no parent and no attachment. Without a parent, the root's
   * layout_* attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static LayoutInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true, addView is called
    // afterward instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutInfoFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView creditedByHeader, @NonNull TextView creditedByRow1,
      @NonNull TextView creditedByRow2, @NonNull TextView creditedByRow3,
      @NonNull TextView daysHeader, @NonNull TextView daysRow1, @NonNull TextView daysRow3,
      @NonNull TextView requestTimeHeader, @NonNull TextView requestTimeRow1,
      @NonNull TextView requestTimeRow2, @NonNull TextView requestTimeRow3,
      @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.creditedByHeader = creditedByHeader;
    this.creditedByRow1 = creditedByRow1;
    this.creditedByRow2 = creditedByRow2;
    this.creditedByRow3 = creditedByRow3;
    this.daysHeader = daysHeader;
    this.daysRow1 = daysRow1;
    this.daysRow3 = daysRow3;
    this.requestTimeHeader = requestTimeHeader;
    this.requestTimeRow1 = requestTimeRow1;
    this.requestTimeRow2 = requestTimeRow2;
    this.requestTimeRow3 = requestTimeRow3;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static LayoutInfoFormBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Each step sets id, looks the view up and breaks on null, so reaching the return proves all
    // thirteen children were found.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.credited_by_header;
      TextView creditedByHeader = ViewBindings.findChildViewById(rootView, id);
      if (creditedByHeader == null) {
        break missingId;
      }

      id = R.id.credited_by_row1;
      TextView creditedByRow1 = ViewBindings.findChildViewById(rootView, id);
      if (creditedByRow1 == null) {
        break missingId;
      }

      id = R.id.credited_by_row2;
      TextView creditedByRow2 = ViewBindings.findChildViewById(rootView, id);
      if (creditedByRow2 == null) {
        break missingId;
      }

      id = R.id.credited_by_row3;
      TextView creditedByRow3 = ViewBindings.findChildViewById(rootView, id);
      if (creditedByRow3 == null) {
        break missingId;
      }

      id = R.id.days_header;
      TextView daysHeader = ViewBindings.findChildViewById(rootView, id);
      if (daysHeader == null) {
        break missingId;
      }

      id = R.id.days_row1;
      TextView daysRow1 = ViewBindings.findChildViewById(rootView, id);
      if (daysRow1 == null) {
        break missingId;
      }

      id = R.id.days_row3;
      TextView daysRow3 = ViewBindings.findChildViewById(rootView, id);
      if (daysRow3 == null) {
        break missingId;
      }

      // If request_time_header and tv_heading are both absent, the message names
      // request_time_header, because it is checked first.
      id = R.id.request_time_header;
      TextView requestTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeHeader == null) {
        break missingId;
      }

      id = R.id.request_time_row1;
      TextView requestTimeRow1 = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeRow1 == null) {
        break missingId;
      }

      id = R.id.request_time_row2;
      TextView requestTimeRow2 = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeRow2 == null) {
        break missingId;
      }

      id = R.id.request_time_row3;
      TextView requestTimeRow3 = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeRow3 == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws ClassCastException here, even
      // after every child lookup has succeeded.
      return new LayoutInfoFormBinding((LinearLayout) rootView, btnCancel, creditedByHeader,
          creditedByRow1, creditedByRow2, creditedByRow3, daysHeader, daysRow1, daysRow3,
          requestTimeHeader, requestTimeRow1, requestTimeRow2, requestTimeRow3, tvHeading);
    }
    // This point is reached only through a break. id then holds the failing ID, and
    // getResourceName yields its full name, for example one ending in id/credited_by_row2 when
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
