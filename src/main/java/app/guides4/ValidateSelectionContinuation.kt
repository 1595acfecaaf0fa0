/*
 * Confirms the selection through the view model unless one skip case applies.
 */
package app.guides4

import app.guide.Guide

class ValidateSelectionContinuation(
    private val viewModel: GuidesListViewModel
) {
    suspend fun invoke(purchased: List<Guide>, guideIds: List<Guide>) {
        // Skips only when purchased contains an unpurchased guide and guideIds is empty.
        if (purchased.isNotEmpty() && purchased.any { !it.isPurchased } && guideIds.isEmpty()) {
            return
        }
        viewModel.confirmSelection(purchased, guideIds)
    }
}
