/*
 * Implements the option chain binding by mapping the inflated views into the base class fields and
 * turning the bound CgScrip into the current price text and the coloured change text. setScrip and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits. It recomputes the texts only when bit 0x1
 * (scrip changed) or bit 0x2 (full invalidation) is set. Views without an expression are only
 * looked up once, at construction.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentOptionChainBindingImpl extends FragmentOptionChainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0, 1 and 2 are absent here; they
    // hold the root and the two price text views that carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout4, 3);
    sViewsWithIds.put(R.id.spOptionType, 4);
    sViewsWithIds.put(R.id.autocomplete, 5);
    sViewsWithIds.put(R.id.spOptionSubType, 6);
    sViewsWithIds.put(R.id.spDate, 7);
    sViewsWithIds.put(R.id.optionListLayout, 8);
    sViewsWithIds.put(R.id.linearLayout7, 9);
    sViewsWithIds.put(R.id.ltpLayout, 10);
    sViewsWithIds.put(R.id.textView33, 11);
    sViewsWithIds.put(R.id.linearLayout8, 12);
    sViewsWithIds.put(R.id.rv_option_chain, 13);
    sViewsWithIds.put(R.id.genericProgressBar, 14);
    sViewsWithIds.put(R.id.btOptionChain, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOptionChainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the number of slots: the thirteen ids listed above plus the root and the two
    // expression views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentOptionChainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.AutoCompleteTextView) bindings[5]
        , (android.widget.Button) bindings[15]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.Spinner) bindings[7]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The tags that let the mapping find these views are cleared, and setRootTag records this
    // binding on the root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCurrentLtp.setTag(null);
    this.tvLtpPerChange.setTag(null);
    setRootTag(root);
    // Forces a first executeBindings pass, so the price views get filled even if setScrip is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them, so the all-ones initial value drops to
        // the single full-invalidation bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means the views are stale, including a bit left by a pass that has not run
        // yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 68 is the id of the "scrip" variable
    if (68 == variableId) {
      setScrip((air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip) variable);
    }
    else {
      // Any other variable id does not belong to this layout and is reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScrip(@Nullable air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip Scrip) {
    // Assigned before the dirty bit is raised, so the rebind reads the new value.
    this.mScrip = Scrip;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields (count 0), so no field change ever triggers a
    // rebind through this path.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setScrip that arrives during the pass sets
      // fresh bits and causes another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CgScrip scrip = mScrip;
    float scripCP = 0.0f;
    int scripSID = 0;
    float scripLTP = 0.0f;
    float scripCLP = 0.0f;
    boolean scripCPNotNegative = false;
    boolean scripCLPNotZero = false;
    java.lang.String formattedCP = null;
    java.lang.String formattedLTP = null;
    java.lang.String formattedCV = null;
    java.lang.String ltpPerChangeText = null;
    int tvLtpPerChangeColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null scrip every number stays 0: SID 0 is passed to getFormattedValue, CP 0
        // counts as non-negative, and CLP 0 selects the 0.00 branch.
        if (scrip != null) {
            // read scrip.CP
            scripCP = scrip.CP;
            // read scrip.SID
            scripSID = scrip.SID;
            // read scrip.LTP
            scripLTP = scrip.LTP;
            // read scrip.CLP
            scripCLP = scrip.CLP;
        }

        // read scrip.CP >= 0
        scripCPNotNegative = scripCP >= 0.0f;
        formattedCP = CgScrip.getFormattedValue(scripSID, scripCP);
        formattedLTP = CgScrip.getFormattedValue(scripSID, scripLTP);
        // read scrip.CLP != 0
        scripCLPNotZero = scripCLP != 0.0f;

        // The bits set below steer only this pass; they live in the local copy and are never
        // written back to mDirtyFlags. 0x8 means CLP is non-zero and 0x4 means it is zero; 0x20
        // and 0x10 record the sign of CP but are not read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (scripCPNotNegative) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (scripCLPNotZero) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // green for a non-negative change, otherwise the loss color
        tvLtpPerChangeColor = getColorFromResource(tvLtpPerChange, scripCPNotNegative ? R.color.app_green : R.color.net_pos_real_unreal_value);
    }
    // the change value is only formatted when scrip.CLP is not zero
    if ((dirtyFlags & 0x8L) != 0) {
        // Reached only when CLP is non-zero, which needs a non-null scrip, so the null guard here
        // never changes the result.
        formattedCV = CgScrip.getFormattedValue(scripSID, scrip != null ? scrip.CV : 0.0f);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // For example, with CLP 250 the text is the formatted CV, then "(", the formatted CP and
        // "%)"; with CLP 0 it starts with the literal 0.00, whatever CV holds.
        ltpPerChangeText = ((scripCLPNotZero) ? (formattedCV) : ("0.00")) + "(" + formattedCP + "%)";

        TextViewBindingAdapter.setText(this.tvCurrentLtp, formattedLTP);
        TextViewBindingAdapter.setText(this.tvLtpPerChange, ltpPerChangeText);
        // The colour follows the sign of CP; CP exactly 0 counts as non-negative and gets
        // app_green.
        this.tvLtpPerChange.setTextColor(tvLtpPerChangeColor);
    }
  }
}
