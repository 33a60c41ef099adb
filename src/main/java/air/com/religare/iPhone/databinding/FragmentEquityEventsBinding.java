/*
 * Looks up the eight child views of the fragment_equity_events layout once and keeps them as final
 * fields: a progress bar, a list, two spinners and four texts. inflate creates the view tree and
 * passes it to bind. bind looks up each required id in a fixed order, then either returns the
 * holder around a LinearLayout root or throws, naming the first id it could not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.fragment_equity_events: the views that its screen looks up.
 */
public final class FragmentEquityEventsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbarEvents;

  @NonNull
  public final RecyclerView rvEquityEvents;

  @NonNull
  public final Spinner spActions;

  @NonNull
  public final Spinner spinnerTimeType;

  @NonNull
  public final TextView tvCorporateEvent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEconomicEvent;

  @NonNull
  public final TextView tvEventError;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentEquityEventsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbarEvents, @NonNull RecyclerView rvEquityEvents, @NonNull Spinner spActions, @NonNull Spinner spinnerTimeType, @NonNull TextView tvCorporateEvent, @NonNull TextView tvCount, @NonNull TextView tvEconomicEvent, @NonNull TextView tvEventError) {
    this.rootView = rootView;
    this.progressbarEvents = progressbarEvents;
    this.rvEquityEvents = rvEquityEvents;
    this.spActions = spActions;
    this.spinnerTimeType = spinnerTimeType;
    this.tvCorporateEvent = tvCorporateEvent;
    this.tvCount = tvCount;
    this.tvEconomicEvent = tvEconomicEvent;
    this.tvEventError = tvEventError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here, because attaching is always left to the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_equity_events, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquityEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves id at the first missing view, and
    // later ids are not checked.
    missingId: {
      id = R.id.progressbar_events;
      // A null result means the inflated layout has no view with this id under rootView.
      ProgressBar progressbarEvents = ViewBindings.findChildViewById(rootView, id);
      if (progressbarEvents == null) {
        break missingId;
      }

      id = R.id.rv_equity_events;
      RecyclerView rvEquityEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEquityEvents == null) {
        break missingId;
      }

      id = R.id.sp_actions;
      Spinner spActions = ViewBindings.findChildViewById(rootView, id);
      if (spActions == null) {
        break missingId;
      }

      id = R.id.spinner_time_type;
      Spinner spinnerTimeType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeType == null) {
        break missingId;
      }

      id = R.id.tv_corporate_event;
      TextView tvCorporateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporateEvent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_economic_event;
      TextView tvEconomicEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomicEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_error;
      TextView tvEventError = ViewBindings.findChildViewById(rootView, id);
      if (tvEventError == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentEquityEventsBinding((LinearLayout) rootView, progressbarEvents, rvEquityEvents, spActions, spinnerTimeType, tvCorporateEvent, tvCount, tvEconomicEvent, tvEventError);
    }
    // The numeric id is turned into its resource name for the message, e.g. the name of tv_count
    // when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
