/*
 * Fills the confirm-block row from a DematData record. setDematData stores the record, sets a
 * dirty bit and asks for a rebind. executeBindings later reads the record once, derives the
 * display strings and writes them into eight TextViews. A long bit mask, touched only inside
 * synchronized blocks, carries pending work from setters to the rebind pass, which snapshots and
 * clears it before any view work. The constructor maps the inflated hierarchy into a twelve-slot
 * array, keeps the views it needs and schedules the first full bind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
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
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfirmBlockQtyDataBindingImpl extends ConfirmBlockQtyDataBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Bit 0 marks a new dematData and bit 1 a full invalidation; starting at -1 sets every bit, so
   * hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  public ConfirmBlockQtyDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots cover the root at 0, the expression-bound TextViews at 1 to 8, and the three
    // id-only layouts that sViewsWithIds places at 9 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ConfirmBlockQtyDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 9 is layout_container, 11 layout_holding_details, 10 layout_holding_parent and 1 the
    // scrip name, in the order the parent constructor expects.
    super(bindingComponent, root, 0,(LinearLayout)bindings[9],(LinearLayout)bindings[11],(LinearLayout)bindings[10],(TextView)bindings[1]);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView)bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView)bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView)bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView)bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView)bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView)bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView)bindings[8];
    this.mboundView8.setTag(null);
    this.txtScripName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, dropping bit 0, which is harmless because bit 1 alone passes
        // the 0x3 mask in executeBindings.
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // 16 is the property id this binding uses for dematData, the same one passed to
      // notifyPropertyChanged; any other id returns false.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given zero local fields, so no observable field is tracked and field changes
    // never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask under the lock means a setter that runs during the view
      // updates sets a fresh bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dematDataLTPFormatted = null;
    java.lang.String dematDataQuantityToBeBlocked = null;
    java.lang.String blockedValueFormatted = null;
    java.lang.String dematDataISIN = null;
    java.lang.String dematDataQuantity = null;
    java.lang.String dematDataBlockQuantity = null;
    java.lang.String quantityMinusBlockQuantity = null;
    java.lang.String dematDataCompanyName = null;
    java.lang.String dematDataGetQuantity = null;
    java.lang.String dematDataGetBlockQuantity = null;
    // When dematData is null, LTP stays 0 and the string fields, the computed ones too, stay null.
    float dematDataLTP = 0f;
    DematHoldingReponse.DematData dematData = mDematData;

    if ((dirtyFlags & 0x3L) != 0) {
        if (dematData != null) {
          // read dematData.ISIN
          dematDataISIN = dematData.getISIN();
          // read dematData.BlockQuantity
          dematDataBlockQuantity = dematData.getBlockQuantity();
          // read dematData.getQuantity()
          dematDataGetQuantity = dematData.getQuantity();
          // read dematData.CompanyName
          dematDataCompanyName = dematData.getCompanyName();
          // read dematData.QuantityToBeBlocked
          dematDataQuantityToBeBlocked = dematData.getQuantityToBeBlocked();
          // read dematData.LTP
          dematDataLTP = dematData.LTP;
          // read dematData.Quantity
          dematDataQuantity = dematData.getQuantity();
          // read dematData.getBlockQuantity()
          dematDataGetBlockQuantity = dematData.getBlockQuantity();

          // read CgUtils.getDoubleFromString(dematData.getQuantity())
          double dematDataQuantityDouble = CgUtils.getDoubleFromString(dematDataGetQuantity);
          // read Float.valueOf(dematData.QuantityToBeBlocked)
          java.lang.Float dematDataQuantityToBeBlockedFloat = java.lang.Float.valueOf(dematDataQuantityToBeBlocked);
          java.lang.Float dematDataLTPBoxed = dematDataLTP;
          // read dematData.LTP formatted to one decimal
          dematDataLTPFormatted = CgScrip.getFormattedValue(1, dematDataLTP);
          // read CgUtils.getDoubleFromString(dematData.getBlockQuantity())
          double dematDataBlockQuantityDouble = CgUtils.getDoubleFromString(dematDataGetBlockQuantity);
          float quantityToBeBlockedValue = safeUnbox(dematDataQuantityToBeBlockedFloat);
          // safeUnbox returns 0 for a null Float, so the product below never unboxes null.
          float ltpValue = safeUnbox(dematDataLTPBoxed);
          // read (String.valueOf(quantity - blockQuantity))
          quantityMinusBlockQuantity = String.valueOf(dematDataQuantityDouble - dematDataBlockQuantityDouble);
          // read QuantityToBeBlocked * LTP formatted to one decimal
          blockedValueFormatted = CgScrip.getFormattedValue(1, quantityToBeBlockedValue * ltpValue);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Views 2 to 8 show, in order, formatted LTP, quantity to block, blocked value, ISIN,
      // quantity, block quantity and the remaining quantity; the company name goes to
      // txtScripName.
      TextViewBindingAdapter.setText(this.mboundView2, dematDataLTPFormatted);
      TextViewBindingAdapter.setText(this.mboundView3, dematDataQuantityToBeBlocked);
      TextViewBindingAdapter.setText(this.mboundView4, blockedValueFormatted);
      TextViewBindingAdapter.setText(this.mboundView5, dematDataISIN);
      TextViewBindingAdapter.setText(this.mboundView6, dematDataQuantity);
      TextViewBindingAdapter.setText(this.mboundView7, dematDataBlockQuantity);
      TextViewBindingAdapter.setText(this.mboundView8, quantityMinusBlockQuantity);
      TextViewBindingAdapter.setText(this.txtScripName, dematDataCompanyName);
    }
  }
  /** flag mapping
      flag 0 (0x1L): dematData
      flag 1 (0x2L): null
    flag mapping end*/
    static {
  sIncludes = null;
  // Only the three layouts without binding expressions are found by id, and their slot numbers
  // must match the casts in the private constructor.
  sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.layout_container, 9);
    sViewsWithIds.put(R.id.layout_holding_parent, 10);
    sViewsWithIds.put(R.id.layout_holding_details, 11);
  }
}
