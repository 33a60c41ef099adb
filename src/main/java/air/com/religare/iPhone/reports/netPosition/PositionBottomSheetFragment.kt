/*
 * Shows a bottom sheet with two chip groups, segment and product, where the user picks a filter
 * that is then handed back to the hosting fragment. newInstance stores the starting segment,
 * product and a mode flag in the arguments, and onCreate reads them back. onViewCreated shows or
 * hides the combined chips for the mode, checks the matching segment chip, then builds the product
 * chips for that segment. The segment and product strings are shared state: the chip listeners
 * update them and Apply reads them. The binding exists only between onCreateView and
 * onDestroyView.
 */
package air.com.religare.iPhone.reports.netPosition

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.BottomSheetPositionReportsBinding
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionSquareOffFragment
import air.com.religare.iPhone.mvvm.presentation.ui.position.PositionsFragment
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

@StabilityInferred(parameters = 0)
class PositionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Current segment filter, replaced from the arguments and by segment chip taps, and matched
     * against chip text ignoring case.
     */
    private var selectedSegment = "All Segments"
    private var selectedProduct = "All Products"
    var binding: BottomSheetPositionReportsBinding? = null
    /**
     * When true the combined chips are shown and Apply goes to PositionsFragment; when false they
     * are hidden and Apply goes to PositionSquareOffFragment.
     */
    var isBoolPosition : Boolean = true

    companion object {
        /**
         * The keys written here must match the ones read in onCreate, because the values reach the
         * fragment through its arguments Bundle.
         */
        fun newInstance(selectedSegment: String, selectedProduct: String, isBoolPosition: Boolean): PositionBottomSheetFragment {
            val fragment = PositionBottomSheetFragment()
            val args = Bundle().apply {
                putString("selectedProduct", selectedProduct)
                putString("selectedSegment", selectedSegment)
                putBoolean("isBoolPosition", isBoolPosition)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // When arguments are present these values replace the field defaults, and getBoolean
            // gives false if its key is absent.
            selectedSegment = it.getString("selectedSegment", "")
            selectedProduct = it.getString("selectedProduct", "")
            isBoolPosition = it.getBoolean("isBoolPosition")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cleared in onDestroyView, so the !! uses below are valid only while the
        // view exists.
        binding = BottomSheetPositionReportsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Picks the product list by plain substring tests in order: text containing "All" gives the
     * all-products array, otherwise text containing "Equity" gives the equity array, and anything
     * else gives the other array. For example, "Equity Combined" fails the "All" test and picks
     * the equity list.
     */
    private fun addProductChip(selectedSegment: String) {

        val selectedArray = when {
            selectedSegment.contains("All") -> {
                requireActivity().resources.getStringArray(R.array.array_all_product_type)
            }

            selectedSegment.contains("Equity") -> {
                requireActivity().resources.getStringArray(R.array.array_equity_product_type)
            }

            else -> {
                requireActivity().resources.getStringArray(R.array.array_other_product_type)
            }
        }

        // Clearing first keeps chips from piling up when a segment change calls this again.
        binding!!.productChipGroup.removeAllViews()

        for (item in selectedArray) {
            // Passing the group as parent with attachToRoot false gives the chip the group's
            // layout params, and the chip is added explicitly below.
            val chip = layoutInflater.inflate(
                R.layout.chip, binding!!.productChipGroup, false
            ) as Chip?

            if (chip != null) {
                chip.text = item
                binding!!.productChipGroup.addView(chip)
            }
        }

        // Only the first chip whose text equals selectedProduct ignoring case is checked, so the
        // upper-case "ALL PRODUCTS" set by the segment listener still matches a chip with the same
        // letters; if none matches, nothing is checked.
        for (i in 0 until binding!!.productChipGroup.childCount) {
            val chip = binding!!.productChipGroup.getChildAt(i) as Chip
            if (chip.text.toString().equals(selectedProduct, ignoreCase = true)) {
                chip.isChecked = true
                break
            }
        }
    }

    private fun setSelectedSegment() {
        for (i in 0 until binding!!.segmentChipGroup.childCount) {
            val chip = binding!!.segmentChipGroup.getChildAt(i) as Chip
            if (chip.text.toString().equals(selectedSegment, ignoreCase = true)) {
                chip.isChecked = true
                break
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside position mode the combined chips are hidden, and a segment containing "combined"
        // in any case falls back to all segments and all products, so no hidden chip is
        // preselected.
        binding?.let { bind ->
            if (isBoolPosition) {
                bind.chipEqCombined.visibility = View.VISIBLE
                bind.chipCurCombined.visibility = View.VISIBLE
            } else {
                bind.chipEqCombined.visibility = View.GONE
                bind.chipCurCombined.visibility = View.GONE

                if (selectedSegment.contains("COMBINED", true)) {
                    selectedSegment = "All Segments"
                    selectedProduct = "All Products"
                }
            }
        }

        // This runs before the listeners are attached, so checking the starting chips does not
        // fire the segment listener's product reset.
        setSelectedSegment()
        addProductChip(selectedSegment)

        binding!!.segmentChipGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedChip = group.findViewById<Chip>(checkedId) ?: return@setOnCheckedChangeListener
            selectedSegment = selectedChip.text.toString()
            CgUtils.showLog("Chip", selectedSegment)
            // A new segment resets the product, since the old one may not be in the rebuilt list.
            selectedProduct = "ALL PRODUCTS"
            addProductChip(selectedSegment)
        }

        binding!!.productChipGroup.setOnCheckedChangeListener { group, checkedId ->
            val selectedChip = group.findViewById<Chip>(checkedId) ?: return@setOnCheckedChangeListener
            selectedProduct = selectedChip.text.toString()
        }

        binding!!.ivClose.setOnClickListener {
            dismiss()
        }

        // Apply sends both strings to the parent fragment chosen by isBoolPosition, then closes
        // the sheet.
        binding!!.btApply.setOnClickListener {
            if (isBoolPosition) {
                (parentFragment as PositionsFragment).updateSelectedFilter(selectedSegment, selectedProduct)
            } else {
                (parentFragment as PositionSquareOffFragment).updateSelectedFilter(selectedSegment, selectedProduct)
            }
            dismiss()
        }
    }
}
