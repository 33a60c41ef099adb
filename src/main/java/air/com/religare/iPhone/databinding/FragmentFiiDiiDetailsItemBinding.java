/*
 * Declares the typed fields for fragment_fii_dii_details_item: a progress bar, a RecyclerView and
 * layoutRetry, which is a LayoutRetryBinding for an included layout rather than a plain view. A
 * subclass constructor supplies all three. The static inflate and bind methods forward to the
 * library with this layout's resource id, and the shorter forms use the default component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFiiDiiDetailsItemBinding extends ViewDataBinding {
  /**
   * Gives nested access to the included layout's own views through its binding.
   */
  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvFiiDiiDetails;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the three view
   * arguments are stored as given.
   */
  protected FragmentFiiDiiDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutRetryBinding layoutRetry, ProgressBar progress,
      RecyclerView rvFiiDiiDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRetry = layoutRetry;
    this.progress = progress;
    this.rvFiiDiiDetails = rvFiiDiiDetails;
  }

  @NonNull
  public static FragmentFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFiiDiiDetailsItemBinding>inflateInternal(inflater, R.layout.fragment_fii_dii_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiiDiiDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentFiiDiiDetailsItemBinding>inflateInternal(inflater, R.layout.fragment_fii_dii_details_item, null, false, component);
  }

  public static FragmentFiiDiiDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiiDiiDetailsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast from the general binding type the library returns for this layout id.
    return (FragmentFiiDiiDetailsItemBinding)bind(component, view, R.layout.fragment_fii_dii_details_item);
  }
}
