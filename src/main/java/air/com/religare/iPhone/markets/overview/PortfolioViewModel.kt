/*
 * Keeps a Room cache of one user's portfolio in step with Firebase Realtime Database and exposes
 * it as LiveData. A full load reads the user's SUM, OVERVIEW and TS nodes one after another
 * through nested single-read listeners, merges them into one JSON string and inserts it as a
 * PortfolioEntity. A persistent listener on TS compares each server value with the TS in the
 * cached entity and starts a full load when they differ. The TS reference and its listener are
 * kept in fields so a repeated observe call, or clearing the ViewModel, can detach them.
 */
package air.com.religare.iPhone.markets.overview

import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb
import air.com.religare.iPhone.cloudganga.room.entities.PortfolioEntity
import air.com.religare.iPhone.cloudganga.room.repositories.PortfolioCacheRepository
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils
import air.com.religare.iPhone.markets.base.BaseViewModel
import air.com.religare.iPhone.utils.CgUtils

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class PortfolioViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Points at the user's TS node once observeFirebaseTSChange runs; paired with the listener
     * below so both can be detached together.
     */
    private var myRef: DatabaseReference? = null
    private var privateValueEventListener: ValueEventListener? = null

    private val context: Application = application

    private val database: ReligareDynamiRoomDb
            by lazy { ReligareDynamiRoomDb.getRoomDatabase(context) }

    private val repository: PortfolioCacheRepository
            by lazy { PortfolioCacheRepository(database.portFolioCacheDAO()) }

    /**
     * Reading this during construction forces the lazy repository and database to be created when
     * the ViewModel is built.
     */
    private val portfolioCacheLD: LiveData<List<PortfolioEntity>?> = repository.getCacheData()

    /**
     * Each Room emission is copied into this mirror, so a value written directly (such as null)
     * lasts only until Room emits again.
     */
    val portfolioCache: MutableLiveData<List<PortfolioEntity>?> = portfolioCacheLD.toMutableLiveData()

    /**
     * Runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    fun clearPortfolioCache(): Job = viewModelScope.launch {
        CgUtils.showLog("PortfolioViewModel", "clearPortfolioCache")
        repository.clearData()
    }

    fun getPortfolioDataFromFirebase(userId: String) {

        CgUtils.showLog("PortfolioViewModel", "getPortfolioDataFromFirebase")

        // This local myRef hides the field, points at the user node rather than TS, and is not
        // touched by onCleared; single-value listeners detach after one callback.
        val portfolioDatabase = FirebaseUtils.getPortfolioDatabase(context)
        val myRef = portfolioDatabase.reference
            .child("CG-PORTFOLIO")
            .child("USER")
            .child(userId)

        // Reads SUM, then OVERVIEW, then TS, and caches them together as one entity
        myRef.child("SUM").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    // The entity and JSON object are captured by all three nested callbacks and
                    // filled step by step.
                    val portEntity = PortfolioEntity()
                    val jsonObject = JSONObject()
                    // A missing SUM leaves the key out, but the chain still goes on to OVERVIEW.
                    if (dataSnapshot.exists()) {
                        // Gson turns the snapshot's map value into JSON text, which is parsed
                        // again so SUM nests as an object rather than a string.
                        jsonObject.put(
                                "SUM", JSONObject(
                                Gson().toJson(dataSnapshot.value)
                        )
                        )
                    }

                    myRef.child("OVERVIEW")
                                        .addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            if (dataSnapshot.exists()) {
                                jsonObject.put(
                                                    "OVERVIEW",
                                                    JSONObject(Gson().toJson(
                                                                        dataSnapshot.value))
                                )
                            }

                            myRef.child("TS")
                                            .addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(dataSnapshot: DataSnapshot) {

                                    if (dataSnapshot.exists()) {
                                        // TS is stored as Gson text of the raw value, for example
                                        // a Long 42 becomes "42", which the observer later reads
                                        // back with getString("TS").toLong().
                                        jsonObject.put("TS", Gson().toJson(dataSnapshot.value))
                                        // Only this branch writes to the cache, so without TS
                                        // nothing is saved even when SUM and OVERVIEW were read.
                                        portEntity.cacheData = jsonObject
                                            .toString()

                                        // Device time of the save, separate from the server TS
                                        // kept inside cacheData.
                                        portEntity.timestamp =
                                                System.currentTimeMillis().toString()
                                        portEntity.userId = userId
                                        insertDataToCache(portEntity)
                                    } else {
                                        portfolioCache.value = null
                                    }
                                }

                                // A cancelled read ends the chain here with no cache write and no
                                // signal to observers.
                                override fun onCancelled(databaseError: DatabaseError) {

                                }
                            })

                        }

                        override fun onCancelled(databaseError: DatabaseError) {

                        }
                    })

                } catch (e: Exception) {
                    // Only wraps the synchronous work of this first callback; the nested callbacks
                    // run later, outside this try.
                    e.printStackTrace()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {

            }
        })
    }

    fun insertDataToCache(item: PortfolioEntity): Job = viewModelScope.launch {
        repository.insert(item)
    }

    fun observeFirebaseTSChange(userId: String) {
        try {
            var portfolioDatabase = FirebaseUtils.getPortfolioDatabase(context)
            // Detaches from the previous reference before myRef is reassigned, so repeated calls
            // leave a single TS listener.
            privateValueEventListener?.let { myRef?.removeEventListener(it) }
            myRef = portfolioDatabase.reference
                .child("CG-PORTFOLIO")
                .child("USER")
                .child(userId)
                .child("TS")
            CgUtils.showLog("PortfolioViewModel", "observeFirebaseTSChange")

            if (privateValueEventListener != null) {
                myRef!!.removeEventListener(privateValueEventListener!!)
            }

            privateValueEventListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    CgUtils.showLog(
                        "PortfolioViewModel",
                                        "observeFirebaseTSChange ValueEventListener"
                    )
                    // A missing TS is ignored, leaving the cache unchanged.
                    if (dataSnapshot.exists()) {

                        viewModelScope.launch {
                        // Reads the cache once instead of observing it, so the comparison uses the
                        // value current at this moment.
                        repository.getOneTimeCacheData { data ->
                            try {
                                // A null list throws and is caught below; an empty list skips the
                                // comparison, so a TS change with no cache triggers no load.
                                if (data!!.isNotEmpty()) {
                                    var jsonObject = JSONObject(
                                            data[0].cacheData
                                    )

                                    // Reload from Firebase when the server timestamp differs from the cached one
                                    if (dataSnapshot.value != (jsonObject)
                                                        .getString("TS").toLong()) {
                                        getPortfolioDataFromFirebase(userId)
                                    } else {
                                        CgUtils.showLog(
                                            "PortfolioViewModel",
                                                                        "observeFirebaseTSChange ValueEventListener"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {

                }
            }
            // Stays attached and fires on every TS change until removed in a later call or in
            // onCleared.
            myRef!!.addValueEventListener(privateValueEventListener!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Detaches the TS listener so it cannot call into a cleared ViewModel's scope.
     */
    override fun onCleared() {
        super.onCleared()

        if (privateValueEventListener != null) {
            myRef?.removeEventListener(privateValueEventListener!!)
        }
    }


    /**
     * Wraps a read-only LiveData in a MediatorLiveData that forwards each value, giving a settable
     * copy whose source still overrides manual writes.
     */
    fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> {
        return MediatorLiveData<T>().apply {
            addSource(this@toMutableLiveData, {
                value = it
            })
        }
    }

}
