/*
 * Holds typed references to the watchlist selection dialog's views, with a LinearLayout root and
 * eleven children. Those children are two buttons, an EditText, a ListView, two ImageViews, two
 * RelativeLayout containers and three TextViews. inflate always inflates the
 * dialog_select_watchlist layout without attaching it, adds it to the parent only when asked, and
 * then passes it to bind. bind resolves the children in declaration order. It returns an instance
 * only when all eleven are present; otherwise it throws a NullPointerException naming the first
 * missing id, so callers never see a partly filled binding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectWatchlistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout the caller places in
   * a dialog or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddName;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edTxWatchlistSearch;

  /**
   * Declared as a TextView, so bind accepts any TextView subclass found at the etError id.
   */
  @NonNull
  public final TextView etError;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseAdd;

  @NonNull
  public final ListView lvWatchList;

  @NonNull
  public final RelativeLayout rlAddWatchlist;

  @NonNull
  public final RelativeLayout rlSelectWatchlist;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNoWatchlist;

  /**
   * Private so that only bind, after its null checks, can create an instance; every public field
   * is therefore non-null for the binding's lifetime.
   */
  private DialogSelectWatchlistBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddName,
      @NonNull Button btnCreate, @NonNull EditText edTxWatchlistSearch, @NonNull TextView etError,
      @NonNull ImageView ivClose, @NonNull ImageView ivCloseAdd, @NonNull ListView lvWatchList,
      @NonNull RelativeLayout rlAddWatchlist, @NonNull RelativeLayout rlSelectWatchlist,
      @NonNull TextView tvError, @NonNull TextView tvNoWatchlist) {
    this.rootView = rootView;
    this.btnAddName = btnAddName;
    this.btnCreate = btnCreate;
    this.edTxWatchlistSearch = edTxWatchlistSearch;
    this.etError = etError;
    this.ivClose = ivClose;
    this.ivCloseAdd = ivCloseAdd;
    this.lvWatchList = lvWatchList;
    this.rlAddWatchlist = rlAddWatchlist;
    this.rlSelectWatchlist = rlSelectWatchlist;
    this.tvError = tvError;
    this.tvNoWatchlist = tvNoWatchlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is still used by the inflater to build layout params. Attaching is
    // done separately below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_select_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWatchlistBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id currently being looked up. For example, if lvWatchList
    // is absent, the block exits with id equal to R.id.lvWatchList, and that name appears in the
    // message.
    missingId: {
      id = R.id.btn_add_name;
      Button btnAddName = ViewBindings.findChildViewById(rootView, id);
      if (btnAddName == null) {
        break missingId;
      }

      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.ed_tx_watchlist_search;
      EditText edTxWatchlistSearch = ViewBindings.findChildViewById(rootView, id);
      if (edTxWatchlistSearch == null) {
        break missingId;
      }

      id = R.id.etError;
      TextView etError = ViewBindings.findChildViewById(rootView, id);
      if (etError == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_add;
      ImageView ivCloseAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdd == null) {
        break missingId;
      }

      id = R.id.lvWatchList;
      // The assignment casts the found view to ListView; a different widget type at this id throws
      // ClassCastException instead of breaking out.
      ListView lvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (lvWatchList == null) {
        break missingId;
      }

      id = R.id.rl_add_watchlist;
      RelativeLayout rlAddWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (rlAddWatchlist == null) {
        break missingId;
      }

      id = R.id.rl_select_watchlist;
      RelativeLayout rlSelectWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectWatchlist == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_no_watchlist;
      TextView tvNoWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWatchlist == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout, matching the
      // type getRoot declares.
      return new DialogSelectWatchlistBinding((LinearLayout) rootView, btnAddName, btnCreate,
          edTxWatchlistSearch, etError, ivClose, ivCloseAdd, lvWatchList, rlAddWatchlist,
          rlSelectWatchlist, tvError, tvNoWatchlist);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the failing view
    // easy to locate in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
