/*
 * Holds typed references to the views of a demat-holding row whose root is a RelativeLayout, found
 * by id rather than through data binding. inflate creates the layout, optionally attaches it, then
 * passes the root to bind. bind looks up seven child views in order and builds the binding only
 * when all of them are present. getRoot returns the root given to the constructor.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterDematHoldingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout llDiscrip;

  @NonNull
  public final LinearLayout llValuation;

  @NonNull
  public final TextView textQty;

  @NonNull
  public final TextView txtClosingRate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtValuation;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private AdapterDematHoldingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyName, @NonNull LinearLayout llDiscrip,
      @NonNull LinearLayout llValuation, @NonNull TextView textQty,
      @NonNull TextView txtClosingRate, @NonNull TextView txtDescription,
      @NonNull TextView txtValuation) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.llDiscrip = llDiscrip;
    this.llValuation = llValuation;
    this.textQty = textQty;
    this.txtClosingRate = txtClosingRate;
    this.txtDescription = txtDescription;
    this.txtValuation = txtValuation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDematHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDematHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the root view comes back rather than the
    // parent; parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_demat_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDematHoldingBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Each failed lookup breaks out of this block to the exception below, and only a complete set
    // reaches the return.
    missingId: {
      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.ll_discrip;
      LinearLayout llDiscrip = ViewBindings.findChildViewById(rootView, id);
      if (llDiscrip == null) {
        break missingId;
      }

      id = R.id.ll_valuation;
      LinearLayout llValuation = ViewBindings.findChildViewById(rootView, id);
      if (llValuation == null) {
        break missingId;
      }

      id = R.id.text_qty;
      TextView textQty = ViewBindings.findChildViewById(rootView, id);
      if (textQty == null) {
        break missingId;
      }

      id = R.id.txt_closingRate;
      TextView txtClosingRate = ViewBindings.findChildViewById(rootView, id);
      if (txtClosingRate == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_valuation;
      TextView txtValuation = ViewBindings.findChildViewById(rootView, id);
      if (txtValuation == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new AdapterDematHoldingBinding((RelativeLayout) rootView, companyName, llDiscrip,
          llValuation, textQty, txtClosingRate, txtDescription, txtValuation);
    }
    // Example: if txt_closingRate is absent, id is R.id.txt_closingRate and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
