/*
 * Loads the GUIDES_A flow screen, derives the modification and guide list from its config, builds
 * offers, tracks the current offer and buys it. Screen data reaches modificationState and
 * screenItems through deferredState. Built offers go into selectedOfferStateFlow, whose first
 * entry is copied into offerStateFlow, and a click can replace that entry. buyProduct reads
 * offerStateFlow and modificationState to unlock the matching guides. Three shared flows carry the
 * login, data and reload refresh signals.
 */
package app.onboarding3

import app.device.FlowSelector
import app.offer.GuidesOffer as GuideOffer
import app.guides.payment.GuidesOfferBuilder
import app.offer.NutritionGuide
import app.offers.OfferType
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

    /**
     * Has no replay or buffer, so an emit with no collector is dropped, and with collectors emit
     * suspends until each has taken the value.
     */
    val refreshLoginStateFlow = MutableSharedFlow<Unit>()
    val refreshLoginStateEvents = refreshLoginStateFlow.asSharedFlow()

    val refreshDataStateFlow = MutableSharedFlow<Unit>()
    val refreshDataStateEvents = refreshDataStateFlow.asSharedFlow()

    val reloadGuidesDataFlow = MutableSharedFlow<Unit>()
    val reloadGuidesDataEvents = reloadGuidesDataFlow.asSharedFlow()

    /**
     * Completed by the loading coroutine below, with null when no flow screen loads; later
     * complete calls are ignored.
     */
    val deferredState = CompletableDeferred<ScreenData?>()

    val modificationState: StateFlow<GuidesAConfig.Modification>
    val screenItems: StateFlow<List<NutritionGuide>>

    init {
        // Emits the screen data once the flow screen has been loaded.
        val screenDataFlow = flow { emit(deferredState.await()) }
        // Before data arrives, and when it is null, the modification is FAT_BURN_NUTRITION;
        // screenConfig must be a GuidesAConfig or the cast throws.
        modificationState = screenDataFlow
            .map { screenData ->
                screenData?.let { (it.screenConfig as GuidesAConfig).modification }
                    ?: GuidesAConfig.Modification.FAT_BURN_NUTRITION
            }
            .stateIn(scope.scope, SharingStarted.Eagerly, GuidesAConfig.Modification.FAT_BURN_NUTRITION)
        // Each eager stateIn collects the cold flow on its own and awaits the same deferred; null
        // data gives an empty list.
        screenItems = screenDataFlow
            .map { screenData -> screenData?.let { guidesOfferBuilder.guides((it.screenConfig as GuidesAConfig).modification) } ?: emptyList() }
            .stateIn(scope.scope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * These initializers run before the second init block, which reads eventsInternal and
     * selectedOfferStateFlow; placing that block above them would read them unset.
     */
    private val eventsInternal = MutableStateFlow(OfferType.FULL)
    val internalEvents = eventsInternal.asStateFlow()

    private val eventsExternal = MutableStateFlow(Visibility.HIDE)
    val externalEvents = eventsExternal.asStateFlow()

    private val selectedOfferStateFlow = MutableStateFlow<List<GuideOffer>?>(null)
    val selectedOfferEvents = selectedOfferStateFlow.asStateFlow()

    private val selectedGuideStateFlow = MutableStateFlow<GuideOffer?>(null)
    val selectedGuideEvents = selectedGuideStateFlow.asStateFlow()

    private val offerStateFlow: MutableStateFlow<GuideOffer?>
    private val offerVisibilityFlow: Flow<Pair<GuideOffer?, OfferType>>
    val planEvents: StateFlow<String>

    init {
        // Exposes only the first built offer, or null when the list is null or empty.
        val guidesOfferFlow = selectedOfferStateFlow
            .map { offers -> offers?.firstOrNull() }
            .stateIn(scope.scope, SharingStarted.Eagerly, null)
        offerStateFlow = MutableStateFlow(guidesOfferFlow.value)
        offerStateFlow.asStateFlow()
        offerVisibilityFlow = combine(offerStateFlow, eventsInternal) { offer, visibility -> offer to visibility }
        // Offer type changes re-run this map, but stateIn drops equal keys. With no offer the
        // text is empty.
        planEvents = offerVisibilityFlow
            .map { (offer, _) -> offer?.key.orEmpty() }
            .stateIn(scope.scope, SharingStarted.Eagerly, "")
        val distinct = false
        // Each new first offer overwrites offerStateFlow, replacing an offer picked through
        // onOfferClick; with distinct false the source is collected as it is.
        scope.scope.launch {
            val source: Flow<GuideOffer?> = guidesOfferFlow
            val offers = if (distinct) source.distinctUntilChanged() else source
            // Keeps the current offer in sync with the first selected one.
            offers.collect { offerStateFlow.value = it }
        }
        launch {
            // A null flow screen completes deferredState with null and leaves the offers null.
            val flowScreen = getFlowScreenInteractor.loadFlow(OnboardingStep.GUIDES_A)
            deferredState.complete(flowScreen?.screenData)
            selectedOfferStateFlow.value = flowScreen?.screenData?.let { guidesOfferBuilder.build(it) } // guidesa
        }
    }

    // guidesa: the offer tapped on the screen (app.offers.FourthScreen's onOfferClick) and the buy button
    // (PaywallScreen's buyProduct): the selected offer's product through Play Billing; a purchase unlocks its guides.
    fun onOfferClick(key: String) {
        // Picks among the built offers by key; an unknown key or no offers sets null, and
        // buyProduct then does nothing. For example, with keys a and b, key b selects offer b.
        offerStateFlow.value = selectedOfferStateFlow.value?.firstOrNull { it.key == key }
    }

    fun buyProduct() {
        launch {
            // With no current offer the purchase is skipped.
            val offer = offerStateFlow.value ?: return@launch
            val product = offer.targetProduct
            val paymentHelper = guidesOfferBuilder.paymentHelper
            val billing = paymentHelper.billingManager as app.billing3.BillingManager2
            // An already owned product counts as bought
            val owned = billing.queryAllPurchases().firstOrNull { it.product.productId == product.productId }
            // An owned product skips the billing flow; otherwise launchPurchaseFlow runs with a
            // callback that starts billing for the product.
            val outcome = if (owned != null) purchases.PurchaseSuccess(owned)
            else paymentHelper.launchPurchaseFlow(product) { billing.launchBillingFlow(product) }
            // Any outcome other than PurchaseSuccess ends here, and no guides are unlocked.
            if (outcome !is purchases.PurchaseSuccess) return@launch
            // FAT_BURN_NUTRITION, which is also the default before loading, unlocks offer.guides;
            // any other modification unlocks guidesModification.
            val guides = if (modificationState.value == GuidesAConfig.Modification.FAT_BURN_NUTRITION) offer.guides else offer.guidesModification
            // Runs inside this coroutine, so the unlock and the login refresh emit finish in
            // order.
            FetchGuideNamesAction(guides, this@GuidesViewModel).invoke(this)
        }
    }
    // guidesa end
}
