/*
 * Builds the contact screen and adapts it to its host activity. Inside MainActivity it locks the
 * drawer closed, shows a back icon and fills a profile header for either a logged-in user or a
 * guest. Inside CgPreLoginMarketActivity it clears the toolbar title and hides the header. Both
 * query spinners get their items from one array resource. Three rows start a phone dial, an email
 * chooser and an escalation page.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

public class ContactUsFragment extends Fragment {

    /**
     * Log tag used when the dial or email actions fail.
     */
    String TAG = ContactUsFragment.class.getSimpleName();

    LinearLayout layoutProfile;
    TextView userName;
    TextView userId;
    SharedPreferences sharedPreferences;

    TextView tvProfileUserName;
    TextView tvProfileUserId;
    LinearLayout layoutNameDetail;

    /**
     * Personal details read from the repository for a logged-in user. Stays null for guests, for
     * other hosts, or when the repository has no entry.
     */
    CgTradingAccPersonalEntity tradingAccPersonalEntity;

    View view;

    TextView tvProfileMainValue;
    TextView tvUpdateValue;
    TextView tvUpdatePercent;
    Spinner spQueryGroup;
    Spinner spSubQueryGroup;
    LinearLayout layoutCall;
    LinearLayout layoutEmail;
    LinearLayout layoutEscalate;
    Toolbar toolbar;

    public ContactUsFragment() {
        // Required empty public constructor
    }

    /**
     * Finds every view first, then fills the profile, then wires the spinners and click listeners.
     * The listeners rely on the layout fields assigned above them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);

        // In MainActivity this screen acts as a child page, so the drawer is locked closed and the
        // hamburger is swapped for a back image.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode((DrawerLayout.LOCK_MODE_LOCKED_CLOSED));
            MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
            CgUtils.isDrawerOpen = false;
        } else if (getActivity() instanceof CgPreLoginMarketActivity) {
            // The toolbar belongs to the host activity, not to this fragment's layout, so it is
            // looked up through getActivity().
            toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_prelogin_market_activity);
            toolbar.setTitle("");
        }
        tvProfileMainValue = (TextView) view.findViewById(R.id.profile_main_value);
        tvUpdateValue = (TextView) view.findViewById(R.id.update_value);
        tvUpdatePercent = (TextView) view.findViewById(R.id.update_percentage);
        spQueryGroup = (Spinner) view.findViewById(R.id.sp_select_query_group);
        spSubQueryGroup = (Spinner) view.findViewById(R.id.sp_select_sub_query_group);

        layoutProfile = (LinearLayout) view.findViewById(R.id.include_profile);
        // The name and id views sit inside the included profile layout, so they are looked up from
        // layoutProfile rather than from the root view.
        userName = (TextView) layoutProfile.findViewById(R.id.tv_profile_user_name);
        userId = (TextView) layoutProfile.findViewById(R.id.tv_profile_user_id);
        layoutNameDetail = (LinearLayout) layoutProfile.findViewById(R.id.layout_name_detail);

        layoutCall = (LinearLayout) view.findViewById(R.id.layout_call);
        layoutEmail = (LinearLayout) view.findViewById(R.id.layout_email);
        layoutEscalate = (LinearLayout) view.findViewById(R.id.layout_escalate);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        if (getActivity() instanceof MainActivity) {

            // A logged-in user is shown the "uname" preference, which is empty if it was never
            // saved, plus the client name from the repository. A guest gets a number and name from
            // CgUtils instead.
            if (!CgUtils.isGuestLogin(getActivity())) {
                userId.setText(sharedPreferences.getString("uname", ""));

                CgTradingAccPersonalRepository repository = new CgTradingAccPersonalRepository(getActivity().getApplication());
                tradingAccPersonalEntity = repository.getTradingAccPersonalEntity();
                // With no stored entity the name view keeps whatever text the layout gives it.
                if (tradingAccPersonalEntity != null)
                    userName.setText(tradingAccPersonalEntity.getClientName());

                if (layoutProfile != null)
                    layoutProfile.setVisibility(View.VISIBLE);

            } else {
                userId.setText(CgUtils.getGuestUserNumber(getActivity()));
                userName.setText(CgUtils.getGuestUserName(getActivity()));
            }
        } else {
            // Outside MainActivity no user is known, so the header is removed from layout
            // entirely.
            if (layoutProfile != null)
                layoutProfile.setVisibility(View.GONE);
        }

        // One adapter backs both spinners, so the sub-query spinner shows exactly the same items
        // as the query spinner.
        ArrayAdapter<CharSequence> adapterSpinner = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_query, android.R.layout.simple_spinner_item);
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spSubQueryGroup.setAdapter(adapterSpinner);
        spQueryGroup.setAdapter(adapterSpinner);

        layoutCall.setOnClickListener(v -> {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call. Any failure, such as no dialer app, is logged and reported in a
                // snackbar.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "18000000000", null)));
            } catch (Exception e) {
                CgUtils.showLog(TAG, "Error " + e.toString());
                CgUtils.showSnackBar(getActivity(), "Can not perform this action");
            }
        });

        layoutEmail.setOnClickListener(view -> {
            // The message/rfc822 type narrows the chooser to apps that handle email. The recipient
            // array and subject are filled in ahead of time.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brokerage.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Help & Support");
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."));
            } catch (ActivityNotFoundException e) {
                CgUtils.showLog(TAG, e.getMessage().toString());
            }
        });

        layoutEscalate.setOnClickListener(view -> {
            // The escalation page is opened through the CgUtils helper instead of inside this
            // app's own views.
            CgUtils.openChromeCustomTab(getActivity(), "https://www.brokerage.example/escalation-matrix/");
        });

        return view;
    }
}
