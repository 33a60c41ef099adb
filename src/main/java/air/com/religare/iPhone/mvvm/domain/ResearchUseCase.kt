/*
 * Backs the research screens with AppRepository. It stores and reads the chosen research segments
 * and categories, and fetches research calls.
 */
package air.com.religare.iPhone.mvvm.domain

import air.com.religare.iPhone.mvvm.data.remote.model.RestAPIResult
import air.com.religare.iPhone.mvvm.data.remote.model.response.ReasearchCatItem
import air.com.religare.iPhone.mvvm.data.remote.model.response.ResearchDataModel
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.CloseCallStatus
import javax.inject.Inject

class ResearchUseCase @Inject constructor(private val repository: AppRepository) {

    fun setResearchSegments(segments: Set<String>) {
        repository.setResearchSegments(segments)
    }

    fun getResearchSegments(): Set<String> =
        repository.getResearchSegments()


    /**
     * All six arguments are passed to the repository by position. Five of them are Strings, so
     * reordering parameters on either side would still compile but swap values silently.
     */
    suspend fun getResearchCall(
        baseURL: String,
        ccsToken: String,
        resFilter: String,
        resType: String,
        resSubType: String,
        pageStatus: CloseCallStatus
    ): RestAPIResult<ResearchDataModel> {
        return repository.getResearchData(
            baseURL, ccsToken,
            resFilter, resType, resSubType, pageStatus
        )
    }


    /**
     * The defaultList is handed to the repository, which decides how it relates to any saved
     * selection. This class does no merging.
     */
    fun getSelectedCategoryList(defaultList: List<ReasearchCatItem>): List<ReasearchCatItem> {
        return repository.getResearchCategories(defaultList)
    }


    fun saveSelectedCategory(categorySelectedList: List<ReasearchCatItem>) {
        repository.setResearchCategories(categorySelectedList)
    }

}
