/*
 * Applies the instrument's master record to the fragment. It stores the decimal locator, settles
 * the symbol, chooses which expiry-date request to issue from the product description and may take
 * the expiry date from the record. Only Success results with non-null data do anything, and the
 * symbol and expiryDate it writes are fields that callOptionChainAPI also reads.
 */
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
        if (!fragment.isAdded || fragment.view == null) {
            return
        }
        if (value is RestAPIResult.Success) {
            val data = value.apiData
            if (data != null) {
                fragment.decimalLocator = data.PBA

                // A symbol that is already set but differs from SY, ignoring case, is replaced
                // without triggering a new option chain call.
                if (!fragment.symbol.isEmpty()
                    && !fragment.symbol.equals(data.SY, ignoreCase = true)
                ) {
                    fragment.symbol = data.SY
                }

                // The option chain is requested here only when no symbol had been set, and the
                // call uses the expiry date held before it may be replaced from EXD below.
                if (fragment.symbol.isEmpty()) {
                    fragment.symbol = data.SY
                    fragment.callOptionChainAPI(fragment.expiryDate)
                }

                // Checks run in order and the first match wins. FUTIDX or OPTIDX requests OPTIDX
                // dates, FUTCOM, OPTCOM or OPTFUT requests OPTFUT dates, and FUTCUR or OPTCUR
                // requests OPTCUR dates, each with type OPT and the record's UTOKEN. Anything else
                // starts the futures expiry observer without issuing a request from here.
                if (data.PDE.contains("FUTIDX") || data.PDE.contains("OPTIDX")) {
                    fragment.observerForIndexCOMCURData()
                    fragment.viewModel.getFutureDatesIDXCOMCUR(
                        data.UTOKEN.toString(),
                        "OPTIDX",
                        "OPT"
                    )
                } else if (data.PDE.contains("FUTCOM") || data.PDE.contains("OPTCOM") || data.PDE.contains(
                        "OPTFUT"
                    )
                ) {
                    fragment.observerForIndexCOMCURData()
                    fragment.viewModel.getFutureDatesIDXCOMCUR(
                        data.UTOKEN.toString(),
                        "OPTFUT",
                        "OPT"
                    )
                } else if (data.PDE.contains("FUTCUR") || data.PDE.contains("OPTCUR")) {
                    fragment.observerForIndexCOMCURData()
                    fragment.viewModel.getFutureDatesIDXCOMCUR(
                        data.UTOKEN.toString(),
                        "OPTCUR",
                        "OPT"
                    )
                } else {
                    fragment.observerForDerrivativeData()
                }

                if (data.SID != 1 && data.SID != 3) {
                    fragment.expiryDate = data.EXD
                }
            }
        }
    }
}
