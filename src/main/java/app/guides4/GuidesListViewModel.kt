/*
 * Builds the guide list screen's state by merging the server's guides with the store's in-app
 * products, and drives downloads and purchases from list clicks. guidesFlow is filled by reload,
 * and purchasedFlow by setProducts. The combine in init rebuilds guideList whenever either of them
 * changes. onGuideClick routes each item by its state: it opens the guide, starts a download that
 * updates that item's state step by step, or records the guide in downloadRequests.
 * onGuidePurchased later reads that guide back from the replay cache to report the purchase and
 * reload.
 */
package app.guides4

import billing2.Product
import app.guide.Guide
import app.guide.GuideItem
import app.guide.GuideState as GuideStateInternel
import app.guide.GuideState.NotBought as GuideStateNotBought
import app.guide.GuideState.Loading as GuideStateLoading
import app.guide.GuideState.Ready as GuideStateReady
import app.guides2.GuideFileManagerHolder
import app.guides2.GuideListLoader
import app.guides2.GuidePdfPathProvider
import app.guides2.PurchasedGuidesWorkScheduler
import app.guides2.ReadableFileManagerHolder
import app.download.DownloadFileAction
import app.download.DownloadState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import viewmodel.CoroutineViewModel

internal class GuidesListViewModel(
    val guidesPurchasedInteractor: PurchasedGuidesWorkScheduler,
    val getGuidesInteractor: GuideListLoader,
    private val getGuideFilePathInteractor: GuidePdfPathProvider,
    private val downloadFileInteractor: GuideFileManagerHolder,
    private val isFileCachedInteractor: ReadableFileManagerHolder,
) : CoroutineViewModel() {

    /**
     * Holds only in-app products; setProducts drops every other product kind before storing them.
     */
    private val purchasedFlow = MutableStateFlow(listOf<Product.InAppProduct>())
    val guidesFlow = MutableStateFlow(listOf<Guide>())

    /**
     * Starts eagerly with an empty list, so the ids are current even before any collector
     * subscribes.
     */
    val purchasedProductIds = purchasedFlow
        .map { products -> products.map { it.productId } }
        .stateIn(
            scope = scope.scope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * A replay of one keeps the most recently asked guide, which onGuidePurchased reads back
     * through replayCache.
     */
    val downloadRequests = MutableSharedFlow<Guide?>(replay = 1)
    val downloadRequestFlow = downloadRequests.asSharedFlow()
    /**
     * Has no replay or buffer, so an emit while nobody is collecting is dropped rather than
     * delivered later.
     */
    val downloadResults = MutableSharedFlow<String>()
    val downloadResultFlow = downloadResults.asSharedFlow()
    private val guideList = MutableStateFlow<List<GuideItem>>(listOf())
    private val guideListFlow = guideList.asStateFlow()

    suspend fun loadGuideList(
        guides: List<Guide>,
        purchasedGuides: List<Product.InAppProduct>
    ) {
        // The whole list is replaced on every call, which discards any download progress or error
        // state set by updateGuideState.
        guideList.value =
            guides
                // Guides that are not purchased are only listed when a matching product exists.
                .filter {
                    // For example, with guides A (bought) and B (product "p2"), and products for
                    // only "p1", just A stays, because B has no matching product.
                    it.isPurchased || purchasedGuides.any { purchasedGuide ->
                        purchasedGuide.productId == it.productId
                    }
                }.map {
                    val filePath = getGuideFilePathInteractor.buildPdfPath(it.internalName)
                    GuideItem(
                        guid = it,
                        state = when {
                            // A readable file yields GuideStateLoading, which onGuideClick opens
                            // directly; an unreadable one yields GuideStateReady, which starts a
                            // download.
                            it.isPurchased -> isFileCached(filePath)
                            else -> GuideStateNotBought(purchasedGuides.first { purchasedGuide ->
                                purchasedGuide.productId == it.productId
                            })
                        },
                        filePath = filePath
                    )
                }
    }

    suspend fun isFileCached(filePath: String): GuideStateInternel =
        if (isFileCachedInteractor.isReadable(filePath)) {
            GuideStateLoading
        } else {
            GuideStateReady
        }

    /**
     * Matches by guide id and rebuilds the match from the passed item's guide and path; an id not
     * in the list leaves it unchanged.
     */
    fun updateGuideState(item: GuideItem, state: GuideStateInternel) {
        guideList.value =
            guideList.value.map {
                if (it.guid.id == item.guid.id) {
                    GuideItem(
                        guid = item.guid,
                        state = state,
                        filePath = item.filePath,
                    )
                } else {
                    it
                }
            }
    }

    // guides2: the members the list screen calls
    val guides: StateFlow<List<GuideItem>> get() = guideListFlow
    val loading = MutableStateFlow(false)

    /** Loads the server's guides (GET user/extra_purchases). */
    fun reload() = launchWithProgress({ loading.value = it }) { guidesFlow.value = getGuidesInteractor.loadGuides() }

    /** A downloaded guide opens (downloadResultFlow); one not yet on the phone, or whose download failed, downloads first. */
    fun onGuideClick(item: GuideItem) {
        when (item.state) {
            // The internal name sent here is the same signal a finished download emits, so both
            // cases reach the same open handler.
            GuideStateLoading -> launch { downloadResults.emit(item.guid.internalName) }
            GuideStateReady, is GuideStateInternel.Error -> download(item)
            is GuideStateNotBought -> launch { downloadRequests.emit(item.guid) } // guidesa
            else -> Unit
        }
    }

    private fun download(item: GuideItem) {
        // A guide without a download URL is skipped silently, and its state stays unchanged.
        val url = item.guid.downloadUrl ?: return
        launch {
            // The download action writes into the item's file path and emits its states into this
            // flow, with the I/O work on the IO dispatcher.
            flow { DownloadFileAction(File(item.filePath), url)(this) }
                .flowOn(Dispatchers.IO)
                .catch { updateGuideState(item, GuideStateInternel.Error(it)) }
                .collect { state ->
                    when (state) {
                        is DownloadState.Progress -> updateGuideState(item, GuideStateInternel.Progress(state.progress / 100))
                        is DownloadState.Complete -> {
                            // The state is set before the result is emitted, so the item already
                            // counts as downloaded when the open request goes out.
                            updateGuideState(item, GuideStateLoading)
                            downloadResults.emit(item.guid.internalName)
                        }
                    }
                }
        }
    }

    // guidesa: the purchase side (GuidesListPurchases): the product ids of the guides not bought, the store's
    // products (ProductsSink), and a purchase of the asked guide (downloadRequestFlow), sent to the server.
    val guideItems = guidesFlow.map { guides -> guides.filterNot { it.isPurchased }.map { it.productId } }

    /**
     * Every call replaces the earlier product list, and the combine in init rebuilds the guide
     * list from it.
     */
    fun setProducts(products: List<Product>) {
        purchasedFlow.value = products.filterIsInstance<Product.InAppProduct>()
    }

    /** False when [productId] isn't the asked guide's product. */
    suspend fun onGuidePurchased(productId: String): Boolean {
        // Returns false when no guide has been asked for yet, or when the last asked guide belongs
        // to a different product.
        val guide = downloadRequests.replayCache.lastOrNull()?.takeIf { it.productId == productId } ?: return false
        // Only the one asked guide is reported, by its internal name.
        guidesPurchasedInteractor.sendOrSchedule(listOf(guide.internalName))
        // reload launches its own coroutine, so this returns before the refreshed guides arrive.
        reload()
        return true
    }
    // guidesa end

    init {
        // Both sources are state flows with initial values, so the list is built at once from two
        // empty lists and rebuilt on every later change, for as long as the view model's scope
        // lives.
        combine(purchasedFlow, guidesFlow) { purchasedGuides, guides ->
            loadGuideList(guides, purchasedGuides)
        }.launchIn(scope.scope)
    }
}
