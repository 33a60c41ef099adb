/*
 * Shows the guest's name, email and mobile number from the GUEST_USER entry in the default shared
 * preferences, and lets the guest open the sign-up page. onViewCreated looks up the views and
 * registers the fragment as their click listener. It then fills the text fields through setValues,
 * so the views must be bound before setValues runs. Taps go to onClick, which swaps in a web view
 * through the hosting MainActivity.
 */
package air.com.religare.iPhone.cloudganga.guestLogin

import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.login.CgWebViewFragment
import air.com.religare.iPhone.utils.CgConstants

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

class GuestProfileFragment : Fragment(), View.OnClickListener {

    val TAG: String = "GuestProfileFragment"

    lateinit var txtName: TextView
    lateinit var txtEmail: TextView
    lateinit var txtMobile: TextView
    lateinit var sharedPreferences: SharedPreferences
    lateinit var layoutBtn: LinearLayout
    lateinit var imageProfile: ImageView
    lateinit var frameImage: FrameLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_guest_profile2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the app-wide default preferences file, so GUEST_USER must be written to that same
        // file elsewhere before anything shows here.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        frameImage = view.findViewById(R.id.frame_image)
        layoutBtn = view.findViewById(R.id.layout_open_account)
        txtName = view.findViewById(R.id.txt_guest_name)
        txtEmail = view.findViewById(R.id.txt_guest_email)
        txtMobile = view.findViewById(R.id.txt_guest_mobile)
        imageProfile = view.findViewById(R.id.img_profile)

        layoutBtn.setOnClickListener(this)
        frameImage.setOnClickListener(this)
        setValues()
    }

    override fun onResume() {
        super.onResume()
    }

    // Stored guest user is "name##email##mobile"
    private fun setValues() {

        // A missing key reads as the empty default, so with no stored guest the three text views
        // keep whatever text the layout gives them.
        if (!TextUtils.isEmpty(sharedPreferences.getString("GUEST_USER", ""))) {
            val strGuestUser = sharedPreferences.getString("GUEST_USER", "")
            // Splitting "A##a@x##1" gives ["A", "a@x", "1"], and indices 0, 1 and 2 map to name,
            // email and mobile.
            val strSplit = strGuestUser?.split("##")
            strSplit?.let {
                txtName.text = it[0]
                txtEmail.text = it[1]
                txtMobile.text = it[2]
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // Replaces the content with a web view on the guest open-account URL, titled with
                // the sign-up string; the cast assumes the host activity is MainActivity.
                R.id.layout_open_account -> {
                    (activity as MainActivity).switchContent(
                        CgWebViewFragment.newInstance(
                            CgConstants.URL_OPEN_ACCOUNT_GUEST_PROD,
                            getString(R.string.sign_up)
                        ), "CgWebViewFragment", true
                    )
                }
            }
        }
    }
}
