/*
 * Concrete binding for an event list row: it fills three text views from the record given to
 * setEventsItem and never writes to textView34. setEventsItem sets bit 0x1 and requests a rebind,
 * invalidateAll sets bit 0x2, and executeBindings takes and clears the flag word under the
 * instance lock before writing title, date and company name. When the record has no company name,
 * the company view is made INVISIBLE, so it keeps its space in the layout.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterEventsItemBindingImpl extends AdapterEventsItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only textView34 is found by id, into slot 4; the other four slots come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView34, 4);
  }

  /**
   * Root card from slot 0, held only here since the base class has no field for it.
   */
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterEventsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdapterEventsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 1 textView30, 2 textView28, 3 textView29, 4 textView34.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Tags are cleared on the root and the three bound text views; textView34, found by id, keeps
    // its tag.
    this.mboundView0.setTag(null);
    this.textView28.setTag(null);
    this.textView29.setTag(null);
    this.textView30.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is this layout's id for eventsItem and matches the id passed to notifyPropertyChanged in
    // setEventsItem.
    if (21 == variableId) {
      setEventsItem((air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventsItem(
      @Nullable air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum EventsItem) {
    this.mEventsItem = EventsItem;
    // The lock pairs with executeBindings' read-and-clear, so a set made during a pass triggers a
    // later pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together means a change made after this point stays pending for
    // the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum eventsItem = mEventsItem;
    java.lang.Long eventsItemEventDate = null;
    java.lang.String eventsItemPurpose = null;
    java.lang.String eventsItemSynopsis = null;
    java.lang.String eventsItemCompanyName = null;
    boolean eventsItemCompanyNameNull = false;
    int eventsItemCompanyNameVisibility = 0;

    // Example: companyName "ABC" gives text "ABC" and VISIBLE; a null record or null name gives ""
    // and INVISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {



        if (eventsItem != null) {
          // read eventsItem.eventDate
          eventsItemEventDate = eventsItem.getEventDate();
          // read eventsItem.purpose
          eventsItemPurpose = eventsItem.getPurpose();
          // read eventsItem.synopsis
          eventsItemSynopsis = eventsItem.getSynopsis();
          // read eventsItem.companyName
          eventsItemCompanyName = eventsItem.getCompanyName();
        }


        // read eventsItem.companyName == null
        eventsItemCompanyNameNull = (eventsItemCompanyName) == (null);
    // Local-only bits: 0x20 when the name is present, 0x10 when absent; 0x8 and 0x4 below mark the
    // same test for the text choice.
    if((dirtyFlags & 0x3L) != 0) {
      if(!eventsItemCompanyNameNull) {
            dirtyFlags |= 0x20L;
      }
      else {
            dirtyFlags |= 0x10L;
      }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(eventsItemCompanyNameNull) {
            dirtyFlags |= 0x8L;
      }
      else {
            dirtyFlags |= 0x4L;
      }
    }


        // read eventsItem.companyName != null ? View.VISIBLE : View.INVISIBLE
        eventsItemCompanyNameVisibility = ((eventsItemCompanyNameNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        // read eventsItem.companyName == null ? "" : eventsItem.companyName
        eventsItemCompanyName = ((eventsItemCompanyNameNull) ? ("") : (eventsItemCompanyName));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Title is built from synopsis and purpose, and the date passes as a nullable Long, both
      // through the app's helpers.
      air.com.religare.iPhone.markets.ViewBindingAdapter.setEventTitle(this.textView28, eventsItemSynopsis, eventsItemPurpose);
      air.com.religare.iPhone.markets.ViewBindingAdapter.setEventDate(this.textView29, eventsItemEventDate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, eventsItemCompanyName);
      this.textView30.setVisibility(eventsItemCompanyNameVisibility);
    }
  }
}
