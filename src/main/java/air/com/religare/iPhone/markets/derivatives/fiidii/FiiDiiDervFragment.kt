/*
 * Hosts a tabbed pager for the derivatives FII/DII section. Tab titles come from the
 * array_fii_dii_derv string array, and GenericMarketPagerAdapter builds the pages. The TabLayout
 * is linked to the ViewPager so tabs and pages stay in step. The adapter uses
 * childFragmentManager, so its pages are nested inside this fragment.
 */
package air.com.religare.iPhone.markets.derivatives.fiidii

import air.com.religare.iPhone.R
import air.com.religare.iPhone.databinding.FragmentGenericPagerBinding
import air.com.religare.iPhone.markets.base.BaseFragment
import air.com.religare.iPhone.markets.equity.fiiAndii.GenericMarketPagerAdapter
import air.com.religare.iPhone.markets.equity.viewmodel.MarketViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

class FiiDiiDervFragment : BaseFragment<MarketViewModel>() {

    lateinit var bulkBlockPagerAdapter: GenericMarketPagerAdapter
    var binding: FragmentGenericPagerBinding? = null
    lateinit var marketViewModel: MarketViewModel


    override fun getViewModel(): MarketViewModel {
        marketViewModel = ViewModelProvider(this)[MarketViewModel::class.java]
        return marketViewModel
    }

    private fun setupPagerAdapter() {
        val tabList = requireActivity().resources.getStringArray(R.array.array_fii_dii_derv)
        bulkBlockPagerAdapter = GenericMarketPagerAdapter(childFragmentManager, tabList, 6, false)
        binding!!.let {
            it.genericViewPager.adapter = bulkBlockPagerAdapter
            it.tabGenericTl.setupWithViewPager(it.genericViewPager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentGenericPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has set binding, which setupPagerAdapter dereferences with !!.
        // It also needs an attached activity to read the string resources.
        setupPagerAdapter()
    }

}
