/*
 * Renders each watchlist as a row with its name, its CNT out of 20 and a marker when IS_D is set,
 * and tracks one selected row. A tap on the row or its radio button records the position, redraws
 * so only that radio stays checked, and passes the position to the listener given by the owning
 * dialog.
 */
package air.com.religare.iPhone.cloudganga.getquote.watchlist;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/*
 * This class is the Listview adapter used in SelectWatchlistDialog.
 */
public class SelectWatchListItemAdapter extends ArrayAdapter<CgMyWatchlist> {

  Context context;
  List<CgMyWatchlist> myWatchlistList;
  int layoutId;
  private WatchlistSelectedListener onClickListener;

  /**
   * -1 means no row is checked; rows are compared against it on every redraw.
   */
  private int selectedPosition = -1;

  public SelectWatchListItemAdapter(@NonNull Context context, @LayoutRes int resource, List<CgMyWatchlist> objects, WatchlistSelectedListener onClickListener) {
    super(context, resource, objects);
    this.context = context;
    this.myWatchlistList = objects;
    this.layoutId = resource;
    this.onClickListener = onClickListener;

  }

  @Override
  public int getCount() {
    // Counts the held list, which is the same object handed to the superclass, so both counts
    // agree.
    return myWatchlistList.size();
  }

  @NonNull
  @Override
  public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

    LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A fresh row is inflated on every call and convertView is ignored, so the handlers below
    // always bind the current position.
    View item = mInflater.inflate(layoutId, parent, false);
    TextView txt_selected_watchlist_name = (TextView) item.findViewById(R.id.txt_selected_watchlist_name);
    TextView txtNoOfWatchList = (TextView) item.findViewById(R.id.txt_no_of_watchlists);
    TextView tvDefault = (TextView) item.findViewById(R.id.tvDefault);
    RadioButton radioBtnWL = (RadioButton) item.findViewById(R.id.radioBtnWL);

    if (myWatchlistList != null) {
      CgMyWatchlist cgMyWatchlist = myWatchlistList.get(position);
      txt_selected_watchlist_name.setText(cgMyWatchlist.W_N);
      // Shows the count against the fixed cap of 20, for example "5/20".
      txtNoOfWatchList.setText(cgMyWatchlist.CNT + "/" + 20);
      tvDefault.setVisibility(cgMyWatchlist.IS_D ? View.VISIBLE : View.GONE);
      radioBtnWL.setChecked(position == selectedPosition);
      // Both handlers do the same three steps so a tap on the radio button itself also selects the
      // row.
      item.setOnClickListener(view -> {
        selectedPosition = position;
        notifyDataSetChanged();
        onClickListener.onWatchlistSelected(position);
      });
      radioBtnWL.setOnClickListener(v->{
        selectedPosition = position;
        notifyDataSetChanged();
        onClickListener.onWatchlistSelected(position);
      });
    }

    return item;

  }


  /*
   * This interface tells which watchlist the user has selected.
   */
  interface WatchlistSelectedListener {
    /**
     * Receives the index into the list the adapter was built with.
     */
    void onWatchlistSelected(int position);
  }
}
