/*
 * Holds typed references to the views of the fragment_upi_pay_u layout, so callers reach them as
 * fields instead of searching by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each of the seventeen child views in a fixed order and only then calls
 * the private constructor. Because construction happens only after every lookup succeeds, each
 * public field is non-null for the life of the binding. A missing id ends bind with an exception
 * naming that id, and the root must be a ScrollView for the final cast to pass.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUpiPayUBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * the layout's root type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Spinner bankSpinner;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CardView cvDpId;

  @NonNull
  public final EditText etEnterVPA;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final LinearLayout llGpay;

  @NonNull
  public final LinearLayout llMorePay;

  @NonNull
  public final LinearLayout llPayTm;

  @NonNull
  public final LinearLayout llPhonePe;

  @NonNull
  public final ImageView upiAppArrow;

  @NonNull
  public final ImageView upiAppsArrow;

  @NonNull
  public final LinearLayout upiAppsBox;

  @NonNull
  public final LinearLayout upiAppsListBox;

  @NonNull
  public final LinearLayout upiIdBox;

  @NonNull
  public final LinearLayout upiInputBox;

  @NonNull
  public final TextView upiNote;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * checked again here.
   */
  private FragmentUpiPayUBinding(@NonNull ScrollView rootView, @NonNull EditText amount,
      @NonNull Spinner bankSpinner, @NonNull Button btnPay, @NonNull CardView cvDpId,
      @NonNull EditText etEnterVPA, @NonNull HorizontalScrollView hsv, @NonNull LinearLayout llGpay,
      @NonNull LinearLayout llMorePay, @NonNull LinearLayout llPayTm,
      @NonNull LinearLayout llPhonePe, @NonNull ImageView upiAppArrow,
      @NonNull ImageView upiAppsArrow, @NonNull LinearLayout upiAppsBox,
      @NonNull LinearLayout upiAppsListBox, @NonNull LinearLayout upiIdBox,
      @NonNull LinearLayout upiInputBox, @NonNull TextView upiNote) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankSpinner = bankSpinner;
    this.btnPay = btnPay;
    this.cvDpId = cvDpId;
    this.etEnterVPA = etEnterVPA;
    this.hsv = hsv;
    this.llGpay = llGpay;
    this.llMorePay = llMorePay;
    this.llPayTm = llPayTm;
    this.llPhonePe = llPhonePe;
    this.upiAppArrow = upiAppArrow;
    this.upiAppsArrow = upiAppsArrow;
    this.upiAppsBox = upiAppsBox;
    this.upiAppsListBox = upiAppsListBox;
    this.upiIdBox = upiIdBox;
    this.upiInputBox = upiInputBox;
    this.upiNote = upiNote;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpiPayUBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiPayUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflate with true would
    // return the parent instead of the inflated view, and bind would then search and cast the
    // wrong view; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_upi_pay_u, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiPayUBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor call and lands at the error report
    // below, with id still holding the lookup that failed; when several views are missing, only
    // the first in this order is named.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bankSpinner;
      Spinner bankSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bankSpinner == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cvDpId;
      CardView cvDpId = ViewBindings.findChildViewById(rootView, id);
      if (cvDpId == null) {
        break missingId;
      }

      id = R.id.etEnterVPA;
      EditText etEnterVPA = ViewBindings.findChildViewById(rootView, id);
      if (etEnterVPA == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.llGpay;
      LinearLayout llGpay = ViewBindings.findChildViewById(rootView, id);
      if (llGpay == null) {
        break missingId;
      }

      id = R.id.llMorePay;
      LinearLayout llMorePay = ViewBindings.findChildViewById(rootView, id);
      if (llMorePay == null) {
        break missingId;
      }

      id = R.id.llPayTm;
      LinearLayout llPayTm = ViewBindings.findChildViewById(rootView, id);
      if (llPayTm == null) {
        break missingId;
      }

      id = R.id.llPhonePe;
      LinearLayout llPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (llPhonePe == null) {
        break missingId;
      }

      id = R.id.upiAppArrow;
      ImageView upiAppArrow = ViewBindings.findChildViewById(rootView, id);
      if (upiAppArrow == null) {
        break missingId;
      }

      id = R.id.upiAppsArrow;
      ImageView upiAppsArrow = ViewBindings.findChildViewById(rootView, id);
      if (upiAppsArrow == null) {
        break missingId;
      }

      id = R.id.upiAppsBox;
      LinearLayout upiAppsBox = ViewBindings.findChildViewById(rootView, id);
      if (upiAppsBox == null) {
        break missingId;
      }

      id = R.id.upiAppsListBox;
      LinearLayout upiAppsListBox = ViewBindings.findChildViewById(rootView, id);
      if (upiAppsListBox == null) {
        break missingId;
      }

      id = R.id.upiIdBox;
      LinearLayout upiIdBox = ViewBindings.findChildViewById(rootView, id);
      if (upiIdBox == null) {
        break missingId;
      }

      id = R.id.upiInputBox;
      LinearLayout upiInputBox = ViewBindings.findChildViewById(rootView, id);
      if (upiInputBox == null) {
        break missingId;
      }

      id = R.id.upiNote;
      TextView upiNote = ViewBindings.findChildViewById(rootView, id);
      if (upiNote == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if rootView is not a ScrollView, for instance when bind is handed a child view instead of
      // the layout root.
      return new FragmentUpiPayUBinding((ScrollView) rootView, amount, bankSpinner, btnPay, cvDpId,
          etEnterVPA, hsv, llGpay, llMorePay, llPayTm, llPhonePe, upiAppArrow, upiAppsArrow,
          upiAppsBox, upiAppsListBox, upiIdBox, upiInputBox, upiNote);
    }
    // If amount and bankSpinner are found but btnPay is not, id is R.id.btnPay here, and the
    // message ends with its full resource name in package:id/btnPay form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
