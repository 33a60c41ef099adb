/*
 * Gives typed access to the views of the fb_fragment_pred_watchlist_new layout through a
 * data-binding object: an image view, a RecyclerView and two text views, held in final fields set
 * once by the constructor. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). Subclasses supply the found
 * views and the local field count through the protected constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FbFragmentPredWatchlistNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView recyclerviewWatchlist;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView txtWatchlistMsg;

  /**
   * The four views arrive already located by the subclass. _localFieldCount goes to
   * ViewDataBinding unchanged, and FbFragmentPredWatchlistNewBindingImpl passes 0.
   */
  protected FbFragmentPredWatchlistNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoData, RecyclerView recyclerviewWatchlist,
      TextView textNoData, TextView txtWatchlistMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.recyclerviewWatchlist = recyclerviewWatchlist;
    this.textNoData = textNoData;
    this.txtWatchlistMsg = txtWatchlistMsg;
  }

  @NonNull
  public static FbFragmentPredWatchlistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FbFragmentPredWatchlistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<FbFragmentPredWatchlistNewBinding>inflateInternal(inflater, R.layout.fb_fragment_pred_watchlist_new, null, false, component);
  }

  @NonNull
  public static FbFragmentPredWatchlistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FbFragmentPredWatchlistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout parameters apply to the inflated view; attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<FbFragmentPredWatchlistNewBinding>inflateInternal(inflater, R.layout.fb_fragment_pred_watchlist_new, root, attachToRoot, component);
  }

  public static FbFragmentPredWatchlistNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FbFragmentPredWatchlistNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for this layout id, so the view
    // should have been inflated from fb_fragment_pred_watchlist_new.
    return (FbFragmentPredWatchlistNewBinding)bind(component, view, R.layout.fb_fragment_pred_watchlist_new);
  }
}
