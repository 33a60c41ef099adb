/*
 * Shows a bottom sheet where the user picks an order type and a segment to filter the order book,
 * then hands the choice back to the parent OrderBookFragment. newInstance packs the current
 * selections and a mode flag into the arguments, and onCreate reads them back into fields.
 * onViewCreated shows either the daily controls or the GTD controls, pre-checks the matching chips
 * and then keeps the fields in step with chip changes. Apply passes the fields to the parent's
 * updateSelectedFilter and dismisses the sheet, while close only dismisses it.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.orderbooklist

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.BottomSheetOrderBookReportsBinding
import air.com.religare.iPhone.mvvm.presentation.ui.OrderBookFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

class OrderBookBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * These three fields are the sheet's working state: onCreate fills them from the arguments and
     * the chip listeners overwrite them, and apply reports them.
     */
    private var selectedOrder: String = ""
    private var selectedSegment: String = ""
    private var filterSwitchFlag: String = ""
    /**
     * Non-null only between onCreateView and onDestroyView; the listeners and helpers below assume
     * that window.
     */
    var binding: BottomSheetOrderBookReportsBinding? = null

    companion object {
        /**
         * The argument keys must match the ones read in onCreate.
         */
        fun newInstance(selectedOrder: String, selectedSegment: String, filterSwitchFlag:String): OrderBookBottomSheetFragment {
            val args = Bundle().apply {
                putString("selectedOrder", selectedOrder)
                putString("selectedSegment", selectedSegment)
                putString("filterSwitchFlag", filterSwitchFlag)
            }
            return OrderBookBottomSheetFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here because the style has to be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // A missing key falls back to an empty string, so no chip will match it later.
            selectedOrder = it.getString("selectedOrder", "")
            selectedSegment = it.getString("selectedSegment", "")
            filterSwitchFlag=it.getString("filterSwitchFlag","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetOrderBookReportsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to views that have been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Only the exact, case-sensitive value "Daily" selects daily mode; any other flag
            // shows the GTD layout.
            if (filterSwitchFlag=="Daily"){
                textView18.visibility=View.VISIBLE
                orderChipGroup.visibility=View.VISIBLE
                view15.visibility=View.VISIBLE
                segmentChipGroup.visibility=View.VISIBLE
                btApply.visibility=View.VISIBLE
            }else{
                textView18.visibility=View.GONE
                orderChipGroup.visibility=View.GONE
                view15.visibility=View.GONE
                segmentChipGroup.visibility=View.GONE
                gtdOrderChipGroup.visibility=View.VISIBLE
                btApply.visibility=View.GONE
                gtbtnApply.visibility=View.VISIBLE
                //when selectedOrder is EQUITY then change the selected order to ALL ORDERS----
                if (selectedOrder== "EQUITY"){
                    selectedOrder=   "ALL ORDERS"
                }
            }
        }
        // Set the previous selected options
        setSelectedOrder()
        // Both preselection calls run before the listeners are attached, so checking chips here
        // leaves selectedOrder and selectedSegment exactly as passed in. In GTD mode the segment
        // group is hidden, so the incoming segment is returned unchanged.
        setSelectedSegment()
        // handel order chip group listener------
        binding!!.orderChipGroup.setOnCheckedChangeListener { group, checkedId ->
            selectedOrder = group.findViewById<com.google.android.material.chip.Chip>(checkedId).text.toString()
        }
        // handel GTD order chip group listener------
        binding!!.gtdOrderChipGroup.setOnCheckedChangeListener { group, checkedId ->
            selectedOrder = group.findViewById<com.google.android.material.chip.Chip>(checkedId).text.toString()
        }
        // handel segment chip group listener------
        binding!!.segmentChipGroup.setOnCheckedChangeListener { group, checkedId ->
            selectedSegment = group.findViewById<com.google.android.material.chip.Chip>(checkedId).text.toString()
        }

        // handel close button
        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
        // Only the button that is visible in the current mode gets a listener. Either way, the
        // parent must be an OrderBookFragment or the cast throws.
        if (filterSwitchFlag=="Daily"){
            binding!!.btApply.setOnClickListener {
                (parentFragment as OrderBookFragment).updateSelectedFilter(selectedOrder, selectedSegment,filterSwitchFlag)
                dismiss()
            }
        }else{
            // if showing GTD orders
            binding!!.gtbtnApply.setOnClickListener {
                (parentFragment as OrderBookFragment).updateSelectedFilter(selectedOrder, selectedSegment,filterSwitchFlag)
                dismiss()
            }
        }

    }

    /**
     * Checks the first chip whose text appears anywhere in selectedOrder, ignoring case. For
     * example, "ALL ORDERS" matches a chip labelled "All Orders". If no chip matches, none is
     * checked, and any child that is not a Chip makes the cast throw.
     */
    private fun setSelectedOrder() {
        if (filterSwitchFlag=="Daily"){
            // in daily filter switchChipGroup
            for (i in 0 until binding!!.orderChipGroup.childCount) {
                val chip = binding!!.orderChipGroup.getChildAt(i) as Chip
                if (selectedOrder.contains(chip.text.toString(),ignoreCase = true)) {
                    chip.isChecked = true
                    break
                }
            }
        }else{
            // in GTD filter switchChipGroup
            for (i in 0 until binding!!.gtdOrderChipGroup.childCount) {
                val chip = binding!!.gtdOrderChipGroup.getChildAt(i) as Chip
                if (selectedOrder.contains(chip.text.toString(),ignoreCase = true)) {
                    chip.isChecked = true
                    break
                }
            }
        }

    }

    /**
     * Uses the same first-substring match as setSelectedOrder and runs in both modes.
     */
    private fun setSelectedSegment() {
        for (i in 0 until binding!!.segmentChipGroup.childCount) {
            val chip = binding!!.segmentChipGroup.getChildAt(i) as Chip
            if (selectedSegment.contains(chip.text.toString(),ignoreCase = true)) {
                chip.isChecked = true
                break
            }
        }
    }
}
