/*
 * Reads, deletes and updates the user's watchlists through stateless suspend calls to
 * AppRepository. The delete and update results are a RestAPIResult of String.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList
import javax.inject.Inject

class WatchlistUseCase @Inject constructor(private val repository: AppRepository) {
    suspend fun getWatchlist(): RestAPIResult<List<WatchList>> = repository.getUserWatchlist()

    /**
     * The tabStatus and position are not range-checked here. Any bounds handling is left to the
     * repository.
     */
    suspend fun deleteWatchlist(tabStatus: String, position: Int): RestAPIResult<String> =
        repository.deleteWatchlist(tabStatus, position)

    suspend fun updateWatchlist(model: UpdateWatchlistModel): RestAPIResult<String> =
        repository.updateWatchlist(model)
}
