/*
 * A bottom sheet that lets the user pick an investment category and sub-category from chip groups,
 * stores the pick in the default shared preferences, and passes it on. onCreate reads the
 * arguments and gets the preferences. onViewCreated then replaces those indexes with the stored
 * ones, checks the matching chips through setSelectedCategoryChip, and wires the listeners. Chip
 * listeners keep the indexes and chip texts current. Apply saves the indexes, sends the texts to
 * CleverTap, tells a parent InvestmentIdeasFragment, and dismisses.
 */
package air.com.religare.iPhone.markets.hrv

import air.com.religare.iPhone.CleverTapManager
import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentInvestmentBottomsheetBinding
import air.com.religare.iPhone.utils.CgUtils

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.preference.PreferenceManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

import kotlin.jvm.JvmStatic

class InvestmentBottomSheetFragment() : BottomSheetDialogFragment() {
    private lateinit var _binding: FragmentInvestmentBottomsheetBinding

    private val binding get() = _binding

    /**
     * Position of the checked chip among chipCategories' children, not a view id. Value 0 shows
     * the subCategories group and value 1 shows trdCallsubCategories.
     */
    var selectedCategory = 0
    var selectedSubCategory = 0
    lateinit var sharedPreferences: SharedPreferences
    private val TAG = "InvestmentBottomSheetFragment"
    var from: String = ""
    var selectedCategoryText: String = ""
    var selectedSubCategoryText: String = ""




    companion object {

        @JvmStatic
        fun newInstance(
            category: Int, subcategory: Int
        ) = InvestmentBottomSheetFragment().apply {
            // These keys must match the ones read in onCreate. "from" is never put here, so it
            // stays "" for sheets built this way.
            arguments = Bundle().apply {
                putInt("selectedCategory", category)
                putInt("selectedSubCategory", subcategory)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            from = it.getString("from", "")
            selectedCategory  = it.getInt("selectedCategory", 0)
            selectedSubCategory  = it.getInt("selectedSubCategory", 0)
        }
        // Obtained here because onViewCreated reads it before any chip is touched. requireContext
        // throws if the fragment is not attached yet.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentInvestmentBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored selection takes precedence over the arguments
        selectedCategory = sharedPreferences.getInt("INVEST_CAT", 0)
        selectedSubCategory = sharedPreferences.getInt("INVEST_SUB_CAT", 0)
        CgUtils.showLog("Shared pref", "Cat"+selectedCategory+"SubCat"+selectedSubCategory)
        binding.subCategories.visibility = View.VISIBLE
        binding.trdCallsubCategories.visibility = View.GONE
        setSelectedCategoryChip()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        // The index comes from the child position. Reordering chips in the layout changes which
        // value is stored under INVEST_CAT. The sub-category text is cleared because the visible
        // sub-group may have changed. It stays empty until a sub-chip is checked.
        binding.chipCategories.setOnCheckedChangeListener { group, checkedId ->
            selectedCategory = group.indexOfChild(group.findViewById(checkedId) as Chip)
            setSelectedCategoryChip()
            selectedCategoryText = (group.findViewById<View>(checkedId) as Chip).text.trim().toString()
            selectedSubCategoryText=""
        }
        binding.subCategories.setOnCheckedChangeListener { group, checkedId ->
            selectedSubCategory = group.indexOfChild(group.findViewById(checkedId) as Chip)
            selectedSubCategoryText = (group.findViewById<View>(checkedId) as Chip).text.trim().toString()

        }
        binding.trdCallsubCategories.setOnCheckedChangeListener { group, checkedId ->

            selectedSubCategory = group.indexOfChild(group.findViewById(checkedId) as Chip)
            selectedSubCategoryText = (group.findViewById<View>(checkedId) as Chip).text.trim().toString()

        }
        binding.btnApply.setOnClickListener {
            // The keys match those read at the start of onViewCreated. The next opening of the
            // sheet restores this pick.
            sharedPreferences.edit().putInt("INVEST_CAT", selectedCategory).apply()
            sharedPreferences.edit().putInt("INVEST_SUB_CAT", selectedSubCategory).apply()
            //CleverTap analytics for category and sub-category
            val cleverTapMap = mapOf(
                "ResearchProductFilter" to selectedCategoryText,
                "ResearchSegmentFilter" to selectedSubCategoryText
            )
            CleverTapManager.getInstance(requireActivity()).updateUserProfile(cleverTapMap)
            (parentFragment as? InvestmentIdeasFragment)?.updateSelectedFilters(selectedCategory, selectedSubCategory)
            dismiss()
        }

        // Fills the texts for a stored selection that no chip click has set. The sub-category text
        // is read from the sub-chip that setSelectedCategoryChip checked. If an index is past the
        // last child, getChildAt returns null, the cast throws and is caught. The category text is
        // assigned first, so it survives that failure.
        try {
            val index = binding.chipCategories.getChildAt(selectedCategory)
            selectedCategoryText = (index as Chip).text.toString()
            // For category 0 the text always comes from the first sub-chip, the same chip
            // setSelectedEQTSubCatChip checks. The stored sub-category index is not used there.
            val subindex= if (selectedCategory == 0) binding.subCategories.getChildAt(0)
                else binding.trdCallsubCategories.getChildAt(selectedSubCategory)
            selectedSubCategoryText = (subindex as Chip).text.toString()

        } catch(e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setSelectedCategoryChip(){
        // Example: category 1 with sub-category 2 shows textView2 and the trading-call group and
        // checks its third chip. Any value other than 0 or 1 changes no visibility and only runs
        // the category loop below.
        if(selectedCategory == 0){
            binding.textView2.visibility = View.INVISIBLE
            binding.subCategories.visibility = View.INVISIBLE
            binding.trdCallsubCategories.visibility = View.GONE
            setSelectedEQTSubCatChip()
        } else if(selectedCategory == 1){
            binding.textView2.visibility = View.VISIBLE
            binding.subCategories.visibility = View.GONE
            binding.trdCallsubCategories.visibility = View.VISIBLE
            setSelectedTradCallSubCatChip()

        }
        // If the index is past the last child, no chip is checked. On the first call from
        // onViewCreated the listeners are not attached yet, so checking chips here does not run
        // them.
        for (i in 0 until binding.chipCategories.childCount) {
            var selectedChip = binding.chipCategories.getChildAt(i) as Chip
            if(i == selectedCategory){
                selectedChip.isChecked = true
                break
            }
        }

    }

    private fun setSelectedEQTSubCatChip(){
        // Checks the first chip whatever selectedSubCategory holds, so this group never restores a
        // different stored choice.
        var selectedChip = binding.subCategories.getChildAt(0) as Chip
        selectedChip.isChecked = true
    }

    private fun setSelectedTradCallSubCatChip(){
        // Checks only the chip whose position equals selectedSubCategory. An index past the end
        // leaves every chip in this group unchecked.
        for (i in 0 until binding.trdCallsubCategories.childCount) {
            var selectedChip = binding.trdCallsubCategories.getChildAt(i) as Chip
            if(i == selectedSubCategory){
                selectedChip.isChecked = true
                break
            }
        }


    }
}
