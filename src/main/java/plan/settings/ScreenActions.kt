/*
 * Packs twenty-one one-argument callbacks into one Function1. The constructor captures two values,
 * first and second, and kind picks the branch that invoke runs; every kind outside 0 to 19 falls
 * to the last branch. Each branch casts value, first and second to the types it expects, so a
 * caller must match kind to those types or the cast fails at runtime. Some branches are state
 * reducers that return a copied state, and some assemble view models from a factory's singleton
 * component. Others register an observer or debug section and return a disposable for it, declare
 * lazy list items, or handle an event and return Unit.
 */
package plan.settings

import analytics.AnalyticsTracker
import androidx.lifecycle.u_2
import app.base.YogaLevelState
import app.branchlist.BranchContentType
import app.branchlist.BranchItem
import app.branchlist.BranchNoContentType
import app.categorylist.CategoryContentType
import app.categorylist.CategoryItem
import app.categorylist.CategoryNoContentType
import app.categorylist.SelectableCategoryContentType
import app.categorylist.SelectableCategoryItem
import app.composablelambda.ComposableBlock
import app.coroutinecontexts.AppDispatchers
import app.coroutinesupport.Resumable
import app.coroutines3.UserRepository
import app.debugmenu.BaseDebugActivity
import app.debugpanel.ControllerOwner
import app.debugsections.ProviderSection
import app.debugsections.SectionDisposable
import app.di.PromoViewModelFactory
import app.di.ReminderViewModelFactory
import app.di.ShareViewModelFactory
import app.di.SingletonComponentImpl
import app.di.TempPassViewModelFactory
import app.di2.DispatcherModule
import app.environment.AppEnvironment
import app.eventhandling.NewEventHandler
import app.featureflags2.GetFeatureFlagsInteractor
import app.bridelix.BrideLixPromoViewModel
import app.focus.FocusController
import app.navigation2.ImageData
import app.intakelist.IntakeContentType
import app.intakelist.IntakeItem
import app.intakelist.IntakeNoContentType
import app.lazylist.LazyItemsScope
import app.gender.ExperienceLevel
import app.login2.OnLoginClick
import app.marketing.reminder.MarketingSetReminderState
import app.marketing.reminder.OnTimeChosen
import app.media.ImageCache
import app.mediacache.MediaCache
import app.mediacalls.MediaCacheCalls
import app.mediaentity.MediaEntity
import app.mvi.StateViewModel
import nps.feedback.FeedbackViewModel
import app.nps.feedback.SendFeedbackTask
import app.nps2.NpsViewModel
import app.nps.ui.SubmitNpsEmailTask
import app.onboarding.ui.GoalType
import app.navigation.PlanType
import app.prefs.AppPreferences
import app.prefstore.ObdeRelStore
import app.reminder3.BrideLixLifecycleObserver
import app.reminder3.BrideLixReminderViewModel
import app.reminder3.ObserverDisposable
import app.dates.DayEntry
import app.schedule.DayScheduleState
import app.errors.Series
import app.selnoto.SelnoToState
import app.selnoto.SelnoToViewModel
import app.share.ShareViewModel
import image.storage.DeleteImageFileAction
import image.storage.SaveBitmapAction
import app.countdown.TempPassLoginViewModel
import app.appupdate.AppUpdateController
import app.updates.UpdateInfo
import app.updates.UpdateOptions
import app.updatetype.UpdateType
import app.user.usecase.SignInAnalyticsUseCase
import app.user.usecase.UserDeleteUseCase
import app.user2.UserProfileProvider
import Nh.WorkoutComplete
import app.zones.ZoneSelectionHandler
import composeruntime.MutableValue
import functions.TriFunction
import onboarding4.FaceZone
import onboarding4.OnboardingBranch
import onboarding4.WaterIntake
import uicommon.EmailUtils
import uicommon.ProvisionChecks
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.random.Random

/**
 * Several one-argument callbacks sharing one class; [kind] selects which one runs.
 */
class ScreenActions(
    val first:           Any?,
    val kind:            Int,
    val second: Any?,

) : Function1<Any?, Any?> {
    /**
     * The result is whatever the chosen branch evaluates to: a new state, a view model, a
     * disposable, load's result, or Unit. Several branches never read value.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Reducer for the yoga level choice. It checks selectedLevel and enables the button
            // only if that level differs from currentYogaLevel in transaction.currentState(), not
            // in the incoming state. Picking the level already saved keeps the button disabled.
            0 -> {
                val it = value as YogaLevelState
                val transaction = first as StateViewModel.Transaction
                val selectedLevel = second as ExperienceLevel
                it.copy(
                    buttonEnabled = selectedLevel != (transaction.currentState() as YogaLevelState).currentYogaLevel,
                    checkedLevel = selectedLevel
                )
            }

            // Each call builds a new BrideLixReminderViewModel. Its dependencies are taken
            // from the factory's singleton component.
            1 -> {
                // value is not read. reminderTime from second is the first constructor argument,
                // and the tracker, store, filter, scheduler and dispatchers are all resolved from
                // the same singleton.
                val reminderFactory = first as ReminderViewModelFactory
                val reminderTime = second as LocalDateTime
                val component = reminderFactory.component
                val analyticsTracker = component.singleton.analyticsTrackerProvider.get() as AnalyticsTracker
                val singleton = component.singleton
                val notificationHelper = SingletonComponentImpl.createNotificationHelper(singleton)
                val obdeRelStore =
                    ObdeRelStore(singleton.appPreferencesProvider.get() as AppPreferences)
                val notificationFilter = SingletonComponentImpl.createNotificationFilter(singleton)
                val alarmScheduler = SingletonComponentImpl.createAlarmScheduler(singleton)
                val dispatcherProvider =
                    DispatcherModule.provide(singleton.dispatchersModule)
                BrideLixReminderViewModel(
                    reminderTime,
                    analyticsTracker,
                    notificationHelper,
                    obdeRelStore,
                    notificationFilter,
                    alarmScheduler,
                    dispatcherProvider
                )
            }

            // Wraps the view model in a BrideLixLifecycleObserver, passes it to lifecycle.a, and
            // returns an ObserverDisposable that holds that same lifecycle and observer; value is
            // ignored.
            2 -> {
                val lifecycle = first as u_2
                val viewModel = second as BrideLixReminderViewModel
                val observer = BrideLixLifecycleObserver(viewModel)
                lifecycle.a(observer)
                ObserverDisposable(lifecycle, observer)
            }

            3 -> {
                val appUpdateInfo = value as UpdateInfo
                val updateType = first as UpdateType
                val appUpdateController = second as AppUpdateController
                // An update starts only when availability is 2 and intentFor gives a non-null
                // result for options built from updateType.code. Any other info is ignored, and
                // Unit is returned either way.
                if (appUpdateInfo.availability == 2 &&
                    appUpdateInfo.intentFor(UpdateOptions.forType(updateType.code)) != null
                ) {
                    // startUpdate receives the same info and update type that were just checked.
                    appUpdateController.startUpdate(appUpdateInfo, updateType)
                }
                Unit
            }

            // Hands the Resumable to MediaCacheCalls.load together with the cache and the
            // MediaEntity from second, and returns load's result unchanged.
            4 -> {
                val continuation = value as Resumable
                val mediaCache = first as MediaCache
                MediaCacheCalls.load(mediaCache, second as MediaEntity, continuation)
            }

            // Ends loading and selects the last day. For days Mon, Tue, Wed the selection is Wed,
            // and an empty list gives a null selectedDay.
            5 -> {
                val it = value as DayScheduleState
                val todayTime = first as LocalTime
                val daysList = second as List<*>
                it.copy(
                    loading = false,
                    todayTime = todayTime,
                    selectedDay = daysList.lastOrNull() as DayEntry?,
                    days = (daysList as List<DayEntry>)
                )
            }

            6 -> {
                val it = value as MarketingSetReminderState
                val transaction = first as StateViewModel.Transaction
                val currentTime = second as OnTimeChosen
                val minimalTime =
                    (transaction.currentState() as MarketingSetReminderState).minimalTime
                // Clamps the chosen time to minimalTime from the transaction's current state. With
                // a minimum of 08:00, choosing 07:30 stores 08:00, while 09:00 or exactly 08:00 is
                // kept. A null minimum keeps any choice.
                if (minimalTime == null || !currentTime.time.isBefore(minimalTime)) {
                    it.copy(
                        chosenTime = currentTime.time
                    )
                } else {
                    it.copy(
                        chosenTime = minimalTime
                    )
                }
            }

            // Declares one lazy item per OnboardingBranch entry, in declaration order, with null
            // keys. BranchItem gets the entries, the selected branch from first (which may be
            // null) and the selection callback from second.
            7 -> {
                val lazyScope = value as LazyItemsScope
                val onSelectBranch = second as (OnboardingBranch) -> Unit
                val branches = OnboardingBranch.entries
                lazyScope.items(
                    branches.size,
                    null,
                    BranchContentType(BranchNoContentType, branches),
                    ComposableBlock(
                        -632812321,
                        true,
                        BranchItem(branches, first as OnboardingBranch?, onSelectBranch)
                    )
                )
                Unit
            }

            // Calls FocusController.clear on the controller first and then sends OnLoginClick to
            // the handler. value is not read, and Unit is returned.
            8 -> {
                val focusManager = first as FocusController
                val onNewEvent = second as NewEventHandler
                FocusController.clear(focusManager)
                onNewEvent.invoke(OnLoginClick)
                Unit
            }

            // first must be a BaseDebugActivity, not merely a ControllerOwner, or the second cast
            // throws. The new ProviderSection wrapping providerState is appended to the activity's
            // section list, and the returned SectionDisposable holds that controller and section.
            9 -> {
                val controllerOwner = first as ControllerOwner
                val providerState = second as MutableValue
                val baseDebugActivity = controllerOwner as BaseDebugActivity
                val providerSection = ProviderSection(providerState)
                val sectionController = baseDebugActivity.sectionController
                sectionController.sections.add(providerSection)
                SectionDisposable(sectionController, providerSection)
            }

            // As in kind 1, value is ignored. planType from second goes first; the profile
            // provider, feature flag interactor and tracker come from singleton providers, and the
            // scheduler and dispatchers come from helper calls.
            10 -> {
                val promoFactory = first as PromoViewModelFactory
                val planType = second as PlanType
                val component = promoFactory.component
                val userProfileProvider =
                    component.singleton.userProfileProviderProvider.get() as UserProfileProvider
                val singleton = component.singleton
                val getFeatureFlagsInteractor =
                    singleton.featureFlagsInteractorProvider.get() as GetFeatureFlagsInteractor
                val analyticsTracker = singleton.analyticsTrackerProvider.get() as AnalyticsTracker
                val alarmScheduler = SingletonComponentImpl.createAlarmScheduler(singleton)
                val dispatcherProvider = DispatcherModule.provide(singleton.dispatchersModule)
                // Each call builds a new BrideLixPromoViewModel from the singleton component.
                BrideLixPromoViewModel(
                    planType,
                    userProfileProvider,
                    getFeatureFlagsInteractor,
                    analyticsTracker,
                    alarmScheduler,
                    dispatcherProvider
                )
            }

            11 -> {
                val email = value as String
                val feedbackViewModel = first as FeedbackViewModel
                val npsViewModel = second as NpsViewModel
                // Only with contact consent does this set the consent_nps user property, track
                // feedback__contact with the same map and launch SubmitNpsEmailTask on the
                // background dispatcher. Feedback is sent in every case, after emailSubmitted is
                // set and before npsViewModel.dismiss().
                if (feedbackViewModel.params.contactConsent) {
                    val properties = mapOf("consent_nps" to true)
                    val analyticsTracker = npsViewModel.analyticsTracker
                    analyticsTracker.backend.setUserProperties(properties)
                    analyticsTracker.track("feedback__contact", properties)
                    npsViewModel.launch(
                        AppDispatchers.background,
                        block = SubmitNpsEmailTask(npsViewModel, email, null)
                    )
                }
                // The address reaches SendFeedbackTask only when consent was given, after passing
                // through EmailUtils.clean. Without consent the task gets null.
                val contactEmail =
                    if (feedbackViewModel.params.contactConsent) EmailUtils.clean(email) else null
                npsViewModel.emailSubmitted = true
                feedbackViewModel.launch(block = SendFeedbackTask(contactEmail, feedbackViewModel, null))
                npsViewModel.dismiss()
                Unit
            }

            // Stores the tapped rating, reads it back as an Int and calls updateParams only on a
            // change. Tapping 4 while params.rating is 4 skips the update; tapping 5 copies params
            // with rating 5.
            12 -> {
                val item = value as Int
                val feedbackViewModel = first as FeedbackViewModel
                val ratingState = second as MutableValue
                ratingState.value = item
                val currentRating = (ratingState.value as Number).toInt()
                if (currentRating != feedbackViewModel.params.rating) {
                    feedbackViewModel.updateParams(
                        feedbackViewModel.params.copy(
                            rating = currentRating
                        )
                    )
                }
                Unit
            }

            // Builds a TempPassLoginViewModel for the email in second; value is not read.
            // UserDeleteUseCase and SignInAnalyticsUseCase each take a UserRepository from a
            // separate provider.get() call.
            13 -> {
                val loginFactory = first as TempPassViewModelFactory
                val email = second as String
                val component = loginFactory.component
                val userRepository = component.singleton.userRepositoryProvider.get() as UserRepository
                val userDeleteUseCase = UserDeleteUseCase(userRepository)
                val singleton = component.singleton
                val userRepository1 = singleton.userRepositoryProvider.get() as UserRepository
                val appEnvironment = singleton.appEnvironmentProvider.get() as AppEnvironment
                val userAnalyticsInteractor = singleton.userAnalyticsInteractor()
                val webUserAnalyticsFetcher = singleton.webUserAnalyticsFetcher()
                val signInAnalyticsUseCase = SignInAnalyticsUseCase(
                    userRepository1,
                    appEnvironment,
                    userAnalyticsInteractor,
                    webUserAnalyticsFetcher
                )
                val analyticsTracker = singleton.analyticsTrackerProvider.get() as AnalyticsTracker
                val dispatcherProvider =
                    DispatcherModule.provide(singleton.dispatchersModule)
                TempPassLoginViewModel(
                    email,
                    userDeleteUseCase,
                    signInAnalyticsUseCase,
                    analyticsTracker,
                    dispatcherProvider
                )
            }

            // Writes first into goalSelectionType only when the incoming Boolean is true; false
            // leaves the previous goal type in place.
            14 -> {
                val booleanResult = (value as Boolean)
                val newValue = first as GoalType
                val goalSelectionType = second as MutableValue
                if (booleanResult) {
                    goalSelectionType.value = newValue
                }
                Unit
            }

            // Uses the same item pattern as kind 7, over WaterIntake.values(). The current intake
            // from first, possibly null, is passed to IntakeItem along with the callback.
            15 -> {
                val lazyScope = value as LazyItemsScope
                val onWaterIntakeSelected = second as (WaterIntake) -> Unit
                val options = WaterIntake.values()
                lazyScope.items(
                    options.size,
                    null,
                    IntakeContentType(IntakeNoContentType, options),
                    ComposableBlock(
                        -1043393750,
                        true,
                        IntakeItem(options, first as WaterIntake?, onWaterIntakeSelected)
                    )
                )
                Unit
            }

            16 -> {
                // first is cast to SelnoToViewModel only inside the meditation branch, so states
                // that are not meditation accept any first.
                val it = value as SelnoToState
                val isMeditation = it.isMeditation
                val series = second as Series
                // Meditation states get one of five fixed cover images, picked with Random on each
                // call, so running this reducer again can change the cover. Other states use
                // series.previewUrl.
                val coversUrl = if (isMeditation) {
                    val selnoToViewModel = first as SelnoToViewModel
                    listOf(
                        "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_1.png",
                        "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_2.png",
                        "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_3.png",
                        "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_4.png",
                        "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_5.png"
                    ).random(Random)
                } else {
                    series.previewUrl
                }

                // The title comes from series.name, while completeInfo is reset to null and
                // errorOnLoadingData to false.
                it.copy(
                    image = ImageData(coversUrl as String?),
                    title = series.name,
                    completeInfo = null,
                    errorOnLoadingData = false
                )
            }

            // Declares one lazy item per entry in first, so an empty list declares none.
            // CategoryItem receives the whole list and the two-argument selection callback.
            17 -> {
                val lazyScope = value as LazyItemsScope
                val categories = first as List<*>
                val onCategorySelect = second as Function2<*, *, *>
                lazyScope.items(
                    categories.size,
                    null,
                    CategoryContentType(CategoryNoContentType, categories),
                    ComposableBlock(
                        -632812321,
                        true,
                        CategoryItem(categories, onCategorySelect)
                    )
                )
                Unit
            }

            // Uses the same pattern as kind 17 for selectable categories, but the content type is
            // built from the list alone and selection goes through a TriFunction.
            18 -> {
                val lazyScope = value as LazyItemsScope
                val items = first as List<*>
                val onSelect = second as TriFunction
                val itemCount = items.size
                val contentType = SelectableCategoryContentType(items)
                val itemContent = SelectableCategoryItem(items, onSelect)
                lazyScope.items(
                    itemCount,
                    null,
                    contentType,
                    ComposableBlock(
                        -1091073711,
                        true,
                        itemContent
                    )
                )
                Unit
            }

            19 -> {
                val onChangeSelection = first as ZoneSelectionHandler
                val zone = second as FaceZone

                // Call invoke on the first argument, passing in the second argument.
                onChangeSelection.invoke(zone)
                // Unit is returned whatever the handler produces.
                Unit
            }
            
            else -> {
                // Fallback for every kind other than 0 to 19. It builds a ShareViewModel for the
                // completed workout, with the save and delete actions each on its own ImageCache
                // over the component's context.
                val shareFactory = first as ShareViewModelFactory
                val workoutComplete = second as WorkoutComplete
                val component = shareFactory.component
                val context = component.singleton.contextModule.context
                // requireProvided checks the context before it is wrapped in an ImageCache, and
                // the same check is repeated for the second cache.
                ProvisionChecks.requireProvided(context)
                val saveBitmapAction = SaveBitmapAction(ImageCache(context))
                val singleton = component.singleton
                val imageContext = singleton.contextModule.context
                ProvisionChecks.requireProvided(imageContext)
                val deleteImageFileAction = DeleteImageFileAction(ImageCache(imageContext))
                val analyticsTracker = singleton.analyticsTrackerProvider.get() as AnalyticsTracker
                val dispatcherProvider = DispatcherModule.provide(singleton.dispatchersModule)
                ShareViewModel(
                    workoutComplete,
                    saveBitmapAction,
                    deleteImageFileAction,
                    analyticsTracker,
                    dispatcherProvider
                )
            }
        }
    }

}
