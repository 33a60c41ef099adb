/*
 * Represents a network call's outcome as loaded data, a data-less failure, or in-progress.
 */
package air.com.religare.iPhone.markets.mvvm.network

sealed class APIResult<out R> {

    data class Success<out T>(val data: T) : APIResult<T>()

    object Error : APIResult<Nothing>()

    object Loading : APIResult<Nothing>()

}
