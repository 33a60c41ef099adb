/*
 * Binds two market-index summary rows of a watchlist header to four variables: two CgIndices
 * snapshots and two boxed previous last-traded prices. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object's lock and recomputes only the row whose inputs changed. For that row it writes the
 * name, the formatted price, the change and the percentage text, and picks a colour by sign.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class WatchlistTopMarketsDataBindingImpl extends WatchlistTopMarketsDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view IDs to slots in the 27-entry bindings array; slots 0 to 8 (the root and
        // the eight bound text views) are not listed here, so mapBindings finds them another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_watchlist_first, 9);
        sViewsWithIds.put(R.id.spinner_watchlist, 10);
        sViewsWithIds.put(R.id.layout_recently, 11);
        sViewsWithIds.put(R.id.text_recently, 12);
        sViewsWithIds.put(R.id.txt_no_of_watchlists, 13);
        sViewsWithIds.put(R.id.imgbtn_watchlist_options, 14);
        sViewsWithIds.put(R.id.imgbtn_watchlist_add_scrip, 15);
        sViewsWithIds.put(R.id.imgbtn_watchlist_sort, 16);
        sViewsWithIds.put(R.id.toggle_btn_watchlist_switch_list_view, 17);
        sViewsWithIds.put(R.id.layout_watchlist_second, 18);
        sViewsWithIds.put(R.id.layout_nifty, 19);
        sViewsWithIds.put(R.id.layout_sensex, 20);
        sViewsWithIds.put(R.id.recyclerview_watchlist, 21);
        sViewsWithIds.put(R.id.layout_no_data, 22);
        sViewsWithIds.put(R.id.iv_no_data, 23);
        sViewsWithIds.put(R.id.txt_watchlist_msg, 24);
        sViewsWithIds.put(R.id.text_add_scrip, 25);
        sViewsWithIds.put(R.id.text_no_data, 26);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public WatchlistTopMarketsDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, one slot more than the highest index used (26).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WatchlistTopMarketsDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which is why
        // onFieldChange can always return false. Each cast must match the view type in the layout,
        // or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate the root and the bound text views, so they do
        // not stay on the views.
        this.rootView.setTag(null);
        this.txtWatchlistNifty.setTag(null);
        this.txtWatchlistNiftyLtp.setTag(null);
        this.txtWatchlistNiftyPercentageChange.setTag(null);
        this.txtWatchlistNiftyPreviousClose.setTag(null);
        this.txtWatchlistSensex.setTag(null);
        this.txtWatchlistSensexLtp.setTag(null);
        this.txtWatchlistSensexPercentageChange.setTag(null);
        this.txtWatchlistSensexPreviousClose.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so both rows are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so one pass after this rewrites every bound view.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric IDs match the notifyPropertyChanged calls in the setters: 64 prevLtpRight,
        // 33 indices2, 32 indices1, 63 prevLtpLeft. A value of the wrong type fails its cast with
        // ClassCastException.
        if (64 == variableId) {
            setPrevLtpRight((Double) variable);
        }
        else if (33 == variableId) {
            setIndices2((CgIndices) variable);
        }
        else if (32 == variableId) {
            setIndices1((CgIndices) variable);
        }
        else if (63 == variableId) {
            setPrevLtpLeft((Double) variable);
        }
        else {
            // An unknown ID leaves all state unchanged and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrevLtpRight(@Nullable Double PrevLtpRight) {
        // Bits used by these setters: 0x1 prevLtpRight, 0x2 indices2, 0x4 indices1, 0x8
        // prevLtpLeft. They are OR-ed in, so several changes before one rebind are handled
        // together.
        this.mPrevLtpRight = PrevLtpRight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setIndices2(@Nullable CgIndices Indices2) {
        this.mIndices2 = Indices2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIndices1(@Nullable CgIndices Indices1) {
        this.mIndices1 = Indices1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setPrevLtpLeft(@Nullable Double PrevLtpLeft) {
        this.mPrevLtpLeft = PrevLtpLeft;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks new bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double prevLtpRight = mPrevLtpRight;
        CgIndices indices2 = mIndices2;
        CgIndices indices1 = mIndices1;
        java.lang.Double prevLtpLeft = mPrevLtpLeft;

        // indices1 / prevLtpRight feed the Nifty views
        double prevLtpRightUnboxed = 0;
        float ltpRight = 0f;
        java.lang.String nameRight = null;
        java.lang.String ltpRightText = null;
        java.lang.String closeRightText = null;
        java.lang.String perRightText = null;
        int colorRightPer = 0;
        int colorRightClose = 0;

        // indices2 / prevLtpLeft feed the Sensex views
        double prevLtpLeftUnboxed = 0;
        float ltpLeft = 0f;
        java.lang.String nameLeft = null;
        java.lang.String ltpLeftText = null;
        java.lang.String closeLeftText = null;
        java.lang.String perLeftText = null;
        int colorLeftPer = 0;
        int colorLeftClose = 0;

        // 0x15 is prevLtpRight (0x1), indices1 (0x4) or full refresh (0x10); the Nifty LTP and its
        // background depend on any of these.
        if ((dirtyFlags & 0x15L) != 0) {
            // safeUnbox turns a null prevLtpRight into 0.
            prevLtpRightUnboxed = ViewDataBinding.safeUnbox(prevLtpRight);
            if (indices1 != null) {
                ltpRight = indices1.LTP;
            }

            // 0x14 leaves out prevLtpRight, so a change to that value alone repaints only the LTP
            // background and keeps the texts.
            if ((dirtyFlags & 0x14L) != 0) {
                float perRight = 0f;
                float closeRight = 0f;
                int sidRight = 0;
                // With a null indices1 the name stays null, the SID stays 0 and all values stay 0.
                // The texts then show formatted zeros, and both colours come out green.
                if (indices1 != null) {
                    perRight = indices1.CP;
                    closeRight = indices1.CV;
                    nameRight = indices1.IN;
                    sidRight = indices1.SID;
                }
                // Zero counts as non-negative, so an unchanged index shows green. For example, a
                // CP of -0.4 gives false and selects net_pos_real_unreal_value.
                boolean perRightPositive = perRight >= 0.0f;
                boolean closeRightPositive = closeRight >= 0.0f;

                java.lang.String perRightValue = CgScrip.getFormattedValue(sidRight, perRight);
                closeRightText = CgScrip.getFormattedValue(sidRight, closeRight);
                ltpRightText = CgScrip.getFormattedValue(sidRight, ltpRight);

                dirtyFlags |= perRightPositive ? 0x100L : 0x80L;
                dirtyFlags |= closeRightPositive ? 0x400L : 0x200L;

                colorRightPer = getColorFromResource(this.txtWatchlistNiftyPercentageChange,
                        perRightPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                colorRightClose = getColorFromResource(this.txtWatchlistNiftyPreviousClose,
                        closeRightPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                // If the formatted value is "1.25", the text becomes " (1.25%)" with a leading
                // space.
                perRightText = " (" + perRightValue + "%)";
            }
        }
        // 0x1a is indices2 (0x2), prevLtpLeft (0x8) or full refresh (0x10), the inputs of the
        // Sensex LTP and its background.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (indices2 != null) {
                ltpLeft = indices2.LTP;
            }
            prevLtpLeftUnboxed = ViewDataBinding.safeUnbox(prevLtpLeft);

            // 0x12 is indices2 or full refresh only; a change to prevLtpLeft alone skips the text
            // and colour work.
            if ((dirtyFlags & 0x12L) != 0) {
                float perLeft = 0f;
                float closeLeft = 0f;
                int sidLeft = 0;
                if (indices2 != null) {
                    nameLeft = indices2.IN;
                    sidLeft = indices2.SID;
                    closeLeft = indices2.CV;
                    perLeft = indices2.CP;
                }
                ltpLeftText = CgScrip.getFormattedValue(sidLeft, ltpLeft);
                closeLeftText = CgScrip.getFormattedValue(sidLeft, closeLeft);
                boolean closeLeftPositive = closeLeft >= 0.0f;
                java.lang.String perLeftValue = CgScrip.getFormattedValue(sidLeft, perLeft);
                boolean perLeftPositive = perLeft >= 0.0f;

                dirtyFlags |= closeLeftPositive ? 0x1000L : 0x800L;
                dirtyFlags |= perLeftPositive ? 0x40L : 0x20L;

                colorLeftClose = getColorFromResource(this.txtWatchlistSensexPreviousClose,
                        closeLeftPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                colorLeftPer = getColorFromResource(this.txtWatchlistSensexPercentageChange,
                        perLeftPositive ? R.color.app_green : R.color.net_pos_real_unreal_value);
                perLeftText = " (" + perLeftValue + "%)";
            }
        }
        // Guarded by the same mask as the computation, so these setters never write the null or
        // zero defaults of a pass that skipped it.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.txtWatchlistNifty, nameRight);
            TextViewBindingAdapter.setText(this.txtWatchlistNiftyLtp, ltpRightText);
            TextViewBindingAdapter.setText(this.txtWatchlistNiftyPercentageChange, perRightText);
            this.txtWatchlistNiftyPercentageChange.setTextColor(colorRightPer);
            TextViewBindingAdapter.setText(this.txtWatchlistNiftyPreviousClose, closeRightText);
            this.txtWatchlistNiftyPreviousClose.setTextColor(colorRightClose);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Sets the Nifty LTP background by comparing the previous price with the current LTP.
            // A null indices1 gives an LTP of 0, and a null previous price gives 0.
            CgScrip.setTextBackgroundColor(this.txtWatchlistNiftyLtp, prevLtpRightUnboxed, ltpRight);
        }
        // Same bits as the Sensex computation block, so text and colour are written only when they
        // were computed.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.txtWatchlistSensex, nameLeft);
            TextViewBindingAdapter.setText(this.txtWatchlistSensexLtp, ltpLeftText);
            TextViewBindingAdapter.setText(this.txtWatchlistSensexPercentageChange, perLeftText);
            this.txtWatchlistSensexPercentageChange.setTextColor(colorLeftPer);
            TextViewBindingAdapter.setText(this.txtWatchlistSensexPreviousClose, closeLeftText);
            this.txtWatchlistSensexPreviousClose.setTextColor(colorLeftClose);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs whenever the Sensex LTP or its previous price changed, even if the rest of the
            // row did not.
            CgScrip.setTextBackgroundColor(this.txtWatchlistSensexLtp, prevLtpLeftUnboxed, ltpLeft);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
