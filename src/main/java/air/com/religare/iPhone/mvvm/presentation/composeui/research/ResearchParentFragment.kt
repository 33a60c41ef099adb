/*
 * Hosts the research screen. It reads launch arguments to pick a category and sub-category, shows
 * a child fragment in frame_research_parent, and uses MainActivity's toolbar spinner to swap
 * between the investor and trader views. onCreate has to fill the selection fields before
 * onViewCreated uses them. onResume and onPause show and hide the research toolbar controls on
 * shared MainActivity state.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.MainActivity
import air.com.religare.iPhone.R
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.utils.CgUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment

class ResearchParentFragment: Fragment() {


    /**
     * Toolbar spinner position: 1 selects the trader view and any other value selects the investor
     * view.
     */
    private var selectedCategory = 0
    /**
     * Index handed to the trader fragment. Notification topics map to it as 0, 1 and 2 for the
     * equity, derivative and commodity keys.
     */
    private var selectedSubCategory = 0
    private var from: String = "DASHBOARD RESEARCH "

    private fun setUpToolbarSpinner() {
        val toolbarSpinner = (activity as MainActivity?)?.toolbarSpinner
        // Spinner positions follow the order of arr_research_types, so position 1 must stay the
        // trader entry for the switch below to match.
        val categoryTitles = resources.getStringArray(R.array.arr_research_types).toList()
        val spinnerAdapter = ArrayAdapter(requireActivity(), R.layout.spinner_research, categoryTitles)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        toolbarSpinner?.adapter = spinnerAdapter
        toolbarSpinner?.setSelection(selectedCategory)
        toolbarSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, idx: Long) {
                // For example, position 1 builds a trader fragment with the current sub-category,
                // and position 0 builds an investor fragment with an empty argument.
                val fragment = when (position) {
                    1 -> ResearchTraderFragment.newInstance(selectedSubCategory)
                    else -> ResearchInvestorFragment.newInstance("")
                }
                switchResearchFragment(fragment)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun switchResearchFragment(fragment: Fragment) {
        // A finishing activity gets no transaction. commitAllowingStateLoss still lets the replace
        // go through after state is saved.
        if (!requireActivity().isFinishing) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_to_right)
                .replace(R.id.frame_research_parent, fragment, fragment::class.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedCategory = it.getInt("ResearchType", 0)
            // The viewpager position is only read when the trader category was requested.
            if (selectedCategory == 1) {
                selectedSubCategory = it.getInt("ResearchViewpagerSelectedPosition", 0)
            }
            // A notification click overrides the arguments and forces the trader category. The
            // first topic key that matches sets the sub-category. A topic with no match keeps
            // whatever sub-category came from the arguments.
            if (it.containsKey("IS_NOTIFICATION_CLICKED") && it.getBoolean("IS_NOTIFICATION_CLICKED")
                && it.containsKey("topic")
            ) {
                val topic = it.getString("topic")
                selectedCategory = 1
                topic?.let{
                    when {
                        topic.contains(FirebaseUtils.notifyEqKey) -> {
                            selectedSubCategory = 0
                        }

                        topic.contains(FirebaseUtils.notifyDerKey) -> {
                            selectedSubCategory = 1
                        }

                        topic.contains(FirebaseUtils.notifyComKey) -> {
                            selectedSubCategory = 2
                        }
                    }
                }
            }
            if (it.containsKey("from"))
                // This value is passed as the source when the research screen event is sent in
                // onViewCreated.
                from = it.getString("from","DASHBOARD RESEARCH ")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_research_parent, container, false)
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.toolbarSpinner?.visibility = View.GONE
        MainActivity.mainTitleTextView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            MainActivity.mainTitleTextView.visibility = View.VISIBLE
            MainActivity.mainTitleTextView.setText(getString(R.string.str_research_recom))

            MainActivity.toolbar.setTitle("")
            (activity as MainActivity?)?.let { mainActivity ->
                // The toolbar's spinner switches between the investor and trader views; onPause
                // hides it again.
                mainActivity.toolbarSpinner?.visibility = View.VISIBLE
                mainActivity.imgSearch?.visibility = View.VISIBLE
                mainActivity.tvDebt?.visibility = View.GONE
                mainActivity.setBellIconVisibility(View.VISIBLE)
                // A notification launch shows a back button and hides the hamburger, with the
                // drawer flag off. Other launches restore the logo, the hamburger and the drawer
                // flag.
                if (arguments != null && requireArguments().containsKey("IS_NOTIFICATION_CLICKED")) {
                    CgUtils.isDrawerOpen = false
                    MainActivity.imgHamburger.visibility = View.INVISIBLE
                    MainActivity.imgToolbar.setImageResource(R.drawable.nav_back_button)
                } else {
                    CgUtils.isDrawerOpen = true
                    MainActivity.imgHamburger.visibility = View.VISIBLE
                    MainActivity.imgToolbar.setImageResource(R.drawable.religare_nav_bar_small_logo)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The trader child is attached before the spinner listener is installed, so the frame has
        // content even before any selection callback replaces it.
        switchResearchFragment(ResearchTraderFragment.newInstance(selectedSubCategory))
        setUpToolbarSpinner()
        EventTracking.sendResearchScreenEvent(requireContext(),from)

    }
}
