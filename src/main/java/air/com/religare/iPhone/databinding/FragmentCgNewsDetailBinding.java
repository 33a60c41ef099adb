/*
 * Binds a scrollable layout with a progress bar and four text views to typed fields. inflate
 * builds the tree and hands it to bind. bind finds the five children under the NestedScrollView
 * root by id, in field order, and returns the holder; any absent id ends the lookup with a
 * NullPointerException naming that id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so every field refers to a view found in the same tree that
 * getRoot returns.
 */
public final class FragmentCgNewsDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBarTrade;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textNewsDetails;

  @NonNull
  public final TextView textNewsHeadings;

  @NonNull
  public final TextView textNoData;

  /**
   * Four of the parameters are TextViews, so the compiler cannot catch a swapped argument; bind
   * passes them in the order the fields are declared.
   */
  private FragmentCgNewsDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBarTrade, @NonNull TextView textDateTime,
      @NonNull TextView textNewsDetails, @NonNull TextView textNewsHeadings,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.progressBarTrade = progressBarTrade;
    this.textDateTime = textDateTime;
    this.textNewsDetails = textNewsDetails;
    this.textNewsHeadings = textNewsHeadings;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view as the layout's root;
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cg_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id that was not found; with
    // both text_dateTime and text_no_data missing, the message names text_dateTime.
    missingId: {
      id = R.id.progressBarTrade;
      ProgressBar progressBarTrade = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTrade == null) {
        break missingId;
      }

      id = R.id.text_dateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_newsDetails;
      TextView textNewsDetails = ViewBindings.findChildViewById(rootView, id);
      if (textNewsDetails == null) {
        break missingId;
      }

      id = R.id.text_newsHeadings;
      TextView textNewsHeadings = ViewBindings.findChildViewById(rootView, id);
      if (textNewsHeadings == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentCgNewsDetailBinding((NestedScrollView) rootView, progressBarTrade,
          textDateTime, textNewsDetails, textNewsHeadings, textNoData);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
