/*
 * Feeds a RecyclerView of CgIndices rows from a CgFirebaseIndexArray built over a key query and a
 * data reference, and listens to that array itself instead of using a FirebaseUI adapter. update()
 * builds the array, takes its list of data snapshots as the row source and registers this adapter
 * as the change listener, whose events become RecyclerView notifications. When isFromMarket is
 * true, one extra row past the snapshot list stands for "Add More" and has its own click path.
 * Selection lives in the shared static CgUtils.sensexSelected, which binding reads and taps write,
 * and cleanUp() calls the array's cleanup when the owner is done.
 */
package air.com.religare.iPhone.cloudganga.login;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.firebase.CgFirebaseIndexArray;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgIndexClickInterface;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.common.BaseChangeEventListener;
import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CgIndexListFirebaseAdapterNew extends RecyclerView.Adapter<CgIndexViewHolder> implements BaseChangeEventListener {


  Context context;
  String TAG = CgIndexListFirebaseAdapterNew.class.getSimpleName();
  /**
   * Built anew in each update(); its size, plus one in market mode, is the item count.
   */
  CgFirebaseIndexArray mSnapshots;
  CgIndexClickInterface clickInterface;
  /**
   * Last model bound per database key, which gives the next bind of that key its previous LTP.
   */
  private HashMap<String, CgIndices> prevIndices;
  boolean isFromMarket;
  /**
   * Overwritten by each bind and by the tap handlers, so it holds whichever row was handled last
   * rather than one row's own model.
   */
  CgIndices model = null;
  Query keyRef;
  DatabaseReference dataRef;
  /**
   * Snapshot list taken from mSnapshots in update(); rows are read from it by position, and a
   * position equal to its size is the Add More row.
   */
  List<DataSnapshot> dataSnapShotList;

  @Override
  public void onChildChanged(
      @NonNull ChangeEventType type,
      @NonNull Object objectSnapshot,
      int newIndex, int oldIndex) {
    // Delegates to the index-based overload, which turns the event type into the matching
    // RecyclerView notification.
    onChildChanged(type, newIndex, oldIndex);

  }

  @Override
  public void onDataChanged() {
    notifyDataSetChanged();
  }

  @Override
  public void onError(@NonNull Object o) {
    // Errors are only logged, and the list keeps its current rows.
    CgUtils.showLog(TAG, o.toString());
  }

  @Override
  public void onBindViewHolder(@NonNull CgIndexViewHolder holder, final int position) {

    // The position one past the last snapshot is only reached when getItemCount adds the extra row
    // in market mode; it gets a synthetic model with the Add More label and SID 20.
    if (dataSnapShotList.size() == position) {//"Add More" data
      model = new CgIndices();
      model.IN = context.getResources().getString(R.string.string_add_more);
      model.SID = 20;
    } else {
      model = dataSnapShotList.get(position).getValue(CgIndices.class);
    }

    if (model != null) {
      try {
        // The Add More row has no key, so it skips the prevIndices lookup and is bound with a
        // previous LTP of 0.
        if (dataSnapShotList.size() > position) {
          String key = dataSnapShotList.get(position).getKey();
          CgIndices cgIndices = prevIndices.get(key);
          if (cgIndices != null) {
            holder.bindData(model, cgIndices.LTP, false);
          } else {
            holder.bindData(model, 0, false);
          }
          prevIndices.put(key, model);

        } else {
          holder.bindData(model, 0, false);
        }

      } catch (Exception e) {
        e.printStackTrace();
      }

      /*
       * if this is the selected index then click interface is informed of its data
       * */
      if (position == CgUtils.sensexSelected) {
        clickInterface.onDataReceived(model);
      }

      holder.flIndexView.setOnClickListener(new View.OnClickListener() {//normal indices click listener
        @Override
        public void onClick(View v) {
          int position = holder.getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          if (clickInterface != null && dataSnapShotList.size() > 0) {
            if (dataSnapShotList.size() != position) {//skip the "Add More" item
              model = dataSnapShotList.get(position).getValue(CgIndices.class);
              // The model is read again from the snapshot at the current position, so the tap
              // reports that row's data even if the shared model field holds another row's data.
              CgUtils.sensexSelected = position;
              if (model != null) {
                clickInterface
                    .onIndexClicked(position, model.SID,
                        dataSnapShotList.get(position).getKey(),
                        model.IN, model.IC);
                notifyItemRangeChanged(0, getItemCount());
              }
            }
          }
          // Set again after the checks, so a tap with no listener or an empty list still moves the
          // selection, but that path requests no rebind.
          CgUtils.sensexSelected = position;
        }
      });

      // Tapping the Add More area reports SID 20 with an empty key and the position captured at
      // bind time; it does nothing when there is no listener or the snapshot list is empty.
      holder.llAddMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (clickInterface != null && dataSnapShotList.size() > 0) {
            model = new CgIndices();
            model.IN = context.getResources().getString(R.string.string_add_more);
            model.SID = 20;
            clickInterface.onIndexClicked(position, model.SID, "", model.IN, model.IC);
            notifyItemRangeChanged(0, getItemCount());
          }
        }
      });

      holder.flIndexView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          // A long press on the Add More row is consumed without calling the listener.
          if (dataSnapShotList.size() != position) {
            clickInterface.onIndexLongClicked();
          }
          return true;
        }
      });

      // Unlike CgIndexListFirebaseAdapter, the selected row here only gets the visible marker, and
      // its background is left as it was.
      if (CgUtils.currentFragment != FragmentEnum.LOGIN_FRAGMENT) {
        if (CgUtils.sensexSelected != position) {

          holder.itemView.findViewById(R.id.img_market_up).setVisibility(View.INVISIBLE);

          holder.layoutSensexList.setBackgroundColor(
              holder.itemView.getContext().getResources()
                  .getColor(R.color.white));
        } else {
          holder.itemView.findViewById(R.id.img_market_up).setVisibility(View.VISIBLE);

        }
      }
    }
  }


  /**
   * Maps each change type to a notification: insert, change and move are item-precise, while
   * REMOVED rebinds everything; any other type throws IllegalStateException.
   */
  protected void onChildChanged(ChangeEventType type, int index, int oldIndex) {
    switch (type) {
      case ADDED:
        notifyItemInserted(index);
        break;
      case CHANGED:
        notifyItemChanged(index);
        break;
      case REMOVED:
        notifyDataSetChanged();
        break;
      case MOVED:
        notifyItemMoved(oldIndex, index);
        break;
      default:
        throw new IllegalStateException("Incomplete case statement");
    }

  }

  @Override
  @NonNull
  public CgIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return CgIndexViewHolder.getInstance(parent);
  }

  /**
   * The snapshot array and the listener are set up through update(), the same path used to switch
   * to other references later.
   */
  public CgIndexListFirebaseAdapterNew(Context context, boolean isFromMarket, Query keyRef,
      DatabaseReference dataRef,
      CgIndexClickInterface clickInterface) {
    this.clickInterface = clickInterface;
    this.context = context;
    this.isFromMarket = isFromMarket;
    update(keyRef, dataRef);
    prevIndices = new HashMap<>();
  }

  // Cleanup method
  public void cleanUp() {
    CgUtils.showLog(TAG, "Cleanup Called");
    // The Crashlytics log line records the cleanup so that it appears in later crash reports.
    FirebaseCrashlytics.getInstance()
        .log("Calling cleanup from cleanup in " + TAG);
    mSnapshots.cleanup();
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Market mode adds one row for Add More, so with 5 snapshots the count is 6 and position 5 is
    // the Add More row.
    if (isFromMarket) {
      return mSnapshots.size() + 1;
    } else {
      return mSnapshots.size();
    }
  }

  @Override
  public long getItemId(int index) {
    return super.getItemId(index);
  }

  @Override
  public int getItemViewType(int position) {
    return super.getItemViewType(position);
  }

  public void update(Query keyRef, DatabaseReference dataRef) {
    this.keyRef = keyRef;
    this.dataRef = dataRef;
    // Any previous array is cleaned up and the list refreshed before the new array replaces it.
    if (mSnapshots != null) {
      FirebaseCrashlytics.getInstance()
          .log("Clearing up FIArray before creating new one in " + TAG);
      mSnapshots.cleanup();
      notifyDataSetChanged();
    }
    // Create the snapshot array for the given refs
    mSnapshots = new CgFirebaseIndexArray(keyRef, dataRef,
        new SnapshotParser<CgIndices>() {
          @NonNull
          @Override
          public CgIndices parseSnapshot(@NonNull DataSnapshot snapshot) {

            return (snapshot.getValue(CgIndices.class));
          }
        });
    if (dataSnapShotList == null) {
      dataSnapShotList = new ArrayList<>();
    } else {
      dataSnapShotList.clear();
    }
    // The cleared list is replaced by the list returned from the new array, which becomes the
    // source for binding and clicks.
    dataSnapShotList = mSnapshots.getDataRefDataSnapshot();
    // The check keeps this adapter from being registered twice on the same array.
    if (!mSnapshots.isListening(this)) {
      mSnapshots.addChangeEventListener(this);
    }
  }
}
