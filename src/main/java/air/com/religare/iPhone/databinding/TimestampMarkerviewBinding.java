/*
 * Keeps direct references to the three text views of the timestamp marker layout: txtCp,
 * txtExchangeTimeValue and txtScripName, all under a RelativeLayout root. inflate builds the view
 * tree and passes its root to bind, which finds each child by id. If a child is absent, bind
 * throws with that child's resource name.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimestampMarkerviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtCp;

    @NonNull
    public final TextView txtExchangeTimeValue;

    @NonNull
    public final TextView txtScripName;

    private TimestampMarkerviewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView txtCp, @NonNull TextView txtExchangeTimeValue,
            @NonNull TextView txtScripName) {
        this.rootView = rootView;
        this.txtCp = txtCp;
        this.txtExchangeTimeValue = txtExchangeTimeValue;
        this.txtScripName = txtScripName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimestampMarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimestampMarkerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the inflated root rather than
        // the parent; attaching is then done by hand, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.timestamp_markerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimestampMarkerviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A failed lookup breaks out of this labeled block while id still names the view that was
        // not found, which skips construction and reaches the throw below.
        missingId: {
            id = R.id.txt_cp;
            TextView txtCp = ViewBindings.findChildViewById(rootView, id);
            if (txtCp == null) {
                break missingId;
            }

            id = R.id.txt_exchange_time_value;
            TextView txtExchangeTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtExchangeTimeValue == null) {
                break missingId;
            }

            id = R.id.txt_scrip_name;
            TextView txtScripName = ViewBindings.findChildViewById(rootView, id);
            if (txtScripName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout.
            return new TimestampMarkerviewBinding((RelativeLayout) rootView, txtCp,
                    txtExchangeTimeValue, txtScripName);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
