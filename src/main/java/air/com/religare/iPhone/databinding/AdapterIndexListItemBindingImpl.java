/*
 * Copies one CgIndices object into the five TextViews of an index row, formatting the values and
 * choosing a text color from the sign of each change. setIndex stores the object, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. The rebind later runs
 * executeBindings, which takes and clears the flags under the instance lock. When either bit was
 * set, it reads every field once and pushes all texts, colors and animations to the views.
 * mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.CgIndices;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.markets.ViewBindingAdapter;
import air.com.religare.iPhone.utils.BindingUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdapterIndexListItemBindingImpl extends AdapterIndexListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null, so mapBindings finds every view only through its binding tag and none through
    // its view id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, so the first
   * rebind runs the full update even if no index was ever set.
   */
  private long mDirtyFlags = -1L;

  public AdapterIndexListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Reserves six slots: the root at 0 and the five TextViews at 1 to 5, filled in the tag order
    // the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AdapterIndexListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is not field order: textView2 comes from slot 3, textView3 from slot 2,
    // updatePercentage from 5 and updateValue from 4.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The binding tags were only needed by mapBindings to locate these views, so they are cleared
    // once the references are held.
    this.mboundView0.setTag(null);
    this.textView1.setTag(null);
    this.textView2.setTag(null);
    this.textView3.setTag(null);
    this.updatePercentage.setTag(null);
    this.updateValue.setTag(null);
    // setRootTag stores this binding on the root view, which lets a later bind or getBinding on
    // that view find it again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1 bit with 0x2; either bit triggers the same full update in
        // executeBindings, so no work is lost.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, and true again after any
        // setIndex or invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28 is the generated id of the "index" variable
    if (28 == variableId) {
      setIndex((CgIndices) variable);
    }
    else {
      // Any id other than 28 returns false, so the caller can tell this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIndex(@Nullable CgIndices Index) {
    this.mIndex = Index;
    synchronized(this) {
      // Set under the lock so the bit can't be lost between executeBindings copying the flags and
      // zeroing them.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the @Bindable index property are told of the change before the rebind is
    // scheduled.
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the local field count is 0, so no observable fields are registered that could
    // report changes.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step means a setIndex arriving during this update sets a
      // fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CgIndices index = mIndex;
    // These defaults apply when index is null: numbers stay 0 and strings stay null, so zeros are
    // still formatted, and 0 >= 0 being true picks app_green for both colors.
    float indexCV = 0f;
    int indexSID = 0;
    java.lang.String indexLTT = null;
    java.lang.String indexIN = null;
    float indexCP = 0f;
    float indexLTP = 0f;
    boolean indexCVNotNegative = false;
    java.lang.String indexCVToString = null;
    java.lang.String indexCPToString = null;
    boolean indexCPNotNegative = false;
    java.lang.String indexLTPToString = null;
    java.lang.String percentageText = null;
    int updateValueColor = 0;
    int updatePercentageColor = 0;

    // 0x3 covers the setIndex bit (0x1) and the invalidateAll bit (0x2); with neither set, nothing
    // is read and no view is written.
    if ((dirtyFlags & 0x3L) != 0) {



            if (index != null) {
                // read index.CV
                indexCV = index.CV;
                // read index.SID
                indexSID = index.SID;
                // read index.LTT
                indexLTT = index.LTT;
                // read index.IN
                indexIN = index.IN;
                // read index.CP
                indexCP = index.CP;
                // read index.LTP
                indexLTP = index.LTP;
            }


            // read index.CV >= 0
            indexCVNotNegative = (indexCV) >= (0.0f);
            // read CgScrip.getFormattedValue(index.SID,index.CV)
            indexCVToString = CgScrip.getFormattedValue(indexSID, indexCV);
            // read CgScrip.getFormattedValue(index.SID,index.CP)
            indexCPToString = CgScrip.getFormattedValue(indexSID, indexCP);
            // read index.CP >= 0
            indexCPNotNegative = (indexCP) >= (0.0f);
            // read CgScrip.getFormattedValue(index.SID,index.LTP)
            indexLTPToString = CgScrip.getFormattedValue(indexSID, indexLTP);
        if((dirtyFlags & 0x3L) != 0) {
            if(indexCVNotNegative) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(indexCPNotNegative) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // read index.CV >= 0 ? @color/app_green : @color/net_pos_real_unreal_value
        updateValueColor = ((indexCVNotNegative) ? (getColorFromResource(updateValue, R.color.app_green)) : (getColorFromResource(updateValue, R.color.net_pos_real_unreal_value)));
        // read index.CP >= 0 ? @color/app_green : @color/net_pos_real_unreal_value
        updatePercentageColor = ((indexCPNotNegative) ? (getColorFromResource(updatePercentage, R.color.app_green)) : (getColorFromResource(updatePercentage, R.color.net_pos_real_unreal_value)));
        // read ("(") + (CgScrip.getFormattedValue(index.SID,index.CP)) + ("%)")
        percentageText = ("(") + (indexCPToString) + ("%)");
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.textView1, indexIN);
        TextViewBindingAdapter.setText(this.textView2, indexLTPToString);
        // The SID is passed to the animation helper for each value view, right after that view's
        // text is set.
        BindingUtils.setAnimation(this.textView2, indexSID);
        // textView3 gets its text from the SID together with LTT through setSIDName, not through a
        // plain setText.
        ViewBindingAdapter.setSIDName(this.textView3, indexSID, indexLTT);
        // The formatted CP is wrapped as ( + value + %); if getFormattedValue returned 1.25 the
        // text is (1.25%), and a null result would show as (null%) by Java string concatenation.
        TextViewBindingAdapter.setText(this.updatePercentage, percentageText);
        // getColorFromResource resolves the color through the view's context; for example CP =
        // -0.4 fails the >= 0 test and selects net_pos_real_unreal_value, while CP = 0 counts as
        // non-negative and shows app_green.
        this.updatePercentage.setTextColor(updatePercentageColor);
        BindingUtils.setAnimation(this.updatePercentage, indexSID);
        TextViewBindingAdapter.setText(this.updateValue, indexCVToString);
        this.updateValue.setTextColor(updateValueColor);
        BindingUtils.setAnimation(this.updateValue, indexSID);
    }
  }
}
