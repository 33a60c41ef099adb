/*
 * Connects the offer-for-sale (OFS) screens to AppRepository. Each public method starts a
 * coroutine in viewModelScope and collects the repository's Flow of APIResult. Every emitted value
 * is written to one of three LiveData fields for the UI to observe. Active offers go to
 * activeOFSLD, the order book goes to orderBookOfsLD, and place, modify and cancel all share
 * placeOfsOrderLD. Collection stops when the ViewModel is cleared, because viewModelScope is
 * cancelled then.
 */
package air.com.religare.iPhone.markets.ofs

import air.com.religare.iPhone.cloudganga.placeOrder.PlaceOrderModel
import air.com.religare.iPhone.markets.base.BaseViewModel
import air.com.religare.iPhone.markets.mvvm.AppRepository
import air.com.religare.iPhone.markets.mvvm.model.ActiveOFSModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.OrderBookDataList

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class OFSViewModel(application: Application) : BaseViewModel(application) {

    private val context: Application = application

    private val appRepository: AppRepository = AppRepository(application)

    /**
     * Receives each value the active-offer flow emits, not only the last one.
     */
    val activeOFSLD = MutableLiveData<APIResult<ActiveOFSModel?>>()

    /**
     * Shared by place, modify and cancel, so the value alone does not show which request produced
     * it.
     */
    val placeOfsOrderLD = MutableLiveData<APIResult<Any?>>()

    fun getActiveOFS(clientID: String) {

        // Each call launches a new collector and earlier ones keep running, so overlapping calls
        // can interleave values in the same LiveData.
        viewModelScope.launch {
            appRepository.getActiveOFSList(clientID).collect {
                // Assigning value directly relies on viewModelScope running on the main
                // dispatcher.
                activeOFSLD.value = it
            }
        }

    }

    fun getOFSOrderBook(clientID: String, sessionID: String) {

        viewModelScope.launch {
            appRepository.getOFSOrderbook(clientID, sessionID).collect {
                // orderBookOfsLD is declared at the end of the class, but its initializer runs
                // during construction, so it exists before any method can be called.
                orderBookOfsLD.value = it
            }
        }

    }

    fun placeCancelOFSOrder(
        clientID: String, sessionID: String,
        orderID: String, exchange: String,
        validity: String, validityDays: Int
    ){
        viewModelScope.launch{
            appRepository.placeCancelOFSOrder(clientID, sessionID, orderID,
                exchange, validity, validityDays).collect {
                placeOfsOrderLD.value = it
            }
        }
    }

    fun placeModifyOFSOrder(
        clientID: String, sessionID: String,
        order: PlaceOrderModel, orderID: String
    ) {

        viewModelScope.launch {
            appRepository.placeModifyOFSOrder(clientID, sessionID, order, orderID)
                .collect {
                    placeOfsOrderLD.value = it
                }
        }

    }

    fun placeOFSOrder(
        clientID: String, sessionID: String,
        order: PlaceOrderModel
    ) {
        viewModelScope.launch {
            appRepository.placeOFSOrder(clientID, sessionID, order).collect {
                placeOfsOrderLD.value = it
            }
        }

    }

    /**
     * Order book
     */
    val orderBookOfsLD = MutableLiveData<APIResult<List<OrderBookDataList?>>>()
}
