/*
 * Hosts a tabbed pager. After the view is inflated, it reads tab titles from a string array, sets
 * a SinglePageViewPager as the pager adapter and links the tabs to the pages with
 * TabLayoutMediator. The binding exists only between onCreateView and onDestroyView, so the pager
 * setup runs from onViewCreated.
 */
package air.com.religare.iPhone.markets.equity.fiiAndii

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentFiiDiiPagerBinding
import air.com.religare.iPhone.markets.SinglePageViewPager
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator

class FIIAndDiiFragment : BaseFragment<MarketViewModel>() {

    lateinit var marketViewModel: MarketViewModel
    lateinit var pagerAdapter: SinglePageViewPager
    var binding: FragmentFiiDiiPagerBinding? = null
    override fun getViewModel(): MarketViewModel {
        // ViewModelProvider(this) scopes the MarketViewModel to this fragment, and the same call
        // also fills the marketViewModel field.
        marketViewModel = ViewModelProvider(this).get(MarketViewModel::class.java)
        return marketViewModel
    }


    private fun setupPagerAdapter() {
        val tabList =
            requireActivity().resources.getStringArray(R.array.array_fii_dii)
        pagerAdapter = SinglePageViewPager(this, tabList,1,false)
        binding!!.genericViewPager.adapter = pagerAdapter
        // attach() needs the adapter to be set first, and each tab takes its title from tabList at
        // the same position.
        TabLayoutMediator(binding!!.tabGenericTl, binding!!.genericViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = tabList[position] }).attach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFiiDiiPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, while the fragment instance
        // itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPagerAdapter()
    }
}
