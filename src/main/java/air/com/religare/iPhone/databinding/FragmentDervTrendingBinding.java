/*
 * Looks up the nine child views of the fragment_derv_trending layout once and keeps them as final
 * fields. Callers then reach a progress bar, an image, a header, a list, two spinners and three
 * texts without repeated lookups. inflate creates the view tree and hands it to bind. bind checks
 * each required id in a fixed order, then either builds the holder around a LinearLayout root or
 * throws, naming the first missing id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of R.layout.fragment_derv_trending: the views that its screen looks up.
 */
public final class FragmentDervTrendingBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final ImageView ivMarketMover;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMarketMovers;

  @NonNull
  public final Spinner spinnerOptionType;

  @NonNull
  public final Spinner spinnerTrendingType;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOptionInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after each lookup has returned a non-null view.
   */
  private FragmentDervTrendingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar genericProgressBar, @NonNull ImageView ivMarketMover, @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvMarketMovers, @NonNull Spinner spinnerOptionType, @NonNull Spinner spinnerTrendingType, @NonNull TextView tvError, @NonNull TextView tvOptionInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.ivMarketMover = ivMarketMover;
    this.rlHeader = rlHeader;
    this.rvMarketMovers = rvMarketMovers;
    this.spinnerOptionType = spinnerOptionType;
    this.spinnerTrendingType = spinnerTrendingType;
    this.tvError = tvError;
    this.tvOptionInfo = tvOptionInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDervTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDervTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies LayoutParams;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_derv_trending, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDervTrendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching. When a view is absent, the break leaves id
    // holding that first missing id, and the ids after it are never checked.
    missingId: {
      id = R.id.genericProgressBar;
      // Searches under rootView; a null result means this view is absent from the inflated layout.
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_market_mover;
      ImageView ivMarketMover = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketMover == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_market_movers;
      RecyclerView rvMarketMovers = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketMovers == null) {
        break missingId;
      }

      id = R.id.spinnerOptionType;
      Spinner spinnerOptionType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOptionType == null) {
        break missingId;
      }

      id = R.id.spinner_trending_type;
      Spinner spinnerTrendingType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrendingType == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_option_info;
      TextView tvOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view.
      return new FragmentDervTrendingBinding((LinearLayout) rootView, genericProgressBar, ivMarketMover, rlHeader, rvMarketMovers, spinnerOptionType, spinnerTrendingType, tvError, tvOptionInfo, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message is readable. For
    // example, if tv_error is the first absent view, its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
