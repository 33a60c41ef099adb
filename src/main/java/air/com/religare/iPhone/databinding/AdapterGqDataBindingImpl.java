/*
 * Implements the future-row binding. Each setter records which input changed in a bit mask and
 * requests a rebind, and executeBindings later turns the pending bits into text and colours on the
 * row's views. Bit 1 marks new future data, bit 2 a new reference price and bit 4 a full refresh.
 * The mask is read and cleared under the object lock, so a setter that runs during a rebind is not
 * lost. The change, percentage, date and price views depend only on the future data, while the
 * premium/discount views compare its price with the reference price and so redraw when either
 * input changes.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.websocket.data.GQFutureData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterGqDataBindingImpl extends AdapterGqDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so a binding is pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    static {
        sIncludes = null;
        // Views that have ids but no bound expression get fixed slots 7 and 8 in the array built
        // by mapBindings. They come after the root in slot 0 and the six bound text views in slots
        // 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_data, 7);
        sViewsWithIds.put(R.id.ivWatchList, 8);
    }

    public AdapterGqDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the six bound text views and the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdapterGqDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the layout's binding tags; for example, slot 1 feeds tvDate
        // and slot 4 feeds tvPrice.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (RelativeLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        // The tags used to locate the bound views are cleared once the views have been mapped.
        this.rootRelativeLayout.setTag((Object) null);
        this.tvChangePer.setTag((Object) null);
        this.tvChangeValue.setTag((Object) null);
        this.tvDate.setTag((Object) null);
        this.tvPremDis.setTag((Object) null);
        this.tvPremVal.setTag((Object) null);
        this.tvPrice.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4 falls inside both masks, 7 and 5, that executeBindings
            // uses, so every bound view is rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match the ones passed to notifyPropertyChanged in the setters; any other id
        // returns false, so the caller knows this layout has no such variable.
        if (24 == variableId) {
            setFutureData((GQFutureData) variable);
        } else if (12 != variableId) {
            return false;
        } else {
            setCurrentLTP((Float) variable);
        }
        return true;
    }

    public void setFutureData(@Nullable GQFutureData FutureData) {
        this.mFutureData = FutureData;
        synchronized (this) {
            // Bit 1 alone selects both the text views and the premium views, because with flags of
            // 1, 1&5 = 1 and 1&7 = 1.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setCurrentLTP(@Nullable Float CurrentLTP) {
        this.mCurrentLTP = CurrentLTP;
        synchronized (this) {
            // Bit 2 alone gives 2&5 = 0, so only the premium/discount views refresh and the other
            // text stays as it was.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        String futureDate;
        String changePer;
        String changeVal;
        String price;
        float cp;
        float cv;
        float ltp;
        float currentLTPFloat;
        long dirtyFlags;
        int sid;
        synchronized (this) {
            // The mask is read and reset together, so a setter that runs after this point
            // schedules a fresh rebind instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GQFutureData futureData = this.mFutureData;
        Float currentLTP = this.mCurrentLTP;
        long j = 7 & dirtyFlags;
        if (j != 0) {
            long j2 = 5 & dirtyFlags;
            // When the record is null, sid stays 0 and cp and cv stay 0f, and the formatters still
            // run, so the row shows formatted zero values rather than empty change text.
            sid = 0;
            if (j2 != 0) {
                if (futureData != null) {
                    sid = futureData.getSID();
                    cv = futureData.getCV();
                    cp = futureData.getCP();
                    futureDate = futureData.getFutureDate();
                } else {
                    cv = 0.0f;
                    cp = 0.0f;
                    futureDate = null;
                }
                changeVal = CgScripDetail.getFormattedValueWithPlusMinusSymbol(sid, cv);
                // The percentage is wrapped in parentheses with a percent sign; if the formatter
                // returned "+1.25" for cp, the view would show "(+1.25%)".
                changePer = "(" + CgScripDetail.getFormattedValueWithPlusMinusSymbol(sid, cp) + "%)";
            } else {
                cv = 0.0f;
                cp = 0.0f;
                changePer = null;
                changeVal = null;
                futureDate = null;
            }
            if (futureData != null) {
                // The row's own price is read even when only the reference price changed, because
                // the premium views need it on every pass.
                ltp = futureData.getLTP();
            } else {
                ltp = 0.0f;
            }
            // A null reference price unboxes to 0f.
            currentLTPFloat = ViewDataBinding.safeUnbox(currentLTP);
            if (j2 != 0) {
                price = CgScrip.getFormattedValue(sid, ltp);
            } else {
                price = null;
            }
        } else {
            ltp = 0.0f;
            currentLTPFloat = 0.0f;
            changeVal = null;
            futureDate = null;
            cp = 0.0f;
            changePer = null;
            price = null;
            cv = 0.0f;
        }
        if ((dirtyFlags & 5) != 0) {
            // The colours come from the raw cp and cv of the same snapshot as the text, so each
            // view's colour matches its value.
            CgScripDetail.setTextColor(this.tvChangePer, cp);
            TextViewBindingAdapter.setText(this.tvChangePer, changePer);
            CgScripDetail.setTextColor(this.tvChangeValue, cv);
            TextViewBindingAdapter.setText(this.tvChangeValue, changeVal);
            TextViewBindingAdapter.setText(this.tvDate, futureDate);
            TextViewBindingAdapter.setText(this.tvPrice, price);
        }
        if (j != 0) {
            // The premium tag and value compare the row price with the reference price; with no
            // future data and no reference price, both sides are 0f.
            CgScrip.setPremiumDiscountTag(this.tvPremDis, ltp, currentLTPFloat);
            CgScrip.setPremiumDiscountValue(this.tvPremVal, ltp, currentLTPFloat);
        }
    }
}
