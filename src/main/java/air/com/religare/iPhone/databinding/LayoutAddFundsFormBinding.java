/*
 * Wraps an inflated add-funds form layout so callers reach its views through typed final fields
 * instead of repeated id lookups. A caller can inflate the layout resource through either inflate
 * overload, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by resource id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. It builds the object only after every lookup succeeds, so a constructed
 * binding never holds a null view. The nested amount section is exposed as its own
 * LayoutAmountBinding rather than as a raw view.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * and bind is its only caller.
 */
public final class LayoutAddFundsFormBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; bind casts it to RelativeLayout, so a
   * root of any other type fails with ClassCastException, but only after all child lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout addFundsMain;

  @NonNull
  public final CardView cardviewBankNames;

  @NonNull
  public final EditText etxtVpa;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivClear;

  /**
   * Holds a child binding built over the included amount section, so its inner views are reached
   * through that binding's own fields rather than through this class.
   */
  @NonNull
  public final LayoutAmountBinding layoutAmountUpiAdd;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar pbCenter;

  @NonNull
  public final ProgressBar progressBarAddVpa;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerBankNames;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtAddUpiId;

  @NonNull
  public final TextView txtKnowHowTo;

  @NonNull
  public final TextView txtPayWith;

  @NonNull
  public final TextView txtQuickSelectFirstAmount;

  @NonNull
  public final TextView txtQuickSelectSecondAmount;

  @NonNull
  public final TextView txtQuickSelectThirdAmount;

  @NonNull
  public final TextView txtSelectLinkedAccount;

  @NonNull
  public final TextView txtSubmit;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget; setting its visibility
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group upiControls;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private so that the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private LayoutAddFundsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout addFundsMain, @NonNull CardView cardviewBankNames,
      @NonNull EditText etxtVpa, @NonNull ImageView ivArrowDown, @NonNull ImageView ivClear,
      @NonNull LayoutAmountBinding layoutAmountUpiAdd, @NonNull LinearLayout linearLayout2,
      @NonNull ProgressBar pbCenter, @NonNull ProgressBar progressBarAddVpa,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerBankNames,
      @NonNull TextView textView11, @NonNull TextView textView13, @NonNull TextView textView17,
      @NonNull TextView textView9, @NonNull TextView txtAddUpiId, @NonNull TextView txtKnowHowTo,
      @NonNull TextView txtPayWith, @NonNull TextView txtQuickSelectFirstAmount,
      @NonNull TextView txtQuickSelectSecondAmount, @NonNull TextView txtQuickSelectThirdAmount,
      @NonNull TextView txtSelectLinkedAccount, @NonNull TextView txtSubmit,
      @NonNull Group upiControls, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.addFundsMain = addFundsMain;
    this.cardviewBankNames = cardviewBankNames;
    this.etxtVpa = etxtVpa;
    this.ivArrowDown = ivArrowDown;
    this.ivClear = ivClear;
    this.layoutAmountUpiAdd = layoutAmountUpiAdd;
    this.linearLayout2 = linearLayout2;
    this.pbCenter = pbCenter;
    this.progressBarAddVpa = progressBarAddVpa;
    this.scrollView = scrollView;
    this.spinnerBankNames = spinnerBankNames;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView17 = textView17;
    this.textView9 = textView9;
    this.txtAddUpiId = txtAddUpiId;
    this.txtKnowHowTo = txtKnowHowTo;
    this.txtPayWith = txtPayWith;
    this.txtQuickSelectFirstAmount = txtQuickSelectFirstAmount;
    this.txtQuickSelectSecondAmount = txtQuickSelectSecondAmount;
    this.txtQuickSelectThirdAmount = txtQuickSelectThirdAmount;
    this.txtSelectLinkedAccount = txtSelectLinkedAccount;
    this.txtSubmit = txtSubmit;
    this.upiControls = upiControls;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the same object passed to bind, not a copy, so views added or removed through it
   * change the live hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached anywhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutAddFundsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFundsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params to the root;
    // attaching is done separately below so that bind receives the inflated root rather than the
    // parent, which is what LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.layout_add_funds_form, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, such as a root inflated elsewhere;
   * each lookup searches only beneath rootView, not rootView itself, and all 26 children must be
   * present.
   */
  @NonNull
  public static LayoutAddFundsFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Any break leaves this block and falls through to the throw below, skipping the constructor;
    // only the return at the end of the block exits normally. Example: if etxt_vpa is absent, id
    // was set to R.id.etxt_vpa just before the failing lookup, so the exception names that id and
    // the later ids are never checked.
    missingId: {
      id = R.id.add_funds_main;
      ConstraintLayout addFundsMain = ViewBindings.findChildViewById(rootView, id);
      if (addFundsMain == null) {
        break missingId;
      }

      id = R.id.cardview_bank_names;
      CardView cardviewBankNames = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBankNames == null) {
        break missingId;
      }

      id = R.id.etxt_vpa;
      EditText etxtVpa = ViewBindings.findChildViewById(rootView, id);
      if (etxtVpa == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Found as a plain View and checked for null here before being wrapped, so
      // LayoutAmountBinding.bind always receives a real view.
      id = R.id.layout_amount_upi_add;
      View layoutAmountUpiAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountUpiAdd == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included section; any exception it throws
      // propagates out of this method directly rather than through the missingId path.
      LayoutAmountBinding binding_layoutAmountUpiAdd = LayoutAmountBinding.bind(layoutAmountUpiAdd);

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.pb_center;
      ProgressBar pbCenter = ViewBindings.findChildViewById(rootView, id);
      if (pbCenter == null) {
        break missingId;
      }

      id = R.id.progress_bar_add_vpa;
      ProgressBar progressBarAddVpa = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddVpa == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinner_bank_names;
      Spinner spinnerBankNames = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankNames == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.txt_add_upi_id;
      TextView txtAddUpiId = ViewBindings.findChildViewById(rootView, id);
      if (txtAddUpiId == null) {
        break missingId;
      }

      id = R.id.txt_know_how_to;
      TextView txtKnowHowTo = ViewBindings.findChildViewById(rootView, id);
      if (txtKnowHowTo == null) {
        break missingId;
      }

      id = R.id.txt_pay_with;
      TextView txtPayWith = ViewBindings.findChildViewById(rootView, id);
      if (txtPayWith == null) {
        break missingId;
      }

      id = R.id.txt_quick_select_first_amount;
      TextView txtQuickSelectFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickSelectFirstAmount == null) {
        break missingId;
      }

      id = R.id.txt_quick_select_second_amount;
      TextView txtQuickSelectSecondAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickSelectSecondAmount == null) {
        break missingId;
      }

      id = R.id.txt_quick_select_third_amount;
      TextView txtQuickSelectThirdAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickSelectThirdAmount == null) {
        break missingId;
      }

      id = R.id.txt_select_linked_account;
      TextView txtSelectLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectLinkedAccount == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.upi_controls;
      Group upiControls = ViewBindings.findChildViewById(rootView, id);
      if (upiControls == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the argument order must match the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swap would still compile.
      return new LayoutAddFundsFormBinding((RelativeLayout) rootView, addFundsMain,
          cardviewBankNames, etxtVpa, ivArrowDown, ivClear, binding_layoutAmountUpiAdd, linearLayout2,
          pbCenter, progressBarAddVpa, scrollView, spinnerBankNames, textView11, textView13,
          textView17, textView9, txtAddUpiId, txtKnowHowTo, txtPayWith, txtQuickSelectFirstAmount,
          txtQuickSelectSecondAmount, txtQuickSelectThirdAmount, txtSelectLinkedAccount, txtSubmit,
          upiControls, view3, view4);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, with the resolved name, means a layout file and this class that disagree on
    // ids fail at bind time rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
