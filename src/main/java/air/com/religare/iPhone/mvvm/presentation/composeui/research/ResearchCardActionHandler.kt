/*
 * Handles an action on a research card. It first passes the action to the fragment, then records a
 * click event with the entry's uiName, the row index fixed at construction, the action's name and
 * a constant label.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research

import air.com.religare.iPhone.EventTracking
import air.com.religare.iPhone.mvvm.data.remote.model.response.EntryItem
import air.com.religare.iPhone.mvvm.presentation.composeui.theme.ResearchDashboardAction

class ResearchCardActionHandler(private val fragment: ResearchTraderFragment,
    private val index: Int
) : Function2<ResearchDashboardAction, EntryItem, Unit> {
    override fun invoke(action: ResearchDashboardAction, entryItem: EntryItem) {
        fragment.handleCardAction(action, entryItem)
        EventTracking.sendResearchCardClick(
            fragment.requireActivity(),
            entryItem.uiName,
            index,
            action.name,
            "RESEARCH DETAIL"
        )
    }

}
