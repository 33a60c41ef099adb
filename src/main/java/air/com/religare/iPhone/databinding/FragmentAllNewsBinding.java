/*
 * Binds the fragment_all_news layout, a RelativeLayout root with a progress bar, a RecyclerView
 * and an error text view, into one object of public final fields. Both inflate overloads feed the
 * new root to bind. bind looks up the three IDs in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAllNewsBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type. A root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbarNews;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final TextView tvNewsError;

  private FragmentAllNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbarNews, @NonNull RecyclerView rvNews,
      @NonNull TextView tvNewsError) {
    this.rootView = rootView;
    this.progressbarNews = progressbarNews;
    this.rvNews = rvNews;
    this.tvNewsError = tvNewsError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView below throws. The inflater call
    // itself never attaches.
    View root = inflater.inflate(R.layout.fragment_all_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllNewsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.progressbar_news;
      ProgressBar progressbarNews = ViewBindings.findChildViewById(rootView, id);
      if (progressbarNews == null) {
        break missingId;
      }

      id = R.id.rv_news;
      // Cast to RecyclerView from a generic lookup, so a view of another class under rv_news fails
      // with ClassCastException here.
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tv_news_error;
      TextView tvNewsError = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsError == null) {
        break missingId;
      }

      return new FragmentAllNewsBinding((RelativeLayout) rootView, progressbarNews, rvNews,
          tvNewsError);
    }
    // For example, if only tv_news_error is missing, id is R.id.tv_news_error and the reported
    // name ends in id/tv_news_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
