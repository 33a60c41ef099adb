/*
 * Turns the bound CgScrip, watch-list flag and previous LTP into the row's text, visibility,
 * colours and a tvName layout listener. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * recomputes only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 mark the scrip, the flag
 * and the previous LTP, 0x8 marks a full refresh, and 0x10 to 0x80 record branch outcomes on the
 * local copy only. tvName depends on the scrip and the flag, the tvLtp background on the scrip and
 * the previous LTP, and the rest on the scrip.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TopGainerLoserDataDataBindingImpl extends TopGainerLoserDataDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 16 hold views found by id that are only exposed as fields; slots 0 to 8 are the
     * root and the views that expressions write to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.layout_row_data, 10);
        sViewsWithIds.put(R.id.rl_name_ltp, 11);
        sViewsWithIds.put(R.id.ll_etf_under, 12);
        sViewsWithIds.put(R.id.tv_etf_underlying, 13);
        sViewsWithIds.put(R.id.rl_ad_on_data, 14);
        sViewsWithIds.put(R.id.tv_ad_on_title, 15);
        sViewsWithIds.put(R.id.tv_ad_on_value, 16);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private OnLayoutChangeListenerImpl mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    /**
     * Remembers the listener last attached to tvName so the next rebind can remove it before
     * adding the new one; the field above is a single reused instance.
     */
    private View.OnLayoutChangeListener mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopGainerLoserDataDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover the root at index 0 plus views 1 to 16, the highest index read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TopGainerLoserDataDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so the count is zero; the array indices here must line up
        // with the parameter order of the base constructor.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        // Tags on the expression-bound views are reset to null once they are mapped, and the root
        // gets the binding's own tag so later lookups find this instance.
        this.dragHandle.setTag(null);
        this.lastTradedTime.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDebt.setTag(null);
        this.tvLtp.setTag(null);
        this.tvName.setTag(null);
        this.tvPercentageChange.setTag(null);
        this.tvPreviousClose.setTag(null);
        this.tvSegmentName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending bits collapse into 0x8, which the input
            // masks 0xd, 0x9 and 0xb all include.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 69, 36 and 62 are the ids each setter passes to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails at the cast with ClassCastException.
        if (69 == variableId) {
            setScripData((CgScrip) variable);
        } else if (36 == variableId) {
            setIsWatchList((Boolean) variable);
        } else if (62 == variableId) {
            setPrevLtp((Double) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScripData(@Nullable CgScrip ScripData) {
        // Each setter stores the value, sets its bit under the lock, notifies observers and then
        // schedules a rebind, so a notified observer already sees the new value through the
        // getter.
        this.mScripData = ScripData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setIsWatchList(@Nullable Boolean IsWatchList) {
        this.mIsWatchList = IsWatchList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPrevLtp(@Nullable Double PrevLtp) {
        this.mPrevLtp = PrevLtp;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; views change only through the
        // setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter running during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgScrip scripData = mScripData;
        Boolean isWatchList = mIsWatchList;
        Double prevLtp = mPrevLtp;
        boolean isWatchListSafeUnbox = false;
        float scripDataLTP = 0f;
        double prevLtpSafeUnbox = 0.0;
        OnLayoutChangeListenerImpl scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = null;
        int scripDataTN = 0;
        int scripDataSID = 0;
        float scripDataCV = 0f;
        float scripDataCP = 0f;
        java.lang.String scripDataLTT = null;
        java.lang.String scripDataSE = null;
        java.lang.String scripDataSY = null;
        java.lang.String scripDataDE = null;
        java.lang.String scripDataScripName = null;
        java.lang.String tvNameText = null;
        java.lang.String scripDataCgUtilsGetFormatedDateScripDetailsScripDataLTTString = null;
        java.lang.String tvLtpFormattedValue = null;
        java.lang.String tvPreviousCloseFormattedValue = null;
        java.lang.String tvPercentageChangeText = null;
        int tvDebtAndroidVisibilityScripDataDebtStockVISIBLEGONE = 0;
        java.lang.String tvSegmentNameCgUtilsGetSegmentNameByIdValueOfScripDataSID = null;

        // Mask 0xd covers the scrip, the previous LTP and a full refresh; both values are read
        // here because the tvLtp background needs both.
        if ((dirtyFlags & 0xdL) != 0) {
            if (scripData != null) {
                // read scripData.LTP
                scripDataLTP = scripData.LTP;
            }
            // read prevLtp unboxed, 0 when null
            prevLtpSafeUnbox = safeUnbox(prevLtp);
            // Only scrip or full-refresh changes reach this block; a null scrip leaves SID, CV and
            // CP at zero and the strings null, and the formatting helpers still run on those
            // values.
            if ((dirtyFlags & 0x9L) != 0) {
                if (scripData != null) {
                    // read scripData.LTT
                    scripDataLTT = scripData.LTT;
                    // This code runs only for a non-null scrip, where setValue returns the reused
                    // instance; when the scrip is null the local listener stays null, and the
                    // adapter call below only detaches the old listener.
                    if (mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener == null) {
                        mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = new OnLayoutChangeListenerImpl();
                    }
                    // read scripData::onLayoutChange
                    scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = mScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener.setValue(scripData);
                    scripDataSE = scripData.SE;
                    scripDataTN = scripData.TN;
                    scripDataSID = scripData.SID;
                    scripDataCV = scripData.CV;
                    scripDataCP = scripData.CP;
                }
                scripDataCgUtilsGetFormatedDateScripDetailsScripDataLTTString = CgUtils.getFormatedDateScripDetails(scripDataLTT);
                tvLtpFormattedValue = CgScrip.getFormattedValue(scripDataSID, scripDataLTP);
                java.lang.String valueOfScripDataSIDString = String.valueOf(scripDataSID);
                boolean scripDataDebtStock = CgUtils.isDebtStock(scripDataSID, scripDataSE, scripDataTN);
                tvPreviousCloseFormattedValue = CgScrip.getFormattedValue(scripDataSID, scripDataCV);
                java.lang.String tvPercentageChangeFormattedValue = CgScrip.getFormattedValue(scripDataSID, scripDataCP);
                // Inside this block the test always passes; 0x20 marks a debt stock and 0x10 the
                // opposite.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (scripDataDebtStock) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                tvSegmentNameCgUtilsGetSegmentNameByIdValueOfScripDataSID = CgUtils.getSegmentNameById(valueOfScripDataSIDString);
                // read isDebtStock ? VISIBLE : GONE
                tvDebtAndroidVisibilityScripDataDebtStockVISIBLEGONE = (scripDataDebtStock) ? (View.VISIBLE) : (View.GONE);
                // Example: if getFormattedValue returns 1.25 for CP, tvPercentageChange shows
                // (1.25%).
                tvPercentageChangeText = "(" + tvPercentageChangeFormattedValue + "%)";
            }
        }
        // Mask 0xb covers the scrip, the watch-list flag and a full refresh, which are the inputs
        // tvName depends on.
        if ((dirtyFlags & 0xbL) != 0) {
            // read isWatchList unboxed, false when null
            isWatchListSafeUnbox = safeUnbox(isWatchList);
            if ((dirtyFlags & 0xbL) != 0) {
                if (isWatchListSafeUnbox) {
                    // Bit 0x80 selects the built scrip name and 0x40 the plain DE, which steers
                    // the next block; one of them is always set here, so that block runs whenever
                    // this one does.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // the scrip name is built only for watch lists
            if ((dirtyFlags & 0x80L) != 0) {
                // The fields are read again because a watch-list-only change skips the 0x9 block;
                // for example, dirty 0x2 with the flag true arrives here with SID still at its
                // initial zero.
                if (scripData != null) {
                    scripDataSE = scripData.SE;
                    scripDataSY = scripData.SY;
                    scripDataTN = scripData.TN;
                    scripDataSID = scripData.SID;
                }
            }
            if (scripData != null) {
                // read scripData.DE
                scripDataDE = scripData.DE;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                scripDataScripName = CgUtils.setScripName(scripDataSID, scripDataSY, scripDataSE, scripDataDE, scripDataTN);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read isWatchList ? scripName : scripData.DE
            tvNameText = isWatchListSafeUnbox ? scripDataScripName : scripDataDE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The CgScripDetail helpers colour by value: dragHandle's background and
            // tvPreviousClose's text follow CV, and tvPercentageChange's text follows CP.
            CgScripDetail.setBackgroundColor(this.dragHandle, scripDataCV);
            TextViewBindingAdapter.setText(this.lastTradedTime, scripDataCgUtilsGetFormatedDateScripDetailsScripDataLTTString);
            this.tvDebt.setVisibility(tvDebtAndroidVisibilityScripDataDebtStockVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvLtp, tvLtpFormattedValue);
            // The adapter removes the previous listener and adds the new one, so a null new
            // listener only detaches the old one.
            ViewBindingAdapter.setOnLayoutChangeListener(this.tvName, mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener, scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener);
            TextViewBindingAdapter.setText(this.tvPercentageChange, tvPercentageChangeText);
            CgScripDetail.setTextColor(this.tvPercentageChange, scripDataCP);
            TextViewBindingAdapter.setText(this.tvPreviousClose, tvPreviousCloseFormattedValue);
            CgScripDetail.setTextColor(this.tvPreviousClose, scripDataCV);
            TextViewBindingAdapter.setText(this.tvSegmentName, tvSegmentNameCgUtilsGetSegmentNameByIdValueOfScripDataSID);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Also runs on a change to the previous LTP alone, comparing the stored prevLtp, zero
            // if null, with the scrip's current LTP.
            CgScrip.setTextBackgroundColor(this.tvLtp, prevLtpSafeUnbox, scripDataLTP);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, tvNameText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Saved after attaching so the next scrip change removes exactly this listener.
            this.mOldScripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener = scripDataOnLayoutChangeAndroidViewViewOnLayoutChangeListener;
        }
    }

    // Listener Stub Implementations
    public static class OnLayoutChangeListenerImpl implements android.view.View.OnLayoutChangeListener{
        /**
         * Holds the scrip that tvName's layout changes are forwarded to; one instance is reused
         * across rebinds.
         */
        private CgScrip value;
        public OnLayoutChangeListenerImpl setValue(CgScrip value) {
            this.value = value;
            // Returning null for a null scrip lets the caller use the result directly as the
            // listener to attach.
            return value == null ? null : this;
        }
        @Override
        public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Passes all nine coordinates unchanged to the scrip's onLayoutChange.
            value.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
    }
}
