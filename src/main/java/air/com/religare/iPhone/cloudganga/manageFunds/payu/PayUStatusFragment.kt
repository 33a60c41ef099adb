/*
 * Shows the outcome of a PayU UPI payment as either a success or a failure screen, picked by the
 * status integer in the fragment arguments. getInstance packs the status, the raw result JSON and
 * fallback failure values into a Bundle, and onCreate reads them back. onCreateView inflates only
 * the matching binding, and onViewCreated then fills it from the JSON and wires its clicks.
 * onClick sends most tiles and buttons to another screen through MainActivity.switchContent, so
 * that navigation happens only when MainActivity is the host.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.payu

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.manageFunds.upi.CgManageFundsFragment
import air.com.religare.iPhone.cloudganga.watchlist.CgWatchlistParentFragment
import air.com.religare.iPhone.databinding.LayoutPayuUpiFailureBinding
import air.com.religare.iPhone.databinding.LayoutPayuUpiSuccessBinding
import air.com.religare.iPhone.helpSupport.ContactUsFragment
import air.com.religare.iPhone.markets.MarketDashboardFragment
import air.com.religare.iPhone.reports.TradingFragment
import air.com.religare.iPhone.utils.CgUtils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class PayUStatusFragment : Fragment(), View.OnClickListener {

	internal lateinit var sharedPreferences: SharedPreferences
	var successBinding: LayoutPayuUpiSuccessBinding? = null
	var failureBinding: LayoutPayuUpiFailureBinding? = null

	/**
	 * This defaults to STATUS_SUCCESS, but when arguments exist without "PayU_Status", onCreate's
	 * getInt yields 0, which is STATUS_FAILURE.
	 */
	var status = 1
	/**
	 * Raw PayU JSON, parsed by the init methods. It is null only if the fragment has no arguments,
	 * in which case both init methods skip the parsing.
	 */
	var response: String? = ""
	var failTxdID = ""
	var failureAmount = "00.00"


	/**
	 * Accepts either a payload wrapped in a "result" object or a flat one. A missing txnid, amount
	 * or mode throws, and the catch below absorbs it, so fields set before the throw stay and the
	 * analytics event is skipped. For example, a field9 of "A|B" shows "B".
	 */
	private fun initFailure() {
		try {
			response?.let {
				if (it.isNotBlank()) {
					val jResp = JSONObject(it)
					// "result" must hold a JSON object; a string there makes getJSONObject throw
					// into the catch.
					if (jResp.has("result")) {
						val innerJson: JSONObject = jResp.getJSONObject("result")
						failureBinding!!.fPaymentId.text = innerJson.getString("txnid")
						failureBinding!!.fTrnAmount.text = innerJson.getString("amount")
						failureBinding!!.fPaymentMode.text = innerJson.getString("mode")
						// field9 holds the failure reason after the "|" separator
						if (innerJson.has("field9") && innerJson.getString("field9").length > 1) {
							// A field9 value with no "|" is shown whole.
							failureBinding!!.tvFReason.text = innerJson.getString("field9").split("|").getOrElse(1) { innerJson.getString("field9") }
						}
					} else {
						failureBinding!!.fPaymentId.text = jResp.getString("txnid")
						failureBinding!!.fTrnAmount.text = jResp.getString("amount")
						failureBinding!!.fPaymentMode.text = jResp.getString("mode")
						if (jResp.has("field9") && jResp.getString("field9").length > 1) {
							failureBinding!!.tvFReason.text = jResp.getString("field9").split("|").getOrElse(1) { jResp.getString("field9") }
						}
					}
					// Reports whatever the reason view holds, which is the layout's own text when
					// field9 is absent or only one character long.
					EventTracking.sendUPIStatusEvent("Failure", failureBinding!!.tvFReason.text.toString())
				} else {
					// A blank response falls back to the transaction id and amount given at
					// creation; payment mode and reason keep their layout text.
					failureBinding!!.fPaymentId.text = failTxdID
					failureBinding!!.fTrnAmount.text = failureAmount
				}
			}

		} catch (e: Exception) {
			e.printStackTrace()
		}

		// These are registered outside the try, so the buttons still work after a parse failure.
		// The !! holds because onCreateView inflated this binding under the same status test.
		failureBinding!!.apply {
			tryAgain.setOnClickListener(this@PayUStatusFragment)
			fOrderBox.setOnClickListener(this@PayUStatusFragment)
			fWatchlistBox.setOnClickListener(this@PayUStatusFragment)
			sContactUs.setOnClickListener(this@PayUStatusFragment)
			fBtnContinue.setOnClickListener(this@PayUStatusFragment)
		}
	}

	/**
	 * Unlike initFailure, this has no blank fallback: an empty string makes JSONObject throw, so
	 * the layout text stays and no event is sent.
	 */
	private fun initSuccess() {

		response?.let {
			try {
				val jResp = JSONObject(it)
				if (jResp.has("result")) {
					val innerJson: JSONObject = jResp.getJSONObject("result")
					successBinding!!.sPaymentId.text = innerJson.getString("txnid")
					successBinding!!.sTrnAmount.text = innerJson.getString("amount")
					successBinding!!.sPaymentMode.text = innerJson.getString("mode")
				} else {
					successBinding!!.sPaymentId.text = jResp.getString("txnid")
					successBinding!!.sTrnAmount.text = jResp.getString("amount")
					successBinding!!.sPaymentMode.text = jResp.getString("mode")
				}
				EventTracking.sendUPIStatusEvent("Success", "")
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		successBinding!!.apply {
			sOrderBox.setOnClickListener(this@PayUStatusFragment)
			sWatchlistBox.setOnClickListener(this@PayUStatusFragment)
			sReferNow.setOnClickListener(this@PayUStatusFragment)
			sRateUs.setOnClickListener(this@PayUStatusFragment)
			sBtnContinue.setOnClickListener(this@PayUStatusFragment)
		}
	}

	override fun onClick(view: View) {
		// Ids from both layouts share branches, so one listener serves whichever screen is shown.
		when (view.id) {
			R.id.sOrderBox, R.id.fOrderBox -> {
				val fragment = TradingFragment.newInstance(TradingFragment.ORDER_BOOK, false)
				switchFragment(requireActivity(), fragment, "TradingFragment")
			}
			R.id.sWatchlistBox, R.id.fWatchlistBox -> {
				sharedPreferences.edit().putInt("watchlistType", 0).apply()
				val fragment = CgWatchlistParentFragment()
				switchFragment(requireActivity(), fragment, "CgMyWatchlistFragment")
			}
			R.id.tryAgain -> {
				switchFragment(requireActivity(), CgManageFundsFragment(), "CgManageFundsFragment")
			}
			R.id.sRateUs -> {
				CgUtils.showRateUsDialog(requireActivity(), R.id.ll_rate_us)
			}
			R.id.sReferNow -> {
				CgUtils.referAndEarnWebView(requireActivity())
			}
			R.id.sBtnContinue, R.id.fBtnContinue -> {
				switchFragment(requireActivity(), MarketDashboardFragment(), "MarketDashboardFragment")
			}
			R.id.sContactUs -> {
				// The title is changed only under MainActivity, because switchFragment navigates
				// only there too.
				if (activity is MainActivity) {
					MainActivity.mainTitleTextView.text = resources.getString(R.string.contact_us_title)
				}
				switchFragment(requireActivity(), ContactUsFragment(), "ContactUsFragment")
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// The status, the response and the fallback values are read here, before onCreateView,
			// which depends on status.
			status = it.getInt("PayU_Status")
			// Bundle.getString with a default returns "" for a missing key or a stored null, so a
			// null result from getInstance becomes blank here.
			response = it.getString("PayU_Result", "")
			if (status == STATUS_FAILURE) {
				failTxdID = it.getString("failTxdID", "")
				failureAmount = it.getString("failureAmount", "00.00")
			}
		}
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// This must use the same test as onViewCreated; otherwise the init method would
		// dereference the binding that was never inflated.
		return if (status == STATUS_SUCCESS) {
			successBinding = LayoutPayuUpiSuccessBinding.inflate(inflater, container, false)
			successBinding!!.root
		} else {
			failureBinding = LayoutPayuUpiFailureBinding.inflate(inflater, container, false)
			failureBinding!!.root
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After this, both bindings are null, so the init methods are only valid between
		// onCreateView and onDestroyView.
		successBinding = null
		failureBinding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (status == STATUS_SUCCESS) {
			initSuccess()
		} else {
			initFailure()
		}
	}

	fun switchFragment(context: Context?, newContent: Fragment, tag: String) {
		// A null context or any host other than MainActivity makes the switch a silent no-op.
		if (context == null) return
		if (context is MainActivity) {
			context.switchContent(newContent, tag, false)
		}
	}

	companion object {
		/**
		 * Only STATUS_SUCCESS is tested for, so any other status value shows the failure layout.
		 */
		var STATUS_SUCCESS = 1
		var STATUS_FAILURE = 0

		/**
		 * The failure values are stored for every status but read back only when status equals
		 * STATUS_FAILURE.
		 */
		fun getInstance(status: Int, result: String?, failTxdID: String, failureAmount: String): PayUStatusFragment {
			val fragment = PayUStatusFragment()
			val bundle = Bundle()
			bundle.putInt("PayU_Status", status)
			bundle.putString("PayU_Result", result)
			bundle.putString("failTxdID", failTxdID)
			bundle.putString("failureAmount", failureAmount)
			fragment.arguments = bundle
			return fragment
		}
	}
}
