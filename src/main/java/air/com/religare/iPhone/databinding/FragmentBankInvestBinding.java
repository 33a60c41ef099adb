/*
 * Binds the fragment_bank_invest layout into one object of public final fields. Its RelativeLayout
 * root holds a text view, a progress bar, a second text view and a WebView. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks the four child IDs in order and either
 * returns the instance or throws a NullPointerException with the first missing ID's resource name.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBankInvestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a TextView. bind fails with ClassCastException if the view with this ID is of another
   * type.
   */
  @NonNull
  public final TextView layoutViewAllTransactions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNoData;

  /**
   * bind only locates this WebView and applies no settings to it.
   */
  @NonNull
  public final WebView webviewFundsHolding;

  private FragmentBankInvestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView layoutViewAllTransactions, @NonNull ProgressBar progressBar,
      @NonNull TextView textNoData, @NonNull WebView webviewFundsHolding) {
    this.rootView = rootView;
    this.layoutViewAllTransactions = layoutViewAllTransactions;
    this.progressBar = progressBar;
    this.textNoData = textNoData;
    this.webviewFundsHolding = webviewFundsHolding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankInvestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it only for attachToParent
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankInvestBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layout_view_all_transactions;
      TextView layoutViewAllTransactions = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewAllTransactions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.webview_funds_holding;
      WebView webviewFundsHolding = ViewBindings.findChildViewById(rootView, id);
      if (webviewFundsHolding == null) {
        break missingId;
      }

      return new FragmentBankInvestBinding((RelativeLayout) rootView, layoutViewAllTransactions,
          progressBar, textNoData, webviewFundsHolding);
    }
    // For example, with all views present except webview_funds_holding, id ends as
    // R.id.webview_funds_holding and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
