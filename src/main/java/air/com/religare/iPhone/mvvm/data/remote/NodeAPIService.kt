/*
 * Declares Retrofit suspend calls that each POST a body and parse the reply: three send a Gson
 * JsonObject, one sends a list of strings, and the company-code call returns an untyped map.
 */
package air.com.religare.iPhone.mvvm.data.remote

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel
import air.com.religare.iPhone.markets.data.apiData.ScripNameData

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NodeAPIService {

    /**
     * Every call here sends Cache-Control: public, max-age=300 with its request, a 300-second
     * (five-minute) max age.
     */
    @Headers("Cache-Control: public, max-age=300")
    @POST("v1/news/cocode")
    suspend fun getCoCode(@Body body: JsonObject): Map<String, *>

    @Headers("Cache-Control: public, max-age=300")
    @POST("v1/scripmaster/fetchMasterData")
    suspend fun getScripMaster(@Body body: JsonObject): MasterResponseData

    @Headers("Cache-Control: public, max-age=300")
    @POST("v1/scripmaster/fetchName")
    suspend fun getScripsName(@Body body: List<String>): ScripNameData

    @Headers("Cache-Control: public, max-age=300")
    @POST("equity/v1/getNews")
    suspend fun getNews(@Body body: JsonObject): NewsItemModel
}
