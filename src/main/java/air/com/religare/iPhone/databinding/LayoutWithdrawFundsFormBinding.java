/*
 * Binds the layout_withdraw_funds_form layout, which has a ConstraintLayout root holding a card, a
 * Spinner, two Groups, a ProgressBar, several TextViews, a plain View and two included sub-layouts
 * bound as LayoutAmountBinding. bind walks the children in a fixed order and hands each included
 * layout's view to LayoutAmountBinding.bind, so the nested bindings are ready together with the
 * outer fields. The root itself also serves as the container field. A missing child of this layout
 * raises a NullPointerException naming its ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWithdrawFundsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardviewBankList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group exceptProgressbar;

  @NonNull
  public final Group exceptTransactionType;

  @NonNull
  public final TextView ivWithdrawInfo;

  /**
   * Nested binding for an included layout; its own children are reached through this object rather
   * than directly on the form.
   */
  @NonNull
  public final LayoutAmountBinding layoutAmountToWithdraw;

  @NonNull
  public final LayoutAmountBinding layoutWithdrawableBalance;

  @NonNull
  public final ProgressBar progressBarWithdrawFunds;

  @NonNull
  public final Spinner spinnerBankList;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view5;

  private LayoutWithdrawFundsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardviewBankList, @NonNull ConstraintLayout container,
      @NonNull Group exceptProgressbar, @NonNull Group exceptTransactionType,
      @NonNull TextView ivWithdrawInfo, @NonNull LayoutAmountBinding layoutAmountToWithdraw,
      @NonNull LayoutAmountBinding layoutWithdrawableBalance,
      @NonNull ProgressBar progressBarWithdrawFunds, @NonNull Spinner spinnerBankList,
      @NonNull TextView textView14, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView txtSubmit, @NonNull View view5) {
    this.rootView = rootView;
    this.cardviewBankList = cardviewBankList;
    this.container = container;
    this.exceptProgressbar = exceptProgressbar;
    this.exceptTransactionType = exceptTransactionType;
    this.ivWithdrawInfo = ivWithdrawInfo;
    this.layoutAmountToWithdraw = layoutAmountToWithdraw;
    this.layoutWithdrawableBalance = layoutWithdrawableBalance;
    this.progressBarWithdrawFunds = progressBarWithdrawFunds;
    this.spinnerBankList = spinnerBankList;
    this.textView14 = textView14;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtSubmit = txtSubmit;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawFundsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive LayoutParams from, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawFundsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; attachToParent is honoured by addView afterwards, so bind
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.layout_withdraw_funds_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawFundsFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardview_bank_list;
      CardView cardviewBankList = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBankList == null) {
        break missingId;
      }

      // The container field is the root view itself, not a child, so it needs no lookup or null
      // check; container and getRoot() return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.except_progressbar;
      Group exceptProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (exceptProgressbar == null) {
        break missingId;
      }

      id = R.id.except_transaction_type;
      Group exceptTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (exceptTransactionType == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_info;
      TextView ivWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawInfo == null) {
        break missingId;
      }

      // For an included layout, the lookup returns the view carrying the include's ID, which is
      // then bound as its own layout.
      id = R.id.layout_amount_to_withdraw;
      View layoutAmountToWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountToWithdraw == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so it exists before the later
      // children of this form are checked; if a later lookup fails, this nested object is
      // discarded along with the rest.
      LayoutAmountBinding binding_layoutAmountToWithdraw = LayoutAmountBinding.bind(layoutAmountToWithdraw);

      id = R.id.layout_withdrawable_balance;
      View layoutWithdrawableBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawableBalance == null) {
        break missingId;
      }
      LayoutAmountBinding binding_layoutWithdrawableBalance = LayoutAmountBinding.bind(layoutWithdrawableBalance);

      id = R.id.progressBar_withdraw_funds;
      ProgressBar progressBarWithdrawFunds = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWithdrawFunds == null) {
        break missingId;
      }

      id = R.id.spinner_bank_list;
      Spinner spinnerBankList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankList == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // view5 has no narrower type, so its lookup accepts any View with that ID.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and container refer to the same
      // ConstraintLayout.
      return new LayoutWithdrawFundsFormBinding((ConstraintLayout) rootView, cardviewBankList,
          container, exceptProgressbar, exceptTransactionType, ivWithdrawInfo,
          binding_layoutAmountToWithdraw, binding_layoutWithdrawableBalance,
          progressBarWithdrawFunds, spinnerBankList, textView14, textView8, textView9, txtSubmit,
          view5);
    }
    // Reached only through a break, with id still set to the first missing child. For example, if
    // the spinner is absent, id is R.id.spinner_bank_list and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
