/*
 * Binds the news_list_sub layout, a LinearLayout root holding three TextViews for date and time,
 * details and headings. inflate always inflates without attaching, adds the view to the parent
 * only when asked, then calls bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it fails to find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsListSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llNewsListSub;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textNewsDetails;

  @NonNull
  public final TextView textNewsHeadings;

  private NewsListSubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNewsListSub,
      @NonNull TextView textDateTime, @NonNull TextView textNewsDetails,
      @NonNull TextView textNewsHeadings) {
    this.rootView = rootView;
    this.llNewsListSub = llNewsListSub;
    this.textDateTime = textDateTime;
    this.textNewsDetails = textNewsDetails;
    this.textNewsHeadings = textNewsHeadings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters, and the view is added
    // explicitly below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.news_list_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListSubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw with id still holding that lookup's id. For example, if text_newsDetails is absent,
    // the message names text_newsDetails.
    missingId: {
      // Throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout llNewsListSub = (LinearLayout) rootView;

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

      return new NewsListSubBinding((LinearLayout) rootView, llNewsListSub, textDateTime,
          textNewsDetails, textNewsHeadings);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
