/*
 * Declares one Retrofit suspend call that posts an SSOTokenRequest with an appid header to the
 * login endpoint and returns SSOTokenResponse.
 */
package air.com.religare.iPhone.mvvm.data.remote

import air.com.religare.iPhone.mvvm.data.remote.model.request.SSOTokenRequest
import air.com.religare.iPhone.mvvm.data.remote.model.response.SSOTokenResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SSOAPIServices {
    @POST("api/v1/user/login")
    suspend fun getSSOToken(
        @Header("appid") appId: String,
        @Body request: SSOTokenRequest,
    ): SSOTokenResponse
}
