/*
 * Wraps the chart buy/sell layout: a CardView root containing two LinearLayout sections and a
 * title text view. Callers either inflate it or bind an existing view. bind fetches the buy
 * section, sell section and title by id in that order and throws a NullPointerException naming the
 * first one not found, so a returned binding always has all three.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChartBuySellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutBuy;

  @NonNull
  public final LinearLayout layoutSell;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public static LayoutChartBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled after inflation with addView, so passing true with a null parent
   * throws NullPointerException. Passing the parent with false still gives the root layout params
   * from that parent.
   */
  @NonNull
  public static LayoutChartBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private LayoutChartBuySellBinding(@NonNull CardView rootView, @NonNull LinearLayout layoutBuy,
      @NonNull LinearLayout layoutSell, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutBuy = layoutBuy;
    this.layoutSell = layoutSell;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LayoutChartBuySellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_buy;
      LinearLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuy == null) {
        break missingId;
      }

      id = R.id.layout_sell;
      LinearLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutSell == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to CardView here; if the layout's top view is some other type, the cast
      // fails with ClassCastException even though all children were found.
      return new LayoutChartBuySellBinding((CardView) rootView, layoutBuy, layoutSell, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
