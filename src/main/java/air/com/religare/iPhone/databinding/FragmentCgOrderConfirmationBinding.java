/*
 * Inflates or wraps the order-confirmation screen, whose root is a CoordinatorLayout, and exposes
 * sixteen typed fields for its buttons, text views, layouts, scroll view and included header. bind
 * looks up each child by id in a fixed order and builds the instance only when all are present.
 * The included header is not kept as a plain View: bind passes it to
 * FragmentCgOrderConfirmationHeaderBinding.bind, so the header's own children are checked as part
 * of binding this screen. A caller inflates or binds once, then reads the fields and uses getRoot
 * as the view to display.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgOrderConfirmationBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to CoordinatorLayout; any other root type fails that cast with
     * ClassCastException after all lookups pass.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnConfirmOrder;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout layoutAfterMarketOrder;

    /**
     * A nested binding rather than a view: its fields give the header's widgets, and its getRoot
     * gives the included header view itself.
     */
    @NonNull
    public final FragmentCgOrderConfirmationHeaderBinding layoutConfirmationHeader;

    @NonNull
    public final LinearLayout layoutDiscloseQuantity;

    @NonNull
    public final RelativeLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutIncluded;

    @NonNull
    public final LinearLayout layoutValidUpto;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView txtAfterMarketOrder;

    @NonNull
    public final TextView txtConfirmationHead;

    @NonNull
    public final TextView txtDiscloseQuantity;

    @NonNull
    public final TextView txtOrderType;

    @NonNull
    public final TextView txtTriggerPrice;

    @NonNull
    public final TextView txtValidUptoDate;

    @NonNull
    public final TextView txtValidity;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentCgOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only to supply layout params; attaching is a separate
     * addView, so bind still receives the inflated root and not the parent. attachToParent true
     * with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentCgOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cg_order_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to build an instance, which keeps every field non-null.
     */
    private FragmentCgOrderConfirmationBinding(@NonNull CoordinatorLayout rootView,
                                               @NonNull Button btnConfirmOrder, @NonNull ImageView imgClose,
                                               @NonNull LinearLayout layoutAfterMarketOrder,
                                               @NonNull FragmentCgOrderConfirmationHeaderBinding layoutConfirmationHeader,
                                               @NonNull LinearLayout layoutDiscloseQuantity,
                                               @NonNull RelativeLayout layoutHeader,
                                               @NonNull LinearLayout layoutIncluded,
                                               @NonNull LinearLayout layoutValidUpto, @NonNull ScrollView scrollView,
                                               @NonNull TextView txtAfterMarketOrder,
                                               @NonNull TextView txtConfirmationHead,
                                               @NonNull TextView txtDiscloseQuantity, @NonNull TextView txtOrderType,
                                               @NonNull TextView txtTriggerPrice, @NonNull TextView txtValidUptoDate,
                                               @NonNull TextView txtValidity) {
        this.rootView = rootView;
        this.btnConfirmOrder = btnConfirmOrder;
        this.imgClose = imgClose;
        this.layoutAfterMarketOrder = layoutAfterMarketOrder;
        this.layoutConfirmationHeader = layoutConfirmationHeader;
        this.layoutDiscloseQuantity = layoutDiscloseQuantity;
        this.layoutHeader = layoutHeader;
        this.layoutIncluded = layoutIncluded;
        this.layoutValidUpto = layoutValidUpto;
        this.scrollView = scrollView;
        this.txtAfterMarketOrder = txtAfterMarketOrder;
        this.txtConfirmationHead = txtConfirmationHead;
        this.txtDiscloseQuantity = txtDiscloseQuantity;
        this.txtOrderType = txtOrderType;
        this.txtTriggerPrice = txtTriggerPrice;
        this.txtValidUptoDate = txtValidUptoDate;
        this.txtValidity = txtValidity;
    }

    /**
     * Lookups run in the order the fields are declared and stop at the first absent id. If
     * img_close and txt_validity were both absent, the break would come at img_close and only that
     * name would be reported.
     */
    @NonNull
    public static FragmentCgOrderConfirmationBinding bind(@NonNull View view) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.btn_confirm_order;
            Button btnConfirmOrder = ViewBindings.findChildViewById(view, id);
            if (btnConfirmOrder == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(view, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.layout_after_market_order;
            LinearLayout layoutAfterMarketOrder = ViewBindings.findChildViewById(view, id);
            if (layoutAfterMarketOrder == null) {
                break missingId;
            }

            // The included header is found as a plain View first, so its absence is reported
            // through the same break and message as any other child.
            id = R.id.layout_confirmation_header;
            View layoutConfirmationHeader = ViewBindings.findChildViewById(view, id);
            if (layoutConfirmationHeader == null) {
                break missingId;
            }
            // Binding the header checks its own children too. If one of them is absent, the
            // header's bind throws its own NullPointerException naming that child, and the lookups
            // from layout_disclose_quantity onward never run.
            FragmentCgOrderConfirmationHeaderBinding binding_layoutConfirmationHeader =
                    FragmentCgOrderConfirmationHeaderBinding.bind(layoutConfirmationHeader);

            id = R.id.layout_disclose_quantity;
            LinearLayout layoutDiscloseQuantity = ViewBindings.findChildViewById(view, id);
            if (layoutDiscloseQuantity == null) {
                break missingId;
            }

            id = R.id.layout_header;
            RelativeLayout layoutHeader = ViewBindings.findChildViewById(view, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_included;
            LinearLayout layoutIncluded = ViewBindings.findChildViewById(view, id);
            if (layoutIncluded == null) {
                break missingId;
            }

            id = R.id.layout_valid_upto;
            LinearLayout layoutValidUpto = ViewBindings.findChildViewById(view, id);
            if (layoutValidUpto == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.txt_after_market_order;
            TextView txtAfterMarketOrder = ViewBindings.findChildViewById(view, id);
            if (txtAfterMarketOrder == null) {
                break missingId;
            }

            id = R.id.txt_confirmation_head;
            TextView txtConfirmationHead = ViewBindings.findChildViewById(view, id);
            if (txtConfirmationHead == null) {
                break missingId;
            }

            id = R.id.txt_disclose_quantity;
            TextView txtDiscloseQuantity = ViewBindings.findChildViewById(view, id);
            if (txtDiscloseQuantity == null) {
                break missingId;
            }

            id = R.id.txt_order_type;
            TextView txtOrderType = ViewBindings.findChildViewById(view, id);
            if (txtOrderType == null) {
                break missingId;
            }

            id = R.id.txt_trigger_price;
            TextView txtTriggerPrice = ViewBindings.findChildViewById(view, id);
            if (txtTriggerPrice == null) {
                break missingId;
            }

            id = R.id.txt_valid_upto_date;
            TextView txtValidUptoDate = ViewBindings.findChildViewById(view, id);
            if (txtValidUptoDate == null) {
                break missingId;
            }

            id = R.id.txt_validity;
            TextView txtValidity = ViewBindings.findChildViewById(view, id);
            if (txtValidity == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups and the header bind have succeeded; the root
            // is cast here, not before the lookups.
            return new FragmentCgOrderConfirmationBinding((CoordinatorLayout) view, btnConfirmOrder,
                    imgClose, layoutAfterMarketOrder, binding_layoutConfirmationHeader,
                    layoutDiscloseQuantity, layoutHeader, layoutIncluded, layoutValidUpto, scrollView,
                    txtAfterMarketOrder, txtConfirmationHead, txtDiscloseQuantity, txtOrderType,
                    txtTriggerPrice, txtValidUptoDate, txtValidity);
        }
        // id holds the lookup that broke out of the block, and getResourceName gives its
        // package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
