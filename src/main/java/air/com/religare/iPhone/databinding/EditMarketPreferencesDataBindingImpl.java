/*
 * Fills one market row from a CgUserIndices. setIndices stores the value, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then shows the name, picks the icon from the SID through
 * CgEditMarketViewHolder, and hides the remove control when the SID is 20. The dirty bits are read
 * and cleared under the binding's lock, and bit 0x2 from invalidateAll forces the same full pass.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.cloudganga.login.CgUserIndices;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgEditMarketViewHolder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditMarketPreferencesDataBindingImpl extends EditMarketPreferencesDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes =null;

  /**
   * There are no id-only views: every view reaches the bindings array through its binding tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds =null;


  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags=-1L;

  public EditMarketPreferencesDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, one per tagged view; slot 0 is the card, which is also the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EditMarketPreferencesDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      ,(androidx.cardview.widget.CardView) bindings[0]
      ,(android.widget.ImageView) bindings[1]
      ,(android.widget.TextView) bindings[3]
      ,(android.widget.TextView) bindings[2]
      );
    this.chartCardview.setTag(null);
    this.imageviewMarketIcon.setTag(null);
    this.imageviewRemoveMarket.setTag(null);
    this.textviewMarketname.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // 31 is the generated id of the indices variable; any other id returns false.
      if (31 == variableId) {
          setIndices((air.com.religare.iPhone.cloudganga.login.CgUserIndices) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setIndices(@Nullable air.com.religare.iPhone.cloudganga.login.CgUserIndices Indices) {
      this.mIndices = Indices;
      synchronized(this) {
          // Bit 0x1 marks the indices as changed; the field write and the flag both happen before
          // requestRebind, so the pending pass sees them.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(31);
      super.requestRebind();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear in one locked step, so later changes schedule a fresh pass.
      mDirtyFlags = 0;
    }
    int indicesSID = 0;
    String indicesName = null;
    int removeMarketVisibility = 0;
    CgUserIndices indices = mIndices;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null indices leaves SID 0 and a null name, so the row shows no name, the icon for SID 0
      // and a visible remove control.
      if (indices != null) {
        // read indices.SID
        indicesSID = indices.SID;
        // read indices.IN
        indicesName = indices.IN;
      }

      // read indices.SID == 20
      boolean indicesSIDEQ20 = indicesSID == 20;
      if ((dirtyFlags & 0x3L) != 0) {
        if (indicesSIDEQ20) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // the remove button is hidden for scrip id 20
      removeMarketVisibility = indicesSIDEQ20 ? View.INVISIBLE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // Icon choice is handed to the view holder's static helper, keyed by SID.
        CgEditMarketViewHolder.setImageResource(this.imageviewMarketIcon, indicesSID);

        // INVISIBLE keeps the control's space in the row, so the name and icon do not shift when
        // it is hidden.
        this.imageviewRemoveMarket.setVisibility(removeMarketVisibility);

        TextViewBindingAdapter.setText(this.textviewMarketname, indicesName);
    }
  }
}
