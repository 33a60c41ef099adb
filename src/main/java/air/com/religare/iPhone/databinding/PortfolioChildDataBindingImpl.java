/*
 * Binds one portfolio holding and its scrip quote to a row layout: the constructor maps the
 * inflated view tree into a 29-slot array, passes the views that have ids to the superclass and
 * keeps the three id-less text views itself. Setting either variable, through setVariable or its
 * setter, ORs a dirty bit and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock and writes the quantity, invested and market value texts. Market value
 * needs both the holding and the scrip; the other two texts need only the holding.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PortfolioChildDataBindingImpl extends PortfolioChildDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 hold the root and the
        // three expression-bound text views without ids, so id'd views fill 4 to 28, which is why
        // mapBindings is asked for 29 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_value, 4);
        sViewsWithIds.put(R.id.layout_portfolio_equity, 5);
        sViewsWithIds.put(R.id.text_short_gain, 6);
        sViewsWithIds.put(R.id.text_long_gain, 7);
        sViewsWithIds.put(R.id.layout_portfolio_other, 8);
        sViewsWithIds.put(R.id.layout_mf_other, 9);
        sViewsWithIds.put(R.id.layout_options, 10);
        sViewsWithIds.put(R.id.tv_buy, 11);
        sViewsWithIds.put(R.id.tv_sell, 12);
        sViewsWithIds.put(R.id.tv_set_alert, 13);
        sViewsWithIds.put(R.id.tv_get_quote, 14);
        sViewsWithIds.put(R.id.button_transaction_history, 15);
        sViewsWithIds.put(R.id.layout_portfolio_place_order, 16);
        sViewsWithIds.put(R.id.txt_quantity, 17);
        sViewsWithIds.put(R.id.layout_portfolio_minus_btn, 18);
        sViewsWithIds.put(R.id.edtxt_portfolio_quantity, 19);
        sViewsWithIds.put(R.id.layout_portfolio_plus_btn, 20);
        sViewsWithIds.put(R.id.layout_portfolio_price, 21);
        sViewsWithIds.put(R.id.edtxt_portfolio_price, 22);
        sViewsWithIds.put(R.id.layout_portfolio_market_order, 23);
        sViewsWithIds.put(R.id.switch_portfolio_market_order, 24);
        sViewsWithIds.put(R.id.llBottomAction, 25);
        sViewsWithIds.put(R.id.btn_portfolio_place_buy_order, 26);
        sViewsWithIds.put(R.id.btn_portfolio_place_sell_order, 27);
        sViewsWithIds.put(R.id.view_portfolio_bottom, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PortfolioChildDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 29-element array, placing each id'd
        // view at the index given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PortfolioChildDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Switch) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[28]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 on its own falls inside the 0x7
                // mask tested in executeBindings and so forces every text to be recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 and 8 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // left unset and reported with false.
        if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else if (8 == variableId) {
            setCgPortfolio((air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        // Only the dirty bit is set under the lock; the field itself is written before it is
        // taken.
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setCgPortfolio(@Nullable air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio CgPortfolio) {
        this.mCgPortfolio = CgPortfolio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip scripData = mScripData;
        air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio cgPortfolio = mCgPortfolio;
        java.lang.String mboundView1Text = null;
        java.lang.String mboundView2Text = null;
        java.lang.String mboundView3Text = null;

        // The 0x7 mask covers all three flags, so any single change rebuilds every text; for
        // example, setting only the scrip (0x1) still recomputes quantity and invested.
        if ((dirtyFlags & 0x7L) != 0) {
            if (cgPortfolio != null) {
                // With a null portfolio the three texts stay null and are pushed to the views as
                // null.
                mboundView1Text = "Qty: " + cgPortfolio.QTY;
                mboundView2Text = "Invested: " + air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.INV);
            }
            if (cgPortfolio != null && scripData != null) {
                // QTY 10 times LTP 250 gives 2500, which getFormattedValue then formats using the
                // holding's SID; a missing scrip leaves this text null.
                mboundView3Text = "Market value: " + air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.QTY * scripData.LTP);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The data binding setText adapter skips the call when the new text equals what the
            // view already shows, so rebinding unchanged values costs little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scripData
        flag 1 (0x2L): cgPortfolio
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
