/*
 * Declares the view fields and the variable slot for one transaction history row, plus static
 * entry points that inflate or attach the fb_layout_transaction_history_recycler_list layout. Each
 * inflate and bind overload without a component passes DataBindingUtil's default component to its
 * counterpart that takes one, and that counterpart asks ViewDataBinding for the layout resource.
 * The abstract setter is supplied by the implementation class, which writes the row's views.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionHistoryListDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtBuySell;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtInvestment;
    @NonNull
    public final TextView txtLayoutTransactionPriceLabel;
    @NonNull
    public final TextView txtLayoutTransactionQty;
    @NonNull
    public final TextView txtMarket;
    @NonNull
    public final TextView txtPrice;
    @Bindable
    protected CgTransactionHistory mTransactionList;

    /**
     * The views arrive already located, and the base keeps them as public final fields so callers
     * can reach them directly.
     */
    protected TransactionHistoryListDataBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView txtBuySell, TextView txtDate, TextView txtInvestment,
            TextView txtLayoutTransactionPriceLabel, TextView txtLayoutTransactionQty,
            TextView txtMarket, TextView txtPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtBuySell = txtBuySell;
        this.txtDate = txtDate;
        this.txtInvestment = txtInvestment;
        this.txtLayoutTransactionPriceLabel = txtLayoutTransactionPriceLabel;
        this.txtLayoutTransactionQty = txtLayoutTransactionQty;
        this.txtMarket = txtMarket;
        this.txtPrice = txtPrice;
    }

    /**
     * Implementations store the row data and schedule a rebind of the views.
     */
    public abstract void setTransactionList(@Nullable CgTransactionHistory transactionList);

    @Nullable
    public CgTransactionHistory getTransactionList() {
        return mTransactionList;
    }

    @NonNull
    public static TransactionHistoryListDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionHistoryListDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view that already holds this layout instead of inflating a new one.
     */
    public static TransactionHistoryListDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false and a non-null root, the parent supplies layout params without the
     * new view being added to it.
     */
    @Deprecated
    @NonNull
    public static TransactionHistoryListDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TransactionHistoryListDataBinding>inflateInternal(inflater, R.layout.fb_layout_transaction_history_recycler_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TransactionHistoryListDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated row is a detached view that the caller must attach itself.
        return ViewDataBinding.<TransactionHistoryListDataBinding>inflateInternal(inflater, R.layout.fb_layout_transaction_history_recycler_list, null, false, component);
    }

    @Deprecated
    public static TransactionHistoryListDataBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (TransactionHistoryListDataBinding)bind(component, view, R.layout.fb_layout_transaction_history_recycler_list);
    }
}
