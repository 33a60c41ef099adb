/*
 * Concrete binding for an equity event row: setEvents stores the record, sets bit 0x1 and
 * schedules a rebind, and executeBindings later copies the record's fields into the four text
 * views. invalidateAll sets bit 0x2, and either bit makes a pass refresh every view; the flag word
 * is read and written only under the instance lock. A missing option or classification becomes an
 * empty string, while the date and the synopsis/purpose pair go to the app's ViewBindingAdapter
 * helpers as they are, nulls included.
 */
package air.com.religare.iPhone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterEquityEventBindingImpl extends AdapterEquityEventBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is mapped by id, so mapBindings fills all five slots from the views' binding tags.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterEquityEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdapterEquityEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 layoutHolder (root), 1 textHeading, 2 textDateTime, 3 eventOption, 4
    // eventClassification.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags mapBindings used to place each view, leaving the views' tags free for other
    // code.
    this.eventClassification.setTag(null);
    this.eventOption.setTag(null);
    this.layoutHolder.setTag(null);
    this.textDateTime.setTag(null);
    this.textHeading.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, dropping a pending 0x1; the 0x3 test in executeBindings still
        // refreshes all views.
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
    // 20 is this layout's id for the events variable; the same id goes to notifyPropertyChanged in
    // setEvents.
    if (20 == variableId) {
      setEvents((air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvents(
      @Nullable air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum Events) {
    this.mEvents = Events;
    // Bit 0x1 marks a new record; the lock keeps this OR from racing the read-and-clear in
    // executeBindings.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of property 20 at once, but the views change only on the scheduled pass.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and zeroes them in one locked step; a setEvents arriving mid-pass sets 0x1
    // again and forces another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    air.com.religare.iPhone.markets.data.apiData.EquityEventData.Datum events = mEvents;
    java.lang.Long eventsEventDate = null;
    java.lang.String eventsEventOption = null;
    java.lang.String eventsPurpose = null;
    java.lang.String eventsSynopsis = null;
    java.lang.String eventsEventClassfication = null;
    boolean eventsEventClassficationNull = false;
    java.lang.String eventsEventClassficationEventClassfication = null;
    boolean eventsEventOptionNull = false;

    // Example: after setEvents(null) every read stays null, so both plain text fields get "" and
    // the helpers receive a null date, synopsis and purpose.
    if ((dirtyFlags & 0x3L) != 0) {



        if (events != null) {
          // read events.eventDate
          eventsEventDate = events.getEventDate();
          // read events.eventOption
          eventsEventOption = events.getEventOption();
          // read events.purpose
          eventsPurpose = events.getPurpose();
          // read events.synopsis
          eventsSynopsis = events.getSynopsis();
          // read events.eventClassfication
          eventsEventClassfication = events.getEventClassfication();
        }


        // read events.eventClassfication == null
        eventsEventClassficationNull = (eventsEventClassfication) == (null);
        // read events.eventOption == null
        eventsEventOptionNull = (eventsEventOption) == (null);
    // Marks in the local copy only which side of the classification null test applies: 0x20 for
    // null, 0x10 otherwise.
    if((dirtyFlags & 0x3L) != 0) {
      if(eventsEventClassficationNull) {
            dirtyFlags |= 0x20L;
      }
      else {
            dirtyFlags |= 0x10L;
      }
    }
    // Same for the option test: 0x8 for null, 0x4 otherwise.
    if((dirtyFlags & 0x3L) != 0) {
      if(eventsEventOptionNull) {
            dirtyFlags |= 0x8L;
      }
      else {
            dirtyFlags |= 0x4L;
      }
    }
        // read events.eventClassfication == null ? "" : events.eventClassfication
        eventsEventClassficationEventClassfication = eventsEventClassficationNull ? "" : eventsEventClassfication;
        // read events.eventOption == null ? "" : events.eventOption
        eventsEventOption = eventsEventOptionNull ? "" : eventsEventOption;
    }
    // Both plain text fields get the empty-string substitutes; date and title go through the app's
    // own setters.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventClassification, eventsEventClassficationEventClassfication);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventOption, eventsEventOption);
      air.com.religare.iPhone.markets.ViewBindingAdapter.setEventDate(this.textDateTime, eventsEventDate);
      air.com.religare.iPhone.markets.ViewBindingAdapter.setEventTitle(this.textHeading, eventsSynopsis, eventsPurpose);
    }
  }
}
