/*
 * Hosts the research screens behind MainActivity's toolbar spinner and swaps a
 * CgEquityInvestmentParentFragment for the chosen research type into frame_research_parent. The
 * static researchTypeSelected holds the current type and is written from notification arguments,
 * restored arguments, spinner picks and the guest rules. When opened from a notification, onCreate
 * maps the topic to type 0 or 1 and keeps the bundle, which is handed once to the next child
 * fragment. onDestroyView stores the type and page in the arguments so onCreateView can restore
 * them, and onResume and onPause show the spinner in place of the toolbar title and hide it again.
 */
package air.com.religare.iPhone.cloudganga.research;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.research.equityInvestment.CgEquityInvestmentParentFragment;
import air.com.religare.iPhone.cloudganga.utils.CloudGangaUtils;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;
import java.util.List;

public class CgResearchParentFragment extends Fragment implements CloudGangaUtils.APICallback {

    private final static String TAG = CgResearchParentFragment.class.getSimpleName();
    /**
     * Static, so the value is shared by every instance and outlives a single fragment's view.
     */
    public static int researchTypeSelected;
    /**
     * Set only when opened from a notification, and cleared once a child fragment has received it,
     * so it is applied a single time.
     */
    Bundle bundleFromNotification;
    Spinner spinner;
    ProgressDialog progressDialog;
    private View view;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Saved into the arguments in onDestroyView; it changes only through setViewPagerSelectedPage.
     */
    int viewPagerSelectedPage = 0;

    public CgResearchParentFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        editor = sharedPreferences.edit();
        Bundle bundle = this.getArguments();
        // Both the key and a true value are required, so a bundle carrying false is treated as a
        // normal open.
        if (bundle != null && bundle.containsKey("IS_NOTIFICATION_CLICKED") && bundle.getBoolean("IS_NOTIFICATION_CLICKED")) {
            bundleFromNotification = bundle;
            String topic = bundleFromNotification.getString("topic");
            // A topic equal to eqiKey plus suffixA selects type 0, and any other topic selects
            // type 1. A missing topic makes this call throw.
            if (topic.contentEquals(FirebaseUtils.eqiKey + FirebaseUtils.suffixA)) {
                researchTypeSelected = 0;
            } else {
                researchTypeSelected = 1;
            }
            // This bundle is the fragment's own arguments object, so writing ResearchType here is
            // what lets onCreateView pick up the type below.
            bundleFromNotification.putInt("ResearchType", researchTypeSelected);
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.stringPleasewait));
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_research_parent, container, false);

        // The arguments come either from the notification handling in onCreate or from the bundle
        // onDestroyView saved earlier.
        if (getArguments() != null && getArguments().containsKey("ResearchType")) {
            researchTypeSelected = getArguments().getInt("ResearchType");
            if (getArguments().containsKey("ResearchViewpagerSelectedPosition")) {
                viewPagerSelectedPage = getArguments().getInt("ResearchViewpagerSelectedPosition");
            }
        }
        setUpToolBarSpinner();
        return view;
    }

    private void setUpToolBarSpinner() {
        List<String> researchTypes;

        // Guests get their own list of types and always start on type 0.
        if (CgUtils.isGuestLogin(getActivity())) {
            String[] mStringArray = getActivity().getResources().getStringArray(R.array.arr_research_types_guest);
            researchTypes = Arrays.asList(mStringArray);
            researchTypeSelected = 0;
        } else {
            String[] mStringArray = getActivity().getResources().getStringArray(R.array.arr_research_types);
            researchTypes = Arrays.asList(mStringArray);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.watchlist_spinner_menu_item, researchTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner = ((MainActivity) getActivity()).getToolbarSpinner();
        spinner.setAdapter(adapter);
        // The selection is set before the listener is attached, and the spinner then reports it
        // through the listener, which is how the first child fragment is normally loaded.
        spinner.setSelection(researchTypeSelected);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Fragment viewPagerFragment = new CgEquityInvestmentParentFragment();
                int currentResearchType;
                // If the hosted child is already an equity-investment parent, its ResearchType is
                // read. Otherwise -1 ensures any position counts as a change.
                if (!getChildFragmentManager().getFragments().isEmpty() && getChildFragmentManager().getFragments().get(0) instanceof CgEquityInvestmentParentFragment) {
                    viewPagerFragment = (CgEquityInvestmentParentFragment) getChildFragmentManager().getFragments().get(0);
                    currentResearchType = viewPagerFragment.getArguments().getInt("ResearchType");
                } else {
                    currentResearchType = -1;
                }
                // When the type has not changed, the existing child fragment is reused and
                // replaced with itself.
                if (currentResearchType != position) {
                    switch (position) {
                        case 0:
                            viewPagerFragment = CgEquityInvestmentParentFragment.newInstance(position);
                            break;
                        case 1:
                            viewPagerFragment = CgEquityInvestmentParentFragment.newInstance(position);
                            break;
                        case 2:
                            // Type 2 handles its own fragment switch or the guest prompt, which is
                            // why the block below skips position 2.
                            showPersonalisedResearchList();
                            break;
                    }
                }

                if (position != 2) {
                    if (bundleFromNotification != null) {
                        // The notification bundle replaces the new fragment's arguments, and the
                        // ResearchType written in onCreate travels with it.
                        viewPagerFragment.setArguments(bundleFromNotification);
                        bundleFromNotification = null;
                    }
                    switchContent(viewPagerFragment);
                    // Only types 0 and 1 are recorded here, because showPersonalisedResearchList
                    // sets type 2.
                    researchTypeSelected = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                CgUtils.showLog(TAG, "Spinner Nothing Selected");
            }
        });
    }

    private void switchContent(Fragment fragment) {
        CgUtils.showLog(TAG, "Switch Content");
        // Skips the transaction when the activity is gone or closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            CgUtils.hiddenKeyboard(getActivity());
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager == null) {
                fragmentManager = getActivity().getSupportFragmentManager();
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_from_left, R.anim.fade_out,
                    R.anim.fade_in, R.anim.slide_out_to_right);
            // commitAllowingStateLoss lets this run even after the activity has saved its state,
            // but such a transaction can be lost if the state is later restored.
            fragmentTransaction.replace(R.id.frame_research_parent, fragment, fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 with RESULT_OK comes back from the login prompt. Success selects
        // personalised research (2), and anything else puts the spinner back on the last recorded
        // type.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            boolean isLoggedIn = false;
            if (bundle != null) {
                isLoggedIn = bundle.getBoolean("loginPopUpResponse", false);
            }
            if (isLoggedIn) {
                if (spinner != null) {
                    spinner.setSelection(2);
                } else {
                    showPersonalisedResearchList();
                }
            } else {
                if (spinner != null) {
                    spinner.setSelection(researchTypeSelected);
                }
            }
        }
    }

    @Override
    public void onResponse(Object successResponse) {

    }

    private void dismissProgressDialog() {
        // Dismisses only a dialog that is showing on a fragment that is still attached.
        if (progressDialog != null && progressDialog.isShowing() && !isDetached()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // A fresh bundle replaces the old arguments, so the notification flag is dropped and a
        // rebuilt view restores only the type and pager page.
        Bundle bundle = new Bundle();
        bundle.putInt("ResearchType", researchTypeSelected);
        bundle.putInt("ResearchViewpagerSelectedPosition", viewPagerSelectedPage);
        try {
            // setArguments throws once the fragment's state has been saved, so that case is logged
            // instead of crashing.
            setArguments(bundle);
        } catch (Exception e) {
            CgUtils.showLog(TAG, e.getMessage());
        }
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns the toolbar to a plain title when this screen leaves the foreground.
        if (getActivity() != null && ((MainActivity) getActivity()).getToolbarSpinner().getVisibility() == View.VISIBLE) {
            ((MainActivity) getActivity()).getToolbarSpinner().setVisibility(View.GONE);
            MainActivity.mainTitleTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).getToolbarSpinner().setVisibility(View.VISIBLE);
        MainActivity.mainTitleTextView.setVisibility(View.GONE);
        MainActivity.toolbar.setTitle("");

        // Opened from a notification, the drawer is locked closed and a back icon replaces the
        // hamburger. Otherwise the normal hamburger and logo are shown.
        if (getArguments() != null && getArguments().containsKey("IS_NOTIFICATION_CLICKED")) {
            CgUtils.isDrawerOpen = false;
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        } else {
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            CgUtils.isDrawerOpen = true;
        }
        ((MainActivity) getActivity()).imgSearch.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setBellIconVisibility(View.VISIBLE);
    }

    public void setViewPagerSelectedPage(int viewPagerSelectedPage) {
        this.viewPagerSelectedPage = viewPagerSelectedPage;
    }

    public void showPersonalisedResearchList() {
        // Set before the guest check, so a guest briefly records type 2 until the spinner is reset
        // below.
        researchTypeSelected = 2;
        // A non-empty GUEST_USER preference marks a guest, who gets the open-account sheet instead
        // of personalised research and is sent back to the first type.
        if (!TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))) {
            CgUtils.showOpenAccountBottomDialogFragment(getChildFragmentManager(), "PersonalisedResearch");
            ((MainActivity) getActivity()).getToolbarSpinner().setSelection(0);
        } else {
            // Logged-in users get type 2, and any pending notification bundle is passed to this
            // fragment once.
            Fragment viewPagerFragment = CgEquityInvestmentParentFragment.newInstance(2);
            if (bundleFromNotification != null) {
                viewPagerFragment.setArguments(bundleFromNotification);
                bundleFromNotification = null;
            }
            switchContent(viewPagerFragment);
        }
    }
}
