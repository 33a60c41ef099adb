/*
 * Runs a margin-pledge request inside a WebView and follows its result through Firebase. On
 * creation it reads a submit-response model from the arguments. The view then clears the user's
 * status record in the report database and listens to it, and loads a generated HTML form that
 * posts the pledge fields to the depository as soon as the page loads. When the record's status
 * later changes to 1 or 2, the listener sends the WebView to a result page on the broker's site,
 * where the toolbar's cancel button appears so the user can pop the fragment. The listener is
 * removed in `onDestroyView`, and the cancel button, a static view shared through `MainActivity`,
 * is hidden on close and in `onDestroy`.
 */
package air.com.religare.iPhone.cloudganga.reports.marginPledge;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.Data;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.MarginPledgeSubmitResponseModel;
import air.com.religare.iPhone.cloudganga.reports.marginPledge.model.OrderDtls;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PledgeWebViewFragment extends Fragment {

	public static String TAG = "PledgeWebViewFragment";
	/**
	 * Filled from the "pledgeDetails" argument. When it is null, the view shows an empty WebView,
	 * and no Firebase record is written or watched.
	 */
	MarginPledgeSubmitResponseModel pledgeSubmitResponseModel;
	SharedPreferences sharedPreferences;
	public ProgressBar progressBar;
	/**
	 * Holds the last URL routed through `shouldOverrideUrlLoading`; it stays empty until the first
	 * in-page navigation.
	 */
	public String currentURL = "";

	public PledgeWebViewFragment()
	{

	}

	WebView webView;
	/**
	 * The reference and listener are kept as fields so that `onDestroyView` can detach the exact
	 * listener that was added.
	 */
	DatabaseReference pledgeStatusRef;
	ValueEventListener pledgeStatusListener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments()!=null) {
			pledgeSubmitResponseModel = getArguments().getParcelable("pledgeDetails");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_webview, container, false);
		((MainActivity) getActivity()).drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		CgUtils.isDrawerOpen = false;
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		setUpWebViewToolBar();

		webView = (WebView) view.findViewById(R.id.webview_funds_transfer);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		// JavaScript must stay on, because the generated page submits its form from the body's
		// onload script.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		settings.setSupportZoom(false);

		webView.setWebViewClient(webViewClient);
		// Clearing the cache and history stops an earlier pledge session's pages from being reused
		// or navigated back to.
		webView.clearCache(true);
		webView.clearHistory();

		if (pledgeSubmitResponseModel == null) {
			return view;
		}

		// Runs before the form loads, so the status record is reset to 0 before the depository
		// flow can change it. The listener's first callback then sees 0 and navigates nowhere,
		// rather than acting on a result left over from an earlier pledge.
		sendAndSubscribePledgeStatusOnFirebase();

		Data data = pledgeSubmitResponseModel.getData();
		OrderDtls orderDtls = data.getOrderReqDtls().getOrderDtls();
        // Gson writes the order details as JSON with double quotes, which is why the form puts
        // this value inside a single-quoted attribute.
        String orderReqDtls = new Gson().toJson(data.getOrderReqDtls());

		// Self-submitting form that posts the pledge request to the depository
		StringBuilder postData = new StringBuilder("<!DOCTYPE html><html><head><link rel=\"stylesheet\"  crossorigin=\"anonymous\"></head>" +
				"   <body onload='document.DISRqst.submit()'>" +
				"      <form name='DISRqst' method='post'   action='"+ data.getPostUrl() +"'>" +
				"   <input type='hidden' name='transactionType' value='" + data.getTransactionType() +"'>" +
				"   <input type='hidden' name='requestor' value='" + data.getRequestor() +"' >" +
				"  <input type='hidden' name='requestorId' value='" + data.getRequestorId() +"'>" +
				"  <input type='hidden' name='requestReference' value='" + data.getRequestReference() +"' >" +
				"  <input type='hidden' name='sessionId' value='" + data.getSessionId() +"' >" +
				"  <input type='hidden' name='channel' value='" + data.getChannel() +"' >" +
				"   <input type='hidden' name='requestTime' value='" + data.getRequestTime() +"' >" +
				"  <input type='hidden' name='exchangeCd' value='" + orderDtls.getExchangeCd() +"' >" +
				"  <input type='hidden' name='numOfSecurities' value='" + orderDtls.getNumOfSecurities() +"' >" +
				"  <input type='hidden' name='orderReqDtls'" +
				"value=' " + orderReqDtls +
				"' >" +
				"  <input type='hidden' name='successUrl' value='" + data.getSuccessUrl() +"'>" +
				"  <input type='hidden' name='failUrl' value='" + data.getFailUrl() +"'>" +
				"  <input type='hidden' name='digitalSignature' value='" + data.getDigitalSignature() +"'>" +
				"      </form>" +
				"   </body></html>");

		// The page is loaded from a string, and its onload handler posts the form at once to
		// `getPostUrl()`, so the user sees the depository's page rather than this markup.
		webView.loadData(postData.toString(),
				"text/html; charset=utf-8", "UTF-8"
		);

		return view;
	}

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs on every finished page, including the generated form page and each redirect, so
            // the progress bar is hidden after the first load.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            try {
                // Shows the cancel button only once a page whose host contains the broker's domain
                // has loaded, such as the result URL built in the status listener. A URL that
                // cannot be parsed throws and is swallowed by the catch below.
                if (url != null && new URL(url).getHost().contains("religareonline.com")) {
                    // The callback can arrive after the fragment has left the screen, so the
                    // shared button is touched only while the fragment is added and visible.
                    if (isVisible() && isAdded()) {
                        MainActivity.imgCancel.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
			CgUtils.showLog(TAG, "onReceivedSslError error " + sslError.toString() + "  //  " + sslError);
            try {
				if (getActivity() == null) {
					return;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Both buttons call `cancel()`, so a page with a certificate error is never
                // loaded; the dialog only tells the user why the load stopped.
                builder.setMessage("Unable to establish a secure connection to NSDL.");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.cancel();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			CgUtils.showLog(TAG, "shouldOverrideUrlLoading :  " + url);
			try {
				currentURL = url;
				// Loads every link inside this WebView and returns true, so navigation never hands
				// off to an external browser.
				view.loadUrl(url);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;

        }
    };

	/**
	 * Bound to the shared cancel button in `setUpWebViewToolBar`. It hides that button, then pops
	 * this fragment off the back stack when a fragment manager is still attached.
	 */
	private void closeWebView() {
		MainActivity.imgCancel.setVisibility(View.GONE);
		if (getFragmentManager() != null) {
			getFragmentManager().popBackStack();
		}
	}

	private void sendAndSubscribePledgeStatusOnFirebase() {
		// Builds the per-user record path from the "uname" preference, read from the same default
		// preferences file used in `onCreateView`.
		String userName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("uname", "");
		Map<String, Object> pledgeStatusMap = new HashMap<>();
		// 0 and "0" act as the neutral state, which the listener maps to no navigation.
		pledgeStatusMap.put("status", 0);
		pledgeStatusMap.put("transactionRefNo", "0");
		FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("MPL-STATUS").child(userName).setValue(pledgeStatusMap);
		pledgeStatusRef = FirebaseUtils.getReportDatabase(getActivity()).getReference().child("CG-REPORTS").child("MPL-STATUS").child(userName);
		pledgeStatusListener = new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot dataSnapshot) {
				try {
					if (dataSnapshot != null && dataSnapshot.exists() && dataSnapshot.getValue() != null) {
						HashMap map = (HashMap) dataSnapshot.getValue();
						// A missing key or a status that is not a number throws here. The catch
						// below swallows it, and the WebView stays where it is.
						int status = Integer.parseInt(map.get("status").toString());
						String uid = map.get("transactionRefNo").toString();

						String pledgeStatus = "";
						// Status 1 maps to "succeeded" and 2 to "failed"; any other value leaves
						// the string empty and nothing is loaded. For example, {status: 2,
						// transactionRefNo: "R1"} loads …/marginpledge?refNo=R1&status=failed.
						if(status == 1){ pledgeStatus ="succeeded"; }
						else if(status == 2){ pledgeStatus ="failed"; }

						String url = "https://www.religareonline.com/onlinetrading/marginpledge?refNo="+uid+"&status="+pledgeStatus;

						if(webView!=null && !pledgeStatus.isEmpty()) {
							webView.loadUrl(url);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onCancelled(DatabaseError databaseError) {
				CgUtils.showLog(TAG, databaseError.getMessage());
			}
		};
		// A value listener is called once with the current data and then on every later change,
		// until it is removed in `onDestroyView`.
		pledgeStatusRef.addValueEventListener(pledgeStatusListener);

	}

	/**
	 * Sets up the shared toolbar for this screen. The static `MainActivity` views are changed
	 * unguarded, while the instance views are changed only when an activity is attached.
	 */
	private void setUpWebViewToolBar() {
        MainActivity.imgHamburger.setVisibility(View.INVISIBLE);
        MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button);
        MainActivity.mainTitleTextView.setText("Margin Pledge");
        if (getActivity() != null) {
            ((MainActivity) getActivity()).imgSearch.setVisibility(View.GONE);
            ((MainActivity) getActivity()).imgBell.setVisibility(View.GONE);
        }
        MainActivity.imgCancel.setOnClickListener(view -> closeWebView());
    }

    @Override
    public void onDestroyView() {
        // Detaching here stops status changes from reaching a WebView that belongs to a destroyed
        // view.
        if (pledgeStatusRef != null && pledgeStatusListener != null) {
            pledgeStatusRef.removeEventListener(pledgeStatusListener);
            pledgeStatusListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The cancel button is a static view that outlives this fragment, so it is hidden here in
        // case the fragment is removed without `closeWebView`.
        MainActivity.imgCancel.setVisibility(View.GONE);
    }

}
