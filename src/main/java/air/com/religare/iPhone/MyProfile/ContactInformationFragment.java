/*
 * Shows the signed-in client's contact details on a profile screen. When the view is created it
 * sets the title on the shared MainActivity toolbar and locks the navigation drawer closed. It
 * then reads one personal-account record from the local repository and copies the name, email,
 * mobile number and a composed mailing address into the layout's text views. The user id comes
 * from default shared preferences under "uname", separately from the repository record.
 */
package air.com.religare.iPhone.MyProfile;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

public class ContactInformationFragment extends Fragment {

    private TextView profileMainValue;
    private TextView updateValue;
    private TextView updatePercentage;
    private TextView tvProfileEmailAdd;
    private TextView tvProfileEmailAddPrimary;
    private TextView tvProfileMobilePhone;
    private TextView tvProfileMailingAdd;
    /**
     * Read once in onCreateView. When the repository returns null, the name, email, phone and
     * address views keep whatever the layout gives them.
     */
    CgTradingAccPersonalEntity tradingAccPersonalEntity;
    SharedPreferences sharedPreferences;
    TextView userName;
    TextView userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public static ContactInformationFragment newInstance(String param1, String param2) {
        ContactInformationFragment fragment = new ContactInformationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_information, container, false);
        // MainActivity exposes the title and toolbar icon as static views, so these writes change
        // the host's shared toolbar and stay until another screen sets them again.
        MainActivity.mainTitleTextView.setText(getActivity().getResources().getString(R.string.str_my_profile_contact_information_title));
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Keeps the shared drawer flag in step with the lock-closed mode set on the line above.
        CgUtils.isDrawerOpen = false;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        profileMainValue = view.findViewById(R.id.profile_main_value);
        updateValue = view.findViewById(R.id.update_value);
        updatePercentage = view.findViewById(R.id.update_percentage);
        tvProfileEmailAdd = view.findViewById(R.id.tv_profile_email_add);
        tvProfileEmailAddPrimary = view.findViewById(R.id.tv_profile_email_add_primary);
        tvProfileMobilePhone = view.findViewById(R.id.tv_profile_mobile_phone);
        tvProfileMailingAdd = view.findViewById(R.id.tv_profile_mailing_add);
        userName = view.findViewById(R.id.tv_profile_user_name);
        userId = view.findViewById(R.id.tv_profile_user_id);
        // The repository is built from the Application rather than the Activity.
        CgTradingAccPersonalRepository repository = new CgTradingAccPersonalRepository(getActivity().getApplication());
        tradingAccPersonalEntity = repository.getTradingAccPersonalEntity();
        if (tradingAccPersonalEntity != null) {
            userName.setText(tradingAccPersonalEntity.getClientName());
            tvProfileEmailAdd.setText(tradingAccPersonalEntity.getEmail());
            tvProfileMobilePhone.setText(tradingAccPersonalEntity.getMobile());
            // With address1 "A", address2 "B", address3 "C", city "D", state "E", country "F" and
            // pin "1" this gives "A,B,\nC, D,\nE, F,\nPIN CODE :1", which is four lines. A null
            // field is appended as the text null by Java string concatenation.
            String mailing = tradingAccPersonalEntity.getAddress1() + "," + tradingAccPersonalEntity.getAddress2() + ",\n" + tradingAccPersonalEntity.getAddress3() + ", " + tradingAccPersonalEntity.getCity() + ",\n" + tradingAccPersonalEntity.getState() + ", " + tradingAccPersonalEntity.getCountry() + ",\nPIN CODE :" + tradingAccPersonalEntity.getPinCode();
            tvProfileMailingAdd.setText(mailing);
        }
        // This sits outside the null check, so the id is shown even when there is no record. It is
        // empty when the preference is absent.
        userId.setText(sharedPreferences.getString("uname", ""));
        return view;
    }
}
