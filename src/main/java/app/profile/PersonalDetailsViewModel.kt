/*
 * Backs the personal-details screen. An Init event at construction starts three concurrent jobs:
 * one loads the public id, one checks whether any subscription purchase exists, and one keeps the
 * first non-null user in originalUser as the baseline. Field edits only rewrite state through the
 * private sendEffect helper. OnDeleteData merges the edited state into originalUser and saves it,
 * so Init's user job must have finished first. Other actions start the data download or account
 * deletion, or emit navigation and clipboard effects.
 */
package app.ui.profile

import analytics.AnalyticsManager
import app.onboarding.screens.AppEnvironment
import app.onboarding11.User
import kotlinx.coroutines.CoroutineDispatcher
import app.user2.DeleteUserInteractor
import app.user2.UserRepositoryHolder
import app.user2.UserProfileProvider
import app.user2.UpdateUserInteractor
import app.featureflags2.GetFeatureFlagsInteractor
import app.billing4.BillingRepository as PaymentHelper
import app.mvi.StateViewModel
import app.mvi.ErrorLogger
import account.PersonalDetailsState
import account.PersonalDetailsAction
import account.UnitsListener as SideEffect
import account.Init
import account.OnDeleteData
import account.OnDiscardChanges
import account.OnOpenDeleteAccountScreen
import account.OnPublicId
import account.AccountActionDelete
import account.CopyToClipboardWithToast
import account.NavigateToDestination
import app.R
import app.navigation.compose.Destination
import app.ui.strings.UiText
import app.ui.strings.error
import app.ui.strings.resourceWithArgs
import java.time.LocalDate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class PersonalDetailsViewModel(
    internal val analyticsManager: AnalyticsManager,
    internal val deleteUserInteractor: DeleteUserInteractor,
    internal val downloadPersonalDataInteractor: UserRepositoryHolder,
    private val updateUserInteractor: UpdateUserInteractor,
    private val getUserInteractor: UserProfileProvider,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val environment: AppEnvironment,
    dispatcher: CoroutineDispatcher,
    private val paymentHelper: PaymentHelper,
    logger: ErrorLogger
) : StateViewModel<PersonalDetailsState, PersonalDetailsAction, SideEffect>(
    initialState = PersonalDetailsState.empty,
    dispatcher = dispatcher,
    logger = logger
) {

    /**
     * Set once by Init from the first non-null user and null until then; OnDeleteData fails its
     * checkNotNull if it runs earlier.
     */
    private var originalUser: User? = null

    init {
        handleEvent(Init)
    }

    override fun Transaction.onError(
        appError: app.error.ErrorState
    ) {
        // Each error becomes a single effect carrying text built from the error; state and
        // navigation are untouched.
        sendEffect(
            account.Error(
                UiText.error(appError)
            )
        )
    }

    override fun Transaction.onLoading(
        loading: Boolean
    ) {
        modify(
            reducer = { it.copy(loading = loading) }
        )
    }

    override fun Transaction.handleEvent() {
        when (val action = event) {

            Init -> {
                // Only this job passes showLoading; the subscription job and the baseline job run
                // without it.
                launchInTransaction(
                    showLoading = true
                ) {
                    // Waits for the first non-null profile, so a null emission neither clears the
                    // id nor ends the wait.
                    val publicId = getUserInteractor.getUserProfile().filterNotNull().first().publicId
                    modify { it.copy(publicId = publicId) }
                }
                launchInTransaction(
                ) {
                    // hasSubscription is true when at least one returned purchase is a
                    // subscription; other purchases are ignored, and an empty result gives false.
                    val list = paymentHelper.billingManager.queryAllPurchases().filter { it.isSubscription }
                    modify { it.copy(hasSubscription = list.isNotEmpty()) }
                }
                launchInTransaction(
                ) {
                    // The first known user becomes the baseline that later edits are applied to
                    getUserInteractor.getUserProfile()
                        .filterNotNull()
                        .take(1)
                        .onEach { user ->
                            originalUser = user
                            // A null firstName yields an empty name field rather than null.
                            modify { it.copy(name = user.firstName.orEmpty()) }
                        }
                        .collect()
                }
            }

            is PersonalDetailsAction.OnUpdateAge -> sendEffect(this) {
                it.copy(
                    age = action.age
                )
            }

            is PersonalDetailsAction.OnUpdateGender -> sendEffect(this) {
                it.copy(
                    gender = action.gender
                )
            }

            is PersonalDetailsAction.OnUpdateHeight -> sendEffect(this) {
                it.copy(
                    height = action.value
                )
            }

            is PersonalDetailsAction.OnUpdateWeight -> {
                val weight = action.value
                sendEffect(this) {
                    it.copy(
                        weight = weight
                    )
                }
            }

            is PersonalDetailsAction.OnUpdateUnits -> sendEffect(this) {
                it.copy(
                    units = action.units
                )
            }

            is PersonalDetailsAction.OnUpdateName -> sendEffect(this) {
                it.copy(
                    name = action.name
                )
            }

            is PersonalDetailsAction.OnDownloadData -> {
                val email = action.email
                launchInTransaction(
                    showLoading = true
                ) {
                    // The email is read from the action before launching, and the request runs
                    // with loading shown.
                    SendUserDataRequest(this@PersonalDetailsViewModel, email, this)
                }
            }

            // Discarding only pops the back stack; edits held in state are not saved.
            OnDiscardChanges -> {
                sendEffect(
                    NavigateToDestination(Destination { it.popBackStack() })
                )
            }

            AccountActionDelete -> launchInTransaction(
                showLoading = true
            ) {
                deleteUserInteractor.deleteUser()
            }

            OnDeleteData -> launchInTransaction(
                showLoading = true
            ) {
                // Edited values are read from the state as it is when this job runs.
                val state = currentState()
                val user = checkNotNull(originalUser) { "originalUser must be initialized" }
                // Age is turned back into a birthday counted from today, so an age of 30 gives the
                // date 30 years before now; a null age gives a null birthday.
                val birthday = state.age?.let { age ->
                    LocalDate.now().minusYears(age.toLong())
                }
                // Every edited field overwrites the baseline copy, and targetWeight comes from
                // state.defaultWeight.
                updateUserInteractor.updateChangedFields(
                    user.copy(
                        birthday = birthday,
                        height = state.height,
                        weight = state.weight,
                        targetWeight = state.defaultWeight,
                        units = state.units,
                        firstName = state.name
                    )
                )
                val value = getFeatureFlagsInteractor.getFeatureFlags()
                // Quizzes are preloaded only after the user update returns, and only when the
                // quizzes feature flag is enabled.
                if (value.quizzes.isEnabled) {
                    environment.preloadQuizzes()
                }
            }

            // A missing publicId is copied as an empty string.
            OnPublicId -> sendEffect(
                CopyToClipboardWithToast(
                    publicId = state.publicId.orEmpty(),
                    message = UiText.resourceWithArgs(R.string.copied_to_clipboard)
                )
            )

            OnOpenDeleteAccountScreen -> {
                sendEffect(
                    NavigateToDestination(Destination { it.navigate("delete_account_screen") })
                )
            }
        }
    }

    /**
     * Each field-edit action uses this helper; it applies the given copy function to state via
     * modify and emits no effect.
     */
    private fun sendEffect(
        transaction: Transaction,
        function: (PersonalDetailsState) -> PersonalDetailsState
    ) {
        transaction.modify { state -> function(state) }
    }
}
