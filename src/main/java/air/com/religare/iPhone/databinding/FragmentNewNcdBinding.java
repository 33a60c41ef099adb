/*
 * Wraps the new-NCD layout. Its root is a scrolling container holding a card, a linear container,
 * two text views and two buttons. inflate builds the view tree without attaching it and passes it
 * to bind. bind looks up each required child by id in a fixed order and throws on the first one
 * absent, so a returned binding has every field set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so instances come only from inflate or bind.
 */
public final class FragmentNewNcdBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvActionEtf;

  @NonNull
  public final LinearLayout cvEtf;

  /**
   * Points to the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button tvApplyNow;

  @NonNull
  public final TextView tvEtfOfferings;

  @NonNull
  public final TextView tvNCDDetail;

  @NonNull
  public final Button tvTrackNow;

  private FragmentNewNcdBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvActionEtf, @NonNull LinearLayout cvEtf,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button tvApplyNow,
      @NonNull TextView tvEtfOfferings, @NonNull TextView tvNCDDetail, @NonNull Button tvTrackNow) {
    this.rootView = rootView;
    this.cvActionEtf = cvActionEtf;
    this.cvEtf = cvEtf;
    this.nestedScrollView = nestedScrollView;
    this.tvApplyNow = tvApplyNow;
    this.tvEtfOfferings = tvEtfOfferings;
    this.tvNCDDetail = tvNCDDetail;
    this.tvTrackNow = tvTrackNow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching is done separately below,
    // and only on request.
    View root = inflater.inflate(R.layout.fragment_new_ncd, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNcdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvActionEtf;
      // findChildViewById searches below the root and returns null when no descendant has the id,
      // which sends control to the exception below.
      CardView cvActionEtf = ViewBindings.findChildViewById(rootView, id);
      if (cvActionEtf == null) {
        break missingId;
      }

      id = R.id.cvEtf;
      // The found view is assigned to a LinearLayout variable, so a view of another type under
      // this id throws ClassCastException here rather than reaching the missing-view branch.
      LinearLayout cvEtf = ViewBindings.findChildViewById(rootView, id);
      if (cvEtf == null) {
        break missingId;
      }

      // The root is the scroll view itself and cannot be found by a search below it, so it is
      // cast; a root of another type throws ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.tvApplyNow;
      Button tvApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNow == null) {
        break missingId;
      }

      id = R.id.tvEtfOfferings;
      TextView tvEtfOfferings = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfOfferings == null) {
        break missingId;
      }

      id = R.id.tvNCDDetail;
      TextView tvNCDDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNCDDetail == null) {
        break missingId;
      }

      id = R.id.tvTrackNow;
      Button tvTrackNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNow == null) {
        break missingId;
      }

      return new FragmentNewNcdBinding((NestedScrollView) rootView, cvActionEtf, cvEtf,
          nestedScrollView, tvApplyNow, tvEtfOfferings, tvNCDDetail, tvTrackNow);
    }
    // id still holds the last id tried, so the message names the first missing child; for example,
    // if the two buttons come last and the first one is absent, it names tvApplyNow's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
