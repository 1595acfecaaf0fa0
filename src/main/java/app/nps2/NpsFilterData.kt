package app.nps2

import survey.category.SurveyCategoryModel

/**
 * The survey categories with their selected flags, in the shuffled order (NpsViewModel.dataFlow).
 */
class NpsFilterData(val categories: List<SurveyCategoryModel>)
