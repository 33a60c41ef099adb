/*
 * Shows one scrip's profit and loss in a bottom sheet: a header with its name, overall gain or
 * loss and quantity, then a list of detail rows fetched from the server. The caller passes every
 * value as a string through newInstance; onCreate copies them into fields, and onViewCreated fills
 * the header and then starts the request. The Volley callbacks switch between three views: the
 * spinner, the detail list and the no-data message. The binding exists only between onCreateView
 * and onDestroyView, so the callbacks, which can arrive after the view is gone, must go through it
 * with care.
 */
package air.com.religare.iPhone.reports

import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.databinding.FragmentNewPnlOtherReportsBottomSheetBinding
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class NewPnlOtherReportsBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * These fields start empty and are overwritten from the arguments bundle in onCreate; a key
     * that was never put stays as the empty default.
     */
    var from: String = ""
    var scripName: String = ""
    var CompCode: String = ""
    var qty: String = ""
    var gnl: String = ""
    var userId: String = ""
    var financeArray: String = ""
    var segmentArray: String = ""
    var SESSION_ID: String = ""


    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! below relies on running
     * inside that window.
     */
    var binding: FragmentNewPnlOtherReportsBottomSheetBinding? = null
    private var newPnlReportDetailsAdapter: NewPnlReportDetailAdapter? = null


    // Static method to create a new instance of the BottomSheetDialogFragment
    companion object {
        /**
         * Storing the values in the arguments bundle rather than fields lets them be restored when
         * the system recreates the fragment; each key here must match the one read back in
         * onCreate.
         */
        fun newInstance(

            from: String,
            CompCode: String,
            scripName: String,
            qty: String,
            gnl: String,
            userId: String,
            financeArray: String,
            segmentArray: String,
            SESSION_ID: String


        ): NewPnlOtherReportsBottomSheetFragment {
            val args = Bundle()
            args.putString("from", from)
            args.putString("CompCode", CompCode)
            args.putString("scripName", scripName)
            args.putString("qty", qty)
            args.putString("gnl", gnl)
            args.putString("userId", userId)
            args.putString("financeArray", financeArray)
            args.putString("segmentArray", segmentArray)
            args.putString("SESSION_ID", SESSION_ID)

            val fragment = NewPnlOtherReportsBottomSheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be set before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // With no arguments at all, every field keeps its empty default.
        arguments?.let {
            from = it.getString("from", "")
            CompCode = it.getString("CompCode", "")
            scripName = it.getString("scripName", "")
            qty = it.getString("qty", "")
            gnl = it.getString("gnl", "")
            userId = it.getString("userId", "")
            financeArray = it.getString("financeArray", "")
            segmentArray = it.getString("segmentArray", "")
            SESSION_ID = it.getString("SESSION_ID", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewPnlOtherReportsBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be freed; the catch block and error
        // listener use binding?.let so they do nothing once this has run.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.ivClose.setOnClickListener {
            dismiss() // Close the bottom sheet
        }
        binding!!.tvScripname?.setText(scripName)
        binding!!.tvOvgl?.setText(gnl)
        // The quantity is shown with a label prefix, so qty "25" appears as "QTY: 25".
        binding!!.tvQty?.setText("QTY: " + qty)

        // Thousands separators are removed before parsing, so "1,250.50" becomes 1250.5 and shows
        // green, "-300" shows red, and exactly zero counts as a gain and is green.
        if (0 <= gnl.replace(",", "").toDouble()) {
            binding!!.tvOvgl.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_green
                )
            )
        } else {
            binding!!.tvOvgl.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_red
                )
            )
        }
        CgUtils.showLog(
            "NewPnlOtherReportsBottomSheetFragment",
            "newPnlReport serverResponse ($scripName $gnl $qty )"
        )
        // Started only after the header is filled, so the header is visible while the details
        // load.
        newPnlDetailsReport()
    }
    private fun newPnlDetailsReport() {
        // Starting state: only the spinner is shown, and both the list and the no-data message are
        // hidden until a callback decides which one to show.
        binding!!.progressBarReport.visibility = View.VISIBLE
        binding!!.noDataPNLreport.visibility = View.GONE
        binding!!.recyclerviewPnlDetails.visibility = View.GONE

       // Only CompCode, userId, financeArray, segmentArray and SESSION_ID go into the request;
       // scripName, qty and gnl are used only for the header.
       VolleyRequestQueue.getInstance(activity).addToRequestQueue(
           CgWebRequestGenerator.getNewPnLReportDetailsRequest(
                CompCode,
                userId,
                financeArray,
                segmentArray,
                SESSION_ID,
                Response.Listener<String> { response: String ->
                    try {
                        // The spinner is hidden before parsing. If parsing throws, the catch below
                        // prints and shows the no-data view. A response arriving
                        // after onDestroyView fails at binding!!, which that same catch absorbs.
                        binding!!.progressBarReport.visibility = View.GONE
                        val serverResponse =
                            Gson().fromJson(
                                response,
                                NewPnlReportResponse::class.java
                            )
                        // A false status means the server gave no usable report, so the no-data
                        // message replaces the list.
                        if (!serverResponse.status) {
                            binding!!.recyclerviewPnlDetails.visibility = View.GONE
                            binding!!.noDataPNLreport.visibility = View.VISIBLE
                        } else {
                            if (serverResponse.status) {
                                val details: List<Pnlsummary?> =
                                    serverResponse.pnlsummary
                                // Only a non-empty pnlsummary gets a layout manager and adapter;
                                // the adapter also receives this fragment.
                                if (!details.isEmpty()) {
                                    binding!!.noDataPNLreport.visibility = View.GONE
                                    binding!!.recyclerviewPnlDetails.visibility = View.VISIBLE
                                    binding!!.recyclerviewPnlDetails.layoutManager =
                                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                    newPnlReportDetailsAdapter =
                                        NewPnlReportDetailAdapter(
                                            context,
                                            this@NewPnlOtherReportsBottomSheetFragment,
                                            serverResponse.pnlsummary
                                        )
                                    binding!!.recyclerviewPnlDetails.adapter =
                                        newPnlReportDetailsAdapter
                                    // Leaving the listener here skips the empty-list fallback
                                    // below, which runs only when status is true but the list is
                                    // empty.
                                    return@Listener
                                }
                            }

                            // Handle case where the report details list is empty
                            binding!!.recyclerviewPnlDetails.visibility = View.GONE
                            binding!!.noDataPNLreport.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The view may already be destroyed when this runs, so the null-safe
                        // access keeps the handler from throwing a second time.
                        binding?.let {
                            it.progressBarReport.visibility = View.GONE
                            it.recyclerviewPnlDetails.visibility = View.GONE
                            it.noDataPNLreport.visibility = View.VISIBLE
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    CgUtils.showLog(
                        NewPnlOtherReportsBottomSheetFragment.toString(),
                        "newPnlReport Details error $error"
                    )
                    // A network or server error ends in the same state as a parse failure: spinner
                    // hidden, list hidden, no-data message shown, and nothing is done if the view
                    // is gone.
                    binding?.let {
                        it.progressBarReport.visibility = View.GONE
                        it.recyclerviewPnlDetails.visibility = View.GONE
                        it.noDataPNLreport.visibility = View.VISIBLE
                    }
                })
        )
    }
}
