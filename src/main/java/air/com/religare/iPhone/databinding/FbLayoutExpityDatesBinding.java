/*
 * View-binding holder for the fb_layout_expity_dates layout: a CardView root containing one
 * RecyclerView, recycler_expity_dates. inflate inflates the root, adds it to parent only on
 * request, and passes it to bind. bind requires that single child and throws a
 * NullPointerException naming its id if it is absent.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbLayoutExpityDatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerExpityDates;

  private FbLayoutExpityDatesBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerExpityDates) {
    this.rootView = rootView;
    this.recyclerExpityDates = recyclerExpityDates;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLayoutExpityDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLayoutExpityDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fb_layout_expity_dates, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLayoutExpityDatesBinding bind(@NonNull View rootView) {
    int id;
    // A single required view, so the only break leads to the error naming recycler_expity_dates.
    missingId: {
      id = R.id.recycler_expity_dates;
      RecyclerView recyclerExpityDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExpityDates == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new FbLayoutExpityDatesBinding((CardView) rootView, recyclerExpityDates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
