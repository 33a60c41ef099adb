/*
 * Fetches market data from REST endpoints and from Firebase Realtime Database and publishes each
 * result into a MutableLiveData wrapped in Resource.success or Resource.error. Each REST request
 * is built by CgWebRequestGenerator and added to the shared VolleyRequestQueue, mostly with a tag.
 * Its JSON response is parsed with Gson inside the success callback. Firebase reads use either
 * one-shot listeners or persistent listeners. The persistent ones are kept in indexListeners and
 * in the snapshot and user-indices query/listener pairs, so a repeat call detaches the old
 * listener first and onCleared detaches them all. Fetch methods return nothing, so callers observe
 * the LiveData fields.
 */
package air.com.religare.iPhone.markets.equity.viewmodel

import air.com.religare.iPhone.cloudganga.login.CgIndices
import air.com.religare.iPhone.cloudganga.login.CgUserIndices
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue
import air.com.religare.iPhone.markets.MarketUtils
import air.com.religare.iPhone.markets.base.BaseViewModel
import air.com.religare.iPhone.markets.data.apiData.BulkBlockModel
import air.com.religare.iPhone.markets.data.apiData.CorporateActionsData
import air.com.religare.iPhone.markets.data.apiData.EquityEventData
import air.com.religare.iPhone.markets.data.apiData.FiiDiiDetailsModel
import air.com.religare.iPhone.markets.data.apiData.FiiDiiEquityModel
import air.com.religare.iPhone.markets.data.apiData.GlobalIndicesData
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.markets.data.apiData.SectorData
import air.com.religare.iPhone.markets.data.firebase.ExchangeCategory
import air.com.religare.iPhone.markets.data.firebase.MarketSnapshot
import air.com.religare.iPhone.markets.equity.ExchangeCategoryResponse
import air.com.religare.iPhone.markets.equity.MarketMoverResponse
import air.com.religare.iPhone.markets.overview.MarketOverviewBannerModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.volley.TimeoutError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * One instance owns every Firebase listener it attaches and must release them in onCleared. It
 * receives the Application so that helpers get a context that is not tied to any screen.
 */
class MarketViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Application context, used for every VolleyRequestQueue.getInstance and FirebaseUtils
     * database lookup made from this class.
     */
    private val context = application

    /**
     * Set by getResearchBannerDataFromFirebase to the stored TS value, or to -1 when none exists.
     * Unlike the other fields it is a bare Long, not a Resource.
     */
    val timeStampLD = MutableLiveData<Long>()
    /**
     * Fields from here on are set from network or database callbacks. Each carries either
     * Resource.success with parsed data or Resource.error with a message and null data.
     */
    val sectorPerformanceLD = MutableLiveData<Resource<SectorData>>()
    val largeCarouselBannersLD = MutableLiveData<Resource<MarketOverviewBannerModel>>()
    val bottomCarouselBannersLD = MutableLiveData<Resource<MarketOverviewBannerModel>>()

    val globalIndicesNamesLD = MutableLiveData<Resource<GlobalIndicesData>>()
    val globalIndicesListLD = MutableLiveData<Resource<GlobalIndicesData>>()
    val newsListLD = MutableLiveData<Resource<NewsItemModel>>()
    val trendingNewsListLD = MutableLiveData<Resource<NewsItemModel>>()
    val mrktSnapshotLD = MutableLiveData<Resource<List<MarketSnapshot>>>()
    val indexDetailListLD = MutableLiveData<Resource<List<CgIndices>>>()
    /**
     * Filled from Firebase by getExchCategory, while moverSubCategoryList below is filled by
     * getMarketMoversSubCategory over REST.
     */
    val moverCategoryList = MutableLiveData<Resource<List<ExchangeCategory>>>()
    val moverSubCategoryList = MutableLiveData<Resource<List<ExchangeCategoryResponse.Data>>>()
    val eventsLD = MutableLiveData<Resource<EquityEventData>>()
    val corporateActionsLD = MutableLiveData<Resource<CorporateActionsData>>()
    val indicesLD = MutableLiveData<Resource<CgIndices>>()
    val userSpecificIndicesLD = MutableLiveData<Resource<List<CgUserIndices>>>()
    val bulkBlockLD = MutableLiveData<Resource<BulkBlockModel>>()
    val fiiDiiLD = MutableLiveData<Resource<FiiDiiEquityModel>>()
    val fiiDiiDetailsLD = MutableLiveData<Resource<FiiDiiDetailsModel>>()
    val marketMoversLD = MutableLiveData<Resource<MarketMoverResponse>>()
    val scripNameLD = MutableLiveData<Resource<ScripNameData>>()

    /**
     * Maps a token number to the query and listener attached by getIndexUpdates, so each token has
     * at most one live listener and onCleared can remove them all.
     */
    private val indexListeners = mutableMapOf<String, Pair<Query, ValueEventListener>>()
    /**
     * The query and listener are stored as a pair because detach needs both, and it does nothing
     * if either half is null.
     */
    private var snapshotQuery: Query? = null
    private var snapshotListener: ValueEventListener? = null
    private var userIndicesQuery: Query? = null
    private var userIndicesListener: ValueEventListener? = null

    /**
     * isPreview makes the generator receive a count of 2 instead of 500. The action string is also
     * the queue tag.
     */
    fun getBulkDeals(action: String, type: String, isPreview: Boolean) {
        val request = CgWebRequestGenerator.getBulkDeal(action, type, if (isPreview) 2 else 500, { response ->
            try {
                // Parse failures are only printed, so bulkBlockLD keeps its previous value when
                // the body does not match BulkBlockModel.
                val bulkBlockModel = Gson().fromJson(response.toString(), BulkBlockModel::class.java)
                bulkBlockLD.value = Resource.success(bulkBlockModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error ->
            bulkBlockLD.value = Resource.error(error.toString(), null)
        }
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, action)
    }

    /**
     * Posts to bottomCarouselBannersLD. getLargeCarouselBanners uses the same generator and model
     * with another endpoint and posts to largeCarouselBannersLD.
     */
    fun getCarouselBanners() {
        val url = "https://api.broker.example:4000/carouselbanner/v1/getcarousel"
        val request = CgWebRequestGenerator.getMarketOverviewCarousel(url, { response ->
            try {
                val modelList =
                    Gson().fromJson(response.toString(), MarketOverviewBannerModel::class.java)
                bottomCarouselBannersLD.value = Resource.success(modelList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error ->
            bottomCarouselBannersLD.value = Resource.error(error.toString(), null)
        }

        // The URL doubles as the request tag.
        VolleyRequestQueue.getInstance(context).addToRequestQueue(
            request,
            url
        )
    }

    /**
     * The action string selects the request in the generator and also serves as the queue tag.
     * Parse errors are printed and leave corporateActionsLD unchanged.
     */
    fun getCorporateActions(action: String) {

        val request = CgWebRequestGenerator.getCorporateActions(action, { response ->
            try {
                val corporateActionsData =
                    Gson().fromJson(response.toString(), CorporateActionsData::class.java)
                corporateActionsLD.value = Resource.success(corporateActionsData)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error ->
            corporateActionsLD.value = Resource.error(error.toString(), null)
        }

        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, action)
    }

    /**
     * The window bounds come from MarketUtils.getStartTimeStamp and getEndTimeStamp for days,
     * converted to strings. Only days == 4 rearranges them, and in that case the end timestamp is
     * discarded.
     */
    fun getEquityEvents(days: Int) {

        var start = MarketUtils.getStartTimeStamp(days).toString()
        var end = MarketUtils.getEndTimeStamp(days).toString()
        // For this range the request runs from the current time to the start timestamp
        if(days == 4){
            // The order matters here: end must take the old start before start is overwritten with
            // Date().time, which is epoch milliseconds. For example, with start S and end E, the
            // request goes out with start = now and end = S.
            end = start
            start = Date().time.toString()
        }
        val request = CgWebRequestGenerator.getEquityEvents(start, end, { response ->

            val equityEventData =
                Gson().fromJson(response.toString(), EquityEventData::class.java)
            eventsLD.value = Resource.success(equityEventData)

        }) { error ->

            eventsLD.value = Resource.error(error.toString(), null)
        }

        // The tag is a fixed string, so every events request shares it whatever days is.
        VolleyRequestQueue.getInstance(context)
            .addToRequestQueue(request, "https://api.broker.example:4000/equity/getAllEvents/")

    }

    /**
     * The request is built through CgWebRequestGenerator.getCorporateActions with the given
     * action, but the body is parsed as FiiDiiEquityModel. Parse errors go to Crashlytics and
     * leave fiiDiiLD unchanged.
     */
    fun getEquityFiiDii(action: String) {
        val request = CgWebRequestGenerator.getCorporateActions(action, { response ->
            try {
                val fiiDiiModel = Gson().fromJson(response.toString(), FiiDiiEquityModel::class.java)
                fiiDiiLD.value = Resource.success(fiiDiiModel)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }) { error ->
            fiiDiiLD.value = Resource.error(error.toString(), null)
        }

        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, action)
    }

    /**
     * One-shot read of the CG-INDICES/FEED children whose SID equals sid. The comparison value is
     * a Double, so a non-numeric sid throws NumberFormatException before any query is made.
     */
    fun getEquityIndexList(sid: String) {

        val databaseReference =
            FirebaseDatabase.getInstance().reference.child("CG-INDICES").child("FEED")

        val query = databaseReference.orderByChild("SID").equalTo(sid.toDouble())

        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                if (snapshot.exists()) {
                    val indices = ArrayList<CgIndices>()

                    // Each child's key is copied into KEY, and entries whose IC is 0 are skipped.
                    // For example, three matches with IC 5, 0 and 7 give a two-item list.
                    for (ds in snapshot.children) {
                        val item = ds.getValue(CgIndices::class.java)
                        item!!.KEY = ds.key
                        if (item.IC != 0) indices.add(item)
                    }
                    indexDetailListLD.value = Resource.success(indices)
                } else {

                    // A missing node is reported as an error with an empty message, not as an
                    // empty success list.
                    indexDetailListLD.value = Resource.error("", null)
                }

            }

            override fun onCancelled(error: DatabaseError) {
                indexDetailListLD.value = Resource.error(error.message, null)
            }

        })

    }

    /**
     * One-shot read of GM-INDICES-CATEGORY/exch from the primary database, ordered by ORD.
     * Iterating snapshot.children keeps that order, so the list comes out sorted by ascending ORD.
     */
    fun getExchCategory(exch: String) {

        val firebaseDatabase = FirebaseUtils.getPrimaryDatabase(context)
        val databaseReference = firebaseDatabase.reference.child("GM-INDICES-CATEGORY").child(exch)

        val query = databaseReference.orderByChild("ORD")

        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                if (snapshot.exists()) {
                    val indices = ArrayList<ExchangeCategory>()
                    for (ds in snapshot.children) {
                        val item = ds.getValue(ExchangeCategory::class.java)
                        item!!.KEY = ds.key
                        indices.add(item)
                    }
                    moverCategoryList.value = Resource.success(indices)
                } else {
                    moverCategoryList.value = Resource.error("", null)
                }
            }

            // A cancelled read leaves moverCategoryList unchanged.
            override fun onCancelled(error: DatabaseError) {

            }

        })

    }

    /**
     * type 0 selects the equity endpoint, and any other value selects the derivatives endpoint.
     * Both branches pass days, post to fiiDiiDetailsLD and use their URL as the tag.
     */
    fun getFiiDiiDetails(type: Int, days: Int) {
        if (type == 0) {
            val url = "https://api.broker.example:4000/equity/v1/getfiidiidetails/"
            val request = CgWebRequestGenerator.getFiiDiiDetails(url, days, { response ->
                val fiiDiiDetailsResponse = Gson().fromJson(response.toString(), FiiDiiDetailsModel::class.java)
                fiiDiiDetailsLD.value = Resource.success(fiiDiiDetailsResponse)
            }) { error ->
                fiiDiiDetailsLD.value = Resource.error(error.toString(), null)
            }
            VolleyRequestQueue.getInstance(context)
                .addToRequestQueue(request, url)

        } else {
            val url = "https://api.broker.example:4000/derivatives/v1/getfiidiidetails/"
            val request = CgWebRequestGenerator.getFiiDiiDetails(url, days, { response ->
                val fiiDiiDetailsResponse = Gson().fromJson(response.toString(), FiiDiiDetailsModel::class.java)
                fiiDiiDetailsLD.value = Resource.success(fiiDiiDetailsResponse)
            }) { error ->
                fiiDiiDetailsLD.value = Resource.error(error.toString(), null)
            }
            VolleyRequestQueue.getInstance(context)
                .addToRequestQueue(request, url)

        }
    }

    /**
     * The generator receives only market. url is used solely as the queue tag.
     */
    fun getGlobalIndicesList(market: String) {
        val url = "https://api.broker.example:4000/equity/v1/getGlobalIndices/"
        val request = CgWebRequestGenerator.getGlobalIndices(market, { response ->
            val globalIndicesData = Gson().fromJson(response.toString(), GlobalIndicesData::class.java)
            globalIndicesListLD.value = Resource.success(globalIndicesData)
        }) { error ->
            globalIndicesListLD.value = Resource.error(error.toString(), null)
        }

        VolleyRequestQueue.getInstance(context).addToRequestQueue(
            request,
            url
        )
    }

    /**
     * Builds the same request with the same tag as getGlobalIndicesList, but with market fixed to
     * the local constant, and posts to globalIndicesNamesLD instead.
     */
    fun getGlobalMarketNames() {
        val market = ""
        val url = "https://api.broker.example:4000/equity/v1/getGlobalIndices/"
        val request = CgWebRequestGenerator.getGlobalIndices(market, { response ->
            val globalIndicesData = Gson().fromJson(response.toString(), GlobalIndicesData::class.java)
            globalIndicesNamesLD.value = Resource.success(globalIndicesData)
        }) { error ->
            globalIndicesNamesLD.value = Resource.error(error.toString(), null)
        }

        VolleyRequestQueue.getInstance(context).addToRequestQueue(
            request,
            url
        )
    }

    /**
     * Keeps a persistent listener on CG-INDICES/FEED/tokenNo, so every change re-posts indicesLD.
     * Listeners for different tokens stay attached together and all write the same indicesLD, so
     * observers see updates from every subscribed token interleaved.
     */
    fun getIndexUpdates(tokenNo: String) {

        val databaseReference =
            FirebaseDatabase.getInstance().reference.child("CG-INDICES").child("FEED").child(tokenNo)

        // The earlier listener for this token is removed first, so calling twice with the same
        // token replaces the listener instead of stacking a second one.
        indexListeners.remove(tokenNo)?.let { detach(it.first, it.second) }
        // addValueEventListener returns the listener it registered, so the map holds the exact
        // instance that removeEventListener needs later.
        indexListeners[tokenNo] = databaseReference to databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                if (snapshot.exists()) {

                    val item = snapshot.getValue(CgIndices::class.java)
                    // KEY receives the token node's own key. A snapshot that exists but maps to
                    // null fails at the !! assertion.
                    item!!.KEY = snapshot.key

                    indicesLD.value = Resource.success(item)
                } else {

                    indicesLD.value = Resource.error("", null)
                }

            }

            override fun onCancelled(error: DatabaseError) {

            }

        })

    }

    /**
     * Uses the same flow as getCarouselBanners with a different endpoint, and posts to
     * largeCarouselBannersLD.
     */
    fun getLargeCarouselBanners() {

        val url = "https://api.broker.example:4000/carouselbanner/v1/getDashboardbanner"
        val request = CgWebRequestGenerator.getMarketOverviewCarousel(url, { response ->
            try {
                val modelList =
                    Gson().fromJson(response.toString(), MarketOverviewBannerModel::class.java)
                largeCarouselBannersLD.value = Resource.success(modelList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error ->
            largeCarouselBannersLD.value = Resource.error(error.toString(), null)
        }

        VolleyRequestQueue.getInstance(context).addToRequestQueue(
            request,
            url
        )
    }

    /**
     * trending sets the trailing days segment to 3, otherwise 100. For example, type 4 with exch
     * X, category C and trending true ends in MostActiveToppers/X/C/volume/3. Types 5 and 6 have
     * no today, value or volume segment. Any type outside 1 to 6 requests the bare base path.
     */
    fun getMarketMovers(type: Int, exch: String, trending: Boolean, exchCategory: String) {
        val days = if (trending) 3 else 100

        val url: String = when (type) {
            1 -> "https://marketdata.example/v1/Gainers/" + "$exch/$exchCategory/today/$days"
            2 -> "https://marketdata.example/v1/losers/" + "$exch/$exchCategory/today/$days"
            3 -> "https://marketdata.example/v1/MostActiveToppers/" + "$exch/$exchCategory/value/$days"
            4 -> "https://marketdata.example/v1/MostActiveToppers/" + "$exch/$exchCategory/volume/$days"
            5 -> "https://marketdata.example/v1/FiftyTwoWeekHigh/" + "$exch/$exchCategory/$days"
            6 -> "https://marketdata.example/v1/FiftyTwoWeekLow/" + "$exch/$exchCategory/$days"
            else -> "https://marketdata.example/v1/"
        }

        val request = CgWebRequestGenerator.getMarketMovers(url, { response ->
            val marketMoverResponse =
                Gson().fromJson(response.toString(), MarketMoverResponse::class.java)
            marketMoversLD.value = Resource.success(marketMoverResponse)
        }) { error ->
            marketMoversLD.value = Resource.error(error.toString(), null)
        }

        // All mover requests share one fixed tag string.
        VolleyRequestQueue.getInstance(context).addToRequestQueue(
            request,
            "marketMoverType"
        )
    }

    /**
     * The request is added without a tag, and the raw response is parsed directly instead of
     * through toString.
     */
    fun getMarketMoversSubCategory(exch: String) {
        val url = "https://marketdata.example/v1/GroupMaster/" + exch

        val requestQueue = VolleyRequestQueue.getInstance(context)
        requestQueue.addToRequestQueue(CgWebRequestGenerator.callMarketMoverSubExchanges(url, { response ->

            try {
                val listResponse = Gson().fromJson(response, ExchangeCategoryResponse::class.java)
                // A body whose success flag is false becomes an error with an empty message. Parse
                // failures are printed and leave moverSubCategoryList unchanged.
                if (listResponse.success) {
                    moverSubCategoryList.value = Resource.success(listResponse.data.toMutableList())
                } else {
                    moverSubCategoryList.value = Resource.error("", null)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error -> moverSubCategoryList.value = Resource.error(error.toString(), null) })
    }


    /**
     * subCatId -1 asks MarketUtils for the source of productType alone, and any other value passes
     * the subcategory too. trending makes the generator receive 9 instead of 500. Both variants
     * post to trendingNewsListLD.
     */
    fun getMarketNews(productType: Int, trending: Boolean, subCatId: Int) {
        val urlParam =
            if (subCatId == -1) MarketUtils.getMarketNewsSource(productType) else MarketUtils.getMarketNewsSource(
                productType,
                subCatId
            )

        val request =
            CgWebRequestGenerator.getMarketNews(urlParam, if (trending) 9 else 500, { response ->
                try {
                    val newsItemModel =
                        Gson().fromJson(response.toString(), NewsItemModel::class.java)

                    trendingNewsListLD.value = Resource.success(newsItemModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { error ->
                trendingNewsListLD.value = Resource.error(error.toString(), null)
            }

        // This is a fixed tag, independent of urlParam.
        val url = "https://api.broker.example:4000/equity/v1/getNews"
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request, url)
    }

    /**
     * Persistent listener on NOTI-CENTRE/RBLB in the report database. Detaching the stored pair
     * first keeps repeat calls from accumulating listeners.
     */
    fun getMarketSnapshots() {

        val firebaseDatabase = FirebaseUtils.getReportDatabase(context)
        val databaseReference = firebaseDatabase.reference.child("NOTI-CENTRE/RBLB")

        detach(snapshotQuery, snapshotListener)
        snapshotQuery = databaseReference
        snapshotListener = databaseReference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(response: DataSnapshot) {

                if (response.exists()) {
                    val items = ArrayList<MarketSnapshot>()

                    for (ds in response.children) {
                        // Every child must deserialize to a MarketSnapshot, and the list keeps the
                        // children's order.
                        val item = ds.getValue(MarketSnapshot::class.java)!!
                        items.add(item)
                    }

                    mrktSnapshotLD.value = Resource.success(items)
                } else {
                    mrktSnapshotLD.value = Resource.error("", null)
                }
            }

            override fun onCancelled(p0: DatabaseError) {
                mrktSnapshotLD.value = Resource.error(p0.message, null)
            }
        })

    }

    /**
     * One-shot read of prefsName/userId/TS in the report database, the same field that
     * saveResearchBanner writes.
     */
    fun getResearchBannerDataFromFirebase(userId: String) {
        val firebaseDatabase = FirebaseUtils.getReportDatabase(context)
        val databaseReference = firebaseDatabase.reference.child(FirebaseUtils.prefsName)
            .child(userId)
            .child("TS")

        databaseReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // The Firebase client returns whole numbers as Long, so this cast holds for
                    // integer values. Any other stored type throws ClassCastException.
                    val time = snapshot.value as Long
                    timeStampLD.value = time
                } else {
                    // -1 signals that no TS value exists for this user.
                    timeStampLD.value = -1
                }

            }

            override fun onCancelled(p0: DatabaseError) {

            }

        })
    }

    /**
     * No tag is given, unlike the other REST requests. Parse errors go to Crashlytics and leave
     * scripNameLD unchanged.
     */
    fun getScripsName(segTokens: ArrayList<String>) {
        val request = CgWebRequestGenerator.getScripName(segTokens, { response ->

            try {
                val scripName = Gson().fromJson(response.toString(), ScripNameData::class.java)
                scripNameLD.value = Resource.success(scripName)

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }) { error ->
            scripNameLD.value = Resource.error(error.toString(), null)
        }
        VolleyRequestQueue.getInstance(context).addToRequestQueue(request)
    }


    /**
     * The url is used only as the queue tag. The generator builds the request from exchange and
     * duration.
     */
    fun getSectorPerformanceData(exchange: String, duration: String) {
        val url = "https://api.broker.example:4000/equity/getSectorPerformance/"
        val request = CgWebRequestGenerator.getSectorPerformance(exchange, duration, { response ->
            val sectorData = Gson().fromJson(response.toString(), SectorData::class.java)
            sectorPerformanceLD.value = Resource.success(sectorData)
        }) { error ->
            if (error is TimeoutError) {
                sectorPerformanceLD.value = Resource.error("Timeout! Please check internet connection.", null)
            } else {
                sectorPerformanceLD.value = Resource.error(error.toString(), null)
            }
        }

        VolleyRequestQueue.getInstance(context).addToRequestQueue(
            request,
            url
        )
    }
    
    /**
     * Persistent listener on CG-INDICES/USER/userId, ordered by TS ascending. The old pair is
     * detached first, so only one user's listener is live at a time.
     */
    fun getUserSpecificIndices(userId:String){

        detach(userIndicesQuery, userIndicesListener)
        val userQuery = FirebaseDatabase.getInstance()
            .reference.child("CG-INDICES").child("USER")
            .child(userId)
            .orderByChild("TS")
        userIndicesQuery = userQuery
        userIndicesListener = userQuery
            .addValueEventListener(object : ValueEventListener{
                override fun onDataChange(response: DataSnapshot) {

                    if(response.exists()){

                        val indices = ArrayList<CgUserIndices>()
                        for (ds in response.children){
                            val item = ds.getValue(CgUserIndices::class.java)!!
                            // TN receives the child key. The list keeps the TS order of the query.
                            item.TN = ds.key
                            indices.add(item)
                        }
                        userSpecificIndicesLD.value = Resource.success(indices)

                    }else{
                        userSpecificIndicesLD.value = Resource.error("",null)
                    }
                }

                override fun onCancelled(p0: DatabaseError) {

                }

            })
    }
    
    /**
     * updateChildren touches only TS, so other children under the user's node stay intact, unlike
     * setValue on that node. No completion listener is attached, so the write's outcome is not
     * observed.
     */
    fun saveResearchBanner(userId:String,time : Long){

        val firebaseDatabase = FirebaseUtils.getReportDatabase(context)
        val databaseReference = firebaseDatabase.reference.child(FirebaseUtils.prefsName).child(userId)

        val updates: MutableMap<String, Any> = LinkedHashMap()
        updates["TS"] = time

        databaseReference.updateChildren(updates)
    }

    /**
     * Does nothing unless both halves are present, so it can be called before any listener was
     * attached.
     */
    private fun detach(query: Query?, listener: ValueEventListener?) {
        if (query != null && listener != null) query.removeEventListener(listener)
    }

    /**
     * Removes every persistent listener so Firebase stops calling back into this cleared view
     * model. One-shot listeners need no removal because they fire once.
     */
    override fun onCleared() {
        super.onCleared()
        indexListeners.values.forEach { detach(it.first, it.second) }
        indexListeners.clear()
        detach(snapshotQuery, snapshotListener)
        detach(userIndicesQuery, userIndicesListener)
    }
    
}
