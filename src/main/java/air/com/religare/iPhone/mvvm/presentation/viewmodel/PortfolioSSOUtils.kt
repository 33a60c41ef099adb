/*
 * Groups an application ID with string encrypt and decrypt methods.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel

class PortfolioSSOUtils  {

    val appID = "<APP_ID>"

    fun encrypt(data: String): String {
        return ""
    }

    fun decrypt(encrypted: String): String {
        return ""
    }

}
