package air.com.religare.iPhone.MyProfile;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.login.mpin.SetMPinFragment;
import air.com.religare.iPhone.cloudganga.research.preferences.CgPreferencesFragment;
import air.com.religare.iPhone.databinding.FragmentMyProfileBinding;
import air.com.religare.iPhone.helpSupport.HelpAndSupportFragment;
import air.com.religare.iPhone.helpSupport.YourFeedbackFragment;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * The profile menu, opened from the drawer's settings and profile icon and from the "PCR" links.
 * Each row opens its screen in MainActivity's content frame: contact information, password and
 * security (change password, change M-PIN), trading and notification preferences, help and
 * feedback.
 */
public class MyProfileFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "MyProfileFragment";
    FragmentMyProfileBinding binding;

    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyProfileBinding.inflate(inflater, container, false);
        binding.tvMyProfile.setOnClickListener(this);
        binding.rlPwdSecurity.setOnClickListener(this);
        binding.rlChangePassword.setOnClickListener(this);
        binding.rlChangeMpin.setOnClickListener(this);
        binding.rlTradPref.setOnClickListener(this);
        binding.rlNotPref.setOnClickListener(this);
        binding.rlHelp.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        // Changing the M-PIN needs one to be set.
        binding.rlChangeMpin.setVisibility(CgUtils.isMPinSet(getActivity()) ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A top-level screen of the drawer: hamburger, logo and an unlocked drawer.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            MainActivity.mainTitleTextView.setText(getString(R.string.str_my_profile_title));
            MainActivity.imgHamburger.setVisibility(View.VISIBLE);
            MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo);
            CgUtils.isDrawerOpen = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_pwd_security) {
            View options = binding.llPwSecurityHiddenLayout;
            options.setVisibility(options.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_my_profile) {
            switchFragment(ContactInformationFragment.newInstance("", ""), "ContactInformationFragment");
        } else if (id == R.id.rl_change_password) {
            switchFragment(PasswordSecurityFragment.newInstance(), PasswordSecurityFragment.TAG);
        } else if (id == R.id.rl_change_mpin) {
            switchFragment(SetMPinFragment.Companion.getInstance(), "SetMPinFragment");
        } else if (id == R.id.rl_trad_pref) {
            switchFragment(new TradingPreferencesFragmentNew(), TradingPreferencesFragmentNew.TAG);
        } else if (id == R.id.rl_not_pref) {
            switchFragment(new CgPreferencesFragment(), CgPreferencesFragment.class.getSimpleName());
        } else if (id == R.id.rl_help) {
            switchFragment(new HelpAndSupportFragment(), HelpAndSupportFragment.TAG);
        } else if (id == R.id.rl_feedback) {
            switchFragment(YourFeedbackFragment.newInstance("", ""), "YourFeedbackFragment");
        }
    }

    /**
     * The row's screen goes on the back stack, so back returns to this menu.
     */
    private void switchFragment(Fragment fragment, String tag) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).switchContent(fragment, tag, true);
        }
    }
}
