/*
 * Inflates or wraps the order-book layout and holds typed references to its seven child views plus
 * the LinearLayout root. Both inflate overloads end in bind, which looks up each child by resource
 * id in a fixed order and calls the private constructor only after every lookup has succeeded, so
 * a returned instance has every field set. Callers keep the instance, reach the widgets through
 * its final fields and use getRoot for the view to display.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCgOrderBookBinding implements ViewBinding {

    /**
     * The view given to bind, cast to LinearLayout; a root of any other type makes bind throw
     * ClassCastException once all children are found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton imgBtnOrderSort;

    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final LinearLayout layoutOrderFilter;

    @NonNull
    public final RecyclerView recyclerViewOrder;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textGoToPlaceOrder;

    @NonNull
    public final TextView textOrderFilter;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static FragmentCgOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so the root gets layout params that fit it.
     * Attaching happens afterwards with addView, so the binding wraps the inflated view rather
     * than the parent. With attachToParent true and a null parent, addView throws
     * NullPointerException.
     */
    @NonNull
    public static FragmentCgOrderBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cg_order_book, parent, false);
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
     * Called only from bind, after every lookup has returned a view.
     */
    private FragmentCgOrderBookBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgBtnOrderSort,
                                       @NonNull LinearLayout layoutNoData, @NonNull LinearLayout layoutOrderFilter,
                                       @NonNull RecyclerView recyclerViewOrder,
                                       @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                       @NonNull TextView textGoToPlaceOrder, @NonNull TextView textOrderFilter) {
        this.rootView = rootView;
        this.imgBtnOrderSort = imgBtnOrderSort;
        this.layoutNoData = layoutNoData;
        this.layoutOrderFilter = layoutOrderFilter;
        this.recyclerViewOrder = recyclerViewOrder;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textGoToPlaceOrder = textGoToPlaceOrder;
        this.textOrderFilter = textOrderFilter;
    }

    /**
     * The checks run in declaration order and the first absent id is the one reported. For
     * example, if both layout_no_data and text_order_filter are absent, the break happens at
     * layout_no_data, text_order_filter is never looked up, and the message names layout_no_data.
     */
    @NonNull
    public static FragmentCgOrderBookBinding bind(@NonNull
                                                  View view) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.img_btn_order_sort;
            ImageButton imgBtnOrderSort = ViewBindings.findChildViewById(view, id);
            if (imgBtnOrderSort == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(view, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.layout_order_filter;
            LinearLayout layoutOrderFilter = ViewBindings.findChildViewById(view, id);
            if (layoutOrderFilter == null) {
                break missingId;
            }

            id = R.id.recycler_view_order;
            RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(view, id);
            if (recyclerViewOrder == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_go_to_place_order;
            TextView textGoToPlaceOrder = ViewBindings.findChildViewById(view, id);
            if (textGoToPlaceOrder == null) {
                break missingId;
            }

            id = R.id.text_order_filter;
            TextView textOrderFilter = ViewBindings.findChildViewById(view, id);
            if (textOrderFilter == null) {
                break missingId;
            }

            return new FragmentCgOrderBookBinding((LinearLayout) view, imgBtnOrderSort, layoutNoData,
                    layoutOrderFilter, recyclerViewOrder, swipeRefreshLayout, textGoToPlaceOrder,
                    textOrderFilter);
        }
        // Reached only through a break, so id still holds the lookup that failed; getResourceName
        // turns the number into its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
