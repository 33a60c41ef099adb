/*
 * View-binding holder for the fb_layout_help_and_support_adapter layout: a LinearLayout root with
 * a head RelativeLayout, a row RelativeLayout and a row title TextView. Both inflate overloads
 * inflate without attaching, optionally add the root to parent, and call bind. bind looks up the
 * three ids in order and stops at the first missing one, so every returned instance has all three
 * views. A missing view instead produces a NullPointerException naming it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutHelpAndSupportAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutHelpAndSupportHead;

  @NonNull
  public final RelativeLayout layoutHelpAndSupportRow;

  @NonNull
  public final TextView txtHelpAndSupportRowTitle;

  private FbLayoutHelpAndSupportAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutHelpAndSupportHead,
      @NonNull RelativeLayout layoutHelpAndSupportRow,
      @NonNull TextView txtHelpAndSupportRowTitle) {
    this.rootView = rootView;
    this.layoutHelpAndSupportHead = layoutHelpAndSupportHead;
    this.layoutHelpAndSupportRow = layoutHelpAndSupportRow;
    this.txtHelpAndSupportRowTitle = txtHelpAndSupportRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutHelpAndSupportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied, so the caller sets
    // LayoutParams when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutHelpAndSupportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here resolves LayoutParams against it even though attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fb_layout_help_and_support_adapter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutHelpAndSupportAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order head, row, title; id always holds the one being looked up, so a missing
    // row reports layout_help_and_support_row even if the title is absent too.
    missingId: {
      id = R.id.layout_help_and_support_head;
      RelativeLayout layoutHelpAndSupportHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpAndSupportHead == null) {
        break missingId;
      }

      id = R.id.layout_help_and_support_row;
      RelativeLayout layoutHelpAndSupportRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpAndSupportRow == null) {
        break missingId;
      }

      id = R.id.txt_help_and_support_row_title;
      TextView txtHelpAndSupportRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpAndSupportRowTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FbLayoutHelpAndSupportAdapterBinding((LinearLayout) rootView,
          layoutHelpAndSupportHead, layoutHelpAndSupportRow, txtHelpAndSupportRowTitle);
    }
    // Builds the message from the resource name of the id that failed, for example
    // package:id/txt_help_and_support_row_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
