/*
 * Declares a single Retrofit suspend call that puts a segment token into the URL path and parses
 * the reply into SearchExchangeTokenResponse.
 */
package air.com.religare.iPhone.mvvm.data.remote

import air.com.religare.iPhone.mvvm.data.remote.model.response.SearchExchangeTokenResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface ESearchAPIServices {

    @GET("equity/quotes-equity/getFirebaseIdForAllExchanges/{segmentToken}")
    suspend fun getExchangeToken(@Path("segmentToken") segmentToken: String): SearchExchangeTokenResponse
}
