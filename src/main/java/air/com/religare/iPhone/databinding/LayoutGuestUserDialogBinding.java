/*
 * Holds typed references to the two buttons, the close image and the three texts of the guest user
 * dialog. inflate inflates layout_guest_user_dialog, adds it to a parent only when asked, and
 * passes the root to bind. bind finds each of the six views by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuestUserDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonLogin;

    @NonNull
    public final Button buttonOpenAcc;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView12;

    /**
     * Private, so a holder can only come from bind, with all six views found.
     */
    private LayoutGuestUserDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonLogin, @NonNull Button buttonOpenAcc,
            @NonNull ImageView imageClose, @NonNull TextView textTitle,
            @NonNull TextView textView10, @NonNull TextView textView12) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.buttonOpenAcc = buttonOpenAcc;
        this.imageClose = imageClose;
        this.textTitle = textTitle;
        this.textView10 = textView10;
        this.textView12 = textView12;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGuestUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGuestUserDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the dialog's own root rather than the parent, which is what bind
        // expects, and still lets a given parent resolve the root's layout_ attributes.
        View root = inflater.inflate(R.layout.layout_guest_user_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * May be called directly on a view that is already inflated, as long as it contains all six
     * ids.
     */
    @NonNull
    public static LayoutGuestUserDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error below.
        int id;
        // A failed lookup breaks out with id still set to the id that failed. Only a full set of
        // views reaches the constructor.
        missingId: {
            id = R.id.button_login;
            Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.button_open_acc;
            Button buttonOpenAcc = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenAcc == null) {
                break missingId;
            }

            id = R.id.image_close;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            return new LayoutGuestUserDialogBinding((ConstraintLayout) rootView, buttonLogin,
                    buttonOpenAcc, imageClose, textTitle, textView10, textView12);
        }
        // The message carries the resource name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
