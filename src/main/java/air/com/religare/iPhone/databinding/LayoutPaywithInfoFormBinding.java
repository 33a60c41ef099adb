/*
 * Gives typed, non-null access to the views of the layout_paywith_info_form layout, whose root is
 * a RelativeLayout. Both inflate overloads build the view tree from that layout and hand it to
 * bind. bind looks up each required child by ID in a fixed order. It either returns a fully
 * populated instance or throws, naming the first ID it could not find. The private constructor
 * only stores what bind found, so an instance never holds a null view. Callers use getRoot for the
 * top-level view and the public fields for its children.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning rootView; the class is final,
 * so it cannot be extended with further views.
 */
public final class LayoutPaywithInfoFormBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind casts its argument to RelativeLayout before
   * storing it here, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView despite the btn prefix, so only View and ImageView methods, such as
   * click listeners and image setters, are available on it.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnCheque;

  @NonNull
  public final Button btnNetBank;

  @NonNull
  public final TextView creditedByHeaderr1;

  @NonNull
  public final TextView creditedByWeekend;

  @NonNull
  public final TextView daysHeaderr1;

  @NonNull
  public final TextView daysWeekend;

  @NonNull
  public final TextView fundsTime;

  @NonNull
  public final TextView fundsTimeWd;

  @NonNull
  public final TextView fundsTimeWeekend;

  @NonNull
  public final TextView fundsTimeWeekendd;

  @NonNull
  public final TextView fundsTimeWeekendd1;

  /**
   * A LinearLayout container rather than a single widget, so changing its visibility applies to
   * all of its children at once; the same holds for the other LinearLayout fields.
   */
  @NonNull
  public final LinearLayout llChequeWeekday;

  @NonNull
  public final LinearLayout llChequeWeekend;

  @NonNull
  public final LinearLayout llCreditWillUpdateWd;

  @NonNull
  public final LinearLayout llFundsTimeDd;

  @NonNull
  public final LinearLayout llFundsTimeWd;

  @NonNull
  public final LinearLayout llNetUpiNetBankWeekday;

  @NonNull
  public final LinearLayout llUpiNetBankWeekend;

  @NonNull
  public final TextView netBanking;

  @NonNull
  public final TextView netBankingWeekend;

  @NonNull
  public final TextView requestTimeHeaderr1;

  @NonNull
  public final TextView requestTimeLimit;

  @NonNull
  public final TextView requestTimeLimitWeekend;

  @NonNull
  public final TextView requestTimeWeekend;

  @NonNull
  public final TextView tvChequeDd;

  @NonNull
  public final TextView tvChequeNoteWeekend;

  @NonNull
  public final TextView tvChequeWd;

  /**
   * Typed as LinearLayout even though the name starts with tv, so TextView methods such as setText
   * are not available on it.
   */
  @NonNull
  public final LinearLayout tvCreditWillUpdate;

  @NonNull
  public final TextView tvEpay;

  @NonNull
  public final TextView tvEpayTime;

  @NonNull
  public final TextView tvEpayTimeWeekend;

  @NonNull
  public final TextView tvEpayWeekend;

  @NonNull
  public final TextView tvFundsTimeWd;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNetBankingTiming;

  @NonNull
  public final TextView tvNetBankingTimingWeekend;

  @NonNull
  public final TextView tvNoteApprox;

  @NonNull
  public final TextView tvNoteApprox1;

  @NonNull
  public final TextView tvNoteApproxWd;

  @NonNull
  public final TextView tvNoteCheque;

  @NonNull
  public final TextView tvNoteWeekday;

  @NonNull
  public final TextView tvRemarkCheque;

  @NonNull
  public final TextView tvRequestTimeHour;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView upiHeader;

  @NonNull
  public final TextView upiHeaderWeekend;

  private LayoutPaywithInfoFormBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull Button btnCheque, @NonNull Button btnNetBank, @NonNull TextView creditedByHeaderr1,
      @NonNull TextView creditedByWeekend, @NonNull TextView daysHeaderr1,
      @NonNull TextView daysWeekend, @NonNull TextView fundsTime, @NonNull TextView fundsTimeWd,
      @NonNull TextView fundsTimeWeekend, @NonNull TextView fundsTimeWeekendd,
      @NonNull TextView fundsTimeWeekendd1, @NonNull LinearLayout llChequeWeekday,
      @NonNull LinearLayout llChequeWeekend, @NonNull LinearLayout llCreditWillUpdateWd,
      @NonNull LinearLayout llFundsTimeDd, @NonNull LinearLayout llFundsTimeWd,
      @NonNull LinearLayout llNetUpiNetBankWeekday, @NonNull LinearLayout llUpiNetBankWeekend,
      @NonNull TextView netBanking, @NonNull TextView netBankingWeekend,
      @NonNull TextView requestTimeHeaderr1, @NonNull TextView requestTimeLimit,
      @NonNull TextView requestTimeLimitWeekend, @NonNull TextView requestTimeWeekend,
      @NonNull TextView tvChequeDd, @NonNull TextView tvChequeNoteWeekend,
      @NonNull TextView tvChequeWd, @NonNull LinearLayout tvCreditWillUpdate,
      @NonNull TextView tvEpay, @NonNull TextView tvEpayTime, @NonNull TextView tvEpayTimeWeekend,
      @NonNull TextView tvEpayWeekend, @NonNull TextView tvFundsTimeWd,
      @NonNull TextView tvHeading, @NonNull TextView tvNetBankingTiming,
      @NonNull TextView tvNetBankingTimingWeekend, @NonNull TextView tvNoteApprox,
      @NonNull TextView tvNoteApprox1, @NonNull TextView tvNoteApproxWd,
      @NonNull TextView tvNoteCheque, @NonNull TextView tvNoteWeekday,
      @NonNull TextView tvRemarkCheque, @NonNull TextView tvRequestTimeHour,
      @NonNull TextView tvT1, @NonNull TextView upiHeader, @NonNull TextView upiHeaderWeekend) {
    // Plain reference assignments in declaration order with no checks, so each field refers to the
    // very view inside rootView's hierarchy, not a copy.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCheque = btnCheque;
    this.btnNetBank = btnNetBank;
    this.creditedByHeaderr1 = creditedByHeaderr1;
    this.creditedByWeekend = creditedByWeekend;
    this.daysHeaderr1 = daysHeaderr1;
    this.daysWeekend = daysWeekend;
    this.fundsTime = fundsTime;
    this.fundsTimeWd = fundsTimeWd;
    this.fundsTimeWeekend = fundsTimeWeekend;
    this.fundsTimeWeekendd = fundsTimeWeekendd;
    this.fundsTimeWeekendd1 = fundsTimeWeekendd1;
    this.llChequeWeekday = llChequeWeekday;
    this.llChequeWeekend = llChequeWeekend;
    this.llCreditWillUpdateWd = llCreditWillUpdateWd;
    this.llFundsTimeDd = llFundsTimeDd;
    this.llFundsTimeWd = llFundsTimeWd;
    this.llNetUpiNetBankWeekday = llNetUpiNetBankWeekday;
    this.llUpiNetBankWeekend = llUpiNetBankWeekend;
    this.netBanking = netBanking;
    this.netBankingWeekend = netBankingWeekend;
    this.requestTimeHeaderr1 = requestTimeHeaderr1;
    this.requestTimeLimit = requestTimeLimit;
    this.requestTimeLimitWeekend = requestTimeLimitWeekend;
    this.requestTimeWeekend = requestTimeWeekend;
    this.tvChequeDd = tvChequeDd;
    this.tvChequeNoteWeekend = tvChequeNoteWeekend;
    this.tvChequeWd = tvChequeWd;
    this.tvCreditWillUpdate = tvCreditWillUpdate;
    this.tvEpay = tvEpay;
    this.tvEpayTime = tvEpayTime;
    this.tvEpayTimeWeekend = tvEpayTimeWeekend;
    this.tvEpayWeekend = tvEpayWeekend;
    this.tvFundsTimeWd = tvFundsTimeWd;
    this.tvHeading = tvHeading;
    this.tvNetBankingTiming = tvNetBankingTiming;
    this.tvNetBankingTimingWeekend = tvNetBankingTimingWeekend;
    this.tvNoteApprox = tvNoteApprox;
    this.tvNoteApprox1 = tvNoteApprox1;
    this.tvNoteApproxWd = tvNoteApproxWd;
    this.tvNoteCheque = tvNoteCheque;
    this.tvNoteWeekday = tvNoteWeekday;
    this.tvRemarkCheque = tvRemarkCheque;
    this.tvRequestTimeHour = tvRequestTimeHour;
    this.tvT1 = tvT1;
    this.upiHeader = upiHeader;
    this.upiHeaderWeekend = upiHeaderWeekend;
  }

  /**
   * Returns the same RelativeLayout given to bind; after the one-argument inflate this view has no
   * parent yet, so the caller must attach it, for example as an activity's content view or inside
   * a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; with no parent, the root element's layout_
   * attributes are not turned into LayoutParams, so the container it is later added to decides its
   * sizing.
   */
  @NonNull
  public static LayoutPaywithInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaywithInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, yet passes parent so the root's layout_ attributes
    // become LayoutParams suited to that parent; attaching is done separately below so that bind
    // receives the layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.layout_paywith_info_form, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Inside the labelled block each step stores an ID in id, looks that ID up beneath rootView, and
   * breaks out on null. If every lookup succeeds, the block returns the new binding; otherwise
   * control falls through to the throw after the block. rootView must be the layout's root and a
   * RelativeLayout, or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static LayoutPaywithInfoFormBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is set before each search and left unchanged by a
    // break, so it names exactly the missing view when the error message is built.
    int id;
    // Labelled block used as a single failure exit: any break skips the constructor call and lands
    // on the error code after the block, so a partly filled binding is never created.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches rootView's descendants and returns null when nothing has this
      // ID; its generic result is cast at this assignment, so a view of another class under the
      // same ID fails with ClassCastException rather than with the missing-view error.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cheque;
      Button btnCheque = ViewBindings.findChildViewById(rootView, id);
      if (btnCheque == null) {
        break missingId;
      }

      id = R.id.btn_net_bank;
      Button btnNetBank = ViewBindings.findChildViewById(rootView, id);
      if (btnNetBank == null) {
        break missingId;
      }

      id = R.id.credited_by_headerr1;
      TextView creditedByHeaderr1 = ViewBindings.findChildViewById(rootView, id);
      if (creditedByHeaderr1 == null) {
        break missingId;
      }

      id = R.id.credited_by_weekend;
      TextView creditedByWeekend = ViewBindings.findChildViewById(rootView, id);
      if (creditedByWeekend == null) {
        break missingId;
      }

      id = R.id.days_headerr1;
      TextView daysHeaderr1 = ViewBindings.findChildViewById(rootView, id);
      if (daysHeaderr1 == null) {
        break missingId;
      }

      id = R.id.days_weekend;
      TextView daysWeekend = ViewBindings.findChildViewById(rootView, id);
      if (daysWeekend == null) {
        break missingId;
      }

      id = R.id.funds_time;
      TextView fundsTime = ViewBindings.findChildViewById(rootView, id);
      if (fundsTime == null) {
        break missingId;
      }

      id = R.id.funds_time_wd;
      TextView fundsTimeWd = ViewBindings.findChildViewById(rootView, id);
      if (fundsTimeWd == null) {
        break missingId;
      }

      id = R.id.funds_time_weekend;
      TextView fundsTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (fundsTimeWeekend == null) {
        break missingId;
      }

      id = R.id.funds_time_weekendd;
      TextView fundsTimeWeekendd = ViewBindings.findChildViewById(rootView, id);
      if (fundsTimeWeekendd == null) {
        break missingId;
      }

      id = R.id.funds_time_weekendd1;
      TextView fundsTimeWeekendd1 = ViewBindings.findChildViewById(rootView, id);
      if (fundsTimeWeekendd1 == null) {
        break missingId;
      }

      id = R.id.ll_cheque_weekday;
      LinearLayout llChequeWeekday = ViewBindings.findChildViewById(rootView, id);
      if (llChequeWeekday == null) {
        break missingId;
      }

      id = R.id.ll_cheque_weekend;
      LinearLayout llChequeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (llChequeWeekend == null) {
        break missingId;
      }

      id = R.id.ll_credit_will_update_wd;
      LinearLayout llCreditWillUpdateWd = ViewBindings.findChildViewById(rootView, id);
      if (llCreditWillUpdateWd == null) {
        break missingId;
      }

      id = R.id.ll_funds_time_dd;
      LinearLayout llFundsTimeDd = ViewBindings.findChildViewById(rootView, id);
      if (llFundsTimeDd == null) {
        break missingId;
      }

      id = R.id.ll_funds_time_wd;
      LinearLayout llFundsTimeWd = ViewBindings.findChildViewById(rootView, id);
      if (llFundsTimeWd == null) {
        break missingId;
      }

      id = R.id.ll_net_upi_net_bank_weekday;
      LinearLayout llNetUpiNetBankWeekday = ViewBindings.findChildViewById(rootView, id);
      if (llNetUpiNetBankWeekday == null) {
        break missingId;
      }

      id = R.id.ll_upi_net_bank_weekend;
      LinearLayout llUpiNetBankWeekend = ViewBindings.findChildViewById(rootView, id);
      if (llUpiNetBankWeekend == null) {
        break missingId;
      }

      id = R.id.net_banking;
      TextView netBanking = ViewBindings.findChildViewById(rootView, id);
      if (netBanking == null) {
        break missingId;
      }

      id = R.id.net_banking_weekend;
      TextView netBankingWeekend = ViewBindings.findChildViewById(rootView, id);
      if (netBankingWeekend == null) {
        break missingId;
      }

      id = R.id.request_time_headerr1;
      TextView requestTimeHeaderr1 = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeHeaderr1 == null) {
        break missingId;
      }

      id = R.id.request_time_limit;
      TextView requestTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeLimit == null) {
        break missingId;
      }

      id = R.id.request_time_limit_weekend;
      TextView requestTimeLimitWeekend = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeLimitWeekend == null) {
        break missingId;
      }

      id = R.id.request_time_weekend;
      TextView requestTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (requestTimeWeekend == null) {
        break missingId;
      }

      id = R.id.tv_cheque_dd;
      TextView tvChequeDd = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDd == null) {
        break missingId;
      }

      id = R.id.tv_cheque_note_weekend;
      TextView tvChequeNoteWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeNoteWeekend == null) {
        break missingId;
      }

      id = R.id.tv_cheque_wd;
      TextView tvChequeWd = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeWd == null) {
        break missingId;
      }

      id = R.id.tv_credit_will_update;
      // Looked up as LinearLayout to match the field type, even though the ID begins with tv.
      LinearLayout tvCreditWillUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditWillUpdate == null) {
        break missingId;
      }

      id = R.id.tv_epay;
      TextView tvEpay = ViewBindings.findChildViewById(rootView, id);
      if (tvEpay == null) {
        break missingId;
      }

      id = R.id.tv_epay_time;
      TextView tvEpayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEpayTime == null) {
        break missingId;
      }

      id = R.id.tv_epay_time_weekend;
      TextView tvEpayTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvEpayTimeWeekend == null) {
        break missingId;
      }

      id = R.id.tv_epay_weekend;
      TextView tvEpayWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvEpayWeekend == null) {
        break missingId;
      }

      id = R.id.tv_funds_time_wd;
      TextView tvFundsTimeWd = ViewBindings.findChildViewById(rootView, id);
      if (tvFundsTimeWd == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_heading, every lookup through tv_funds_time_wd succeeds,
      // id becomes R.id.tv_heading, this returns null, and the break sends control to the throw,
      // whose message ends with that ID's resource name.
      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_net_banking_timing;
      TextView tvNetBankingTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBankingTiming == null) {
        break missingId;
      }

      id = R.id.tv_net_banking_timing_weekend;
      TextView tvNetBankingTimingWeekend = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBankingTimingWeekend == null) {
        break missingId;
      }

      id = R.id.tv_note_approx;
      TextView tvNoteApprox = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteApprox == null) {
        break missingId;
      }

      id = R.id.tv_note_approx1;
      TextView tvNoteApprox1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteApprox1 == null) {
        break missingId;
      }

      id = R.id.tv_note_approx_wd;
      TextView tvNoteApproxWd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteApproxWd == null) {
        break missingId;
      }

      id = R.id.tv_note_cheque;
      TextView tvNoteCheque = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCheque == null) {
        break missingId;
      }

      id = R.id.tv_note_weekday;
      TextView tvNoteWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteWeekday == null) {
        break missingId;
      }

      id = R.id.tv_remark_cheque;
      TextView tvRemarkCheque = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCheque == null) {
        break missingId;
      }

      id = R.id.tv_request_time_hour;
      TextView tvRequestTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_t_1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.upi_header;
      TextView upiHeader = ViewBindings.findChildViewById(rootView, id);
      if (upiHeader == null) {
        break missingId;
      }

      // Last of the required lookups; reaching the return below means every earlier lookup also
      // found its view.
      id = R.id.upi_header_weekend;
      TextView upiHeaderWeekend = ViewBindings.findChildViewById(rootView, id);
      if (upiHeaderWeekend == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all children were found, so a layout
      // with the right IDs but a different root class fails with ClassCastException instead of the
      // missing-view error.
      return new LayoutPaywithInfoFormBinding((RelativeLayout) rootView, btnCancel, btnCheque,
          btnNetBank, creditedByHeaderr1, creditedByWeekend, daysHeaderr1, daysWeekend, fundsTime,
          fundsTimeWd, fundsTimeWeekend, fundsTimeWeekendd, fundsTimeWeekendd1, llChequeWeekday,
          llChequeWeekend, llCreditWillUpdateWd, llFundsTimeDd, llFundsTimeWd,
          llNetUpiNetBankWeekday, llUpiNetBankWeekend, netBanking, netBankingWeekend,
          requestTimeHeaderr1, requestTimeLimit, requestTimeLimitWeekend, requestTimeWeekend,
          tvChequeDd, tvChequeNoteWeekend, tvChequeWd, tvCreditWillUpdate, tvEpay, tvEpayTime,
          tvEpayTimeWeekend, tvEpayWeekend, tvFundsTimeWd, tvHeading, tvNetBankingTiming,
          tvNetBankingTimingWeekend, tvNoteApprox, tvNoteApprox1, tvNoteApproxWd, tvNoteCheque,
          tvNoteWeekday, tvRemarkCheque, tvRequestTimeHour, tvT1, upiHeader, upiHeaderWeekend);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form, for example one ending in id/tv_heading, so the message
    // names the view by its XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so only handlers that catch that type, or a supertype of
    // it, will intercept a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
