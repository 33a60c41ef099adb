/*
 * Inflates the payment box web view layout, or wraps one that is already inflated, and exposes its
 * FrameLayout root together with a progress bar and a web view as final fields. Both inflate
 * overloads end in bind, the only route to the private constructor, so both child fields are
 * always set. bind checks the progress bar first and then the web view, and throws with the
 * resource name of the first one missing.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentboxWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webviewFundsTransfer;

  private FragmentPaymentboxWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webviewFundsTransfer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webviewFundsTransfer = webviewFundsTransfer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentboxWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentboxWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done separately below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_paymentbox_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentboxWebviewBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still naming the absent view, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview_funds_transfer;
      WebView webviewFundsTransfer = ViewBindings.findChildViewById(rootView, id);
      if (webviewFundsTransfer == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root element; any other root throws ClassCastException
      // here.
      return new FragmentPaymentboxWebviewBinding((FrameLayout) rootView, progressBar,
          webviewFundsTransfer);
    }
    // Example: if only the web view is missing, id is R.id.webview_funds_transfer and the message
    // ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
