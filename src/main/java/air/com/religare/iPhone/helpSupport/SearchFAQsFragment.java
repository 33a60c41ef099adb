/*
 * Lets the user search FAQ strings from a resource array and shows the matches in a list. The
 * fragment listens to its own search box. Typing three or more characters replaces the adapter's
 * list with the results of CgUtils.filterSearchFaq, and shorter text brings back the full list by
 * rebuilding the adapter through initList. In the main host it also locks the drawer and shows the
 * back-button image.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.SimpleDividerItemDecoration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchFAQsFragment extends Fragment implements TextWatcher {


    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    EditText editTextSearch;
    String arrSearchFaqValues[];
    List<String> filteredList;
    List<String> searchFaqList;
    SearchFAQsRecyclerViewAdapter searchFAQsRecyclerViewAdapter;
    View view;

    /**
     * Builds a fresh adapter over the full resource array and sets it on the list every time, so
     * any earlier filter is discarded; mRecyclerView must already be found before this runs.
     */
    public void initList() {
        searchFaqList = new ArrayList<>();
        arrSearchFaqValues = getActivity().getResources().getStringArray(R.array.array_search_faqs);
        searchFaqList = Arrays.asList(arrSearchFaqValues);
        searchFAQsRecyclerViewAdapter = new SearchFAQsRecyclerViewAdapter(getActivity(), searchFaqList);
        mRecyclerView.setAdapter(searchFAQsRecyclerViewAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_search_faqs, container, false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            CgUtils.isDrawerOpen = false;

        }


        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_search_faqs);
        mLayoutManager = new LinearLayoutManager(getActivity());
        editTextSearch = (EditText) view.findViewById(R.id.ed_tx_search_faqs);
        initList();
        // Starts empty so the first clear in onTextChanged has a list to act on.
        filteredList = new ArrayList<>();

        mRecyclerView.setLayoutManager(mLayoutManager);
        editTextSearch.addTextChangedListener(this);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        return view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "lo" shows the full list and "log" filters it. Only the length of the whole
        // text is checked, so spaces count toward the three characters.
        if (s.toString().length() >= 3) {
            filteredList.clear();
            filteredList = CgUtils.filterSearchFaq(searchFaqList, s.toString());
            // The adapter only swaps its reference, so the explicit notify below is what redraws
            // the rows.
            searchFAQsRecyclerViewAdapter.updateList(filteredList);
            searchFAQsRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            initList();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
