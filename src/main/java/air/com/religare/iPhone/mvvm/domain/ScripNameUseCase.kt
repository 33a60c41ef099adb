/*
 * Resolves a list of instrument tokens to scrip name data with one suspend call to AppRepository,
 * passing the list unchanged.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.markets.data.apiData.ScripNameData
import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import javax.inject.Inject

class ScripNameUseCase @Inject constructor(private val repository: AppRepository) {
    suspend fun getScripName(tokenList: List<String>): RestAPIResult<List<ScripNameData.Data>> =
        repository.getScripNames(tokenList)
}
