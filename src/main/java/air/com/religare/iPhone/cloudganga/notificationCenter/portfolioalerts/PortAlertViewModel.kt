/*
 * Loads portfolio alerts for a user and exposes the outcome as Compose state. getPortfolioAlerts
 * sets the state to Loading and queues a Volley request, and its callbacks then replace the state
 * with Success or Error.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts

import air.com.religare.iPhone.cloudganga.webvolley.CgJSONWebRequest
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson

class PortAlertViewModel(val context: Application) : AndroidViewModel(context) {
    /**
     * Backed by mutableStateOf, so composables that read it recompose when it changes; only this
     * class can assign it.
     */
    var dataState: DataState<List<DataItem>> by mutableStateOf(DataState.Loading)
        private set

    fun getPortfolioAlerts(userid: String) {
        dataState = DataState.Loading
        val cgWebRequest: CgJSONWebRequest = CgWebRequestGenerator.getNewPortfolioRecRequest(
            userid,
            { response ->
                try {
                    // Parses the response through its string form into PortfolioAlertsModel; if
                    // parsing fails, the catch below records the error.
                    val model: PortfolioAlertsModel = Gson().fromJson(
                        response.toString(),
                        PortfolioAlertsModel::class.java
                    )
                    val data: List<DataItem>? = model.data
                    if (data != null) {
                        // A null list and an empty list both become the same Error message, so
                        // this class never emits a Success with an empty list.
                        dataState = if(data.isNotEmpty())
                            DataState.Success(data)
                        else
                            DataState.Error("No Alerts available yet!")
                    } else {
                        dataState = DataState.Error("No Alerts available yet!")
                    }
                } catch (e: Exception) {
                    dataState = DataState.Error(e.message.toString())
                }
            },
            { error ->
                dataState = DataState.Error(error.message.toString())
            }
        )

        // Adds the request, together with the user id, to the shared request queue.
        VolleyRequestQueue.getInstance(context).addToRequestQueue(cgWebRequest, userid)
    }
}
