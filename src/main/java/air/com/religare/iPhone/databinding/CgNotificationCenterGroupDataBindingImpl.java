/*
 * Fills a notification-center card from a CgNotification: its texts, the card's transparency,
 * which of two extra views is shown, and the colour given to viewBuySell. setCgNotification and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later reads the
 * notification's fields once, derives the visibilities, the alpha and the name to show, then
 * writes them all to the views. ll_scrip_name and txt_tap_now are exposed to callers but never
 * written here.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CgNotificationCenterGroupDataBindingImpl extends CgNotificationCenterGroupDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 hold views found by id; slots 0 to 5 of the eight-slot array are the views
        // executeBindings writes to.
        sViewsWithIds.put(R.id.ll_scrip_name, 6);
        sViewsWithIds.put(R.id.txt_tap_now, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CgNotificationCenterGroupDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CgNotificationCenterGroupDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, so the slots are not sequential:
        // llScripName is slot 6, txtDateTime slot 3 and viewBuySell slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Each view that executeBindings writes to has its lookup tag cleared once it is held in a
        // field.
        this.txtDateTime.setTag(null);
        this.txtNotificationString.setTag(null);
        this.txtPriceChange.setTag(null);
        this.txtScripName.setTag(null);
        this.viewBuySell.setTag(null);
        setRootTag(root);
        // Queues a first bind, so before any notification arrives the card is fully opaque, both
        // extras are GONE and the texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-refresh bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of cgNotification
        if (6 == variableId) {
            setCgNotification((air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification) variable);
        }
        else {
            // Any other variable id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCgNotification(@Nullable air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification CgNotification) {
        this.mCgNotification = CgNotification;
        synchronized(this) {
            // ORed so that a pending full refresh from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the setters' lock means a change that arrives during
        // binding schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cgNotificationNS = null;
        boolean cgNotificationIsFadded = false;
        int cgNotificationTY = 0;
        java.lang.String cgNotificationDE = null;
        java.lang.String cgNotificationSUB = null;
        air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification cgNotification = mCgNotification;
        boolean cgNotificationDEEqualsEmpty = false;
        int cgNotificationNC_T = 0;
        float cgNotificationIsFaddedFloat07f = 0f;
        java.lang.String cgNotificationNH = null;
        boolean cgNotificationNC_TEquals9001 = false;
        boolean cgNotificationNC_TEquals9002 = false;
        java.lang.String cgNotificationGetDateTimeFromTT = null;
        int cgNotificationNC_TEquals9001ViewVISIBLEViewGONE = 0;
        int cgNotificationNC_TEquals9002ViewVISIBLEViewGONE = 0;
        java.lang.String cgNotificationScripName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null notification every value keeps its default: null texts, TY and NC_T
                // of 0, and not faded.
                if (cgNotification != null) {
                    // read cgNotification.NS
                    cgNotificationNS = cgNotification.NS;
                    // read cgNotification.isFadded
                    cgNotificationIsFadded = cgNotification.isFadded;
                    // read cgNotification.DE
                    cgNotificationDE = cgNotification.DE;
                    // read cgNotification.TY
                    cgNotificationTY = cgNotification.TY;
                    // read cgNotification.NC_T
                    cgNotificationNC_T = cgNotification.NC_T;
                    // read cgNotification.NH
                    cgNotificationNH = cgNotification.NH;
                    // read cgNotification.getDateTimeFromTT()
                    cgNotificationGetDateTimeFromTT = cgNotification.getDateTimeFromTT();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(cgNotificationIsFadded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read cgNotificationDE.equals("")
                if(cgNotificationDE != null) {
                    // A null DE leaves this flag false, so DE (null) is shown rather than SUB.
                    cgNotificationDEEqualsEmpty = cgNotificationDE.equals("");
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cgNotificationDEEqualsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // faded notifications are drawn semi-transparent
                cgNotificationIsFaddedFloat07f = cgNotificationIsFadded ? 0.7f : 1.0f;
                // Example: NC_T 9001 shows txtPriceChange and hides viewBuySell, 9002 does the
                // reverse, and any other value, including 0 from a null notification, hides both.
                cgNotificationNC_TEquals9001 = cgNotificationNC_T == 9001;
                cgNotificationNC_TEquals9002 = cgNotificationNC_T == 9002;
                if((dirtyFlags & 0x3L) != 0) {
                    if(cgNotificationNC_TEquals9001) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cgNotificationNC_TEquals9002) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                cgNotificationNC_TEquals9001ViewVISIBLEViewGONE = cgNotificationNC_TEquals9001 ? android.view.View.VISIBLE : android.view.View.GONE;
                cgNotificationNC_TEquals9002ViewVISIBLEViewGONE = cgNotificationNC_TEquals9002 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x20 is set only when DE equals "", so SUB is read only when it is the value that
        // will be displayed.
        if ((dirtyFlags & 0x20L) != 0) {
                if (cgNotification != null) {
                    // read cgNotification.SUB
                    cgNotificationSUB = cgNotification.SUB;
                }
        }

        // Example: DE "" with SUB "X" shows X; DE "Y" shows Y whatever SUB holds.
        if ((dirtyFlags & 0x3L) != 0) {
                // an empty DE falls back to SUB
                cgNotificationScripName = cgNotificationDEEqualsEmpty ? cgNotificationSUB : cgNotificationDE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // View.setAlpha exists only from API 11, so on older builds the card keeps full
            // opacity.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(cgNotificationIsFaddedFloat07f);
            }
            TextViewBindingAdapter.setText(this.txtDateTime, cgNotificationGetDateTimeFromTT);
            TextViewBindingAdapter.setText(this.txtNotificationString, cgNotificationNS);
            TextViewBindingAdapter.setText(this.txtPriceChange, cgNotificationNH);
            this.txtPriceChange.setVisibility(cgNotificationNC_TEquals9001ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtScripName, cgNotificationScripName);
            this.viewBuySell.setVisibility(cgNotificationNC_TEquals9002ViewVISIBLEViewGONE);
            // TY is passed even when viewBuySell is GONE, and it is 0 when the notification is
            // null.
            air.com.religare.iPhone.cloudganga.notificationCenter.CgNotification.setBarColor(this.viewBuySell, cgNotificationTY);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
