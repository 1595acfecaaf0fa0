package app.nps2

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.marketing.SurveyCategory
import app.user2.UpdateUserInteractor
import app.user2.UserProfileProvider
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import survey.category.SurveyCategoryModel
import viewmodel.CoroutineViewModel
import web.LocalizedFeatureProvider

class NpsViewModel(
    val getUserInteractor: UserProfileProvider,
    val updateUserInteractor: UpdateUserInteractor,
    val getNpsSurveyInteractor: LocalizedFeatureProvider,
    val analyticsTracker: AnalyticsTracker,
    val savedStateHandle: SavedStateHandle
) : CoroutineViewModel() {

    /**
     * Emits null while there is no user profile.
     */
    val userFlow = getUserInteractor.getUserProfile().map { user -> user?.let(::NpsTextContext) }

    // nps4: the user's e-mail, the e-mail step's first text (app.ui6.UiUtils.NpsFeedbackContent).
    val text: Flow<String> = userFlow.map { context -> context?.user?.email.orEmpty() }

    /**
     * Without replay, events emitted while nothing collects are lost.
     */
    val navigationEvents = MutableSharedFlow<ScreenState>()
    val navigationFlow: SharedFlow<ScreenState> = navigationEvents.asSharedFlow()

    val dismissEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val dismissFlow: SharedFlow<Unit> = dismissEvents.asSharedFlow()

    val selectedCategories: MutableStateFlow<List<SurveyCategory>> = MutableStateFlow(emptyList())

    /**
     * Saved map keys are category ids, values subcategory ids. A category counts as selected when
     * its key exists, even with an empty list.
     */
    val selectionFlow = combine(
        selectedCategories,
        savedStateHandle.getStateFlow(
            "selected_categories",
            emptyMap<String, List<String>>()
        )
    ) { first, second ->
        Pair(first, second)
    }.map { (categories, selected) ->
        categories.map { category ->
            SurveyCategoryModel(
                id = category.id,
                title = category.title,
                description = category.description,
                selected = selected.containsKey(category.id),
                subcategories = category.subcategories.map { subcategory ->
                    SurveyCategoryModel.SubCategory(
                        id = subcategory.id,
                        title = subcategory.title,
                        selected = selected[category.id].orEmpty().contains(subcategory.id)
                    )
                }
            )
        }
    }

    // nps4: the survey's first step (app.nps.ui.NpsScreen) shows every category with its selected flag.
    val yogaCategories: Flow<List<SurveyCategoryModel>> = selectionFlow

    // nps4: the second step (app.nps.ui.NpsListScreen) shows the selected categories only (NpsSelectedFilter).
    @Suppress("UNCHECKED_CAST")
    val dataFlow: Flow<List<SurveyCategoryModel>> = selectionFlow.transform<List<SurveyCategoryModel>, List<SurveyCategoryModel>> { NpsSelectedFilter(this as FlowCollector<Any?>).emit(it) }

    /**
     * Lets the mapping run one value ahead of a slow collector.
     * nps4: the tags of the selection (NpsGroupsLoader), which the survey steps hand to FeedbackViewModel.updateTags
     * (ListFlowCollector / ListUpdateCollector).
     */
    @Suppress("UNCHECKED_CAST")
    val uiStateFlow: Flow<List<String>?> = dataFlow.transform<List<SurveyCategoryModel>, List<String>?> { NpsFetchFlow(this as FlowCollector<Any?>, this@NpsViewModel).emit(it) }.buffer(1)

    /**
     * Set to true only when no localized features were returned.
     */
    val consentState = MutableStateFlow(false)
    val consentFlow: StateFlow<Boolean> = consentState.asStateFlow()

    // nps3: read by ScreenStateCollector (leaving the sheet off its first screen enqueues the feedback unless set);
    // no writer found in the first commit, so it stays false.
    var hasLoaded = false

    init {
        launch {
            // A null feature list sets consentState instead. An empty list leaves no categories
            // and consent false.
            getNpsSurveyInteractor.getLocalizedFeatures()?.let { categories ->
                // The seed is kept in the saved state so the shuffled order stays the same after recreation.
                val seed: Int = savedStateHandle["key_seed"] ?: Random.nextInt()
                savedStateHandle["key_seed"] = seed
                // One generator shuffles every subcategory list first and then the categories.
                // Reordering these calls gives a different order for a saved seed.
                val random = Random(seed)
                val shuffled = categories.map { category ->
                    val subcategories = category.subcategories.shuffled(random)
                    SurveyCategory(category.id, category.title, category.description, subcategories)
                }

                selectedCategories.value = shuffled.shuffled(random)
            } ?: run {
                consentState.value = true
            }
        }
    }

    fun dismiss() {
        launch {
            dismissEvents.emit(Unit)
        }
    }

    /** Called by ReviewFlowCollector once the Play review flow has ended: the sheet closes. */
    fun onReviewFlowFinished() = dismiss()

    // nps4: the survey steps' actions (app.nps.ui.NpsScreen / NpsListScreen). A category or subcategory is selected by its
    // key in the saved "selected_categories" map (see selectionFlow).
    private fun updateSelection(change: (Map<String, List<String>>) -> Map<String, List<String>>) {
        val selected: Map<String, List<String>> = savedStateHandle["selected_categories"] ?: emptyMap()
        savedStateHandle["selected_categories"] = change(selected)
    }

    /** A category tab of the first step: selects it, or unselects it with its subcategories. */
    fun selectTab(index: Int) {
        val id = selectedCategories.value[index].id
        updateSelection { selected -> if (selected.containsKey(id)) selected - id else selected + (id to emptyList()) }
    }

    fun onSubcategoryChecked(category: SurveyCategoryModel, subcategory: SurveyCategoryModel.SubCategory, checked: Boolean) {
        updateSelection { selected ->
            val subcategories = selected[category.id].orEmpty()
            selected + (category.id to if (checked) subcategories + subcategory.id else subcategories - subcategory.id)
        }
    }

    /** The first step's Next: the selected categories' subcategories. */
    fun onNextClicked() = navigate(NpsRetry)

    fun onBackPressed() = dismiss()

    fun onBackClicked() = dismiss()

    fun dismissNpsDialog() = dismiss()

    fun navigate(target: ScreenState) {
        launch {
            navigationEvents.emit(target)
        }
    }

    companion object {
        /**
         * Score 0..6 is detractor and 7..8 is passive. Every other value is promoter, including 9,
         * 10, -1 and 11.
         */
        @JvmStatic
        fun scoreGroup(score: Int): String = if (score in 0..6) {
            "detractor"
        } else if (score in 7..8) {
            "passive"
        } else {
            "promoter"
        }
    }
}
