/*
 * Collects a name for a new watchlist and, once it passes validation, opens the scrip search
 * screen with that name, a new-watchlist flag and a count. onCreate reads the count and the list
 * of existing names from the arguments. onCreateView inflates the layout, sets up the host's
 * shared toolbar and drawer, and sends both the save button and the keyboard's done action to
 * onClick. onClick runs validateInput before navigating, and navigation only happens through
 * MainActivity.switchContent.
 */
package air.com.religare.iPhone.dashboard.watchlist;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripFragment;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class AddWatchlistsFragment extends Fragment implements View.OnClickListener {

    public static String TAG = "AddWatchlistsFragment";
    Fragment newContent = null;
    String backPressedTag;
    private EditText editWatchListName;
    private FloatingActionButton saveFab;
    /**
     * Read from the CNT argument, and 0 when there are no arguments; it is passed on unchanged
     * under the same key.
     */
    int watchListCount = 0;
    /**
     * Replaced by the WATCHLIST_LIST argument when that key is present, so it can end up null,
     * which validateInput allows for.
     */
    ArrayList<String> watchlistName = new ArrayList<>();

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     */
    public static AddWatchlistsFragment newInstance(String param1, String param2) {
        AddWatchlistsFragment fragment = new AddWatchlistsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when the context is null or is not a MainActivity; otherwise the host performs
     * the switch, and allowBack is passed through unchanged.
     */
    public static void switchFragment(Context context, Fragment fragment, String newFragTag, boolean allowBack) {
        if (context == null)
            return;

        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.switchContent(fragment, newFragTag, allowBack);
        }

    }

    /**
     * Stops at the first failing check and shows that check's snackbar: a name of only spaces
     * fails the empty check, and an existing name fails the duplicate check.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(editWatchListName.getText().toString().trim())) {
            CgUtils.showSnackBar(getActivity(), getString(R.string.enter_watchlist_name));
            return false;
        }
        if (watchlistName != null) {
            // Compares the upper-cased, trimmed input, so a stored name matches only if it is
            // kept in upper case.
            if (watchlistName.contains(editWatchListName.getText().toString().trim().toUpperCase())) {
                CgUtils.showSnackBar(getActivity(), getString(R.string.watchlist_name_present));
                return false;
            }
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_save:

                boolean result = validateInput();
                if (result) {
                    CgUtils.isNavigationPlaceOrderCall = false;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("NEW_WATCHLIST", true);
                    // The name is trimmed before it is passed on, like the text checked for
                    // duplicates.
                    bundle.putString("WATCHLIST_NAME", editWatchListName.getText().toString().trim());
                    bundle.putInt("CNT", watchListCount);
                    newContent = new CgSearchScripFragment();
                    newContent.setArguments(bundle);
                    // Tag under which the search fragment is added; allowBack true lets back
                    // navigation return here.
                    backPressedTag = "AddScriptWatchlistsFragment";
                    switchFragment(getActivity(), newContent, backPressedTag, true);

                }


                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // Without arguments the count stays 0 and the name list stays empty, so only the
        // empty-name check can fail.
        if (getArguments() != null) {

            watchListCount = getArguments().getInt("CNT");

            // The key is checked first so that the empty default list is kept when no list was
            // passed.
            if (getArguments().containsKey("WATCHLIST_LIST")) {
                watchlistName = getArguments().getStringArrayList("WATCHLIST_LIST");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_watchlists, container, false);
        editWatchListName = view.findViewById(R.id.ed_tx_watchlist_search);
        // These are static views owned by MainActivity, so the changes made here stay in place for
        // whichever screen is shown next.
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(1);
        MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.add_watchlist_title));
        CgUtils.isDrawerOpen = false;
        CgUtils.showLog(TAG, "isDrawerOpen" + CgUtils.isDrawerOpen);
        saveFab = view.findViewById(R.id.fab_save);
        saveFab.setOnClickListener(this);
        // The flag is cleared before popping, so only one creation reacts to it; the pop is
        // queued, and this view is still built and returned.
        if (CgUtils.backToWatchlist) {
            CgUtils.backToWatchlist = false;
            getActivity().getSupportFragmentManager().popBackStack();
        }

        // The keyboard's "done" action triggers the save button
        editWatchListName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // performClick runs onClick, so the keyboard path gets the same validation;
                // returning false lets the text view apply its own default handling of the action
                // as well.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    saveFab.performClick();
                    return false;
                }
                return false;
            }
        });


        return view;
    }



}
