/*
 * Shows a list of CgIndices records from a Firebase query in a RecyclerView, where
 * FirebaseRecyclerAdapter keeps the snapshots and calls onBindViewHolder for each row. Each bind
 * passes the row's previous LTP to the view holder, found by the row's database key in
 * prevIndices, and then stores the new model under that key. The selected row is the shared static
 * CgUtils.sensexSelected. Binding that row reports its data to the click interface, and a tap
 * moves the selection there and rebinds every row. Outside the login fragment the selected row
 * gets the visible marker and a background chosen by the sign of CV.
 */
package air.com.religare.iPhone.cloudganga.login;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgIndexClickInterface;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.util.HashMap;

public class CgIndexListFirebaseAdapter extends FirebaseRecyclerAdapter<CgIndices, CgIndexViewHolder> {

  CgIndexClickInterface clickInterface;
  /**
   * Last model bound for each database key, so the next bind of that key can hand its old LTP to
   * the view holder; this class only adds entries, so it grows with the set of keys seen.
   */
  private HashMap<String, CgIndices> prevIndices;

  FirebaseRecyclerOptions<CgIndices> options;

  public CgIndexListFirebaseAdapter(FirebaseRecyclerOptions<CgIndices> options,
      CgIndexClickInterface clickInterface) {
    super(options);
    this.clickInterface = clickInterface;
    prevIndices = new HashMap<>();
  }

  @Override
  protected void onBindViewHolder(CgIndexViewHolder holder, final int position,
      final CgIndices model) {

    /*
     * binds the item together with the previously received LTP of the same key
     * */
    if (model != null) {
      try {
        String item = getRef(position).getKey();
        // A missing entry means the key is bound for the first time, so 0 is passed as the
        // previous LTP; for example a key first bound with LTP 100 and next with LTP 105 is shown
        // the second time with a previous LTP of 100.
        CgIndices cgIndices = prevIndices.get(item);
        if (cgIndices != null) {
          holder.bindData(model, cgIndices.LTP, false);
        } else {
          holder.bindData(model, 0, false);
        }
        // Stored after binding so the following bind of this key compares against this value.
        prevIndices.put(item, model);

      } catch (Exception e) {
        e.printStackTrace();
      }

      /*
       * if this is the selected index then click interface is informed of its data
       * */
      if (position == CgUtils.sensexSelected) {
        clickInterface.onDataReceived(model);
      }

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The position captured at bind time can be stale by the time of the tap, so the
          // holder's current adapter position is read; NO_POSITION means the row is being removed
          // or is not laid out yet.
          int position = holder.getAdapterPosition();
          if (position == RecyclerView.NO_POSITION) {
            return;
          }
          if (clickInterface != null && getSnapshots().size() > 0) {
            clickInterface
                .onIndexClicked(position, model.SID, getRef(position).getKey(),
                    model.IN, model.IC);
          }
          // The selection moves even with no listener or no snapshots; rebinding the full range
          // lets the old row drop its highlight and the new one take it.
          CgUtils.sensexSelected = position;
          notifyItemRangeChanged(0, getItemCount());
        }
      });

      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          clickInterface.onIndexLongClicked();
          return true;
        }
      });

    }

    // In the login fragment the marker and background are left as they are; elsewhere the
    // highlight follows sensexSelected.
    if (CgUtils.currentFragment != FragmentEnum.LOGIN_FRAGMENT) {
      if (CgUtils.sensexSelected != position) {

        holder.itemView.findViewById(R.id.img_market_up).setVisibility(View.INVISIBLE);

        holder.layoutSensexList.setBackgroundColor(
            holder.itemView.getContext().getResources()
                .getColor(R.color.white));
      } else {

        holder.itemView.findViewById(R.id.img_market_up).setVisibility(View.VISIBLE);

        // A CV of 0 or more picks dim green, and a negative CV picks dim red.
        if (model.CV >= 0) {
          holder.layoutSensexList.setBackgroundColor(
              holder.itemView.getContext().getResources().getColor(R.color.dim_green));
        } else {
          holder.layoutSensexList.setBackgroundColor(
              holder.itemView.getContext().getResources().getColor(R.color.dim_red));
        }
      }
    }
  }

  @Override
  public CgIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return CgIndexViewHolder.getInstance(parent);
  }

}
