/*
 * Binds the rename-watchlist layout: a LinearLayout root with a name EditText, an error text, and
 * OK and cancel buttons. inflate creates the tree and bind resolves the four children by ID. bind
 * throws with the first missing view's resource name, so a returned binding holds all of them.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FbRenameMyWatchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelWName;

  @NonNull
  public final Button btnOkWName;

  @NonNull
  public final EditText editTextWatchlistName;

  @NonNull
  public final TextView textError;

  private FbRenameMyWatchlistBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelWName,
      @NonNull Button btnOkWName, @NonNull EditText editTextWatchlistName,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.btnCancelWName = btnCancelWName;
    this.btnOkWName = btnOkWName;
    this.editTextWatchlistName = editTextWatchlistName;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbRenameMyWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbRenameMyWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned to bind. A true
    // attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fb_rename_my_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbRenameMyWatchlistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each check sets id first, so the break carries the ID that failed; for example, a missing
    // text_error is reported only after the three earlier views were found.
    missingId: {
      id = R.id.btn_cancel_w_name;
      Button btnCancelWName = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelWName == null) {
        break missingId;
      }

      id = R.id.btn_ok_w_name;
      Button btnOkWName = ViewBindings.findChildViewById(rootView, id);
      if (btnOkWName == null) {
        break missingId;
      }

      id = R.id.edit_text_watchlist_name;
      EditText editTextWatchlistName = ViewBindings.findChildViewById(rootView, id);
      if (editTextWatchlistName == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FbRenameMyWatchlistBinding((LinearLayout) rootView, btnCancelWName, btnOkWName,
          editTextWatchlistName, textError);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
