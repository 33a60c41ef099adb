/*
 * Binds one CgScrip quote to a card view. Each of the three inputs (scripData, isWatchList,
 * prevLtp) is stored by a setter that sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the lock and pushes formatted text,
 * colours and visibility into the views. Bit 0x1 marks scripData, 0x2 isWatchList, 0x4 prevLtp and
 * 0x8 a full refresh, so each block in executeBindings runs only when an input it reads has
 * changed. The constructor resolves the views from the root once and ends by scheduling a full
 * refresh.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WatchlistGridViewDataBindingImpl extends WatchlistGridViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.watchlist_grid_cardview, 9);
        sViewsWithIds.put(R.id.layout_card, 10);
        sViewsWithIds.put(R.id.layout_option, 11);
        sViewsWithIds.put(R.id.img_options, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Like mboundView2 above, mboundView6 and mboundView7 receive bound text (segment name and
     * formatted date) and are reached only through these private fields.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public WatchlistGridViewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array; slots 9 to 12 come from
        // sViewsWithIds, and the private constructor casts every slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WatchlistGridViewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        // The tags on the bound views are cleared once they are mapped, and setRootTag then links
        // the root back to this binding.
        this.dragHandle.setTag(null);
        this.gridContainer.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDebt.setTag(null);
        this.txtChangePercentage.setTag(null);
        this.txtChangeVolume.setTag(null);
        this.txtLtp.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every block of executeBindings enabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches every mask in executeBindings (0x9,
                // 0xb and 0xd), so any pending input bits are covered by the full refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 69, 36 and 62 are the ones the setters below pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false, and a value of the wrong type fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (69 == variableId) {
            setScripData((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
        }
        else if (36 == variableId) {
            setIsWatchList((java.lang.Boolean) variable);
        }
        else if (62 == variableId) {
            setPrevLtp((java.lang.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScripData(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip ScripData) {
        // Each setter stores its value before setting its bit under the lock, so the next
        // executeBindings sees both.
        this.mScripData = ScripData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setIsWatchList(@Nullable java.lang.Boolean isWatchList) {
        this.mIsWatchList = isWatchList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPrevLtp(@Nullable java.lang.Double prevLtp) {
        this.mPrevLtp = prevLtp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given a local field count of 0, so nothing inside an already-set
        // CgScrip is observed; changes reach the views only when setScripData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // bind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip scripData = mScripData;
        java.lang.Boolean isWatchList = mIsWatchList;
        java.lang.Double prevLtp = mPrevLtp;
        float scripDataLTP = 0.0f;
        double prevLtpUnboxed = 0.0;
        java.lang.String scripDataLTT = null;
        java.lang.String scripDataSE = null;
        java.lang.String scripDataSY = null;
        java.lang.String scripDataDE = null;
        int scripDataTN = 0;
        int scripDataSID = 0;
        float scripDataCV = 0.0f;
        float scripDataCP = 0.0f;
        java.lang.String formattedDate = null;
        java.lang.String formattedLtp = null;
        java.lang.String formattedChangeVolume = null;
        java.lang.String formattedChangePercentage = null;
        java.lang.String changePercentageText = null;
        java.lang.String segmentName = null;
        boolean debtStock = false;
        int debtVisibility = 0;
        boolean isWatchListUnboxed = false;
        java.lang.String scripName = null;
        java.lang.String displayName = null;

        // 0xd means scripData, prevLtp or a full refresh changed. Those are the two values
        // compared for the txtLtp background at the end. A null scripData leaves LTP at 0.0f, and
        // safeUnbox turns a null prevLtp into 0.0.
        if ((dirtyFlags & 0xdL) != 0) {
                if (scripData != null) {
                    // read scripData.LTP
                    scripDataLTP = scripData.LTP;
                }
                prevLtpUnboxed = ViewDataBinding.safeUnbox(prevLtp);

            // The remaining scrip fields are read only when the scrip changed or on a full
            // refresh; a prevLtp-only change skips this block and leaves the scrip text as it was.
            if ((dirtyFlags & 0x9L) != 0) {
                if (scripData != null) {
                    scripDataLTT = scripData.LTT;
                    scripDataSE = scripData.SE;
                    scripDataTN = scripData.TN;
                    scripDataSID = scripData.SID;
                    scripDataCV = scripData.CV;
                    scripDataCP = scripData.CP;
                }

                formattedDate = CgUtils.getFormatedDateScripDetails(scripDataLTT);
                formattedLtp = CgScrip.getFormattedValue(scripDataSID, scripDataLTP);
                java.lang.String scripDataSIDString = java.lang.String.valueOf(scripDataSID);
                debtStock = CgUtils.isDebtStock(scripDataSID, scripDataSE, scripDataTN);
                formattedChangeVolume = CgScrip.getFormattedValue(scripDataSID, scripDataCV);
                formattedChangePercentage = CgScrip.getFormattedValue(scripDataSID, scripDataCP);
                if (debtStock) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                segmentName = CgUtils.getSegmentNameById(scripDataSIDString);
                // tvDebt is shown only when CgUtils.isDebtStock is true; otherwise it is GONE and
                // takes no space.
                debtVisibility = debtStock ? View.VISIBLE : View.GONE;
                // If getFormattedValue returns 1.25, this gives (1.25%).
                changePercentageText = "(" + formattedChangePercentage + "%)";
            }
        }
        // 0xb means scripData, isWatchList or a full refresh changed. A null isWatchList unboxes
        // to false and takes the 0x40 branch. Bit 0x80 records the true case, and the block below
        // runs for either bit.
        if ((dirtyFlags & 0xbL) != 0) {
                // read isWatchList.booleanValue()
                isWatchListUnboxed = ViewDataBinding.safeUnbox(isWatchList);
                if (isWatchListUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                // These fields are re-read because the 0x9 block does not run when only
                // isWatchList changed, which would leave them at their defaults here. SY is read
                // only here because only setScripName uses it.
                if ((dirtyFlags & 0x80L) != 0 && scripData != null) {
                    scripDataSE = scripData.SE;
                    scripDataSY = scripData.SY;
                    scripDataTN = scripData.TN;
                    scripDataSID = scripData.SID;
                }
                if (scripData != null) {
                    // read scripData.DE
                    scripDataDE = scripData.DE;
                }
                // setScripName runs only in the isWatchList case; otherwise scripName stays null
                // and is not displayed.
                if ((dirtyFlags & 0x80L) != 0) {
                    scripName = CgUtils.setScripName(scripDataSID, scripDataSY, scripDataSE, scripDataDE, scripDataTN);
                }
        }
        // watchlists show the full scrip name, other lists the description
        if ((dirtyFlags & 0xbL) != 0) {
            displayName = isWatchListUnboxed ? scripName : scripDataDE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Views fed from scripData fields are written only under 0x9, so they keep their last
            // values across updates that change only isWatchList or only prevLtp.
            CgScripDetail.setBackgroundColor(this.dragHandle, scripDataCV);
            TextViewBindingAdapter.setText(this.mboundView6, segmentName);
            TextViewBindingAdapter.setText(this.mboundView7, formattedDate);
            this.tvDebt.setVisibility(debtVisibility);
            TextViewBindingAdapter.setText(this.txtChangePercentage, changePercentageText);
            CgScripDetail.setTextColor(this.txtChangePercentage, scripDataCP);
            TextViewBindingAdapter.setText(this.txtChangeVolume, formattedChangeVolume);
            CgScripDetail.setTextColor(this.txtChangeVolume, scripDataCV);
            TextViewBindingAdapter.setText(this.txtLtp, formattedLtp);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, displayName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This runs whenever scripData or prevLtp changes. On a prevLtp-only change,
            // scripDataLTP still holds the current value, because the 0xd block also covers bit
            // 0x4.
            CgScrip.setTextBackgroundColor(this.txtLtp, prevLtpUnboxed, scripDataLTP);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scripData
        flag 1 (0x2L): isWatchList
        flag 2 (0x4L): prevLtp
        flag 3 (0x8L): null
        flag 4 (0x10L): CgUtils.isDebtStock(scripData.SID, scripData.SE, scripData.TN) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): CgUtils.isDebtStock(scripData.SID, scripData.SE, scripData.TN) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isWatchList ? CgUtils.setScripName(scripData.SID, scripData.SY, scripData.SE, scripData.DE, scripData.TN) : scripData.DE
        flag 7 (0x80L): isWatchList ? CgUtils.setScripName(scripData.SID, scripData.SY, scripData.SE, scripData.DE, scripData.TN) : scripData.DE
    flag mapping end*/
}
