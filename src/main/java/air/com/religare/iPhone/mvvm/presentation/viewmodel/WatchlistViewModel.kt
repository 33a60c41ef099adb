/*
 * Exposes watchlist operations to the UI by running each use-case call in viewModelScope and
 * publishing its RestAPIResult on a flow. Fetched watchlists and scrip names go to StateFlows that
 * start at null and keep the latest result. Delete, update and rename outcomes are one-shot events
 * on SharedFlows. Each public method launches its own coroutine, so concurrent calls have no
 * guaranteed order.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.request.UpdateWatchlistModel
import air.com.religare.iPhone.mvvm.data.remote.model.response.WatchList
import air.com.religare.iPhone.mvvm.domain.ScripNameUseCase
import air.com.religare.iPhone.mvvm.domain.WatchlistUseCase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WatchlistViewModel @Inject constructor(
    private val watchlistUseCase: WatchlistUseCase,
    private val scripNameUseCase: ScripNameUseCase
) : ViewModel() {
    /**
     * Null means no fetch has completed yet; as a StateFlow it skips a new result equal to the
     * current one, so collectors are not re-notified for an unchanged result.
     */
    private val _myWatchlist = MutableStateFlow<RestAPIResult<List<WatchList>>?>(null)
    val myWatchlist: StateFlow<RestAPIResult<List<WatchList>>?> = _myWatchlist

    private val _scripNames = MutableStateFlow<RestAPIResult<List<ScripNameData.Data>>?>(null)
    val scripName: StateFlow<RestAPIResult<List<ScripNameData.Data>>?> = _scripNames

    /**
     * Created without replay or buffer, so a result emitted while no collector is active is
     * dropped rather than delivered later; the same holds for all three event flows.
     */
    private val _deleteWatchlist = MutableSharedFlow<RestAPIResult<String>>()
    val deleteWatchlist: SharedFlow<RestAPIResult<String>> = _deleteWatchlist

    private val _updateWatchlist = MutableSharedFlow<RestAPIResult<String>>()
    val updateWatchlist: SharedFlow<RestAPIResult<String>> = _updateWatchlist

    private val _renameWatchlist = MutableSharedFlow<RestAPIResult<String>>()
    val renameWatchlist: SharedFlow<RestAPIResult<String>> = _renameWatchlist

    fun deleteWatchlist(id: String, version: Int) {
        viewModelScope.launch {
            _deleteWatchlist.emit(
                watchlistUseCase.deleteWatchlist(id, version)
            )
        }
    }

    fun fetchScripNameOfStocks(tokenList: List<String>) {
        viewModelScope.launch {
            _scripNames.value = scripNameUseCase.getScripName(tokenList)
        }
    }

    fun fetchWatchlist() {
        viewModelScope.launch {
            _myWatchlist.value = watchlistUseCase.getWatchlist()
        }
    }

    /**
     * Reports through the deleteWatchlist stream, not updateWatchlist, so collectors of that
     * stream receive both whole-watchlist deletions and scrip removals.
     */
    fun removeScripFromWatchlist(model: UpdateWatchlistModel) {
        viewModelScope.launch {
            _deleteWatchlist.emit(watchlistUseCase.updateWatchlist(model))
        }
    }

    fun renameWatchlist(model: UpdateWatchlistModel) {
        viewModelScope.launch {
            _renameWatchlist.emit(watchlistUseCase.updateWatchlist(model))
        }
    }

    /**
     * newDefaultWatchlist must be non-null in both branches, or the call throws inside the
     * coroutine; with a current default present, the new default is updated first and the current
     * one second, one after the other.
     */
    fun updateWatchlist(
        newDefaultWatchlist: UpdateWatchlistModel?,
        currentDefaultWatchlist: UpdateWatchlistModel?
    ) {
        viewModelScope.launch {
            when (currentDefaultWatchlist) {
                null -> {
                    _updateWatchlist.emit(
                        watchlistUseCase.updateWatchlist(newDefaultWatchlist!!)
                    )
                }

                else -> {
                    // The first update's result is not reported; only the second one is emitted
                    watchlistUseCase.updateWatchlist(newDefaultWatchlist!!)
                    _updateWatchlist.emit(
                        watchlistUseCase.updateWatchlist(
                            currentDefaultWatchlist
                        )
                    )
                }
            }
        }
    }

}
