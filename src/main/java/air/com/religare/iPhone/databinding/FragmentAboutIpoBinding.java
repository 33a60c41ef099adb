/*
 * Binds the views of the fragment_about_ipo layout into one object of public final fields. Its
 * NestedScrollView root holds a card, a linear layout, three text views and four buttons. inflate
 * creates the layout and hands its root to bind, and bind can also take a root inflated elsewhere.
 * bind checks the nine child IDs in declaration order and either builds the instance with all of
 * them or throws a NullPointerException naming the first one not found.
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

public final class FragmentAboutIpoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView llIPOBottom;

  @NonNull
  public final LinearLayout llIPOTop;

  /**
   * Not a separate child: bind assigns the root view itself here, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Bound as a Button, which is a TextView subclass, so text calls work. bind fails with a
   * ClassCastException if the view under this ID is not a Button.
   */
  @NonNull
  public final Button tvCurrentIpo;

  @NonNull
  public final TextView tvEtfOfferings;

  @NonNull
  public final TextView tvIPODetail;

  @NonNull
  public final TextView tvIPOOrderBook;

  @NonNull
  public final Button tvListedIpo;

  @NonNull
  public final Button tvListingSoonIpo;

  @NonNull
  public final Button tvUpcomingIpo;

  private FragmentAboutIpoBinding(@NonNull NestedScrollView rootView, @NonNull CardView llIPOBottom,
      @NonNull LinearLayout llIPOTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button tvCurrentIpo, @NonNull TextView tvEtfOfferings, @NonNull TextView tvIPODetail,
      @NonNull TextView tvIPOOrderBook, @NonNull Button tvListedIpo,
      @NonNull Button tvListingSoonIpo, @NonNull Button tvUpcomingIpo) {
    this.rootView = rootView;
    this.llIPOBottom = llIPOBottom;
    this.llIPOTop = llIPOTop;
    this.nestedScrollView = nestedScrollView;
    this.tvCurrentIpo = tvCurrentIpo;
    this.tvEtfOfferings = tvEtfOfferings;
    this.tvIPODetail = tvIPODetail;
    this.tvIPOOrderBook = tvIPOOrderBook;
    this.tvListedIpo = tvListedIpo;
    this.tvListingSoonIpo = tvListingSoonIpo;
    this.tvUpcomingIpo = tvUpcomingIpo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutIpoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutIpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately means the root is attached at
    // most once, and only when attachToParent is true. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_ipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutIpoBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.llIPOBottom;
      CardView llIPOBottom = ViewBindings.findChildViewById(rootView, id);
      if (llIPOBottom == null) {
        break missingId;
      }

      id = R.id.llIPOTop;
      LinearLayout llIPOTop = ViewBindings.findChildViewById(rootView, id);
      if (llIPOTop == null) {
        break missingId;
      }

      // Cast without a check, so a root that is not a NestedScrollView throws ClassCastException
      // before the remaining lookups run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.tvCurrentIpo;
      Button tvCurrentIpo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIpo == null) {
        break missingId;
      }

      id = R.id.tvEtfOfferings;
      TextView tvEtfOfferings = ViewBindings.findChildViewById(rootView, id);
      if (tvEtfOfferings == null) {
        break missingId;
      }

      id = R.id.tvIPODetail;
      TextView tvIPODetail = ViewBindings.findChildViewById(rootView, id);
      if (tvIPODetail == null) {
        break missingId;
      }

      id = R.id.tvIPOOrderBook;
      TextView tvIPOOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (tvIPOOrderBook == null) {
        break missingId;
      }

      id = R.id.tvListedIpo;
      Button tvListedIpo = ViewBindings.findChildViewById(rootView, id);
      if (tvListedIpo == null) {
        break missingId;
      }

      id = R.id.tvListingSoonIpo;
      Button tvListingSoonIpo = ViewBindings.findChildViewById(rootView, id);
      if (tvListingSoonIpo == null) {
        break missingId;
      }

      id = R.id.tvUpcomingIpo;
      Button tvUpcomingIpo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingIpo == null) {
        break missingId;
      }

      return new FragmentAboutIpoBinding((NestedScrollView) rootView, llIPOBottom, llIPOTop,
          nestedScrollView, tvCurrentIpo, tvEtfOfferings, tvIPODetail, tvIPOOrderBook, tvListedIpo,
          tvListingSoonIpo, tvUpcomingIpo);
    }
    // Reached only through a break. If both llIPOBottom and tvUpcomingIpo were absent, the message
    // would name llIPOBottom, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
