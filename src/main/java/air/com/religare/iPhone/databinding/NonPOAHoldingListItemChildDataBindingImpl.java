/*
 * Concrete binding for the holdings child row: it finds the row's 13 views once, then copies the
 * current DematData into them whenever a change is pending. setDematData and invalidateAll record
 * what changed as bits in mDirtyFlags and call requestRebind. Later, executeBindings takes and
 * clears those flags and writes the ISIN, quantity, block quantity and their difference into the
 * text views. Every method here touches mDirtyFlags only inside a synchronized block on this
 * object.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.websocket.data.HoldingData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NonPOAHoldingListItemChildDataBindingImpl extends NonPOAHoldingListItemChildDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.layout_holding_details, 6);
    sViewsWithIds.put(R.id.ll_mid_function, 7);
    sViewsWithIds.put(R.id.txt_quantity, 8);
    sViewsWithIds.put(R.id.layout_holding_minus_btn, 9);
    sViewsWithIds.put(R.id.edtxt_holding_quantity, 10);
    sViewsWithIds.put(R.id.ivSetQty, 11);
    sViewsWithIds.put(R.id.btn_holding_quick_buy, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * Bit 0x1 marks a new DematData and bit 0x2 a full refresh; the constructor's call to
   * invalidateAll replaces the -1 start value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public NonPOAHoldingListItemChildDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills an array of 13 positions: 0 to 5 for the bound
    // views and 6 to 12 for the views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private NonPOAHoldingListItemChildDataBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[12]
        , (EditText) bindings[10]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // invalidateAll comes last, so the first rebind sees every view field already assigned.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // It assigns instead of OR-ing because 0x2 alone passes the 0x3 check in executeBindings,
        // which makes any narrower pending bit redundant.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag means executeBindings still has work to do. The local field count is 0,
      // so no observed child object needs checking.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16 is the same id this class passes to notifyPropertyChanged for DematData; any other id
    // returns false to show the variable is not part of this layout.
    if (16 == variableId) {
      setDematData((DematHoldingReponse.DematData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDematData(@Nullable DematHoldingReponse.DematData DematData) {
    this.mDematData = DematData;
    synchronized(this) {
      // OR keeps a pending full-refresh bit while adding the DematData bit.
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told before the rebind is requested. requestRebind only schedules the work, so
    // repeated setter calls can be merged into one executeBindings pass.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // It always returns false, because with a local field count of 0 there is no observed field
    // that could mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step. A setter called while the views are
      // being written therefore sets new bits that cause another pass, and those bits are not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DematHoldingReponse.DematData dematData = mDematData;
    String dematDataBlockQuantity = null;
    String dematDataISIN = null;
    double totalSellquantityd = 0;
    String dematDataQuantity = null;
    String totalQuantity = null;
    String dematDataBlockQuantity2 = null;
    double totalSellquantityd2 = 0;
    String dematDataQuantity2 = null;
    double totalQuantityd = 0;
    double totalQuantityd2 = 0;

    // Either bit, 0x1 for new data or 0x2 for a full refresh, means recomputing; the string values
    // keep their null defaults when dematData is null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (dematData != null) {
          // read dematData.ISIN
          dematDataISIN = dematData.getISIN();
          // read dematData.blockQuantity
          dematDataBlockQuantity = dematData.getBlockQuantity();
          // read dematData.quantity
          dematDataQuantity2 = dematData.getQuantity();
          // read dematData.quantity
          dematDataQuantity = dematData.getQuantity();
          // read dematData.blockQuantity
          dematDataBlockQuantity2 = dematData.getBlockQuantity();
        }

        // read Double.parseDouble(dematDataBlockQuantity)
        totalSellquantityd = Double.parseDouble(dematDataBlockQuantity);
        // read CgUtils.getDoubleFromString(dematDataQuantity)
        totalQuantityd2 = CgUtils.getDoubleFromString(dematDataQuantity2);
        // read Double.parseDouble(dematDataQuantity)
        totalQuantityd = Double.parseDouble(dematDataQuantity);
        // read CgUtils.getDoubleFromString(dematDataBlockQuantity)
        totalSellquantityd2 = CgUtils.getDoubleFromString(dematDataBlockQuantity2);

        // read (CgUtils.getDoubleFromString(dematDataQuantity)) - (CgUtils.getDoubleFromString(dematDataBlockQuantity))
        totalQuantity = String.valueOf(totalQuantityd2 - totalSellquantityd2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, dematDataISIN);
        TextViewBindingAdapter.setText(this.mboundView2, dematDataQuantity);
        TextViewBindingAdapter.setText(this.mboundView3, dematDataBlockQuantity);
        // mboundView4 shows the free quantity. For example, if getDoubleFromString gives 100 for
        // quantity and 40 for block quantity, String.valueOf(60.0) puts "60.0" in the view.
        TextViewBindingAdapter.setText(this.mboundView4, totalQuantity);
        // No text is set on mboundView5 here. HoldingData.setTextSize receives the block and total
        // quantities parsed with Double.parseDouble, not the CgUtils values used for mboundView4.
        HoldingData.setTextSize(this.mboundView5, totalSellquantityd, totalQuantityd);
    }
  }
}
