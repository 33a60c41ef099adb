/*
 * Binds the bank info adapter layout, a LinearLayout root that contains an image, an inner
 * LinearLayout and two text views. Both inflate overloads end in bind, which resolves the four
 * children by id, one after another, and hands them to the private constructor. The instance then
 * exposes them as final fields that never change.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBankInfoAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyProfile;

  @NonNull
  public final LinearLayout rrRowData;

  @NonNull
  public final TextView tvAccNo;

  @NonNull
  public final TextView tvBankName;

  /**
   * Shorthand for inflating without a parent, so the inflater has no parent to derive the root's
   * layout params from, and the root is not attached anywhere.
   */
  @NonNull
  public static LayoutBankInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankInfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bank_info_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutBankInfoAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyProfile, @NonNull LinearLayout rrRowData, @NonNull TextView tvAccNo,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.ivMyProfile = ivMyProfile;
    this.rrRowData = rrRowData;
    this.tvAccNo = tvAccNo;
    this.tvBankName = tvBankName;
  }

  @NonNull
  public static LayoutBankInfoAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If, for example, rr_row_data is absent, id still holds R.id.rr_row_data when the block is
    // left. getResourceName then turns that into the resource name shown in the exception message.
    missingId: {
      id = R.id.iv_my_profile;
      ImageView ivMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfile == null) {
        break missingId;
      }

      id = R.id.rr_row_data;
      LinearLayout rrRowData = ViewBindings.findChildViewById(rootView, id);
      if (rrRowData == null) {
        break missingId;
      }

      id = R.id.tv_acc_no;
      TextView tvAccNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      return new LayoutBankInfoAdapterBinding((LinearLayout) rootView, ivMyProfile, rrRowData,
          tvAccNo, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
