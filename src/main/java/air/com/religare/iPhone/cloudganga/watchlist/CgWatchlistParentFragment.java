/*
 * Hosts the watchlist screen, where a spinner in the activity toolbar picks one of five positions
 * and each position swaps a child screen into frame_parent_watchlist. Each selection is saved in
 * default shared preferences under "watchlistType". onResume reads that value back and reselects
 * it, so the last chosen type is restored. onResume also shows the spinner in place of the main
 * title, and onPause reverses this only while the spinner is still visible. As an APICallback it
 * acts only on a no-connection result, by showing a snackbar.
 */
package air.com.religare.iPhone.cloudganga.watchlist;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.DynamiApplication;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.netPosition.CgNetPositionWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.predefined.CgPreDefinedWatchlistFragment;
import air.com.religare.iPhone.cloudganga.watchlist.recentlyViewedWatchlist.CgRecentlyViewedWatchlistFragment;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.FragmentEnum;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

public class CgWatchlistParentFragment extends Fragment implements CloudGangaUtils.APICallback {

    /**
     * The inflated layout; it is replaced each time onCreateView runs.
     */
    View view;
    SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and shared by the listener and onCreateView. Each put is followed
     * by commit, so the write is finished before the next line runs.
     */
    SharedPreferences.Editor editor;
    static final String TAG = CgWatchlistParentFragment.class.getSimpleName();
    /**
     * The position last read from preferences in onResume. It defaults to 0, the first spinner
     * entry, when nothing has been saved yet.
     */
    int selectedWatchlistType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences and editor must exist before onCreateView and onResume run, because both use
        // them. The fragment lifecycle calls onCreate first, which guarantees this.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_watchlist_parent, container, false);
        // Records in shared static state that the watchlist screen is the one now showing.
        CgUtils.currentFragment = FragmentEnum.WATCHLIST_FRAGMENT;

        // Spinner positions follow the order of array_watchlist_types. The switch below maps
        // positions 0 to 4 to child screens, so reordering the array changes which screen opens.
        List<String> watchlistTypes = Arrays.asList(getActivity().getResources().getStringArray(R.array.array_watchlist_types));
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.watchlist_spinner_menu_item, watchlistTypes);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Clears the toolbar title text, so only the spinner labels this screen.
        MainActivity.toolbar.setTitle("");
        ((MainActivity) getActivity()).getToolbarSpinner().setAdapter(arrayAdapter);

        ((MainActivity) getActivity()).getToolbarSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Every pick replaces the child without adding to the back stack, so pressing Back
            // does not step through earlier choices.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A position past 4 replaces no child but is still saved as "watchlistType".
                switch (i) {
                    case 0:
                        CgMyWatchlistFragment myWatchlistFragment = new CgMyWatchlistFragment();
                        switchContent(myWatchlistFragment, CgMyWatchlistFragment.class.getSimpleName(), false);
                        break;

                    case 1:
                        CgPreDefinedWatchlistFragment preDefinedWatchlistFragment = new CgPreDefinedWatchlistFragment();
                        switchContent(preDefinedWatchlistFragment, CgPreDefinedWatchlistFragment.class.getSimpleName(), false);
                        break;

                    case 2:
                        // Positions 2 and 3 use the same fragment class with different arguments,
                        // "RECENT" and "FAVORITES", and the same tag. The replace swaps one for
                        // the other.
                        CgRecentlyViewedWatchlistFragment recentlyViewedFragment = CgRecentlyViewedWatchlistFragment.getInstance("RECENT");
                        switchContent(recentlyViewedFragment, CgRecentlyViewedWatchlistFragment.class.getSimpleName(), false);
                        break;

                    case 3:
                        CgRecentlyViewedWatchlistFragment watchlistFragment = CgRecentlyViewedWatchlistFragment.getInstance("FAVORITES");
                        switchContent(watchlistFragment, CgRecentlyViewedWatchlistFragment.class.getSimpleName(), false);
                        break;

                    case 4:
                        switchContent(new CgNetPositionWatchlistFragment(), CgNetPositionWatchlistFragment.class.getSimpleName(), false);
                        break;
                }
                // The position is saved after the switch, and onResume reads it back. For example,
                // picking position 3 saves 3, and the next resume reselects the favorites child.
                editor.putInt("watchlistType", i);
                editor.commit();
                CgUtils.showLog(TAG, "i " + i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Overwrites any stored "sortId" with 101 each time the view is created.
        editor.putInt("sortId", 101).commit();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The visibility check makes onPause undo the toolbar state that onResume set, and do
        // nothing if the spinner is already hidden.
        if(((MainActivity)getActivity()).getToolbarSpinner().getVisibility() == View.VISIBLE) {
            ((MainActivity) getActivity()).getToolbarSpinner().setVisibility(View.GONE);
            MainActivity.mainTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Any response other than an Integer equal to RESULT_NO_CONNECTION is ignored. The inner
        // check keeps a fragment that is detached, with no activity, from reaching the
        // application.
        if(response instanceof Integer && ((Integer)response) == CloudGangaUtils.RESULT_NO_CONNECTION)
            if(getActivity() != null && isAdded())
                ((DynamiApplication)getActivity().getApplication()).noInternetConnectionSnackBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).getToolbarSpinner().setVisibility(View.VISIBLE);
        MainActivity.mainTitleTextView.setVisibility(View.GONE);
        ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
        MainActivity.imgHamburger.setVisibility(View.VISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
        CgUtils.isDrawerOpen = true;
        // Falls back to position 0 when no type has been saved.
        selectedWatchlistType = sharedPreferences.getInt("watchlistType", 0);
        ((MainActivity)getActivity()).getToolbarSpinner().setSelection(selectedWatchlistType);

        CgUtils.showLog(TAG, "-> "+selectedWatchlistType);
    }

    /**
     * With addToBackStack true, it uses the activity's fragment manager and adds a back stack
     * entry. With false, it uses this fragment's child manager. Both replace whatever is in
     * frame_parent_watchlist. commitAllowingStateLoss does not throw after state is saved, but the
     * change may then be lost on restore. Every call in this class passes false.
     */
    public void switchContent(Fragment fragment, String fTag, boolean addToBackStack) {
        CgUtils.showLog(fTag, "switchContent");
        // Returns without changes if the activity is gone or finishing, since both managers depend
        // on it.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The keyboard is hidden before the new child appears.
        CgUtils.hiddenKeyboard(getActivity());
        if (addToBackStack) {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left,
                    R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right).replace(R.id.frame_parent_watchlist, fragment,
                    fTag).addToBackStack(null).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_left,
                    R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right).replace(R.id.frame_parent_watchlist, fragment,
                    fTag).commitAllowingStateLoss();
        }
    }
}
