/*
 * Holds references to the six required child views of the withdraw_funds_confirm_dailog layout,
 * whose root must be a LinearLayout. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each view by ID and either builds the holder or throws an exception
 * naming the first ID it could not find.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawFundsConfirmDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextView textBankAccNo;

  @NonNull
  public final TextView textBankName;

  @NonNull
  public final TextView textWithdrawnAmt;

  @NonNull
  public final TextView tvConvertViewTitle;

  private WithdrawFundsConfirmDailogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnVerify, @NonNull TextView textBankAccNo,
      @NonNull TextView textBankName, @NonNull TextView textWithdrawnAmt,
      @NonNull TextView tvConvertViewTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnVerify = btnVerify;
    this.textBankAccNo = textBankAccNo;
    this.textBankName = textBankName;
    this.textWithdrawnAmt = textWithdrawnAmt;
    this.tvConvertViewTitle = tvConvertViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawFundsConfirmDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawFundsConfirmDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view by hand when asked, so bind always receives
    // the layout's own root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.withdraw_funds_confirm_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawFundsConfirmDailogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // A full match returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.text_bank_acc_no;
      TextView textBankAccNo = ViewBindings.findChildViewById(rootView, id);
      if (textBankAccNo == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      TextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      id = R.id.text_withdrawn_amt;
      TextView textWithdrawnAmt = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawnAmt == null) {
        break missingId;
      }

      id = R.id.tv_convert_view_title;
      TextView tvConvertViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WithdrawFundsConfirmDailogBinding((LinearLayout) rootView, btnCancel, btnVerify,
          textBankAccNo, textBankName, textWithdrawnAmt, tvConvertViewTitle);
    }
    // Converts the numeric ID into its full resource name, so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
