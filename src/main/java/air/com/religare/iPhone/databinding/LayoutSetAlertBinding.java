/*
 * Gives typed, final references to the RelativeLayout root of R.layout.layout_set_alert and
 * seventeen views inside it: three Buttons, two AppCompatEditTexts, two TextInputLayouts, three
 * LinearLayouts, five TextViews and two ToggleButtons. Either inflate overload ends in bind, which
 * resolves every child by id once and passes them all to the private constructor, so no caller
 * ever holds a partly filled binding. If the view tree lacks an id, bind throws a
 * NullPointerException naming the first missing id in lookup order. The binding keeps no other
 * state.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutSetAlertBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it is given to RelativeLayout, so
   * a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMyAlerts;

  @NonNull
  public final Button btnSetAlert;

  @NonNull
  public final AppCompatEditText edTxPriceFallsBelow;

  @NonNull
  public final AppCompatEditText edTxPriceGoesAbove;

  @NonNull
  public final LinearLayout layoutFrequencyTye;

  @NonNull
  public final LinearLayout layoutFrequencyType;

  @NonNull
  public final LinearLayout layoutValidity;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFrequency;

  @NonNull
  public final TextView textMarketValue;

  @NonNull
  public final TextView textValidUpto;

  @NonNull
  public final TextView textValidUptoLabel;

  @NonNull
  public final ToggleButton toggleBtnLeft;

  @NonNull
  public final ToggleButton toggleBtnRight;

  @NonNull
  public final TextInputLayout txtIpPriceAbove;

  @NonNull
  public final TextInputLayout txtIpPriceFalls;

  /**
   * Only bind calls this, and only after each lookup has succeeded, so every public field is
   * non-null once an instance exists.
   */
  private LayoutSetAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMyAlerts, @NonNull Button btnSetAlert,
      @NonNull AppCompatEditText edTxPriceFallsBelow, @NonNull AppCompatEditText edTxPriceGoesAbove,
      @NonNull LinearLayout layoutFrequencyTye, @NonNull LinearLayout layoutFrequencyType,
      @NonNull LinearLayout layoutValidity, @NonNull TextView textDescription,
      @NonNull TextView textFrequency, @NonNull TextView textMarketValue,
      @NonNull TextView textValidUpto, @NonNull TextView textValidUptoLabel,
      @NonNull ToggleButton toggleBtnLeft, @NonNull ToggleButton toggleBtnRight,
      @NonNull TextInputLayout txtIpPriceAbove, @NonNull TextInputLayout txtIpPriceFalls) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMyAlerts = btnMyAlerts;
    this.btnSetAlert = btnSetAlert;
    this.edTxPriceFallsBelow = edTxPriceFallsBelow;
    this.edTxPriceGoesAbove = edTxPriceGoesAbove;
    this.layoutFrequencyTye = layoutFrequencyTye;
    this.layoutFrequencyType = layoutFrequencyType;
    this.layoutValidity = layoutValidity;
    this.textDescription = textDescription;
    this.textFrequency = textFrequency;
    this.textMarketValue = textMarketValue;
    this.textValidUpto = textValidUpto;
    this.textValidUptoLabel = textValidUptoLabel;
    this.toggleBtnLeft = toggleBtnLeft;
    this.toggleBtnRight = toggleBtnRight;
    this.txtIpPriceAbove = txtIpPriceAbove;
    this.txtIpPriceFalls = txtIpPriceFalls;
  }

  /**
   * Returns the same root object on every call. This is the view to add to a window or container
   * when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-specific layout params.
   * Use the three-argument form when the container is known.
   */
  @NonNull
  public static LayoutSetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. Giving the parent still lets the inflater
    // build layout params for that parent's type, while the attaching itself is left to addView.
    View root = inflater.inflate(R.layout.layout_set_alert, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Children are searched among rootView's
   * descendants with ViewBindings.findChildViewById. id always holds the id being looked up, so
   * after a break it names the missing view.
   */
  @NonNull
  public static LayoutSetAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if btn_cancel is present but btn_my_alerts and text_frequency are both absent,
      // the break at the second lookup leaves id at R.id.btn_my_alerts, and only that name appears
      // in the message.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_my_alerts;
      Button btnMyAlerts = ViewBindings.findChildViewById(rootView, id);
      if (btnMyAlerts == null) {
        break missingId;
      }

      id = R.id.btn_set_alert;
      Button btnSetAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlert == null) {
        break missingId;
      }

      id = R.id.ed_tx_price_falls_below;
      AppCompatEditText edTxPriceFallsBelow = ViewBindings.findChildViewById(rootView, id);
      if (edTxPriceFallsBelow == null) {
        break missingId;
      }

      id = R.id.ed_tx_price_goes_above;
      AppCompatEditText edTxPriceGoesAbove = ViewBindings.findChildViewById(rootView, id);
      if (edTxPriceGoesAbove == null) {
        break missingId;
      }

      // This id and R.id.layout_frequency_type are looked up separately and each is required on
      // its own, so bind fails if either one is absent.
      id = R.id.layout_frequency_tye;
      LinearLayout layoutFrequencyTye = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequencyTye == null) {
        break missingId;
      }

      id = R.id.layout_frequency_type;
      LinearLayout layoutFrequencyType = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrequencyType == null) {
        break missingId;
      }

      id = R.id.layout_validity;
      LinearLayout layoutValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidity == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_frequency;
      TextView textFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textFrequency == null) {
        break missingId;
      }

      id = R.id.text_market_value;
      TextView textMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (textMarketValue == null) {
        break missingId;
      }

      id = R.id.text_valid_upto;
      TextView textValidUpto = ViewBindings.findChildViewById(rootView, id);
      if (textValidUpto == null) {
        break missingId;
      }

      id = R.id.text_valid_upto_label;
      TextView textValidUptoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textValidUptoLabel == null) {
        break missingId;
      }

      id = R.id.toggle_btn_left;
      ToggleButton toggleBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnLeft == null) {
        break missingId;
      }

      id = R.id.toggle_btn_right;
      ToggleButton toggleBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnRight == null) {
        break missingId;
      }

      id = R.id.txt_ip_price_above;
      TextInputLayout txtIpPriceAbove = ViewBindings.findChildViewById(rootView, id);
      if (txtIpPriceAbove == null) {
        break missingId;
      }

      id = R.id.txt_ip_price_falls;
      TextInputLayout txtIpPriceFalls = ViewBindings.findChildViewById(rootView, id);
      if (txtIpPriceFalls == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast of rootView happens
      // here, after the children have been checked.
      return new LayoutSetAlertBinding((RelativeLayout) rootView, btnCancel, btnMyAlerts,
          btnSetAlert, edTxPriceFallsBelow, edTxPriceGoesAbove, layoutFrequencyTye,
          layoutFrequencyType, layoutValidity, textDescription, textFrequency, textMarketValue,
          textValidUpto, textValidUptoLabel, toggleBtnLeft, toggleBtnRight, txtIpPriceAbove,
          txtIpPriceFalls);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so no caller receives one with a null field. The
    // message is "Missing required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
