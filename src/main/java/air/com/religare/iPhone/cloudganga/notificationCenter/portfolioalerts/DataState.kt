/*
 * Result of a load: Loading, Success carrying data, or Error carrying a message.
 */
package air.com.religare.iPhone.cloudganga.notificationCenter.portfolioalerts

sealed class DataState<out T> {
    data class Success<out T>(val data: T) : DataState<T>()

    data class Error(val exception: String) : DataState<Nothing>()
    object Loading : DataState<Nothing>()
}
