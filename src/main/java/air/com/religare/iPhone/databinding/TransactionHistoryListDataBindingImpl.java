/*
 * Fills a transaction history row from a CgTransactionHistory: the buy or sell text, colored green
 * for buys, the date, the investment amount in currency format and an upper-cased exchange prefix.
 * setTransactionList stores the row, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears those bits under the lock and, when either is
 * set, works out the values and writes the four bound text views. The price, price label and
 * quantity views are only located and are not written here.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.transactionHistory.CgTransactionHistory;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TransactionHistoryListDataBindingImpl extends TransactionHistoryListDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id instead of by tag and
        // placed in slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_layout_transaction_price_label, 5);
        sViewsWithIds.put(R.id.txt_price, 6);
        sViewsWithIds.put(R.id.txt_layout_transaction_qty, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public TransactionHistoryListDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransactionHistoryListDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor: 2 buy/sell, 3 date, 4 investment, 5 price
        // label, 7 quantity, 1 market, 6 price.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views are reset; slots 5 to 7 were found by id and carry no binding tag.
        this.txtBuySell.setTag(null);
        this.txtDate.setTag(null);
        this.txtInvestment.setTag(null);
        this.txtMarket.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id for the transaction list variable, the same id announced by
        // notifyPropertyChanged.
        if (76 == variableId) {
            setTransactionList((CgTransactionHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransactionList(@Nullable CgTransactionHistory TransactionList) {
        this.mTransactionList = TransactionList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CgTransactionHistory transactionList = mTransactionList;
        String ex = null;
        String dt = null;
        String bs = null;
        String formattedInvestment = null;
        boolean boolExEmpty = false;
        int txtBuySellColor = 0;
        String marketText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            float inv = 0.0f;

            if (transactionList != null) {
                ex = transactionList.EX;
                inv = transactionList.INV;
                dt = transactionList.DT;
                bs = transactionList.BS;
            }

            // A null exchange leaves boolExEmpty false, so further down it is handled like a
            // non-empty one.
            if (ex != null) {
                boolExEmpty = ex.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolExEmpty ? 0x20L : 0x10L;
            }

            // A null row leaves inv at 0, which still goes through the two-decimal currency
            // format.
            formattedInvestment = CgScrip.setCurrencyFormat(inv, 2);

            boolean boolBs = false;
            if (bs != null) {
                // The match ignores case, so "buy" and "Buy" also count; "SELL" or a null value
                // picks the other color.
                boolBs = bs.equalsIgnoreCase("BUY");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolBs ? 0x8L : 0x4L;
            }

            txtBuySellColor = getColorFromResource(this.txtBuySell,
                    boolBs ? R.color.app_green : R.color.net_pos_real_unreal_value);
        }
        // the market prefix is only built when the exchange is not empty
        String marketPrefix = (dirtyFlags & 0x10L) != 0
                ? (ex != null ? ex.toUpperCase() : null) + " | " : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Exchange "nse" gives "NSE | "; an empty exchange gives "" because bit 0x10 was never
            // set and marketPrefix stayed null.
            marketText = boolExEmpty ? "" : marketPrefix;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The buy/sell string is shown as received; only its color depends on the BUY check.
            TextViewBindingAdapter.setText(this.txtBuySell, bs);
            this.txtBuySell.setTextColor(txtBuySellColor);
            TextViewBindingAdapter.setText(this.txtDate, dt);
            TextViewBindingAdapter.setText(this.txtInvestment, formattedInvestment);
            TextViewBindingAdapter.setText(this.txtMarket, marketText);
        }
    }
    /**
     * Starts with all bits set so a pass is pending from construction, until invalidateAll
     * replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
