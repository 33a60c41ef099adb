/*
 * Binds the fragment_funds_withdraw_new layout to thirteen typed view fields, among them a request
 * button, an amount EditText, a ProgressBar and several LinearLayout and TextView sections.
 * inflate builds the tree and forwards its root to bind. bind looks each view up under that root
 * and only then calls the private constructor, so a returned holder never has a null field.
 * getRoot exposes the root LinearLayout.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFundsWithdrawNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlaceRequest;

  @NonNull
  public final EditText editWithdrawnAmt;

  @NonNull
  public final LinearLayout layoutBank;

  @NonNull
  public final LinearLayout layoutFundDetail;

  @NonNull
  public final LinearLayout layoutWithdrawType;

  @NonNull
  public final TextView mytextview1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relativeCurrVal;

  @NonNull
  public final RelativeLayout relativeDataLayout;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textBankDetail;

  @NonNull
  public final TextView textNoData;

  @NonNull
  public final TextView textWithdrawTypeSub;

  /**
   * Takes the root plus one argument per view, in the same order that bind finds them; only bind
   * calls it.
   */
  private FragmentFundsWithdrawNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPlaceRequest, @NonNull EditText editWithdrawnAmt,
      @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutFundDetail,
      @NonNull LinearLayout layoutWithdrawType, @NonNull TextView mytextview1,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relativeCurrVal,
      @NonNull RelativeLayout relativeDataLayout, @NonNull TextView textAmount,
      @NonNull TextView textBankDetail, @NonNull TextView textNoData,
      @NonNull TextView textWithdrawTypeSub) {
    this.rootView = rootView;
    this.btnPlaceRequest = btnPlaceRequest;
    this.editWithdrawnAmt = editWithdrawnAmt;
    this.layoutBank = layoutBank;
    this.layoutFundDetail = layoutFundDetail;
    this.layoutWithdrawType = layoutWithdrawType;
    this.mytextview1 = mytextview1;
    this.progressBar = progressBar;
    this.relativeCurrVal = relativeCurrVal;
    this.relativeDataLayout = relativeDataLayout;
    this.textAmount = textAmount;
    this.textBankDetail = textBankDetail;
    this.textNoData = textNoData;
    this.textWithdrawTypeSub = textWithdrawTypeSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundsWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the result is not attached and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, inflate would return the parent instead of the new root, so false is passed and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_funds_withdraw_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsWithdrawNewBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in declaration order, and the first one that returns null breaks out
    // with id naming it, so later views are never searched. If btn_place_request exists but
    // edit_withdrawn_amt does not, the exception names edit_withdrawn_amt and layout_bank is never
    // looked up.
    missingId: {
      id = R.id.btn_place_request;
      Button btnPlaceRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceRequest == null) {
        break missingId;
      }

      id = R.id.edit_withdrawn_amt;
      EditText editWithdrawnAmt = ViewBindings.findChildViewById(rootView, id);
      if (editWithdrawnAmt == null) {
        break missingId;
      }

      id = R.id.layout_bank;
      LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layout_fund_detail;
      LinearLayout layoutFundDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundDetail == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_type;
      LinearLayout layoutWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawType == null) {
        break missingId;
      }

      id = R.id.mytextview1;
      TextView mytextview1 = ViewBindings.findChildViewById(rootView, id);
      if (mytextview1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_curr_val;
      // The result is cast to the variable's type on assignment, so the view with this id must be
      // a LinearLayout or binding fails with ClassCastException.
      LinearLayout relativeCurrVal = ViewBindings.findChildViewById(rootView, id);
      if (relativeCurrVal == null) {
        break missingId;
      }

      id = R.id.relative_data_layout;
      RelativeLayout relativeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeDataLayout == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_bank_detail;
      TextView textBankDetail = ViewBindings.findChildViewById(rootView, id);
      if (textBankDetail == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.text_withdraw_type_sub;
      TextView textWithdrawTypeSub = ViewBindings.findChildViewById(rootView, id);
      if (textWithdrawTypeSub == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root itself must be a LinearLayout for this
      // cast to pass.
      return new FragmentFundsWithdrawNewBinding((LinearLayout) rootView, btnPlaceRequest,
          editWithdrawnAmt, layoutBank, layoutFundDetail, layoutWithdrawType, mytextview1,
          progressBar, relativeCurrVal, relativeDataLayout, textAmount, textBankDetail, textNoData,
          textWithdrawTypeSub);
    }
    // getResourceName turns the integer id into its package-qualified resource name for the
    // message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
