package app.nps2

import survey.category.SurveyCategoryModel

/**
 * What NpsGroupsLoader builds off the main thread from each categories list (NpsViewModel.uiStateFlow).
 */
class NpsState(val categories: List<SurveyCategoryModel>)
