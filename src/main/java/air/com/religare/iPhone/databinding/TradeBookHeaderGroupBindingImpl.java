/*
 * Shows one order from a CgOrder in a trade book header row: the scrip name, the quantity, the
 * order type text, the TV and OP values formatted for the scrip, a debt marker, a handle colored
 * by buy or sell, and a row that is dimmed while the market is closed. setOrderData stores the
 * order, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. Later,
 * executeBindings takes and clears those bits under the object lock, works out every display value
 * in one pass and writes them to the views. Apart from its starting value, the dirty-flag field is
 * read and written inside synchronized blocks, since both the setters and the binding pass touch
 * it.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TradeBookHeaderGroupBindingImpl extends TradeBookHeaderGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public TradeBookHeaderGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 hold the views found through the layout's binding tags; with no includes
        // and no id-only views, every slot comes from a tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TradeBookHeaderGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // returns false; slot 4 becomes tvDebt and slot 2 becomes viewHandle.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tags only served to locate views during mapBindings, so they are cleared once each
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDebt.setTag(null);
        this.viewHandle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills the views even before any order
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because executeBindings treats 0x1 and 0x2 alike
                // through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id this binding uses for the order variable, matching the
        // notifyPropertyChanged call below; any other id changes nothing and returns false.
        if (58 == variableId) {
            setOrderData((CgOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderData(@Nullable CgOrder OrderData) {
        this.mOrderData = OrderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear about the new order before the views are
        // refreshed.
        notifyPropertyChanged(58);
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
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CgOrder orderData = mOrderData;
        String scripName = null;
        String stringValueOfQty = null;
        int bsOrderData = 0;
        String prt = null;
        String formatedTv = null;
        String formatedOp = null;
        int tvDebtVisibility = 0;
        int viewHandleColor = 0;
        float mboundView1Alpha = 0.0f;
        // Either a new order (0x1) or a full invalidation (0x2) recomputes every value; with
        // neither bit set, the views keep their current contents.
        if ((dirtyFlags & 0x3L) != 0) {
            String se = null;
            String de = null;
            int qty = 0;
            float tv = 0.0f;
            int tn = 0;
            float op = 0.0f;
            int sid = 0;
            String sy = null;

            // With a null order every local keeps its default: the quantity shows "0", BS 0 counts
            // as not a buy, and the strings stay null.
            if (orderData != null) {
                se = orderData.SE;
                prt = orderData.PRT;
                de = orderData.DE;
                qty = orderData.QTY;
                tv = orderData.TV;
                bsOrderData = orderData.BS;
                tn = orderData.TN;
                op = orderData.OP;
                sid = orderData.SID;
                sy = orderData.SY;
            }

            stringValueOfQty = String.valueOf(qty);
            // BS == 1 marks a buy order
            boolean boolBsOrderData = bsOrderData == 1;
            boolean boolDebtStock = CgUtils.isDebtStock(sid, se, tn);
            formatedOp = CgScrip.getFormattedValue(sid, op);
            formatedTv = CgScrip.getFormattedValue(sid, tv);
            // The root view's context is needed for the market-hours check for this scrip id.
            boolean boolMarketOpenNow = CgUtils.isMarketOpenNow(getRoot().getContext(), sid);
            scripName = CgUtils.setScripName(sid, sy, se, de, tn);

            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 through 0x80 record which way each condition went; within this method
                // only the 0x3 bits decide what is written.
                dirtyFlags |= boolBsOrderData ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolDebtStock ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= boolMarketOpenNow ? 0x8L : 0x4L;
            }

            // A buy (BS 1) gets app_green; any other BS value, such as 2, gets
            // net_pos_real_unreal_value.
            viewHandleColor = getColorFromResource(this.viewHandle,
                    boolBsOrderData ? R.color.app_green : R.color.net_pos_real_unreal_value);
            // GONE also frees the marker's layout space for scrips that are not debt.
            tvDebtVisibility = boolDebtStock ? View.VISIBLE : View.GONE;
            // dim the row while the market for this scrip is closed
            mboundView1Alpha = boolMarketOpenNow ? 1.0f : 0.7f;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setAlpha exists only from API 11, so older builds show the row without dimming.
            if (getBuildSdkInt() >= 11) {
                    this.mboundView1.setAlpha(mboundView1Alpha);
            }
            TextViewBindingAdapter.setText(this.mboundView3, scripName);
            TextViewBindingAdapter.setText(this.mboundView5, stringValueOfQty);
            // The order type text is set by a static helper on CgOrder from the raw BS and PRT
            // values rather than by a plain text setter.
            CgOrder.setOrderTypeText(this.mboundView6, bsOrderData, prt);
            TextViewBindingAdapter.setText(this.mboundView7, formatedTv);
            TextViewBindingAdapter.setText(this.mboundView8, formatedOp);
            this.tvDebt.setVisibility(tvDebtVisibility);
            ViewBindingAdapter.setBackground(this.viewHandle, Converters.convertColorToDrawable(viewHandleColor));
        }
    }
    /**
     * Starts with all bits set so a pass is pending from construction; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
