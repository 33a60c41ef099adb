/*
 * Supplies the access token to AccessTokenProvider from the app's default shared preferences,
 * under the access_token key.
 */
package air.com.religare.iPhone.mvvm.data

import air.com.religare.iPhone.mvvm.domain.AccessTokenProvider

import android.content.Context

import androidx.preference.PreferenceManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class TokenProviderImpl @Inject constructor(
@ApplicationContext private val context: Context
) : AccessTokenProvider {

    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * This returns an empty string when the key is absent or holds null.
     */
    override fun getToken(): String =
        sharedPreferences.getString("access_token", "") ?: ""
}
