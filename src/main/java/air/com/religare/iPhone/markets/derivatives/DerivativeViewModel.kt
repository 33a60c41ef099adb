/*
 * Fetches derivatives market data for the screens and publishes each result through its own
 * LiveData. Most methods queue a Volley request built by CgWebRequestGenerator and parse the
 * response text with Gson into a model. On success they post Resource.success; on failure they
 * post Resource.error with the error's text and null data. getIndexUpdates instead attaches a live
 * Firebase listener, and it keeps that listener in indexListeners so that onCleared can detach it.
 * The LiveData fields are the shared state: a screen observes a field and then calls the matching
 * fetch, and each response that arrives replaces the field's previous value.
 */
package air.com.religare.iPhone.markets.derivatives

import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.markets.base.BaseViewModel
import air.com.religare.iPhone.markets.data.apiData.DerivativeDateModel
import air.com.religare.iPhone.markets.data.apiData.DerivativeFutureValue
import air.com.religare.iPhone.markets.data.apiData.DerivativeTrendingModel
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDerivativeModel
import air.com.religare.iPhone.markets.data.apiData.OptionChainModel
import air.com.religare.iPhone.markets.data.apiData.PremiumDiscountModel
import air.com.religare.iPhone.markets.data.apiData.PutCallRatioModel
import air.com.religare.iPhone.markets.data.apiData.StringData
import air.com.religare.iPhone.markets.equity.viewmodel.Resource

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson

/**
 * Every callback assigns LiveData.value, which is only allowed on the main thread, so the request
 * queue and Firebase must deliver their callbacks there.
 */
class DerivativeViewModel(application: Application) : BaseViewModel(application) {
    val trendingIndexLD: MutableLiveData<Resource<DerivativeTrendingModel>> = MutableLiveData()
    val pcrDateLD: MutableLiveData<Resource<DerivativeDateModel>> = MutableLiveData()
    val putCallRatioLD: MutableLiveData<Resource<PutCallRatioModel>> = MutableLiveData()
    /**
     * pcrDateLD, derivativeIndexLD and derivativeDateLD share one model type but are fed
     * separately: by getPutCallDate, getDerivativeIndex and getDerivativeDates respectively.
     */
    val derivativeIndexLD: MutableLiveData<Resource<DerivativeDateModel>> = MutableLiveData()
    val derivativeDateLD: MutableLiveData<Resource<DerivativeDateModel>> = MutableLiveData()
    val premDiscLD: MutableLiveData<Resource<PremiumDiscountModel>> = MutableLiveData()
    val fiiDiiDervLD: MutableLiveData<Resource<FiiDiiDerivativeModel>> = MutableLiveData()
    /**
     * Filled by getIndexListOC, not by a method named after this field; ocExpiryDatesLD below is
     * filled by getExpiryDateOC.
     */
    val subOptionTypeLD: MutableLiveData<Resource<StringData>> = MutableLiveData()
    val ocExpiryDatesLD: MutableLiveData<Resource<StringData>> = MutableLiveData()
    val optionChainDataLD: MutableLiveData<Resource<OptionChainModel>> = MutableLiveData()
    val futureValueLD: MutableLiveData<Resource<DerivativeFutureValue>> = MutableLiveData()
    val indicesLD: MutableLiveData<Resource<CgIndices>> = MutableLiveData()
    /**
     * The Application, rather than a screen's context, is what VolleyRequestQueue.getInstance
     * receives, so the queue holds no reference to an activity.
     */
    private val context: Application = application
    /**
     * The live index listener of each token that getIndexUpdates follows, removed when the view
     * model is cleared.
     */
    private val indexListeners = mutableMapOf<String, Pair<DatabaseReference, ValueEventListener>>()

    /**
     * The caller supplies the full action, which goes both to the request generator and to
     * addToRequestQueue as its second argument.
     */
    fun getDerivativeDates(action: String) {
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getPremDiscountDates(action,
            { response ->
                val dates: DerivativeDateModel = Gson().fromJson(response.toString(), DerivativeDateModel::class.java)
                // A later call overwrites the result of an earlier one, so observers only ever see
                // the latest set of dates.
                derivativeDateLD.value = Resource.success(dates)
            },
            { error ->
                derivativeDateLD.value = Resource.error(error.toString(), null)

            }), action)
    }

    fun getDerivativeFutureValue(symbol: String, expiryDate: Long, optionType: String) {
        // The three arguments become path segments in order, with the Long written in decimal:
        // symbol "NIFTY", expiry 1700000000 and type "CE" end the path with
        // getFutValue/NIFTY/1700000000/CE.
        val action = "https://www.markets.example:4000/derivatives/getFutValue/" + symbol + "/" + expiryDate + "/" + optionType
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getDervFutureValue(action,
            { response ->
                val value: DerivativeFutureValue = Gson().fromJson(response.toString(), DerivativeFutureValue::class.java)
                futureValueLD.value = Resource.success(value)
            },
            { error ->
                futureValueLD.value = Resource.error(error.toString(), null)
            }), action)
    }

    fun getDerivativeIndex(dateTimeStamp: String) {
        // The action is fixed and is used only as the queue argument; dateTimeStamp is handed to
        // the generator on its own.
        val action = "https://www.markets.example:4000/derivatives/getIndexForExpiryDate/"
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getDerivativeIndex(dateTimeStamp,
            { response ->
                val indexModels: DerivativeDateModel = Gson().fromJson(response.toString(), DerivativeDateModel::class.java)
                derivativeIndexLD.value = Resource.success(indexModels)
            },
            { error ->
                derivativeIndexLD.value = Resource.error(error.toString(), null)
            }), action)
    }

    fun getDerivativeTrendingIndex(portal: Int, optionType: String) {
        // Portals 1 and 2 list top gainers/losers, all others list the most active contracts
        val action = if (portal == 1 || portal == 2) {
            "https://www.markets.example:4000/derivatives/v1/getTopGL/" + optionType
        } else {
            "https://www.markets.example:4000/derivatives/v1/getMostActive/" + optionType
        }
        // Both the gainers/losers list and the most-active list land in trendingIndexLD, so an
        // observer can only tell which one arrived by remembering the portal it asked for.
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getDerivativeTrendingIndex(action,
            { response ->
                val models: DerivativeTrendingModel = Gson().fromJson(response.toString(), DerivativeTrendingModel::class.java)
                trendingIndexLD.value = Resource.success(models)
            },
            { error ->
                trendingIndexLD.value = Resource.error(error.toString(), null)
            }), action)
    }

    /**
     * The caller builds the action; the expiry dates parsed from the response go to
     * ocExpiryDatesLD.
     */
    fun getExpiryDateOC(action: String) {
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getExpiryDateOC(action, { response ->
            val stringData: StringData = Gson().fromJson(response.toString(), StringData::class.java)
            ocExpiryDatesLD.value = Resource.success(stringData)
        }, { error ->
            ocExpiryDatesLD.value = Resource.error(error.toString(), null)
        }), action)
    }

    fun getFiiDiiDerv() {
        val action = "https://www.markets.example:4000/derivatives/v1/getfiidetails"
        // The request is built by getCorporateActions with this fixed action; the response is
        // still parsed as a FiiDiiDerivativeModel.
        VolleyRequestQueue.getInstance(context).addToRequestQueue(CgWebRequestGenerator.getCorporateActions(action,
            { response ->
                val fiiDiiDerivativeModels: FiiDiiDerivativeModel = Gson().fromJson(response.toString(), FiiDiiDerivativeModel::class.java)
                fiiDiiDervLD.value = Resource.success(fiiDiiDerivativeModels)
            },
            { error ->
                fiiDiiDervLD.value = Resource.error(error.toString(), null)
            }), action)
    }

    fun getIndexListOC(action: String) {
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getIndexListOC(action,
            { response ->
                val stringData: StringData = Gson().fromJson(response.toString(), StringData::class.java)
                // Index names for the option chain are published on subOptionTypeLD, not on a
                // field named after indices.
                subOptionTypeLD.value = Resource.success(stringData)
            },
            { error ->
                subOptionTypeLD.value = Resource.error(error.toString(), null)

            }), action)
    }

    /**
     * Unlike the other fetches, this is a live Firebase subscription. onDataChange runs once with
     * the current value and again on every change under CG-INDICES/FEED/<tokenNo>, for as long as
     * the listener stays attached. A second call for one token replaces its listener, and
     * onCleared removes them all.
     */
    fun getIndexUpdates(tokenNo: String) {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        // The node path is CG-INDICES/FEED/<tokenNo>, so token "26000" listens on
        // CG-INDICES/FEED/26000.
        val databaseReference = firebaseDatabase.reference.child("CG-INDICES").child("FEED").child(tokenNo)
        // The old listener is detached first. Otherwise the map entry would be overwritten and
        // that listener could never be removed, leaving it to keep posting updates.
        indexListeners.remove(tokenNo)?.let { it.first.removeEventListener(it.second) }
        // addValueEventListener returns the listener it was given, so the stored pair holds
        // exactly what removeEventListener needs later.
        indexListeners[tokenNo] = databaseReference to databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val cgIndices = dataSnapshot.getValue(CgIndices::class.java)
                    // getValue does not fill KEY, so it is set from the snapshot key, which equals
                    // tokenNo.
                    cgIndices!!.KEY = dataSnapshot.key
                    // Every subscribed token posts to this one LiveData, so with several tokens
                    // the observer sees their updates interleaved and must use KEY to tell them
                    // apart.
                    indicesLD.value = (Resource.success(cgIndices))
                } else {
                    // A node with no data posts an error with an empty message, so observers
                    // cannot distinguish it by its text.
                    indicesLD.value = (Resource.error("", null))
                }
            }

            // A cancelled listener posts nothing, so indicesLD keeps whatever value it last held.
            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
    }

    /**
     * Each response replaces the whole option chain held in optionChainDataLD; nothing is merged
     * with earlier data.
     */
    fun getOptionList(action: String) {
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getOptionList(action,
            { response ->
                val optionChainModels: OptionChainModel = Gson().fromJson(response.toString(), OptionChainModel::class.java)
                optionChainDataLD.value = Resource.success(optionChainModels)
            },
            { error ->
                optionChainDataLD.value = Resource.error(error.toString(), null)
            }), action)
    }

    fun getPremiumDiscountOptions(type: String, segment: String, selectedDate: String, abStatus: Boolean) {
        val action = "https://www.markets.example:4000/derivatives/v1/getpremiumdiscount/"
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getPremiumDiscount(action, type, segment, selectedDate,
            if (abStatus) 2 else 200,
            { response ->
                val premiumDiscountModel: PremiumDiscountModel = Gson().fromJson(response.toString(), PremiumDiscountModel::class.java)
                premDiscLD.value = Resource.success(premiumDiscountModel)
            },
            { error ->
                premDiscLD.value = Resource.error(error.toString(), null)
            }), action)
    }

    fun getPutCallDate(action: String) {
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getPutCallDates(action,
            { response ->
                val dates: DerivativeDateModel = Gson().fromJson(response.toString(), DerivativeDateModel::class.java)
                // Fed only by this call, separately from derivativeDateLD, even though both carry
                // the same date model.
                pcrDateLD.value = Resource.success(dates)
            },
            { error ->
                pcrDateLD.value = Resource.error(error.toString(), null)
            }), action)
    }

    fun getPutCallRatio(action: String, selectedDate: String, abStatus: Boolean) {
        VolleyRequestQueue.getInstance(context).
        addToRequestQueue(CgWebRequestGenerator.getPutCallRatio(action, selectedDate, if (abStatus) 2 else 200
                , { response ->
            val putCallRatioModel: PutCallRatioModel = Gson().fromJson(response.toString(), PutCallRatioModel::class.java)
            putCallRatioLD.value = Resource.success(putCallRatioModel)
        }, { error ->
            putCallRatioLD.value = Resource.error(error.toString(), null)
        }), action)
    }

    override fun onCleared() {
        super.onCleared()
        // Every Firebase listener added by getIndexUpdates is detached here. Queued Volley
        // requests are not cancelled by this method.
        indexListeners.values.forEach { it.first.removeEventListener(it.second) }
        indexListeners.clear()
    }
}
