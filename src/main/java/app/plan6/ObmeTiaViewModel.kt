package app.plan6

import app.consent.state.SolteBexSettings
import app.mvi.ErrorLogger
import app.mvi.Event
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.ui.strings.UiText
import app.user2.RefreshUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

/** Picks the one setting an editor of the plan settings changes. */
fun interface ObmeTiaSelector {
    fun select(settings: SolteBexSettings): Any?
}

/** Runs [destination] on the screen's navigation controller. */
class NavigateEffect(val destination: Destination) : SessionScope

/** Shows [message] as an error. */
data class ShowErrorToast(val message: UiText) : SessionScope

/**
 * Base of the screens that edit one of the plan settings (practice duration, yoga level, problem
 * zones ...): [initialAction] is handled at construction; [loadObmeTia] reads the settings and
 * keeps them in [obmeTia]; [updateObmeTia] saves changed settings and refreshes the user.
 */
abstract class ObmeTiaViewModel<S, E : Event>(
    initialState: S,
    dispatcher: CoroutineDispatcher,
    initialAction: E,
    private val settingsSelector: ObmeTiaSelector,
    private val updateObmeTiaInteractor: PlanUpdater,
    private val syncUserInteractor: RefreshUserInteractor,
    private val getObmeTiaInteractor: PlanInfoLoader,
    logger: ErrorLogger,
) : StateViewModel<S, E, SessionScope>(initialState, dispatcher, logger) {

    // plan3: the choose-plan screen's shape of this base (app.compose.lambda.ZenveTecViewModel):
    // [load] is the initial action, [navigateEffect] is posted after a successful save.
    constructor(
        initialState: S,
        dispatcher: CoroutineDispatcher,
        load: E,
        navigateEffect: NavigateEffect,
        updateObmeTiaInteractor: PlanUpdater,
        syncUserInteractor: RefreshUserInteractor,
        getObmeTiaInteractor: PlanInfoLoader,
        errorHandlingDispatcher: ErrorLogger,
    ) : this(initialState, dispatcher, load, ObmeTiaSelector { it }, updateObmeTiaInteractor, syncUserInteractor,
        getObmeTiaInteractor, errorHandlingDispatcher) {
        this.navigateEffect = navigateEffect
    }

    private var navigateEffect: NavigateEffect? = null

    /** The settings last loaded or saved; null until the first load ends. */
    var obmeTia: SolteBexSettings? = null

    init {
        handleEvent(initialAction)
    }

    /** The event of this transaction. */
    val Transaction.action: E get() = event

    protected open fun Transaction.handleAction() = onEvent()

    protected open fun Transaction.onLoadingChanged(isLoading: Boolean) = setLoading(isLoading)

    // plan3: the choose-plan screen's names of the two hooks above.
    protected open fun Transaction.onEvent() {}

    protected open fun Transaction.setLoading(isLoading: Boolean) {}

    /** The current state, as [Transaction.currentState]. */
    val Transaction.currentState: S get() = currentState()

    /** Sets the state to what [reducer] makes of the current one. */
    fun Transaction.changeState(reducer: S.() -> S) = modify { reducer() }

    /** [Transaction.launchInTransaction] with the loading signal as [withProgressOverlay] says. */
    fun Transaction.launchInTransaction(withProgressOverlay: Boolean, block: suspend Transaction.(kotlinx.coroutines.CoroutineScope) -> Unit) =
        launchInTransaction(showLoading = withProgressOverlay, block = block)

    override fun Transaction.handleEvent() = handleAction()

    override fun Transaction.onLoading(isLoading: Boolean) = onLoadingChanged(isLoading)

    suspend fun loadObmeTia(): SolteBexSettings =
        getObmeTiaInteractor.loadPlanInfo().also { obmeTia = it }

    /**
     * Saves [settings] (as [mapSettings] makes them) unless the selected setting is the one already
     * held, then refreshes the user and runs [onSuccess]. Null settings (not loaded yet) save nothing.
     */
    fun Transaction.updateObmeTia(
        settings: SolteBexSettings?,
        onSuccess: Transaction.() -> Unit,
        mapSettings: (SolteBexSettings) -> SolteBexSettings,
    ) {
        if (settings == null) return
        launchInTransaction(showLoading = true) {
            val updated = mapSettings(settings)
            val current = obmeTia
            if (current == null || settingsSelector.select(current) != settingsSelector.select(updated)) {
                // Not a suggested update: the tracker keeps the change until the next flush.
                updateObmeTiaInteractor.generatePlan(updated, false)
                syncUserInteractor.refreshUser()
                obmeTia = updated
            }
            onSuccess()
        }
    }

    /**
     * plan3: saves [settings] (null: nothing) with [onLoading] told around the save, refreshes the
     * user, then runs [onSuccess] and posts the navigate effect; a failure goes to [onError].
     */
    fun Transaction.updateObmeTia(
        settings: SolteBexSettings?,
        onLoading: Transaction.(Boolean) -> Unit,
        onSuccess: Transaction.() -> Unit,
        onError: Transaction.(Throwable) -> Unit,
    ) {
        if (settings == null) return
        launchInTransaction {
            onLoading.invoke(this, true)
            try {
                updateObmeTiaInteractor.generatePlan(settings, false)
                syncUserInteractor.refreshUser()
                obmeTia = settings
                onSuccess.invoke(this)
                navigateEffect?.let { sendEffect(it) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError.invoke(this, e)
            } finally {
                onLoading.invoke(this, false)
            }
        }
    }
}
