package air.com.religare.iPhone.mvvm.data.remote.model

/**
 * The out on T lets Error, Loading and InPortfolioQueue stand in for any RestAPIResult<T>.
 */
sealed class RestAPIResult<out T> {
    data class Success<T>(val apiData: T) : RestAPIResult<T>() // Wrap the parsed API data
    data class Error(val exception: Exception) : RestAPIResult<Nothing>() // Include details of the exception
    object Loading : RestAPIResult<Nothing>() // Represent loading state
    object InPortfolioQueue : RestAPIResult<Nothing>() // Represent in portfolio queue
}
