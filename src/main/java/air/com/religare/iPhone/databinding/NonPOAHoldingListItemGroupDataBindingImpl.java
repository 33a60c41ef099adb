/*
 * Concrete binding for the holdings group row: it captures nine views once and refreshes them when
 * isChecked or the DematData record changes. It writes the checkbox state, the scrip name, the
 * formatted last traded price, the change text, the free quantity and that quantity's value at the
 * price. Each setter sets its own bit in mDirtyFlags and calls requestRebind. Later,
 * executeBindings takes and clears the flags and rewrites only the views tied to what changed. A
 * full refresh from invalidateAll sets a third bit that both masks include, so every view is
 * rewritten.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.utils.BindingUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NonPOAHoldingListItemGroupDataBindingImpl extends NonPOAHoldingListItemGroupDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_container, 7);
    sViewsWithIds.put(R.id.layout_holding_parent, 8);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  /**
   * Bits: 0x1 for isChecked, 0x2 for DematData and 0x4 for a full refresh. invalidateAll in the
   * constructor overwrites the -1 start value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public NonPOAHoldingListItemGroupDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine positions: the root, the checkbox, the scrip name, four bound text views and the two
    // containers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private NonPOAHoldingListItemGroupDataBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[2]
        );
    // The checkbox and scrip name are fields of the base class but are also bound here, so their
    // tags are cleared along with those of the private views.
    this.cbBlockHolding.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.txtScripName.setTag(null);
    setRootTag(root);
    // Called last so the first rebind sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes both the 0x5 and 0x6 masks in executeBindings, so assigning it replaces
        // any narrower pending bits without losing any work.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has views to write.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 35 and 16 match the ids this class passes to notifyPropertyChanged in setIsChecked and
    // setDematData; any other id returns false.
    if (35 == variableId) {
      setIsChecked((Boolean) variable);
    }
    else if (16 == variableId) {
      setDematData((DematHoldingReponse.DematData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsChecked(@Nullable Boolean IsChecked) {
    this.mIsChecked = IsChecked;
    synchronized(this) {
      // Only the checkbox depends on this bit, so changing isChecked alone skips all the DematData
      // reading and formatting.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setDematData(@Nullable DematHoldingReponse.DematData DematData) {
    this.mDematData = DematData;
    synchronized(this) {
      // OR keeps any pending isChecked bit or full-refresh bit.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // It always returns false: with a local field count of 0, no observed field can mark this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so changes made while the views are being
      // written set new bits and cause another pass.
      mDirtyFlags = 0;
    }
    Boolean isChecked = mIsChecked;
    boolean isCheckedBoolean = false;
    DematHoldingReponse.DematData dematData = mDematData;
    String dematDataScripName = null;
    float dematDataLTP = 0f;
    float dematDataCP = 0f;
    float dematDataCV2 = 0f;
    String dematDataQuantity = null;
    String dematDataBlockQuantity = null;
    int dematDataSID = 0;
    double DifferenceDiffd = 0;
    String PnL = null;
    String DifferenceDiff = null;
    String PnLNewLTP = null;
    String formattedLTP = null;

    // 0x5 means isChecked changed or a full refresh is pending.
    if ((dirtyFlags & 0x5L) != 0) {
        // read ViewDataBinding.safeUnbox(isChecked)
        isCheckedBoolean = ViewDataBinding.safeUnbox(isChecked);
    }
    // 0x6 means DematData changed or a full refresh is pending. When dematData is null, the
    // strings stay null and the numbers stay 0, so an SID of 0 and zero values reach the
    // formatters.
    if ((dirtyFlags & 0x6L) != 0) {

        if (dematData != null) {
          // read dematData.quantity
          dematDataQuantity = dematData.getQuantity();
          // read dematData.CompanyName
          dematDataScripName = dematData.getCompanyName();
          // read dematData.LTP
          dematDataLTP = dematData.LTP;
          // read dematData.CV
          dematDataCV2 = dematData.CV;
          // read dematData.blockQuantity
          dematDataBlockQuantity = dematData.getBlockQuantity();
          // read dematData.SID
          dematDataSID = dematData.SID;
          // read dematData.CP
          dematDataCP = dematData.CP;
        }

        // read (CgUtils.getDoubleFromString(dematDataQuantity)) - (CgUtils.getDoubleFromString(dematDataBlockQuantity))
        DifferenceDiffd = (CgUtils.getDoubleFromString(dematDataQuantity)) - (CgUtils.getDoubleFromString(dematDataBlockQuantity));

        // change text as "<CV> (<CP>%)"
        String formattedCV = CgScrip.getFormattedValue(dematDataSID, dematDataCV2);
        formattedLTP = CgScrip.getFormattedValue(dematDataSID, dematDataLTP);
        String formattedCP = CgScrip.getFormattedValue(dematDataSID, dematDataCP);

        // read String.valueOf(DifferenceDiffd)
        DifferenceDiff = String.valueOf(DifferenceDiffd);
        // value of the free (unblocked) quantity at LTP
        PnLNewLTP = CgScrip.getFormattedValue(1, DifferenceDiffd * dematDataLTP);
        // PnL joins the formatted change and percent; for example, "1.50" and "2.00" give "1.50
        // (2.00%)". PnLNewLTP above multiplies the free quantity by LTP and formats the result
        // with 1 instead of the record's SID: 60 free units at an LTP of 25.5 pass 1530.0.
        PnL = formattedCV + " (" + formattedCP + "%)";
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Runs only when isChecked changed or a full refresh is pending.
        CompoundButtonBindingAdapter.setChecked(this.cbBlockHolding, isCheckedBoolean);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, formattedLTP);
        TextViewBindingAdapter.setText(this.mboundView4, PnL);
        // The text, colour and animation of mboundView4 all come from the same record: the colour
        // from the raw CV value and the animation from the SID.
        CgScripDetail.setTextColor(this.mboundView4, dematDataCV2);
        BindingUtils.setAnimation(this.mboundView4, dematDataSID);
        // mboundView5 shows the plain String.valueOf form of the free quantity, such as "60.0",
        // while mboundView6 shows the formatted value.
        TextViewBindingAdapter.setText(this.mboundView5, DifferenceDiff);
        TextViewBindingAdapter.setText(this.mboundView6, PnLNewLTP);
        TextViewBindingAdapter.setText(this.txtScripName, dematDataScripName);
    }
  }
}
