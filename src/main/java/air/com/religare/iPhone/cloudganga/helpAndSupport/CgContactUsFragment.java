/*
 * Shows the contact screen and turns taps on its three rows into outside actions. onCreateView
 * inflates the layout, looks up the views, hides the user header unless the host is MainActivity,
 * and registers the fragment as the click listener for the email, call and escalation rows.
 * onClick then dispatches on the tapped view id: it opens a mail chooser with a fixed recipient
 * and subject, the phone dialer with a fixed number, or a custom tab with the escalation page.
 */
package air.com.religare.iPhone.cloudganga.helpAndSupport;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CgContactUsFragment extends Fragment implements View.OnClickListener {
	View view;
	LinearLayout layoutHead, layoutEmail, layoutCall, layoutEscalate;
	TextView textViewUserName, textViewUserID;
	String TAG = CgContactUsFragment.class.getSimpleName();
	SharedPreferences sharedPreferences;

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.layout_contact_us_email) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to apps that handle email rather than
			// every sharing target.
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@broker.example"});
			intent.putExtra(Intent.EXTRA_SUBJECT, "Help & Support");
			try {
				// When no activity can handle the chooser, the exception is caught and only
				// logged, so the screen stays as it is.
				startActivity(Intent.createChooser(intent, "Send mail..."));
			} catch (ActivityNotFoundException ex) {
				String message = ex.getMessage();
				CgUtils.showLog(TAG, message.toString());
			}
		} else if (id == R.id.layout_contact_us_call) {
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call,
			// so no call permission is needed.
			Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "18000000000", null));
			startActivity(intentCall);
		} else if (id == R.id.layout_escalate) {
			CgUtils.openChromeCustomTab(getActivity(), "https://www.broker.example/escalation-matrix/");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fb_fragment_contact_us, container, false);
		layoutHead = view.findViewById(R.id.layout_contact_us_head);
		textViewUserName = view.findViewById(R.id.txt_contact_us_user_name);
		textViewUserID = view.findViewById(R.id.txt_contact_us_user_id);
		layoutEmail = view.findViewById(R.id.layout_contact_us_email);
		layoutCall = view.findViewById(R.id.layout_contact_us_call);
		layoutEscalate = (LinearLayout) view.findViewById(R.id.layout_escalate);
		// The header with the user's name and id is only shown inside MainActivity; under any
		// other host it is removed from the layout.
		if (!(getActivity() instanceof MainActivity)) {
			layoutHead.setVisibility(View.GONE);
		}
		layoutCall.setOnClickListener(this);
		layoutEmail.setOnClickListener(this);
		layoutEscalate.setOnClickListener(this);

		return view;
	}

}
