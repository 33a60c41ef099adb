package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects master API results; on success sets decimal locator and symbol, calls the option chain
 * API when no symbol was set, requests the expiry dates for the product type and sets the expiry
 * for segments other than 1/3.
 */
internal class MasterDataCollector(private val fragment: GQOptionChainFragment) :
    FlowCollector<RestAPIResult<MasterResponseData.Data>?> {
    override suspend fun emit(value: RestAPIResult<MasterResponseData.Data>?) {
        // Results after detach or view destruction are ignored.
        if (!fragment.isAdded || fragment.view == null) {
            return
        }
        if (value is RestAPIResult.Success) {
            val data = value.apiData
            if (data != null) {
                fragment.setDecimalLocator(data.pba)

                // A non-empty symbol that differs from the master symbol, ignoring case, is
                // replaced without calling the option chain API.
                if (!fragment.getSymbol().isEmpty()
                    && !fragment.getSymbol().equals(data.sy, ignoreCase = true)
                ) {
                    fragment.setSymbol(data.sy)
                }

                // Only an empty symbol triggers the option chain call. It uses the current expiry,
                // because setExpiryDate from this data runs last.
                if (fragment.getSymbol().isEmpty()) {
                    fragment.setSymbol(data.sy)
                    fragment.callOptionChainAPI(fragment.getExpiryDate())
                }

                // Checked in order: an IDX product wins over COM, and COM wins over CUR. The
                // observer is attached before the expiry request.
                if (data.pde.contains("FUTIDX") || data.pde.contains("OPTIDX")) {
                    fragment.observerForIndexCOMCURData()
                    fragment.getViewModel().getFutureDatesIDXCOMCUR(
                        data.utoken.toString(),
                        "OPTIDX",
                        "OPT"
                    )
                } else if (data.pde.contains("FUTCOM") || data.pde.contains("OPTCOM") || data.pde.contains(
                        "OPTFUT"
                    )
                ) {
                    fragment.observerForIndexCOMCURData()
                    fragment.getViewModel().getFutureDatesIDXCOMCUR(
                        data.utoken.toString(),
                        "OPTFUT",
                        "OPT"
                    )
                } else if (data.pde.contains("FUTCUR") || data.pde.contains("OPTCUR")) {
                    fragment.observerForIndexCOMCURData()
                    fragment.getViewModel().getFutureDatesIDXCOMCUR(
                        data.utoken.toString(),
                        "OPTCUR",
                        "OPT"
                    )
                } else {
                    // Other products attach the derivative observer and request no expiry dates
                    // here.
                    fragment.observerForDerrivativeData()
                }

                // Segments 1 and 3 keep their existing expiry date.
                if (data.sid != 1 && data.sid != 3) {
                    fragment.setExpiryDate(data.exd)
                }
            }
        }
    }
}
