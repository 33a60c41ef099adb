/*
 * Holds typed references to the views of the guest login OTP screen. Both inflate methods inflate
 * layout_guest_login_otp, optionally add the result to a parent, and pass it to bind. bind looks
 * up each of the ten required children by id and returns one immutable holder whose root is the
 * top ConstraintLayout. If a lookup finds nothing, bind stops there and throws a
 * NullPointerException naming that id.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.mpin.PinEntryEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuestLoginOtpBinding implements ViewBinding {
    /**
     * Comes from the view passed to bind, cast to ConstraintLayout, so binding any other kind of
     * root throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PinEntryEditText etPin;

    @NonNull
    public final Group groupResend;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivOtpBanner;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView tvGuestSignUp;

    @NonNull
    public final TextView tvRemainingTime;

    @NonNull
    public final TextView tvResend;

    @NonNull
    public final TextView tvSentOTPMsg;

    @NonNull
    public final TextView tvVerification;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private LayoutGuestLoginOtpBinding(@NonNull ConstraintLayout rootView,
            @NonNull PinEntryEditText etPin, @NonNull Group groupResend, @NonNull ImageView ivBack,
            @NonNull ImageView ivOtpBanner, @NonNull TextView textView38,
            @NonNull TextView tvGuestSignUp, @NonNull TextView tvRemainingTime,
            @NonNull TextView tvResend, @NonNull TextView tvSentOTPMsg,
            @NonNull TextView tvVerification) {
        this.rootView = rootView;
        this.etPin = etPin;
        this.groupResend = groupResend;
        this.ivBack = ivBack;
        this.ivOtpBanner = ivOtpBanner;
        this.textView38 = textView38;
        this.tvGuestSignUp = tvGuestSignUp;
        this.tvRemainingTime = tvRemainingTime;
        this.tvResend = tvResend;
        this.tvSentOTPMsg = tvSentOTPMsg;
        this.tvVerification = tvVerification;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent to resolve the root's layout_ attributes against.
     */
    @NonNull
    public static LayoutGuestLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuestLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root
        // and not the parent. That root is what bind needs, and it is added to the parent by hand
        // only when asked.
        View root = inflater.inflate(R.layout.layout_guest_login_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in a fixed order and stops at the first one that is missing. Only that id
     * is reported, even if several are missing.
     */
    @NonNull
    public static LayoutGuestLoginOtpBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed. The return at the end is reached only when every lookup succeeded.
        missingId: {
            id = R.id.etPin;
            PinEntryEditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.groupResend;
            Group groupResend = ViewBindings.findChildViewById(rootView, id);
            if (groupResend == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivOtpBanner;
            ImageView ivOtpBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivOtpBanner == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.tvGuestSignUp;
            TextView tvGuestSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestSignUp == null) {
                break missingId;
            }

            id = R.id.tvRemainingTime;
            TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingTime == null) {
                break missingId;
            }

            id = R.id.tvResend;
            TextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tvSentOTPMsg;
            TextView tvSentOTPMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSentOTPMsg == null) {
                break missingId;
            }

            id = R.id.tvVerification;
            TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
            if (tvVerification == null) {
                break missingId;
            }

            return new LayoutGuestLoginOtpBinding((ConstraintLayout) rootView, etPin, groupResend,
                    ivBack, ivOtpBanner, textView38, tvGuestSignUp, tvRemainingTime, tvResend,
                    tvSentOTPMsg, tvVerification);
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the error
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
