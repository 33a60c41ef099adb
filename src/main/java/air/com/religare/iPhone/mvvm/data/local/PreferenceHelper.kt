/*
 * Wraps SharedPreferences to store the portfolio auth token, the selected segment names, and the
 * selected research categories. The categories are stored as Gson JSON text. Every write uses
 * apply(), so it happens asynchronously. Reading the categories when none are stored writes the
 * caller's default list back, so later reads return that stored copy.
 */
package air.com.religare.iPhone.mvvm.data.local

import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem

import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferenceHelper (
    private val sharedPreferences : SharedPreferences
) {


    private val PORT_AUTH_TOKEN ="port_authToken"
    private val KEY_SELECTED_SEGMENTS = "selected_segments"
    private val KEY_SELECTED_CATEGORY = "selected_category"


    /**
     * The non-null assertion relies on the "" default, so a missing key yields an empty string.
     */
    fun getAuthToken(): String {
        return sharedPreferences.getString(PORT_AUTH_TOKEN, "")!!
    }

    fun saveAuthToken(token: String) {
        sharedPreferences.edit().putString(PORT_AUTH_TOKEN, token).apply()
    }


    /**
     * Until segments are saved, this returns all three: EQUITY, DERIVATIVE and COMMODITY.
     */
    fun getSelectedSegments(): Set<String> {
        return sharedPreferences.getStringSet(KEY_SELECTED_SEGMENTS,
            setOf(
                "EQUITY",
                "DERIVATIVE",
                "COMMODITY"
            )) ?: setOf(
            "EQUITY",
            "DERIVATIVE",
            "COMMODITY"
        )
    }

    fun saveSelectedSegments(segments: Set<String>) {
        sharedPreferences.edit().putStringSet(KEY_SELECTED_SEGMENTS, segments).apply()
    }


    fun saveSelectedCategory(categorySelectedList: List<ReasearchCatItem>) {

        // Convert the entire list to a JSON string
        val json = Gson().toJson(categorySelectedList)

        // Save the JSON string to SharedPreferences
        sharedPreferences.edit()
            .putString(KEY_SELECTED_CATEGORY, json)
            .apply()
    }

    /**
     * On the first call with no stored JSON, a non-empty defaultList is persisted and returned. An
     * empty default is returned without being saved.
     */
    fun getSelectedCategoryList(defaultList: List<ReasearchCatItem>): List<ReasearchCatItem> {
        return loadList(sharedPreferences, KEY_SELECTED_CATEGORY, defaultList)
    }

    // --- Generic Save Function ---
    private fun <T> saveList(preferences: SharedPreferences, key: String, items: List<T>) {
        val json = Gson().toJson(items)
        preferences.edit().putString(key, json).apply()
    }

    // --- Generic Load Function ---
    private inline fun <reified T> loadList(
        preferences: SharedPreferences,
        key: String,
        defaultList: List<T> = emptyList()
    ): List<T> {
        val json = preferences.getString(key, null)
        return if (json != null) {
            // The anonymous TypeToken gives Gson a List<T> type, so the stored JSON array is read
            // back as a list.
            Gson().fromJson(json, object : TypeToken<List<T>>() {}.type)
        } else {
            // Nothing stored yet: persist a non-empty default list
            if (defaultList.isNotEmpty()) {
                saveList(preferences, key, defaultList)
            }
            defaultList
        }
    }
}
