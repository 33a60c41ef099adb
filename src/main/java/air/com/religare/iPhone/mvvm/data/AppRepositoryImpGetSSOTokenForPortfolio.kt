/*
 * Fetches a portfolio SSO token and emits it to the given collector. It builds a JSON body from
 * the client id and app id, encrypts it, and posts it to the SSO service. On HTTP 200 it decrypts
 * the response, parses it into a map, saves the authToken string to preferences and emits it. Any
 * other status code emits an empty string.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.mvvm.data.remote.model.request.SSOTokenRequest
import air.com.religare.iPhone.mvvm.presentation.viewmodel.PortfolioSSOUtils
import air.com.religare.iPhone.utils.CgUtils

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AppRepositoryImp.getSSOTokenForPortfolio(
    clientId: String,
    emit: FlowCollector<String>,
): Unit {
    val ssoUtils: PortfolioSSOUtils = PortfolioSSOUtils()
    val xmlString: String =
        "{" +
                " \"loginId\": \"${clientId}\"," +
                " \"appId\":\"${ssoUtils.appID}\" }"
    val param = ssoUtils.encrypt(
        xmlString
    )

    CgUtils.showLog(
        "fetchPortfolioDataFromAPI", "$param"
    )
    // Call the API
    val ssoResponse = ssoApiService.getSSOToken(
        appId = ssoUtils.appID,
        request = SSOTokenRequest(param)
    )
    if (ssoResponse.httpcode == 200) {
        val authToken = ssoUtils.decrypt(ssoResponse.data)
        val gson = Gson()
        val authTokenMap = gson.fromJson(authToken, Map::class.java)
        // Gson maps a JSON string value to String, so a numeric or object authToken fails this
        // check, and then nothing is saved or emitted.
        if (authTokenMap.containsKey("authToken") && authTokenMap["authToken"] is String) {
            sharedPreferences.saveAuthToken(authTokenMap["authToken"].toString())
            emit.emit(authTokenMap["authToken"].toString())
        }
    }
    else{
        emit.emit("")
    }
}
