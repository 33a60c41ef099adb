/*
 * Exposes three NCD requests to the UI: the active issue list, a client's order book and order
 * placement. Each method starts a coroutine in viewModelScope that collects the matching
 * repository flow. Every emitted APIResult is pushed into that request's own LiveData, so
 * observers see each emission in order.
 */
package air.com.religare.iPhone.markets.ncd

import air.com.religare.iPhone.markets.base.BaseViewModel
import air.com.religare.iPhone.markets.mvvm.AppRepository
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel
import air.com.religare.iPhone.markets.mvvm.model.NCDOrderBookModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderModel
import air.com.religare.iPhone.markets.mvvm.model.NCDPlaceOrderResponseModel
import air.com.religare.iPhone.markets.mvvm.network.APIResult

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class NCDViewModel(application: Application) : BaseViewModel(application) {

    private val context: Application = application

    /**
     * Created once per ViewModel from the Application context and shared by all three methods.
     */
    private val ncdRepository: AppRepository = AppRepository(context)

    val ncdIssueLD: MutableLiveData<APIResult<ActiveNCDListModel?>> = MutableLiveData()

    val ncdOrderBookLD: MutableLiveData<APIResult<NCDOrderBookModel?>> = MutableLiveData()

    val placeOrderBookLD: MutableLiveData<APIResult<NCDPlaceOrderResponseModel?>> = MutableLiveData()

    fun getNCDIssues() {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main dispatcher. The
            // collection is cancelled when the ViewModel is cleared, and calling this method again
            // starts a second collector that writes to the same LiveData.
            ncdRepository.getCurrentNCDList().collect {
                ncdIssueLD.value = it
            }
        }
    }

    fun getNCDOrderBook(clientID : String) {
        viewModelScope.launch {
            ncdRepository.getNCDOrderbookList(clientID).collect {
                ncdOrderBookLD.value = it
            }
        }
    }

     /**
      * Every call launches its own placement request and collection, so two calls send two orders,
      * and whichever emits last sets placeOrderBookLD.
      */
     fun placeNCDOrder(orderModel: NCDPlaceOrderModel) {
        viewModelScope.launch {
            ncdRepository.placeNCDOrderbook(orderModel).collect {
                placeOrderBookLD.value = it
            }

        }
    }
}
