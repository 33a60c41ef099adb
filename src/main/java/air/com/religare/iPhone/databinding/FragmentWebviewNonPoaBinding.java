/*
 * Holds typed references to the fragment_webview_non_poa layout's LinearLayout root, its
 * ProgressBar and its WebView. It looks up the same two ids, progressBar and
 * webview_funds_transfer, as FragmentWebviewBinding, but inflates a different layout resource.
 * inflate always ends in bind, which either returns a fully populated instance or throws naming
 * the first missing id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebviewNonPoaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webviewFundsTransfer;

  private FragmentWebviewNonPoaBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView webviewFundsTransfer) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webviewFundsTransfer = webviewFundsTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewNonPoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewNonPoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it size the root while still returning the
    // root itself for bind.
    View root = inflater.inflate(R.layout.fragment_webview_non_poa, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewNonPoaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.webview_funds_transfer;
      WebView webviewFundsTransfer = ViewBindings.findChildViewById(rootView, id);
      if (webviewFundsTransfer == null) {
        break missingId;
      }

      // Only reached when both children exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new FragmentWebviewNonPoaBinding((LinearLayout) rootView, progressBar,
          webviewFundsTransfer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
