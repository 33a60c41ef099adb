/*
 * Binds the research_banner layout, a ConstraintLayout root with a banner ImageView and two
 * Buttons, to typed fields. inflate always builds the view detached, adds it to the parent only
 * when asked, then hands it to bind. bind resolves each child in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResearchBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivresban;

  @NonNull
  public final Button preference;

  @NonNull
  public final Button remindlater;

  private ResearchBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivresban,
      @NonNull Button preference, @NonNull Button remindlater) {
    this.rootView = rootView;
    this.ivresban = ivresban;
    this.preference = preference;
    this.remindlater = remindlater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResearchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; attachment happens below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.research_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResearchBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still set to
    // the missing view. For example, if preference is absent, ivresban has already been found, id
    // is R.id.preference, and remindlater is never searched.
    missingId: {
      id = R.id.ivresban;
      ImageView ivresban = ViewBindings.findChildViewById(rootView, id);
      if (ivresban == null) {
        break missingId;
      }

      id = R.id.preference;
      Button preference = ViewBindings.findChildViewById(rootView, id);
      if (preference == null) {
        break missingId;
      }

      id = R.id.remindlater;
      Button remindlater = ViewBindings.findChildViewById(rootView, id);
      if (remindlater == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ResearchBannerBinding((ConstraintLayout) rootView, ivresban, preference,
          remindlater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
