/*
 * Binds the layout_vpa_view_holder layout to typed fields: the inflate overloads build the view
 * tree and pass it to bind, which finds each required child by ID and constructs the holder. A
 * missing child stops binding with a NullPointerException naming that ID, so callers get either
 * every field filled or no object.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVpaViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textVpa;

  @NonNull
  public final ToggleButton toggleSelection;

  private LayoutVpaViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDelete, @NonNull TextView textVpa,
      @NonNull ToggleButton toggleSelection) {
    this.rootView = rootView;
    this.textDelete = textDelete;
    this.textVpa = textVpa;
    this.toggleSelection = toggleSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVpaViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVpaViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind gets the layout root itself
    // rather than the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_vpa_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVpaViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the first child that was
    // not found.
    missingId: {
      id = R.id.text_delete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_vpa;
      TextView textVpa = ViewBindings.findChildViewById(rootView, id);
      if (textVpa == null) {
        break missingId;
      }

      id = R.id.toggle_selection;
      ToggleButton toggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (toggleSelection == null) {
        break missingId;
      }

      return new LayoutVpaViewHolderBinding((ConstraintLayout) rootView, textDelete, textVpa,
          toggleSelection);
    }
    // getResourceName gives the readable package:type/name form of the numeric ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
