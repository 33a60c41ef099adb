/*
 * Shows one FII/DII derivatives summary, picked by the tabPosition argument, from data that
 * DerivativeViewModel loads. onViewCreated binds the view and registers the observer before it
 * requests data, so the first result is caught. On success the selected entry is bound to the
 * layout, and its four net cash figures are summed into a colored total line. On any other outcome
 * the content is hidden and a retry panel is shown; its button hides the panel and requests the
 * data again. The binding is cleared in onDestroyView, and the observer is tied to
 * viewLifecycleOwner to match that lifetime.
 */
package air.com.religare.iPhone.markets.derivatives.fiidii

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentDervFiiDiiBinding
import air.com.religare.iPhone.markets.ViewBindingAdapter
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel
import air.com.religare.iPhone.markets.derivatives.DerivativeViewModel
import air.com.religare.iPhone.markets.equity.viewmodel.Status

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

class FiiDiiDerivativeItemFragment : BaseFragment<DerivativeViewModel>() {
    lateinit var marketViewModel: DerivativeViewModel
    private var shouldLimitCount: Boolean = false
    var tabPosition: Int = 0
    var binding: FragmentDervFiiDiiBinding? = null
    var fiiDiiList: MutableList<FiiDiiDerivativeModel.Datum> = mutableListOf()

    override fun getViewModel(): DerivativeViewModel {
        marketViewModel = ViewModelProvider(this)[DerivativeViewModel::class.java]
        return marketViewModel
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        marketViewModel.fiiDiiDervLD.observe(viewLifecycleOwner) { fiiAndDiiResource ->
            if (fiiAndDiiResource != null && fiiAndDiiResource.status == Status.SUCCESS) {
                binding!!.linearFii.visibility = View.VISIBLE

                fiiAndDiiResource.data?.let {
                    fiiDiiList = it.data

                    if (!fiiDiiList.isNullOrEmpty()) {


                        // tabPosition is treated as one-based: a tabPosition of 2 selects the
                        // second entry of the received list.
                        val fiiNetData = fiiDiiList[tabPosition - 1]
                        binding!!.fiiDiiData = fiiNetData

                        // For example, index futures -100, index options 50, stock futures 20 and
                        // stock options 10 give -20, which takes the red branch. A total of
                        // exactly 0 falls into the else branch and is shown in green with a plus
                        // sign.
                        val total =
                            fiiNetData.indexFutNetCash.toDouble() + fiiNetData.indexOptNetCash.toDouble() +
                                    fiiNetData.stockFutNetCash.toDouble() + fiiNetData.stockOptNetCash.toDouble()

                        if (total < 0) {
                            binding!!.tvtotal.text = "Total: " + ViewBindingAdapter.getCurrencyFormatedValue(total.toString(),2) + " Cr"
                            binding!!.tvtotal.setTextColor(
                                ContextCompat.getColor(
                                    binding!!.tvtotal.context,
                                    R.color.color_red
                                )
                            );
                        } else {
                            binding!!.tvtotal.text = "Total: +" + ViewBindingAdapter.getCurrencyFormatedValue(total.toString(),2) + " Cr"
                            binding!!.tvtotal.setTextColor(
                                ContextCompat.getColor(
                                    binding!!.tvtotal.context,
                                    R.color.app_green
                                )
                            );
                        }
                    }
                }
            } else {
                // Reached for a null resource as well as for any non-success status. The retry
                // panel stays visible until its button is pressed.
                binding!!.linearFii.visibility = View.GONE
                binding?.layoutRetry!!.root.visibility = View.VISIBLE
            }
        }

        // Hides the retry panel before refetching. The observer shows it again if the new result
        // is not a success.
        binding?.layoutRetry!!.txtRetry.setOnClickListener {
            binding?.layoutRetry!!.root.visibility = View.GONE
            marketViewModel.getFiiDiiDerv()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Without arguments, shouldLimitCount stays false and tabPosition stays 0.
            shouldLimitCount = requireArguments().getBoolean("isLimitCount")
            tabPosition = requireArguments().getInt("tabPosition")


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDervFiiDiiBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds the already inflated view through DataBindingUtil, replacing the reference set
        // in onCreateView before the observer is attached.
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as FragmentDervFiiDiiBinding
        initObserver()
        marketViewModel.getFiiDiiDerv()
    }
}
