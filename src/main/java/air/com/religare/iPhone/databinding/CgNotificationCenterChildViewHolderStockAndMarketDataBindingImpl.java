/*
 * Binds a CgNotification to a notification-center row whose three sections are shown or hidden by
 * the notification's AB field. Calling setCgNotification or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. The library later runs executeBindings, which takes and
 * clears those bits, lowercases AB and makes at most one of mboundView1, mboundView2 and
 * mboundView3 visible. The five text views listed in sViewsWithIds are handed to the parent class
 * and are never changed here.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CgNotificationCenterChildViewHolderStockAndMarketDataBindingImpl extends CgNotificationCenterChildViewHolderStockAndMarketDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 8 of the nine-slot array that mapBindings fills; slots 0 to
        // 3 hold the layouts that executeBindings shows or hides.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_buy, 4);
        sViewsWithIds.put(R.id.txt_sell, 5);
        sViewsWithIds.put(R.id.txt_trade_now, 6);
        sViewsWithIds.put(R.id.txt_read_more, 7);
        sViewsWithIds.put(R.id.txt_read_more1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;

    public CgNotificationCenterChildViewHolderStockAndMarketDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CgNotificationCenterChildViewHolderStockAndMarketDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slot 4 to 8 text views in the order the parent constructor takes them, which
        // is not slot order; the 0 means no observable local fields are tracked, so onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view, once the view has been captured in
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the row gets its section visibility even if no notification
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the all-ones starting value with the
                // single full-refresh bit 0x2, which executeBindings tests through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setCgNotification or invalidateAll, means executeBindings
            // has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of cgNotification
        if (6 == variableId) {
            setCgNotification((air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification) variable);
        }
        else {
            // This layout has no other variables, so false tells the caller the value was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgNotification(@Nullable air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification CgNotification) {
        this.mCgNotification = CgNotification;
        synchronized(this) {
            // Bit 0x1 marks the notification as changed; ORing keeps a pending full refresh from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 6 changed, then asks for executeBindings to run.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the same lock the setters use, so a bit set while
        // binding is in progress is not lost and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cgNotificationAB = null;
        java.lang.String cgNotificationABToLowerCase = null;
        boolean cgNotificationABEqualsLinkstock = false;
        boolean cgNotificationABEqualsTextlink = false;
        boolean cgNotificationABEqualsTextstock = false;
        int cgNotificationABEqualsLinkstockViewVISIBLEViewGONE = 0;
        int cgNotificationABEqualsTextlinkViewVISIBLEViewGONE = 0;
        int cgNotificationABEqualsTextstockViewVISIBLEViewGONE = 0;
        air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification cgNotification = mCgNotification;

        // Either bit 0x1 or 0x2 leads here, so a new notification and a full refresh compute the
        // same result.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null notification or a null AB leaves all three match flags false, so every
                // section ends up GONE.
                if (cgNotification != null) {
                    // read cgNotification.AB
                    cgNotificationAB = cgNotification.AB;
                }
            if(cgNotificationAB != null) {
                // read cgNotification.AB.toLowerCase()
                cgNotificationABToLowerCase = cgNotificationAB.toLowerCase();
            }
            // Example: AB "TextStock" lowercases to "textstock", so only the first flag is true;
            // mboundView1 becomes VISIBLE and the other two GONE.
            if(cgNotificationABToLowerCase != null) {
                // read cgNotification.AB.toLowerCase().equals("textstock")
                cgNotificationABEqualsTextstock = cgNotificationABToLowerCase.equals("textstock");
                // read cgNotification.AB.toLowerCase().equals("linkstock")
                cgNotificationABEqualsLinkstock = cgNotificationABToLowerCase.equals("linkstock");
                // read cgNotification.AB.toLowerCase().equals("textlink")
                cgNotificationABEqualsTextlink = cgNotificationABToLowerCase.equals("textlink");
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cgNotificationABEqualsTextstock) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cgNotificationABEqualsLinkstock) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cgNotificationABEqualsTextlink) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                cgNotificationABEqualsTextstockViewVISIBLEViewGONE = cgNotificationABEqualsTextstock ? android.view.View.VISIBLE : android.view.View.GONE;
                cgNotificationABEqualsLinkstockViewVISIBLEViewGONE = cgNotificationABEqualsLinkstock ? android.view.View.VISIBLE : android.view.View.GONE;
                cgNotificationABEqualsTextlinkViewVISIBLEViewGONE = cgNotificationABEqualsTextlink ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All three visibilities are written on every pass, so a section shown for an earlier
            // notification is hidden again when the new AB no longer matches it.
            this.mboundView1.setVisibility(cgNotificationABEqualsTextstockViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(cgNotificationABEqualsLinkstockViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(cgNotificationABEqualsTextlinkViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
