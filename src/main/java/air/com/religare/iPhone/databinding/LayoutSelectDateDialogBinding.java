/*
 * Wraps the views of layout_select_date_dialog: a LinearLayout root with two EditTexts, a close
 * ImageView and three TextViews. Both inflate overloads end in bind, which looks up each required
 * child by id and fails fast if any is absent. The fields are only assigned once bind has found
 * all six views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSelectDateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etxtFromDate;

    @NonNull
    public final EditText etxtToDate;

    @NonNull
    public final ImageView ivCloseDialog;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView txtDone;

    @NonNull
    public final TextView txtSetCustomDate;

    private LayoutSelectDateDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etxtFromDate, @NonNull EditText etxtToDate,
            @NonNull ImageView ivCloseDialog, @NonNull TextView tvError, @NonNull TextView txtDone,
            @NonNull TextView txtSetCustomDate) {
        this.rootView = rootView;
        this.etxtFromDate = etxtFromDate;
        this.etxtToDate = etxtToDate;
        this.ivCloseDialog = ivCloseDialog;
        this.tvError = tvError;
        this.txtDone = txtDone;
        this.txtSetCustomDate = txtSetCustomDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places getRoot() in a container or
        // dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectDateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards, so root is the
        // new LinearLayout rather than the parent. If attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.layout_select_date_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectDateDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a break leaves the block, id names
        // the first view not found.
        missingId: {
            id = R.id.etxt_from_date;
            EditText etxtFromDate = ViewBindings.findChildViewById(rootView, id);
            if (etxtFromDate == null) {
                break missingId;
            }

            id = R.id.etxt_to_date;
            EditText etxtToDate = ViewBindings.findChildViewById(rootView, id);
            if (etxtToDate == null) {
                break missingId;
            }

            id = R.id.ivCloseDialog;
            ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.txt_done;
            TextView txtDone = ViewBindings.findChildViewById(rootView, id);
            if (txtDone == null) {
                break missingId;
            }

            id = R.id.txt_set_custom_date;
            TextView txtSetCustomDate = ViewBindings.findChildViewById(rootView, id);
            if (txtSetCustomDate == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; a different root type
            // throws ClassCastException here.
            return new LayoutSelectDateDialogBinding((LinearLayout) rootView, etxtFromDate,
                    etxtToDate, ivCloseDialog, tvError, txtDone, txtSetCustomDate);
        }
        // Reached only from a break. For example, if etxt_to_date is absent, id still holds
        // R.id.etxt_to_date and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
