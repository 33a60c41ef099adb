/*
 * Handles the result of a scrip-name lookup by turning each returned entry into a CgScrip and
 * recording its display name in the fragment's scripNameMap. Entries that have a DE value are also
 * added to the fragment's shared cgScripsList and tempScripMap. After the loop it shows the list
 * view, sorts both adapters with key 101 over that list, refreshes the sorted adapter and
 * subscribes to feeds. Errors and other results are only logged.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.watchlist

import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip
import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.R
import air.com.religare.iPhone.utils.CgUtils

import android.view.View

class ScripNameResultHandler(
    private val fragment: MyWatchlistFragment
) {
    suspend operator fun invoke(
        result: RestAPIResult<List<ScripNameData.Data>>
    ) {
        when (result) {
            is RestAPIResult.Success -> {
                val apiScripData = result.apiData

                apiScripData.forEach { data ->
                    val cgScrip = CgScrip().apply {
                        KEY = data.segtoken
                    }

                    // The segment is the part of segtoken before the first dash, so "3-1234" gives
                    // 3. A null segtoken throws, and a non-numeric prefix makes toInt throw.
                    val type = data.segtoken!!.split("-")[0]

                    // Segments 1 and 3 use SY as the name in the map, and every other segment uses
                    // DE. A null value leaves the map entry unchanged.
                    if (type.toInt() == 1 || type.toInt() == 3) {
                        data.SY?.let { fragment.scripNameMap[data.segtoken] = it }
                        cgScrip.SY = data.SY
                        cgScrip.DE = data.DE
                    } else {
                        data.DE?.let { fragment.scripNameMap[data.segtoken] = it }
                        cgScrip.SY = data.SY
                        cgScrip.DE = data.DE
                    }
                    // Entries with a null or empty DE still get their map name, but they stay out
                    // of the list and tempScripMap.
                    if (cgScrip.DE.isNullOrEmpty().not()) {
                        fragment.cgScripsList.add(cgScrip)
                        fragment.tempScripMap[data.segtoken] = cgScrip
                    }

                }

                /** update UI*/
                fragment.binding.layoutNoData.visibility = View.GONE
                fragment.binding.recyclerviewWatchlist.visibility = View.VISIBLE
                // Sorting runs only after the loop, so each adapter sorts the complete list.
                fragment.watchlistAdapter?.sort(101, fragment.cgScripsList)
                fragment.gridWatchlistAdapter?.sort(101, fragment.cgScripsList)
                fragment.updateSortedWatchlistAdapter()

                // Feeds are subscribed only after the list has been built and sorted.
                fragment.subscribeToWatchlistScripFeeds()

            }

            is RestAPIResult.Error -> {
                CgUtils.showLog(fragment.TAG, result.exception.toString())
            }

            else -> {
                CgUtils.showLog(fragment.TAG, fragment.getString(R.string.str_some_thing_wrong))
            }
        }
    }
}
