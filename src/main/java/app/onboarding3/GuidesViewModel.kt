package app.onboarding3

import app.device.FlowSelector
import app.guides.payment.GuideOffer
import app.guides.payment.GuidesOfferBuilder
import app.offer.NutritionGuide
import app.offers.DisplayState
import app.offers.Visibility
import app.onboarding.flow.OnboardingStep
import app.onboarding6.GuidesAConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import onboarding4.ScreenData
import onboarding5.Environment2
import viewmodel.CoroutineViewModel

class GuidesViewModel(
    private val guidesOfferBuilder: GuidesOfferBuilder,
    private val getFlowScreenInteractor: FlowSelector,
    val environment: Environment2,
) : CoroutineViewModel() {

    val refreshLoginStateFlow = MutableSharedFlow<Unit>()
    val refreshLoginStateEvents = refreshLoginStateFlow.asSharedFlow()

    val refreshDataStateFlow = MutableSharedFlow<Unit>()
    val refreshDataStateEvents = refreshDataStateFlow.asSharedFlow()

    val reloadGuidesDataFlow = MutableSharedFlow<Unit>()
    val reloadGuidesDataEvents = reloadGuidesDataFlow.asSharedFlow()

    /**
     * Completed by the loader below; a later complete call would return false and keep the first
     * result.
     */
    val deferredState = CompletableDeferred<ScreenData?>()

    val modificationState: StateFlow<GuidesAConfig.Modification>
    val screenItems: StateFlow<List<NutritionGuide>>

    init {
        // Emits the screen data once the flow screen has been loaded.
        val screenDataFlow = flow { emit(deferredState.await()) }
        // Stays FAT_BURN_NUTRITION until screen data arrives, or if it is null. The cast throws if
        // the screen is not a GuidesAConfig.
        modificationState = screenDataFlow
            .map { screenData ->
                screenData?.let { (it.screen as GuidesAConfig).modification }
                    ?: GuidesAConfig.Modification.FAT_BURN_NUTRITION
            }
            .stateIn(scope.scope, SharingStarted.Eagerly, GuidesAConfig.Modification.FAT_BURN_NUTRITION)
        // Empty until screen data arrives, and stays empty when it is null.
        screenItems = screenDataFlow
            .map { screenData -> screenData?.items ?: emptyList() }
            .stateIn(scope.scope, SharingStarted.Eagerly, emptyList())
    }

    private val eventsInternal = MutableStateFlow(Visibility.FULL)
    val internalEvents = eventsInternal.asStateFlow()

    private val eventsExternal = MutableStateFlow(DisplayState.HIDE)
    val externalEvents = eventsExternal.asStateFlow()

    private val selectedOfferStateFlow = MutableStateFlow<List<GuideOffer>?>(null)
    val selectedOfferEvents = selectedOfferStateFlow.asStateFlow()

    private val selectedGuideStateFlow = MutableStateFlow<GuideState?>(null)
    val selectedGuideEvents = selectedGuideStateFlow.asStateFlow()

    private val offerStateFlow: MutableStateFlow<GuideOffer?>
    private val offerVisibilityFlow: Flow<Pair<GuideOffer?, Visibility>>
    val planEvents: StateFlow<String>

    /**
     * Kotlin runs initializers in source order, so this block must stay below the flows it reads.
     */
    init {
        val guidesOfferFlow = selectedOfferStateFlow
            .map { offers -> offers?.firstOrNull() }
            .stateIn(scope.scope, SharingStarted.Eagerly, null)
        // Seeded with the current first offer, null at construction, so combine has a starting
        // value.
        offerStateFlow = MutableStateFlow(guidesOfferFlow.value)
        offerStateFlow.asStateFlow()
        offerVisibilityFlow = combine(offerStateFlow, eventsInternal) { offer, visibility -> offer to visibility }
        // Visibility changes re-run this map, but stateIn drops equal strings. With no offer the
        // text is empty.
        planEvents = offerVisibilityFlow
            .map { (offer, _) -> offer?.toString().orEmpty() }
            .stateIn(scope.scope, SharingStarted.Eagerly, "")
        val distinct = false
        scope.launch {
            val source: Flow<GuideOffer?> = guidesOfferFlow
            // guidesOfferFlow is a StateFlow, which already skips equal values, so both branches
            // emit the same sequence.
            val offers = if (distinct) source.distinctUntilChanged() else source
            // Keeps the current offer in sync with the first selected one.
            offers.collect { offerStateFlow.value = it }
        }
        // A null flow screen completes the deferred with null, which yields the default
        // modification and no items.
        launch(useLatest = true) {
            val flowScreen = getFlowScreenInteractor.loadFlow(OnboardingStep.GUIDES_A)
            deferredState.complete(flowScreen?.screenData)
        }
    }
}
