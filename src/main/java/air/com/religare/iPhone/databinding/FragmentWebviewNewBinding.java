/*
 * Builds a typed holder for the fragment_webview_new layout: its LinearLayout root, a ProgressBar
 * and the WebView under wb_new_webview. Creating views is done by inflate and resolving them by
 * bind, which runs after every inflate. An instance exists only if both children were found, so
 * neither field is ever null.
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

public final class FragmentWebviewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wbNewWebview;

  private FragmentWebviewNewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView wbNewWebview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.wbNewWebview = wbNewWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root instead of the parent, which matters
    // because bind casts that root.
    View root = inflater.inflate(R.layout.fragment_webview_new, parent, false);
    // Attaching by hand needs a non-null parent; a null one with the flag set fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked second, so if both ids are absent only progressBar appears in the exception.
      id = R.id.wb_new_webview;
      WebView wbNewWebview = ViewBindings.findChildViewById(rootView, id);
      if (wbNewWebview == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout, or the cast throws.
      return new FragmentWebviewNewBinding((LinearLayout) rootView, progressBar, wbNewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
