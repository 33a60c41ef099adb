/*
 * Declares the view fields and the inflate and bind entry points for an order-book row bound to an
 * SGBOrderBookModel.OrderBook record. The factory methods either inflate
 * R.layout.adapter_sgb_order_book_item or attach to an existing view, always through
 * ViewDataBinding, which builds the concrete binding. setSgbData is left to subclasses, while
 * getSgbData only returns the stored record.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.SGBOrderBookModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The view fields are public and final and are assigned once in the constructor, so callers can
 * reach any view without searching the hierarchy.
 */
public abstract class AdapterSgbOrderBookItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelBid;

  @NonNull
  public final CardView cvActiveIssue;

  @NonNull
  public final ImageView ivSgbIcon;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llROI;

  @NonNull
  public final LinearLayout llTotalAmt;

  @NonNull
  public final TextView tvAllocationDate;

  @NonNull
  public final TextView tvBidDate;

  @NonNull
  public final TextView tvBidID;

  @NonNull
  public final TextView tvDpId;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSgbId;

  @NonNull
  public final TextView tvSgbName;

  @NonNull
  public final TextView tvSgbStatus;

  @NonNull
  public final TextView tvSgbTotalAmt;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Written by the subclass's setSgbData and read by getSgbData; it stays null until a record is
   * set.
   */
  @Bindable
  protected SGBOrderBookModel.OrderBook mSgbData;

  /**
   * Receives every view already located by the subclass. _localFieldCount is passed to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected AdapterSgbOrderBookItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelBid, CardView cvActiveIssue, ImageView ivSgbIcon,
      LinearLayout llPrice, LinearLayout llROI, LinearLayout llTotalAmt, TextView tvAllocationDate,
      TextView tvBidDate, TextView tvBidID, TextView tvDpId, TextView tvRemarks, TextView tvSgbId,
      TextView tvSgbName, TextView tvSgbStatus, TextView tvSgbTotalAmt, TextView tvTransactionId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelBid = btnCancelBid;
    this.cvActiveIssue = cvActiveIssue;
    this.ivSgbIcon = ivSgbIcon;
    this.llPrice = llPrice;
    this.llROI = llROI;
    this.llTotalAmt = llTotalAmt;
    this.tvAllocationDate = tvAllocationDate;
    this.tvBidDate = tvBidDate;
    this.tvBidID = tvBidID;
    this.tvDpId = tvDpId;
    this.tvRemarks = tvRemarks;
    this.tvSgbId = tvSgbId;
    this.tvSgbName = tvSgbName;
    this.tvSgbStatus = tvSgbStatus;
    this.tvSgbTotalAmt = tvSgbTotalAmt;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * Implementations store the record and schedule a rebind of the row.
   */
  public abstract void setSgbData(@Nullable SGBOrderBookModel.OrderBook sgbData);

  @Nullable
  public SGBOrderBookModel.OrderBook getSgbData() {
    return mSgbData;
  }

  @NonNull
  public static AdapterSgbOrderBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSgbOrderBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull

  @Deprecated
  public static AdapterSgbOrderBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true the new
    // view is also added to root.
    return ViewDataBinding.<AdapterSgbOrderBookItemBinding>inflateInternal(inflater, R.layout.adapter_sgb_order_book_item, root, attachToRoot, component);
  }

  @NonNull

  @Deprecated
  public static AdapterSgbOrderBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<AdapterSgbOrderBookItemBinding>inflateInternal(inflater, R.layout.adapter_sgb_order_book_item, null, false, component);
  }

  public static AdapterSgbOrderBookItemBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSgbOrderBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return (AdapterSgbOrderBookItemBinding)bind(component, view, R.layout.adapter_sgb_order_book_item);
  }
}
