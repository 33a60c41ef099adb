/*
 * Declares the callbacks a watchlist list raises to its host: a click, a long click, and a
 * per-scrip button click carrying Firebase snapshots.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

import com.google.firebase.database.DataSnapshot;

import java.util.List;

public interface WatchlistCallbackListener {
    void onItemClicked(int position);
    void onItemLongClicked(int pos);
    void onWatchlistButtonClick(int ScripPosition, String ScripType, List<DataSnapshot> myWatchlistScrips);
}
