/*
 * Parses one cached portfolio snapshot into CgPortfolio rows on the Default dispatcher, then
 * refreshes the adapter on the Main dispatcher. Only the first non-empty field among EQ, DE, CU,
 * CO and MF is read. Each element of that JSON array is decoded with Gson and appended to
 * portfolioList. MF rows also report their values through the two value listeners.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio.tabs

import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio
import air.com.religare.iPhone.codec.Dictionary
import air.com.religare.iPhone.mvvm.data.local.model.PortfolioCacheData

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray

internal suspend fun PortfolioSegmentFragment.parseSegmentDataInBackground(
    portfolioData: PortfolioCacheData
) {
    withContext(Dispatchers.Default) {
        // Branch order sets priority: when both EQ and MF hold data, only EQ is parsed.
        when {
            !portfolioData.EQ.isNullOrEmpty() -> {
                // A malformed array throws JSONException out of this function, so the adapter
                // refresh below does not run.
                val jsonArray = JSONArray(portfolioData.EQ)
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    // Each element is turned back into text so that Gson can decode it on its own.
                    val obj = jsonArray.get(i)
                    portfolioList.add(gson.fromJson(obj.toString(), CgPortfolio::class.java))
                }
            }
            !portfolioData.DE.isNullOrEmpty() -> {
                val jsonArray = JSONArray(portfolioData.DE)
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.get(i)
                    portfolioList.add(gson.fromJson(obj.toString(), CgPortfolio::class.java))
                }
            }
            !portfolioData.CU.isNullOrEmpty() -> {
                val jsonArray = JSONArray(portfolioData.CU)
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.get(i)
                    portfolioList.add(gson.fromJson(obj.toString(), CgPortfolio::class.java))
                }
            }
            !portfolioData.CO.isNullOrEmpty() -> {
                val jsonArray = JSONArray(portfolioData.CO)
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.get(i)
                    portfolioList.add(gson.fromJson(obj.toString(), CgPortfolio::class.java))
                }
            }
            !portfolioData.MF.isNullOrEmpty() -> {
                val jsonArray = JSONArray(portfolioData.MF)
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray.get(i)
                    val portfolio = gson.fromJson(obj.toString(), CgPortfolio::class.java)
                    // SID is set after decoding, so it replaces any SID value that came from the
                    // JSON.
                    portfolio.SID = Dictionary.MUTUAL_FUND
                    portfolioList.add(portfolio)
                    // Reports for this KEY the unrealised absolute change from QTY, LTP and INV,
                    // then the CMV from QTY and LTP, then INV itself.
                    onUnrealValueListener(portfolio.KEY,
                        CgPortfolio.getUnrealisedAbsoluteChangeInDouble(
                            portfolio.QTY, portfolio.LTP, portfolio.INV
                        ), CgPortfolio.getCMVInDouble(portfolio.QTY, portfolio.LTP),
                        portfolio.INV)
                    // Today's change is computed from QTY and CV, and the CMV is computed again
                    // from QTY and LTP.
                    onTodayValueListener(
                        portfolio.KEY, CgPortfolio.getTodaysAbsoluteChangeInDouble(
                            portfolio.QTY, portfolio.CV
                        ), CgPortfolio.getCMVInDouble(portfolio.QTY, portfolio.LTP)
                    )
                }
            }

            else -> {}
        }
    }
    // The adapter is updated only after parsing has finished, and on Main because views must be
    // changed on the UI thread.
    withContext(Dispatchers.Main) {
        this@parseSegmentDataInBackground.updatePortfolioAdapter()
    }
}
