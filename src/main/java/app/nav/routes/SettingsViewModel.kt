package app.nav.routes

import app.common.Url
import app.coroutines3.UserRepository
import app.mvi.Event
import app.mvi.StateViewModel
import app.navigation.compose.Destination
import app.settings.items.AccountSettingsItem
import app.settings.items.ContactUsItem
import app.settings.items.FaqItem
import app.settings.items.GuidesItem
import app.settings.items.LanguageItem
import app.settings.items.LegalItem
import app.settings.items.ManageSubscriptions
import app.settings.items.ObmeTiaItem
import app.settings.items.OnEmailClick
import app.settings.items.OpenDestination
import app.settings.items.OpenManageSubscriptionUrl
import app.settings.items.PersonalDetailsItem
import app.settings.items.RemindersItem
import app.settings.items.ScreenLoad
import app.settings.items.SettingsEffect
import app.settings.items.SettingsEvent
import app.settings.items.SettingsItem
import app.settings.items.SettingsState
import app.user.UserEntity
import app.user2.WebUserSync
import core.Platform
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * The settings tab: the rows of its three blocks (built by [loadSettings] from the stored user's
 * payment platform), the add-e-mail prompt while the user has no e-mail, and the effects that open
 * each row's screen.
 */
class SettingsViewModel(
    private val userRepository: UserRepository,
    val webUnsubscribeUrlInteractor: WebUserSync,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<SettingsState, Event, SettingsEffect>(SettingsState.EMPTY, dispatcher) {

    init {
        // The stored user's e-mail, as EmailChanged events: the prompt shows while it is empty.
        @Suppress("UNCHECKED_CAST")
        val emails: Flow<String?> = (userRepository.api.userDao().observeUser() as Flow<UserEntity?>).map { it?.email }
        bindStateTransform(emails, object : Function2<String?, Continuation<Event>, Any?> {
            override fun invoke(email: String?, continuation: Continuation<Event>): Any? = SettingsEvent.EmailChanged(email)
        })
    }

    /** Reloads the rows (the screen calls it each time it is shown). */
    fun loadSettings() {
        handleEvent(ScreenLoad)
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            ScreenLoad -> launchInTransaction(showLoading = true, block = ValidateAndRouteCoroutine(this@SettingsViewModel))
            is SettingsEvent.EmailChanged -> modify { copy(showSetEmail = event.email.isNullOrEmpty()) }
            OnEmailClick -> sendEffect(OpenDestination(routeDestination("set_email?arg_can_close=true")))
            is SettingsEvent.OnClick -> onItemClick(event.item)
        }
    }

    private fun Transaction.onItemClick(item: SettingsItem) {
        when (item) {
            // A web subscription's link is asked for afresh on each click.
            is ManageSubscriptions -> if (item.subscriptionUrl.platform == Platform.WEB) {
                launchInTransaction(showLoading = true, block = NavCheckCoroutine(this@SettingsViewModel))
            } else {
                sendEffect(OpenManageSubscriptionUrl(item.subscriptionUrl.url))
            }
            FaqItem.instance -> launchInTransaction(block = FetchAndPublishCoroutine(this@SettingsViewModel))
            // remind: the reminders route takes where it was opened from
            RemindersItem.instance -> sendEffect(OpenDestination(Destination {
                app.reminders.RemindersDestination.navigate(it, reminder.state.ReminderScreenState.DEFAULT)
            }))
            else -> routeOf(item)?.let { sendEffect(OpenDestination(routeDestination(it))) }
        }
    }

    /** Builds the rows, in the order the screen shows them. */
    suspend fun loadSettings(transaction: Transaction) {
        val platform = paymentPlatform()
        val subscriptionUrl = when (platform) {
            Platform.ANDROID -> "https://play.google.com/store/account/subscriptions"
            Platform.IOS -> "https://support.example/hc/en-us/articles/8389075462813-How-can-I-cancel-the-subscription"
            // Asked for on the click (the web-unsubscribe link).
            Platform.WEB -> ""
            null -> null
        }
        val items = buildList {
            add(PersonalDetailsItem.instance)
            add(AccountSettingsItem.instance)
            add(RemindersItem.instance)
            add(GuidesItem.instance)
            if (subscriptionUrl != null && platform != null) add(ManageSubscriptions(Url(subscriptionUrl, platform)))
            add(ObmeTiaItem.instance)
            add(LanguageItem.instance)
            add(FaqItem.instance)
            add(LegalItem.instance)
            add(ContactUsItem.instance)
        }
        transaction.modify { copy(items = items, paymentPlatform = platform) }
    }

    private suspend fun paymentPlatform(): Platform? {
        val id = userRepository.getPlatformId()
        return Platform.entries.firstOrNull { it.id == id }
    }

    private fun routeOf(item: SettingsItem): String? = when (item) {
        PersonalDetailsItem.instance -> "personal_details"
        AccountSettingsItem.instance -> "account_settings"
        RemindersItem.instance -> "reminders"
        GuidesItem.instance -> "guides_list"
        ObmeTiaItem.instance -> "personal_plan_settings_graph"
        LanguageItem.instance -> "change_language"
        LegalItem.instance -> "legal"
        ContactUsItem.instance -> "contact_us_screen"
        else -> null
    }

    /** Opens [route] (a path of the main graph, as the screen's route names it). */
    private fun routeDestination(route: String) = Destination { it.navigate(route) }
}
