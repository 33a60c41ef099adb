/*
 * Binds the confirmation header layout, which FragmentCgOrderConfirmationBinding.bind also uses on
 * its included header, and exposes the root LinearLayout with twelve typed fields for the scrip
 * name, price, quantity, product type and change texts. bind checks the children by id in a fixed
 * order and builds the instance only when all are found. One field, layoutScripDetails, is not
 * looked up at all: it is the root view itself. Because of that, callers can treat
 * layoutScripDetails and getRoot as the same object.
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

public final class FragmentCgOrderConfirmationHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View because bind asks only for a View here, so any widget with this id
     * passes the lookup.
     */
    @NonNull
    public final View greySeperator;

    @NonNull
    public final ImageView imgEditProductType;

    @NonNull
    public final LinearLayout layoutProductType;

    @NonNull
    public final LinearLayout layoutQuantityPriceProduct;

    /**
     * Refers to the same object as rootView, since bind passes the bound root for both.
     */
    @NonNull
    public final LinearLayout layoutScripDetails;

    @NonNull
    public final TextView txtFullScripName;

    @NonNull
    public final TextView txtLtp;

    @NonNull
    public final TextView txtPercentageChange;

    @NonNull
    public final TextView txtPercentageValue;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtProductType;

    @NonNull
    public final TextView txtQuantity;

    /**
     * Inflates with no parent, leaving the root unattached and without layout params from a
     * container.
     */
    @NonNull
    public static FragmentCgOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; addView attaches afterwards, so bind
     * always gets the inflated LinearLayout. Passing attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static FragmentCgOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cg_order_confirmation_header, parent, false);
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

    /**
     * Private; reachable only through bind, after every lookup has succeeded.
     */
    private FragmentCgOrderConfirmationHeaderBinding(@NonNull LinearLayout rootView, @NonNull View greySeperator,
                                                     @NonNull ImageView imgEditProductType,
                                                     @NonNull LinearLayout layoutProductType,
                                                     @NonNull LinearLayout layoutQuantityPriceProduct,
                                                     @NonNull LinearLayout layoutScripDetails,
                                                     @NonNull TextView txtFullScripName, @NonNull TextView txtLtp,
                                                     @NonNull TextView txtPercentageChange,
                                                     @NonNull TextView txtPercentageValue, @NonNull TextView txtPrice,
                                                     @NonNull TextView txtProductType, @NonNull TextView txtQuantity) {
        this.rootView = rootView;
        this.greySeperator = greySeperator;
        this.imgEditProductType = imgEditProductType;
        this.layoutProductType = layoutProductType;
        this.layoutQuantityPriceProduct = layoutQuantityPriceProduct;
        this.layoutScripDetails = layoutScripDetails;
        this.txtFullScripName = txtFullScripName;
        this.txtLtp = txtLtp;
        this.txtPercentageChange = txtPercentageChange;
        this.txtPercentageValue = txtPercentageValue;
        this.txtPrice = txtPrice;
        this.txtProductType = txtProductType;
        this.txtQuantity = txtQuantity;
    }

    /**
     * Each lookup sets id before searching, so a break reports the first absent child in
     * declaration order. For example, with txt_ltp and txt_quantity both absent, the message names
     * txt_ltp and txt_quantity is never searched.
     */
    @NonNull
    public static FragmentCgOrderConfirmationHeaderBinding bind(@NonNull View view) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.grey_seperator;
            View greySeperator = ViewBindings.findChildViewById(view, id);
            if (greySeperator == null) {
                break missingId;
            }

            id = R.id.img_edit_product_type;
            ImageView imgEditProductType = ViewBindings.findChildViewById(view, id);
            if (imgEditProductType == null) {
                break missingId;
            }

            id = R.id.layout_product_type;
            LinearLayout layoutProductType = ViewBindings.findChildViewById(view, id);
            if (layoutProductType == null) {
                break missingId;
            }

            id = R.id.layout_quantity_price_product;
            LinearLayout layoutQuantityPriceProduct = ViewBindings.findChildViewById(view, id);
            if (layoutQuantityPriceProduct == null) {
                break missingId;
            }

            // The root is cast instead of searched, so this step cannot break the block, and id is
            // left unchanged. A non-LinearLayout root throws ClassCastException here, before
            // txt_full_scrip_name is looked up.
            LinearLayout layoutScripDetails = (LinearLayout) view;

            id = R.id.txt_full_scrip_name;
            TextView txtFullScripName = ViewBindings.findChildViewById(view, id);
            if (txtFullScripName == null) {
                break missingId;
            }

            id = R.id.txt_ltp;
            TextView txtLtp = ViewBindings.findChildViewById(view, id);
            if (txtLtp == null) {
                break missingId;
            }

            id = R.id.txt_percentage_change;
            TextView txtPercentageChange = ViewBindings.findChildViewById(view, id);
            if (txtPercentageChange == null) {
                break missingId;
            }

            id = R.id.txt_percentage_value;
            TextView txtPercentageValue = ViewBindings.findChildViewById(view, id);
            if (txtPercentageValue == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(view, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txt_product_type;
            TextView txtProductType = ViewBindings.findChildViewById(view, id);
            if (txtProductType == null) {
                break missingId;
            }

            id = R.id.txt_quantity;
            TextView txtQuantity = ViewBindings.findChildViewById(view, id);
            if (txtQuantity == null) {
                break missingId;
            }

            // view is passed twice, once as the root and once as layoutScripDetails, matching the
            // cast above.
            return new FragmentCgOrderConfirmationHeaderBinding((LinearLayout) view, greySeperator,
                    imgEditProductType, layoutProductType, layoutQuantityPriceProduct,
                    layoutScripDetails, txtFullScripName, txtLtp, txtPercentageChange,
                    txtPercentageValue, txtPrice, txtProductType, txtQuantity);
        }
        // Reached only through a break, so id names the child that was absent; getResourceName
        // gives its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
