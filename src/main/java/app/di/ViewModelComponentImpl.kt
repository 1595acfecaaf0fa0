package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one view model (Hilt's ViewModelC): its map names the view models the graph
 * builds, each with the provider that makes it. View models join the map as they come into the
 * build; any other class falls back to the activity's own factory.
 */
class ViewModelComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val retainedComponent: ActivityRetainedComponent,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        mapOf(
            premain.PreMainViewModel::class.java to Provider { preMainViewModel() },
            com.bralerio.ui.splash.SplashViewModel::class.java to Provider { splashViewModel() },
            app.login.LoginViewModel::class.java to Provider { loginViewModel() },
            app.navigation5.LaunchScreenViewModel::class.java to Provider { launchScreenViewModel() },
            app.onboarding8.StartViewModel::class.java to Provider { startViewModel() },
            app.main.nav.MainViewModel::class.java to Provider { mainViewModel() },
            app.debugmenu.DebugMenuViewModel::class.java to Provider { debugMenuViewModel() }, // sessionmgr
            onboarding6.OnboardingViewModel::class.java to onboardingViewModelProvider, // onboard6
            app.nav.routes.SettingsViewModel::class.java to Provider { settingsViewModel() }, // tabs
            app.activity2.ActivityStatisticsViewModel::class.java to Provider { activityStatisticsViewModel() },
            app.plans.PlanTabViewModel::class.java to Provider { planTabViewModel() },
            app.consent2.MainScreenViewModel::class.java to Provider { mainScreenViewModel() },
            app.ui2.WelcomeViewModel::class.java to Provider { welcomeViewModel() }, // welcome2
            marketing.promotion.MarketingPromotionViewModel::class.java to Provider { marketingPromotionViewModel() }, // welcome2
            app.course.NotificationsRationaleViewModel::class.java to Provider { notificationsRationaleViewModel() }, // welcome2
            app.ui.LoggingAction::class.java to Provider { app.ui.LoggingAction(singletonComponent.userProfileProviderProvider.get(), kotlinx.coroutines.Dispatchers.Default) }, // welcome
            zenlato.ZenlaToViewModel::class.java to Provider { zenlaToViewModel() }, // mainscr
            app.exercise.ui.WorkoutPreviewViewModel::class.java to Provider { workoutPreviewViewModel() }, // wbpreview
            // settings
            app.account.AccountViewModel::class.java to Provider { accountViewModel() },
            app.language.LanguageViewModel::class.java to Provider { languageViewModel() },
            legal.LegalViewModel::class.java to Provider { legalViewModel() },
            // settings end
            // setrows
            app.contactus.ContactUsViewModel::class.java to Provider { contactUsViewModel() },
            app.ui.profile.PersonalDetailsViewModel::class.java to Provider { personalDetailsViewModel() },
            app.guides4.GuidePdfViewModel::class.java to Provider { guidePdfViewModel() },
            app.guides4.GuidesListViewModel::class.java to Provider { guidesListViewModel() }, // guides2
            app.guides3.PaywallViewModel::class.java to Provider { guidesBViewModel() }, // guides
            app.onboarding3.GuidesViewModel::class.java to Provider { guidesAViewModel() }, // guidesa
            // setrows end
            // delacct
            app.deleteaccount.DeleteAccountViewModel::class.java to Provider { deleteAccountViewModel() },
            // delacct end
            app.reminders.ReminderManagerViewModel::class.java to Provider { reminderManagerViewModel() }, // remind
            app.practice.settings.ObmeTiaViewModel::class.java to Provider { practiceDurationViewModel() }, // homeplan
            plan.settings.ObmeTiaViewModel::class.java to Provider { yogaLevelViewModel() }, // homeplan
            promo.PromoViewModel::class.java to Provider { promoViewModel() }, // paywall
            app.welbevio.CoursePreviewViewModel::class.java to Provider { coursePreviewViewModel() }, // engage
            app.course.player.VideoPlayerViewModel::class.java to Provider { videoPlayerViewModel() }, // course2
            app.lorlemex.CourseFinishViewModel::class.java to Provider { courseFinishViewModel() }, // course2
            app.billing.ui.ZenletoScreenViewModel::class.java to Provider { zenletoScreenViewModel() }, // paywall4
            app.nps.compose.SeriesPreviewViewModel::class.java to Provider { seriesPreviewViewModel() }, // series2
            app.collection.CollectionViewModel::class.java to Provider { collectionViewModel() }, // series4
            // quizplan
            app.quizstart.QuizStartViewModel::class.java to Provider { quizStartViewModel() },
            app.quiz.QuizViewModel::class.java to Provider { quizViewModel() },
            quiz.finalscreen.NordeRoViewModel::class.java to Provider { nordeRoViewModel() },
            // quizplan end
            app.legal3.LegalPopupViewModel::class.java to Provider { legalPopupViewModel() }, // launch2
            app.nps2.NpsViewModel::class.java to Provider { npsViewModel() }, // nps
            app.consent.SignUpEmailViewModel::class.java to Provider { signUpEmailViewModel() }, // consent
            app.plan.ui.ObmeTiaViewModel::class.java to Provider { planSettingsViewModel() }, // plan2
            // quit2
            app.onboarding4.WorkoutViewModel::class.java to Provider {
                app.onboarding4.WorkoutViewModel(
                    singletonComponent.videoScreenAnalyticsProvider.get(),
                    app.prefs.AppPreferencesHolder(singletonComponent.appPreferencesProvider.get()),
                )
            },
            // quit2 end
            // player3
            app.music.MusicSettingsViewModel::class.java to Provider {
                val oblaNiaRepository = singletonComponent.oblaNiaRepositoryProvider.get()
                app.music.MusicSettingsViewModel(
                    singletonComponent.videoScreenAnalyticsProvider.get(),
                    app.usecase.AppContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder)),
                    app.usecase.GetMusicListInteractor(oblaNiaRepository),
                    app.usecase.MusicRepositoryHolderTwo(oblaNiaRepository),
                    app.usecase.MusicRepositoryHolderOne(oblaNiaRepository),
                    kotlinx.coroutines.Dispatchers.Default,
                    app.mvi.DebugLogger(false) { "" },
                )
            },
            // player3 end
        )

    // plan2
    /** The plan settings page (personal_plan_settings_*): loads the settings and the plan, saves changed settings on close. */
    private fun planSettingsViewModel(): app.plan.ui.ObmeTiaViewModel {
        val component = singletonComponent
        return app.plan.ui.ObmeTiaViewModel(
            app.plan2.PlanInfoLoader(component.workoutPlanSyncProvider.get(), app.difficulty.PlanMapper2()),
            planUpdater(),
            app.plan2.SolteBexLoader(
                component.workoutPlanSyncProvider.get(),
                app.difficulty.PlanParams(),
                component.userProfileProviderProvider.get(),
            ),
            app.user2.RefreshUserInteractor(component.userRepositoryProvider.get()),
            app.user2.UserFeatureObserver(component.userSubscriptionProviderProvider.get()),
            component.analyticsTrackerProvider.get(),
            component.userProfileProviderProvider.get(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
            app.mvi.DebugLogger(false) { it.javaClass.simpleName },
        )
    }
    // plan2 end

    // quizplan
    /** The quiz start screen (quiz_start_screen) for the route's QuizStartArgs. */
    private fun quizStartViewModel(): app.quizstart.QuizStartViewModel {
        val component = singletonComponent
        return app.quizstart.QuizStartViewModel(
            app.quizstart.SummaryRoute.argType.parseValue(checkNotNull(savedStateHandle.get<String>(app.navigation.compose.NavRoute.SerializableRoute.ARGS_KEY))),
            component.analyticsTrackerProvider.get(),
            quizEnvironment(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /** The quiz screen (quiz_screen): the quiz and its answers (GET quizzes, POST quizzes/list). */
    private fun quizViewModel(): app.quiz.QuizViewModel {
        val component = singletonComponent
        val quizRepository = component.quizRepositoryProvider.get()
        return app.quiz.QuizViewModel(
            component.analyticsTrackerProvider.get(),
            app.data.retry.QuestionnaireSaver(quizRepository),
            app.data.retry.PreferencesHolder(component.quizPreferencesProvider.get()),
            app.data.retry.QuestionnaireLoader(quizRepository),
            androidx.work.WorkManager.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)),
            quizEnvironment(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /** The quiz's final screen (quiz_final_screen) for the route's NordeRoArgs. */
    private fun nordeRoViewModel(): quiz.finalscreen.NordeRoViewModel {
        val component = singletonComponent
        return quiz.finalscreen.NordeRoViewModel(
            quiz.finalscreen.NordeRoRoute.argType.parseValue(checkNotNull(savedStateHandle.get<String>(app.navigation.compose.NavRoute.SerializableRoute.ARGS_KEY))),
            component.analyticsTrackerProvider.get(),
            quizEnvironment(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /** What the quiz screens need of the plan: today's workout of the personal plan (GET user/plan). */
    private fun quizEnvironment(): app.quiz.ui.QuizEnvironment {
        val component = singletonComponent
        return app.function.QuizResultProvider(
            app.plan2.SolteBexLoader(
                component.workoutPlanSyncProvider.get(),
                app.difficulty.PlanParams(),
                component.userProfileProviderProvider.get(),
            ),
            app.plan.SolteBexModelMapper(),
            app.plan2.WorkoutLoader(component.workoutPlanSyncProvider.get(), app.workout.mapper.WorkoutMapper()),
            web.WebAccessChecker(
                app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
                app.user2.WebUserAnalyticsFetcher(component.userRepositoryProvider.get(), app.profile.SummaryMapper()),
            ),
        )
    }
    // quizplan end

    // wbpreview
    /**
     * The builder workout's preview: the generated workout the builder cached. Its environment is the player
     * module's (app.function.OblaNiaBridge): plan previews and the start button.
     */
    private fun workoutPreviewViewModel(): app.exercise.ui.WorkoutPreviewViewModel {
        val component = singletonComponent
        return app.exercise.ui.WorkoutPreviewViewModel(
            generatedWorkoutFetcher(component),
            component.analyticsManagerProvider.get(),
            component.debugMenuInterfaceProvider.get(),
            oblaNiaBridge(), // player
        )
    }
    // end wbpreview

    // player
    /**
     * The preview's player environment (app.function.OblaNiaBridge): plan workouts through the plan's workout
     * loader (GET user/plan/workout), the player's route (OblaNia_screen) for Start.
     */
    private fun oblaNiaBridge(): app.environment.Environment {
        val loader = app.plan2.WorkoutLoader(singletonComponent.workoutPlanSyncProvider.get(), app.workout.mapper.WorkoutMapper())
        return app.function.OblaNiaBridge(loader, object : app.workout.player.OblaNiaInterface {
            override suspend fun fetchPlan(planDay: Int, workoutId: Long, yogaType: app.navigation.WorkoutStyle, forceReload: Boolean) =
                loader.loadWorkout(planDay, workoutId, forceReload)
        })
    }
    // player end

    /** The workout builder's view model (the builder tab and its option sheets share it per activity). */
    private fun zenlaToViewModel(): zenlato.ZenlaToViewModel {
        val component = singletonComponent
        val prefs = component.zenlaToPrefsProvider.get()
        val profiles = component.userProfileProviderProvider.get()
        val repository = reminder.actions.ZenlaToRepository(
            component.retrofitProvider.get().create(melroria.ZenlaToApi::class.java),
            prefs,
            component.workoutRepositoryProvider.get(),
        )
        return zenlato.ZenlaToViewModel(
            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder),
            app.workout2.DefaultWorkoutSettingsProvider(profiles, prefs, app.plan.mapping.PlanMapper()),
            app.workout2.ZenlaToSettingsHolder(prefs, app.plan.mapping.WorkoutSettingsMapper()),
            component.analyticsManagerProvider.get(),
            app.workout2.WorkoutGenerationUseCase(repository, profiles, app.workout.mapper.WorkoutMapper()),
            settingsmap.SettingsMapper(),
        )
    }

    /** The settings tab: rows by the stored user's payment platform, the e-mail prompt, each row's screen. */
    private fun settingsViewModel(): app.nav.routes.SettingsViewModel {
        val component = singletonComponent
        val userRepository = component.userRepositoryProvider.get()
        return app.nav.routes.SettingsViewModel(
            userRepository,
            app.user2.WebUserSync(userRepository),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /** The History tab's view model: statistics, month history and pages of completed workouts. */
    private fun activityStatisticsViewModel(): app.activity2.ActivityStatisticsViewModel {
        val component = singletonComponent
        val history = component.historyRepositoryProvider.get()
        return app.activity2.ActivityStatisticsViewModel(
            app.continuation.SummaryLoader(history),
            app.continuation.EntryListLoader(history),
            app.continuation.DateRangeLoader(history),
            component.userProfileProviderProvider.get(),
            component.analyticsManagerProvider.get(),
            kotlinx.coroutines.Dispatchers.IO,
        )
    }

    /** The "My plan" tab's view model: the current personal plan, loaded through the plan repository. */
    private fun planTabViewModel(): app.plans.PlanTabViewModel {
        val component = singletonComponent
        return app.plans.PlanTabViewModel(
            app.plan2.SolteBexLoader(
                component.workoutPlanSyncProvider.get(),
                app.difficulty.PlanParams(),
                component.userProfileProviderProvider.get(),
            ),
        )
    }

    /** The home tab's view model: user name, sections by the user's features, the courses card (GET courses). */
    private fun mainScreenViewModel(): app.consent2.MainScreenViewModel {
        val component = singletonComponent
        return app.consent2.MainScreenViewModel(
            component.userProfileProviderProvider.get(),
            app.user2.UserFeatureObserver(component.userSubscriptionProviderProvider.get()),
            component.retrofitProvider.get().create(app.api.CourseApi::class.java),
            // homeplan
            app.plan2.SolteBexLoader(
                component.workoutPlanSyncProvider.get(),
                app.difficulty.PlanParams(),
                component.userProfileProviderProvider.get(),
            ),
            component.seriesRepositoryProvider.get(),
            promotionInfoProvider(),
            // homeplan end
            // quizplan
            app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
            app.data.retry.QuestionnaireLoader(component.quizRepositoryProvider.get()),
            // quizplan end
            zenlaToHandler(), // player
            component.analyticsTrackerProvider.get(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    // player
    /** The plan card's Start: loads the day's workout (GET user/plan/workout) and opens its preview. */
    private fun zenlaToHandler(): app.consent2.ZenlaToHandler {
        val component = singletonComponent
        val prefs = component.solteBexPreferencesProvider.get()
        return app.consent2.ZenlaToHandler(
            app.plan2.SwipeTracker(prefs, component.analyticsManagerProvider.get()),
            component.analyticsTrackerProvider.get(),
            app.plan2.DecisionReader(prefs),
            app.plan2.WorkoutLoader(component.workoutPlanSyncProvider.get(), app.workout.mapper.WorkoutMapper()),
            app.plan2.FeatureFlagResolver(app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get())),
        )
    }
    // player end

    // homeplan
    /** The marketing promotion of the user's sign-up week (the home tab's banner). */
    private fun promotionInfoProvider(): app.exercise.PromotionInfoProvider {
        val component = singletonComponent
        return app.exercise.PromotionInfoProvider(
            component.appPreferencesProvider.get(),
            app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
            component.userProfileProviderProvider.get(),
            app.user2.WebUserAnalyticsFetcher(component.userRepositoryProvider.get(), app.profile.SummaryMapper()),
            app.plan2.PlanInfoLoader(component.workoutPlanSyncProvider.get(), app.difficulty.PlanMapper2()),
        )
    }

    /** The plan settings' practice duration screen (practice_duration_screen): loads and saves the plan settings' practice duration. */
    private fun practiceDurationViewModel(): app.practice.settings.ObmeTiaViewModel {
        val component = singletonComponent
        return app.practice.settings.ObmeTiaViewModel(
            app.plan2.PlanInfoLoader(component.workoutPlanSyncProvider.get(), app.difficulty.PlanMapper2()),
            planUpdater(),
            app.user2.RefreshUserInteractor(component.userRepositoryProvider.get()),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
            app.mvi.DebugLogger(false) { it.javaClass.simpleName },
        )
    }

    /** The plan settings' yoga level screen (yoga_level_screen): loads and saves the plan settings' fitness level. */
    private fun yogaLevelViewModel(): plan.settings.ObmeTiaViewModel {
        val component = singletonComponent
        return plan.settings.ObmeTiaViewModel(
            app.plan2.PlanInfoLoader(component.workoutPlanSyncProvider.get(), app.difficulty.PlanMapper2()),
            planUpdater(),
            app.user2.RefreshUserInteractor(component.userRepositoryProvider.get()),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
            app.mvi.DebugLogger(false) { it.javaClass.simpleName },
        )
    }

    /** Saves new plan settings (PATCH user/plan/personalisation) and reports the change to analytics. */
    private fun planUpdater(): app.plan2.PlanUpdater {
        val component = singletonComponent
        return app.plan2.PlanUpdater(
            component.workoutPlanSyncProvider.get(),
            app.difficulty.PlanMapper2(),
            app.analytics.plan.ObmeTiaUpdateTracker(component.analyticsManagerProvider.get(), app.difficulty.PlanMapper2()),
        )
    }
    // homeplan end

    /** MainActivity's first view model: refreshes the stored user before the main screen. */
    private fun preMainViewModel(): premain.PreMainViewModel {
        val component = singletonComponent
        return premain.PreMainViewModel(
            app.user2.RefreshUserInteractor(component.userRepositoryProvider.get()),
            component.userProfileProviderProvider.get(),
        )
    }

    /** SplashActivity's view model, on the app's singletons; its interactors are new for each. */
    private fun splashViewModel(): com.bralerio.ui.splash.SplashViewModel {
        val component = singletonComponent
        val userRepository = component.userRepositoryProvider.get()
        return com.bralerio.ui.splash.SplashViewModel(
            app.user.usecase.UserFlowUseCase(userRepository),
            component.userFeaturesInteractorProvider.get(),
            component.createOnboardingModule(),
            component.analyticsManagerProvider.get(),
            component.retenoClientProvider.get(),
            component.userProfileProviderProvider.get(),
            component.udlHandlerProvider.get(),
            app.user2.GetUserByIdInteractor(userRepository),
            app.user2.WebUserAnalyticsFetcher(userRepository, app.profile.SummaryMapper()),
            component.yogaNonClearedPreferencesProvider.get(),
            app.user2.UserAnalyticsInteractor(component.analyticsManagerProvider.get(), component.appEnvironmentProvider.get()),
            component.acceptLicenceInteractorProvider.get(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /**
     * AuthActivity's LoginScreen: the temporary password is mailed through UserApi; "I don't have an
     * account" asks the onboarding module (OnboardingStatusProvider) where onboarding starts.
     */
    private fun loginViewModel(): app.login.LoginViewModel {
        val component = singletonComponent
        return app.login.LoginViewModel(
            app.login.domain.SendEmailInteractor(component.retrofitProvider.get().create(api.UserApi::class.java)),
            component.analyticsTrackerProvider.get(),
            app.function.OnboardingStatusProvider(component.createOnboardingModule(), component.acceptLicenceInteractorProvider.get()),
            kotlinx.coroutines.Dispatchers.IO,
        )
    }

    /** The main screen's host: the bottom tabs by the user's features and flags, the start-up queue. */
    private fun launchScreenViewModel(): app.navigation5.LaunchScreenViewModel {
        val component = singletonComponent
        return app.navigation5.LaunchScreenViewModel(
            app.user2.UserFeatureObserver(component.userSubscriptionProviderProvider.get()),
            app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
            component.startupScreenResolverProvider.get(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /** StartActivity's view model: loads the remote onboarding flow on "get started". */
    private fun startViewModel(): app.onboarding8.StartViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val analyticsManager = component.analyticsManagerProvider.get()
        val retrofit = component.retrofitProvider.get()
        return app.onboarding8.StartViewModel(
            app.device.FlowDataLoader(
                component.flowRepositoryProvider.get(),
                activity.mapper.ActivityMapper(component.gsonProvider.get()),
                app.subscription.BillingHolder(component.billingManagerProvider.get()),
                component.debugMenuInterfaceProvider.get(),
                app.user2.UserDataInteractor(component.userRepositoryProvider.get(), component.userPreferencesProvider.get()),
                coroutines.GoalPrefs(component.onboardingPreferencesProvider.get()),
            ),
            app.profile.sync.ProfileUploader(component.retenoClientProvider.get(), analyticsManager, component.onboardingPreferencesProvider.get()),
            app.device.StartResponseReporter(analyticsManager, app.device.ContextHolder(context)),
            app.function.GuidesPurchaseSetup(
                app.guides2.PurchasedGuidesWorkScheduler(
                    app.guides2.PurchasedGuidesInteractor(
                        app.course.repository.CourseRepository(retrofit.create(app.guides.GuidesApi::class.java)),
                        component.updateUserInteractorProvider.get(),
                    ),
                    androidx.work.WorkManager.getInstance(context),
                ),
                component.acceptLicenceInteractorProvider.get(),
            ),
            component.analyticsTrackerProvider.get(),
        )
    }

    /** MainActivity's view model: user sync, cache clean-up, push token, features and Reteno contact. */
    private fun mainViewModel(): app.main.nav.MainViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val userRepository = component.userRepositoryProvider.get()
        val analyticsManager = component.analyticsManagerProvider.get()
        return app.main.nav.MainViewModel(
            app.user2.RefreshUserInteractor(userRepository),
            component.userProfileProviderProvider.get(),
            app.cache.ScheduleClearFfmpegCacheInteractor(androidx.work.WorkManager.getInstance(context)), // background
            app.cache.ScheduleClearDownloadedMediaCacheInteractor(androidx.work.WorkManager.getInstance(context)), // background
            component.firebaseTokenSyncInteractorProvider.get(),
            app.user2.WebUserSync(userRepository),
            analyticsManager,
            app.user2.UserFeaturesSyncer(component.userSubscriptionProviderProvider.get(), component.userPreferencesProvider.get(), analyticsManager),
            app.remoteconfig3.RemoteConfigHolder(component.remoteConfigRepositoryProvider.get()),
            component.notificationsProvider.get(),
            app.user2.UserIdentityInteractor(component.retenoClientProvider.get(), component.appEnvironmentProvider.get(), component.userProfileProviderProvider.get()),
            app.session.FeedbackShortcutManager(context, component.userProfileProviderProvider.get()),
            context,
        )
    }

    // sessionmgr
    /** The debug menu's view model (DebugMenuActivity's `by viewModels()`), on the app's session manager. */
    private fun debugMenuViewModel(): app.debugmenu.DebugMenuViewModel {
        val component = singletonComponent
        return app.debugmenu.DebugMenuViewModel(
            component.debugSettingsProvider.get(),
            component.remoteConfigEditorProvider.get(),
            component.userSessionManagerProvider.get(),
            component.debugMenuInterfaceProvider.get() as app.debugmenu2.DebugMenuRepository,
        )
    }
    // sessionmgr end

    // onboard6
    private val onboardingViewModelProvider: Provider<ViewModel> = Provider {
        val component = singletonComponent
        val appEnvironment = component.appEnvironmentProvider.get()
        val purchaseRepository = component.purchaseSyncRepositoryProvider.get()
        val prefs = component.onboardingPreferencesProvider.get()
        val repository = component.userRepositoryProvider.get()
        val analyticsManager = component.analyticsManagerProvider.get()
        val userProfileProvider = component.userProfileProviderProvider.get()
        val retenoClient = component.retenoClientProvider.get()
        onboarding6.OnboardingViewModel(
            flow = kotlinx.serialization.json.Json.decodeFromString(
                onboarding4.FlowResult.serializer(),
                checkNotNull(savedStateHandle.get<String>("target_onboarding_flow")),
            ),
            analyticsTracker = component.analyticsTrackerProvider.get(),
            updateRetenoContractInteractor = app.profile.sync.RetenoClientHolder(retenoClient),
            getTempUserInteractor = app.device.OnboardingLoader(prefs),
            setTempUserInteractor = app.device.OnboardingSaver(prefs),
            prefsManager = prefs,
            retenoClient = retenoClient,
            analyticsManager = analyticsManager,
            debugMenuInterface = component.debugMenuInterfaceProvider.get(),
            getUserInteractor = userProfileProvider,
            signUpInteractor = app.user2.SignUpInteractor(
                repository, app.profile.UserParamsMapper(), component.userPreferencesProvider.get(), appEnvironment,
            ),
            wellfunnelSignUpInteractor = app.user2.SaveUserProfileInteractor(
                repository, component.userPreferencesProvider.get(), appEnvironment, analyticsManager,
            ),
            trackUserSignUpInteractor = app.user2.UserAnalyticsInteractor2(analyticsManager, appEnvironment),
            updateUserInteractor = app.user2.UpdateUserInteractor(repository, userProfileProvider, appEnvironment, analyticsManager),
            trackUserSignInInteractor = app.user2.UserAnalyticsInteractor(analyticsManager, appEnvironment),
            getIsUserPaidInteractor = app.user2.UserFeaturesInteractor(
                appEnvironment, app.user2.UserSubscriptionProvider(purchaseRepository, appEnvironment),
            ),
            saveWellfunnelDataInteractor = coroutines.SettingsPrefs(prefs),
            clearWellfunnelDataInteractor = coroutines.UserIdPrefs(prefs),
            getWellfunnelDataInteractor = coroutines.GoalPrefs(prefs),
            getWellfunnelUserInteractor = coroutines.ProfileLoader(prefs),
            getWellfunnelAnalyticsInteractor = coroutines.SummaryLoader(prefs),
            clearZenletoCacheInteractor = app.device.ZenletoHolder(component.flowRepositoryProvider.get()),
        )
    }
    // onboard6 end

    // settings
    /** Account settings: the e-mail of the account (added or changed on the server) and the log-out. */
    private fun accountViewModel(): app.account.AccountViewModel {
        val component = singletonComponent
        val repository = component.userRepositoryProvider.get()
        val userProfileProvider = component.userProfileProviderProvider.get()
        val updateUserInteractor = app.user2.UpdateUserInteractor(
            repository, userProfileProvider, component.appEnvironmentProvider.get(), component.analyticsManagerProvider.get(),
        )
        return app.account.AccountViewModel(
            component.userLogoutUseCaseProvider.get(),
            userProfileProvider,
            updateUserInteractor,
            app.user2.UpdateUserEmailInteractor(updateUserInteractor),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
            app.mvi.DebugLogger(false) { it.javaClass.simpleName },
        )
    }

    /** The app language: the supported languages, the applied one, the quizzes loaded afresh after a change. */
    private fun languageViewModel(): app.language.LanguageViewModel {
        val component = singletonComponent
        return app.language.LanguageViewModel(
            app.function.QuizzesModuleBridge(component.quizzesModuleProvider.get()),
            app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
            ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /** The legal documents: by the stored user's payment platform and paid state; the user refreshed from the server. */
    private fun legalViewModel(): legal.LegalViewModel {
        val component = singletonComponent
        val appEnvironment = component.appEnvironmentProvider.get()
        return legal.LegalViewModel(
            app.user2.RefreshUserInteractor(component.userRepositoryProvider.get()),
            component.userProfileProviderProvider.get(),
            app.user2.UserFeaturesInteractor(
                appEnvironment, app.user2.UserSubscriptionProvider(component.purchaseSyncRepositoryProvider.get(), appEnvironment),
            ),
        )
    }
    // settings end

    // setrows
    /** Contact us: the support page's URL built from the stored user and the app locale. */
    private fun contactUsViewModel(): app.contactus.ContactUsViewModel {
        val component = singletonComponent
        return app.contactus.ContactUsViewModel(
            support.ContactUrlBuilder(component.userProfileProviderProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }

    /** Personal details: the stored user's name and body data saved with PATCH user, the data export (POST user/export), the public id. */
    private fun personalDetailsViewModel(): app.ui.profile.PersonalDetailsViewModel {
        val component = singletonComponent
        val repository = component.userRepositoryProvider.get()
        val userProfileProvider = component.userProfileProviderProvider.get()
        val analyticsManager = component.analyticsManagerProvider.get()
        return app.ui.profile.PersonalDetailsViewModel(
            analyticsManager,
            app.user2.DeleteUserInteractor(component.dataCleanersProvider.get(), analyticsManager),
            app.user2.UserRepositoryHolder(repository),
            app.user2.UpdateUserInteractor(repository, userProfileProvider, component.appEnvironmentProvider.get(), analyticsManager),
            userProfileProvider,
            app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
            app.function.QuizzesModuleBridge(component.quizzesModuleProvider.get()),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
            component.createBillingSession(),
            app.mvi.DebugLogger(false) { it.javaClass.simpleName },
        )
    }

    // guides
    /** The guides B offer (GuidesB_screen): its flow screen's four guide products, bought through Play Billing. */
    private fun guidesBViewModel(): app.guides3.PaywallViewModel {
        val component = singletonComponent
        val flowSelector = app.device.FlowSelector(component.flowRepositoryProvider.get(),
            activity.mapper.ActivityMapper(component.gsonProvider.get()), component.debugMenuInterfaceProvider.get())
        return app.guides3.PaywallViewModel(component.analyticsManagerProvider.get(), flowSelector,
            component.createBillingSession(), component.createLandingPresenter())
    }
    // guides end
    // guidesa
    /** The guides A offer (GuidesA_screen): its flow screen's guide products, bought through Play Billing. */
    private fun guidesAViewModel(): app.onboarding3.GuidesViewModel {
        val component = singletonComponent
        val flowSelector = app.device.FlowSelector(component.flowRepositoryProvider.get(),
            activity.mapper.ActivityMapper(component.gsonProvider.get()), component.debugMenuInterfaceProvider.get())
        return app.onboarding3.GuidesViewModel(app.guides.payment.GuidesOfferBuilder(component.createBillingSession()), flowSelector,
            component.createLandingPresenter())
    }
    // guidesa end
    /** A purchased guide's PDF (guide_pdf): its path in the guides folder, the share/view chooser. */
    private fun guidePdfViewModel(): app.guides4.GuidePdfViewModel {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextHolder)
        return app.guides4.GuidePdfViewModel(context, app.guides2.GuidePdfPathProvider(app.guides6.GuidesStore(context)))
    }
    // guides2
    /** The purchased guides (guides_list): the server's guides, each one's PDF in the guides folder, downloaded on a tap. */
    private fun guidesListViewModel(): app.guides4.GuidesListViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val repository = app.course.repository.CourseRepository(component.retrofitProvider.get().create(app.guides.GuidesApi::class.java))
        return app.guides4.GuidesListViewModel(
            app.guides2.PurchasedGuidesWorkScheduler(app.guides2.PurchasedGuidesInteractor(repository, component.updateUserInteractorProvider.get()),
                androidx.work.WorkManager.getInstance(context)),
            app.guides2.GuideListLoader(repository, app.dradezo.CourseFinishMapper()),
            app.guides2.GuidePdfPathProvider(app.guides6.GuidesStore(context)),
            app.guides2.GuideFileManagerHolder(app.download.DownloadConfig(context)),
            app.guides2.ReadableFileManagerHolder(app.download.DownloadConfig(context)),
        )
    }
    // guides2 end
    // setrows end

    // delacct
    /** Delete account (delete_account_screen): cancel the subscription first, or confirm the deletion. */
    private fun deleteAccountViewModel(): app.deleteaccount.DeleteAccountViewModel {
        return app.deleteaccount.DeleteAccountViewModel(
            singletonComponent.analyticsTrackerProvider.get(),
            app.user2.DeleteUserInteractor(singletonComponent.dataCleanersProvider.get(), singletonComponent.analyticsManagerProvider.get()),
            app.di2.DispatcherProvider.provideDispatcher(singletonComponent.appModule),
        )
    }
    // delacct end

    // remind
    /** The reminders (reminders): the notifications module's strategies, kept in their preferences, synced by a worker. */
    private fun reminderManagerViewModel(): app.reminders.ReminderManagerViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        return app.reminders.ReminderManagerViewModel(
            savedStateHandle,
            androidx.core.app.NotificationManagerCompat.from(context),
            component.analyticsTrackerProvider.get(),
            component.notificationsProvider.get(),
            app.function.QuizzesModuleBridge(component.quizzesModuleProvider.get()),
            androidx.work.WorkManager.getInstance(context),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }
    // remind end

    // welcome2
    /** The summer-body welcome: the stored user's name and level. */
    private fun welcomeViewModel(): app.ui2.WelcomeViewModel =
        app.ui2.WelcomeViewModel(singletonComponent.userProfileProviderProvider.get())

    /** The reminder set-up from the marketing banner: the promotion of the user's sign-up week. */
    private fun marketingPromotionViewModel(): marketing.promotion.MarketingPromotionViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val appPreferences = component.appPreferencesProvider.get()
        return marketing.promotion.MarketingPromotionViewModel(
            app.exercise.PromotionInfoProvider(
                appPreferences,
                app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
                component.userProfileProviderProvider.get(),
                app.user2.WebUserAnalyticsFetcher(component.userRepositoryProvider.get(), app.profile.SummaryMapper()),
                app.plan2.PlanInfoLoader(component.workoutPlanSyncProvider.get(), app.difficulty.PlanMapper2()),
            ),
            app.activity.ConsentStore(context),
            app.exercise.AppPreferencesHolder(appPreferences),
            component.analyticsTrackerProvider.get(),
            kotlinx.coroutines.Dispatchers.Default,
        )
    }

    /** The notifications rationale: whether notifications are on, the way to the app's settings. */
    private fun notificationsRationaleViewModel(): app.course.NotificationsRationaleViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        return app.course.NotificationsRationaleViewModel(
            component.analyticsTrackerProvider.get(),
            androidx.core.app.NotificationManagerCompat.from(context),
            kotlinx.coroutines.Dispatchers.Default,
        )
    }
    // welcome2 end

    // paywall
    /** The promo offer's view model (promo_1 and the in-app unlock): the promo-shown day, the reminder check, the paid state. */
    private fun promoViewModel(): promo.PromoViewModel {
        val component = singletonComponent
        val prefs = component.appPreferencesProvider.get()
        return promo.PromoViewModel(
            app.reminder.ReminderWorker(prefs),
            app.reminder.ReminderNotifier(prefs, component.userProfileProviderProvider.get(), component.userFeaturesInteractorProvider.get()),
            component.userFeaturesInteractorProvider.get(),
        )
    }
    // paywall end

    // engage
    /**
     * The course preview's view model (course_preview_screen): the course of the entry's argument
     * (CoursePreviewArgs under "args"), its details (GET courses/details), lesson completion with
     * the background retry (CompleteLessonWorker), the course list's cache.
     */
    private fun coursePreviewViewModel(): app.welbevio.CoursePreviewViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val args = app.welbevio.CoursePreviewScreen.argType.parseValue(
            checkNotNull(savedStateHandle.get<String>(app.navigation.compose.NavRoute.SerializableRoute.ARGS_KEY)) { "course_preview_screen has no arguments" }
        )
        val lessonRepository = course.CourseRepository(component.retrofitProvider.get().create(app.api.CourseApi::class.java))
        return app.welbevio.CoursePreviewViewModel(
            args,
            context,
            app.lesson.CourseDetailLoader(lessonRepository),
            app.lesson.LessonCompletionScheduler(lessonRepository, androidx.work.WorkManager.getInstance(context)),
            app.lesson.LessonRepositoryHolder(lessonRepository),
            component.analyticsTrackerProvider.get(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }
    // engage end
    // course2
    /**
     * The course player's view model (course_video_player_screen): the lesson of the entry's argument
     * (CoursesVideoPlayerArgs under "args"), the course's details (GET courses/details), lesson
     * completion with the background retry (CompleteLessonWorker), the course list's cache, the
     * lesson analytics; its work runs on the main thread, the player's.
     */
    private fun videoPlayerViewModel(): app.course.player.VideoPlayerViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val args = app.course.player.CourseVideoPlayerScreen.argType.parseValue(
            checkNotNull(savedStateHandle.get<String>(app.navigation.compose.NavRoute.SerializableRoute.ARGS_KEY)) { "course_video_player_screen has no arguments" }
        )
        val lessonRepository = course.CourseRepository(component.retrofitProvider.get().create(app.api.CourseApi::class.java))
        return app.course.player.VideoPlayerViewModel(
            args,
            app.lesson.CourseDetailLoader(lessonRepository),
            app.lesson.LessonCompletionScheduler(lessonRepository, androidx.work.WorkManager.getInstance(context)),
            app.lesson.LessonRepositoryHolder(lessonRepository),
            app.analytics.course.CourseLessonTracker(component.analyticsTrackerProvider.get()),
            context,
            // The player (ExoPlayer) is driven from the main thread only.
            kotlinx.coroutines.Dispatchers.Main,
        )
    }

    /** The course finish's view model (lorlemex_screen): the finished course (CoursesFinishScreenArgs under "args"), the course list's cache. */
    private fun courseFinishViewModel(): app.lorlemex.CourseFinishViewModel {
        val component = singletonComponent
        val args = app.lorlemex.CourseFinishScreenRoute.route.argType.parseValue(
            checkNotNull(savedStateHandle.get<String>(app.navigation.compose.NavRoute.SerializableRoute.ARGS_KEY)) { "lorlemex_screen has no arguments" }
        )
        val lessonRepository = course.CourseRepository(component.retrofitProvider.get().create(app.api.CourseApi::class.java))
        return app.lorlemex.CourseFinishViewModel(
            args,
            app.lesson.CourseDetailLoader(lessonRepository),
            app.lesson.LessonRepositoryHolder(lessonRepository),
            component.analyticsTrackerProvider.get(),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }
    // course2 end
    // nps
    /**
     * The NPS sheet's view model (nps_dialog): the user, the profile update (nps group, email consent), the survey's
     * categories in the app language (remote config nps survey), analytics.
     */
    private fun npsViewModel(): app.nps2.NpsViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        return app.nps2.NpsViewModel(
            component.userProfileProviderProvider.get(),
            component.updateUserInteractorProvider.get(),
            web.LocalizedFeatureProvider(component.remoteConfigRepositoryProvider.get(), app.consent.convert.ConsentItemMapper(), context),
            component.analyticsTrackerProvider.get(),
            savedStateHandle,
        )
    }
    // nps end
    // series2
    /**
     * The series preview's view model (series_preview): the series of the entry's arguments
     * (arg_series_id, arg_auto_join, arg_start_point), the series API's join / restart / leave,
     * the series' workouts (GET workouts) and tags.
     */
    private fun seriesPreviewViewModel(): app.nps.compose.SeriesPreviewViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val seriesRepository = component.seriesRepositoryProvider.get()
        val workoutRepository = component.workoutRepositoryProvider.get()
        val startPointKey = savedStateHandle.get<String>(app.nps.compose.SeriesPreviewScreen.ARG_START_POINT)
        val getSeriesInteractor = app.series.SeriesDependencies(
            seriesRepository,
            app.level.SeriesMapper(context),
            component.userProfileProviderProvider.get(),
            component.userSubscriptionProviderProvider.get(),
        )
        val getAccessibleSeriesInteractor = app.series.GetAccessibleSeriesInteractor(seriesRepository)
        return app.nps.compose.SeriesPreviewViewModel(
            checkNotNull(savedStateHandle.get<Int>(app.nps.compose.SeriesPreviewScreen.ARG_SERIES_ID)) { "series_preview has no series id" },
            savedStateHandle.get<Boolean>(app.nps.compose.SeriesPreviewScreen.ARG_AUTO_JOIN) ?: false,
            app.navigation.NavigationRoute.values().firstOrNull { it.key == startPointKey } ?: app.navigation.NavigationRoute.MAIN,
            app.series.SeriesWorkoutLoader(getSeriesInteractor, app.workout.mapper.WorkoutMapper(), workoutRepository),
            getSeriesInteractor,
            app.series.SeriesAvailabilityUpdater(seriesRepository, getAccessibleSeriesInteractor),
            app.series.AvailableSeriesRefresher(seriesRepository, getAccessibleSeriesInteractor),
            app.series.AvailableSeriesSyncer(seriesRepository, getAccessibleSeriesInteractor),
            app.series.SeriesTagFilter(seriesRepository, app.level.SummaryMapper()),
            component.analyticsManagerProvider.get(),
            component.appEnvironmentProvider.get(),
            app.series.WorkoutCacheRunner(
                app.workouts3.GetWorkoutsUseCase(workoutRepository, app.workout.mapper.WorkoutMapper()),
                seriesRepository,
                workoutRepository,
                getAccessibleSeriesInteractor,
            ),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
        )
    }
    // series2 end
    // series4
    /**
     * The series collection's view model (series_collection): its pages of series ids (POST
     * series/config, all or in progress), each series as the preview loads it.
     */
    private fun collectionViewModel(): app.collection.CollectionViewModel {
        val component = singletonComponent
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
        val seriesRepository = component.seriesRepositoryProvider.get()
        return app.collection.CollectionViewModel(
            app.collection.SeriesItemFactory(),
            app.series.SeriesRepositoryHolder(seriesRepository),
            app.series.SeriesDependencies2(
                seriesRepository,
                component.userProfileProviderProvider.get(),
                app.level.SeriesMapper(context),
                component.userSubscriptionProviderProvider.get(),
            ),
        )
    }
    // series4 end
    // paywall4
    /** One flow screen loaded by id (app.billing.ui.ScreenHost: the in-app unlock and promo paywalls' screens). */
    private fun zenletoScreenViewModel(): app.billing.ui.ZenletoScreenViewModel =
        app.billing.ui.ZenletoScreenViewModel(singletonComponent.screenLoaderProvider.get(), singletonComponent.analyticsManagerProvider.get())
    // paywall4 end
    // launch2
    /** The legal popup of the launch sequence: the remote config's policies, the accept date. */
    private fun legalPopupViewModel(): app.legal3.LegalPopupViewModel {
        val component = singletonComponent
        return app.legal3.LegalPopupViewModel(
            component.getLegalPoliciesConfigInteractorProvider.get(),
            app.timing.SetDateUserAcceptPoliciesInteractor(component.appPreferencesProvider.get(), component.debugMenuInterfaceProvider.get()),
            component.analyticsTrackerProvider.get(),
        )
    }
    // launch2 end
    // consent
    /** The sign-up e-mail steps (set_email, email_consent): PATCH user {email} / {consent_marketing}. */
    private fun signUpEmailViewModel(): app.consent.SignUpEmailViewModel {
        val component = singletonComponent
        return app.consent.SignUpEmailViewModel(
            component.analyticsManagerProvider.get(),
            component.updateUserInteractorProvider.get(),
        )
    }
    // consent end

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> =
        mapOf(
            // plan3
            app.compose.lambda.ZenveTecViewModel::class.java to app.compose.lambda.ZenveTecViewModelFactory { source -> zenveTecViewModel(source) },
            // plan3 end
            // welcome2: the series welcome (series_branch_welcome_screen) of a program
            app.program.ui.ProgramDescriptionViewModel::class.java to app.program.ui.ProgramDescriptionViewModel.Factory { branch ->
                app.program.ui.ProgramDescriptionViewModel(branch, singletonComponent.analyticsTrackerProvider.get(), object : app.nav.Environment2 {},
                    app.di2.DispatcherProvider.provideDispatcher(singletonComponent.appModule))
            },
        )

    // plan3
    /** The choose-plan screen (сhoose_plan_screen) and its confirmation, opened from [source]. */
    private fun zenveTecViewModel(source: app.analytics.plan.PlanScreenSource): app.compose.lambda.ZenveTecViewModel {
        val component = singletonComponent
        return app.compose.lambda.ZenveTecViewModel(
            source,
            app.plan2.PlanInfoLoader(component.workoutPlanSyncProvider.get(), app.difficulty.PlanMapper2()),
            component.userProfileProviderProvider.get(),
            component.analyticsTrackerProvider.get(),
            component.appEnvironmentProvider.get(),
            planUpdater(),
            app.user2.RefreshUserInteractor(component.userRepositoryProvider.get()),
            app.di2.DispatcherProvider.provideDispatcher(component.appModule),
            app.mvi.DebugLogger(false) { it.javaClass.simpleName },
        )
    }
    // plan3 end

    companion object {
        // player
        /** The workout player screen's view model for [point] (VideoScreen builds it through zenlato.VideoViewModelFactory). */
        @JvmStatic
        fun videoViewModel(component: AppComponent, point: app.navigation.WorkoutPoint): app.ui5.VideoViewModel {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
            val oblaNiaRepository = component.oblaNiaRepositoryProvider.get()
            return app.ui5.VideoViewModel(
                point,
                androidx.work.WorkManager.getInstance(context),
                component.debugMenuInterfaceProvider.get(),
                component.videoScreenAnalyticsProvider.get(),
                app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
                component.playerViewModelProvider,
                app.usecase.GetMusicSelectionInteractor(oblaNiaRepository, app.usecase.GetMusicListInteractor(oblaNiaRepository)),
                app.account.sync.ShouldShowPlayerTutorialInteractor(component.oblaNiaPrefsProvider.get()),
                app.account.sync.TutorialCompleteInteractor(component.oblaNiaPrefsProvider.get()),
                app.account.sync.SaveCurrentWorkoutInteractor(),
                app.workouts3.GetWorkoutsUseCase(component.workoutRepositoryProvider.get(), app.workout.mapper.WorkoutMapper()),
                component.remoteConfigRepositoryProvider.get(), // quit2
                component.userFeaturesInteractorProvider.get(),
                component.appEnvironmentProvider.get(),
                app.di2.DispatcherProvider.provideDispatcher(component.appModule),
                app.mvi.DebugLogger(false) { it::class.java.simpleName },
                { plan -> planWorkoutCompletion(component, plan) }, // complete3
                { builder -> builderWorkoutSeries(component, builder) }, // p24
                { series -> seriesWorkoutCache(component, series) }, // seriescache
            )
        }
        // player end
        /** The builder's generated workout, fetched through its repository (the player's and the plan completion's). */
        @JvmStatic
        fun generatedWorkoutFetcher(component: AppComponent) =
            app.workout2.GeneratedWorkoutFetcher(zenlaToRepository(component), app.workout.mapper.WorkoutMapper())

        /** The builder's repository over its API, its preferences and the workout cache. */
        @JvmStatic
        fun zenlaToRepository(component: AppComponent) = reminder.actions.ZenlaToRepository(
            component.retrofitProvider.get().create(melroria.ZenlaToApi::class.java),
            component.zenlaToPrefsProvider.get(),
            component.workoutRepositoryProvider.get(),
        )
        // complete3
        /** A plan point's workout provider: WorkoutCompletion loads the day's workout and, at its end, completes it. */
        @JvmStatic
        fun planWorkoutCompletion(component: AppComponent, point: app.navigation.WorkoutPoint.PlanPoint): app.workoutprovider.api.WorkoutProvider {
            val plans = component.workoutPlanSyncProvider.get()
            return app.workout.complete.WorkoutCompletion(
                point.source, point.planId, point.planDay, point.workoutId, point.isBrideLix, point.useCustomGeneratedWorkout,
                app.plan2.SessionDurationSaver(plans),
                app.plan2.SolteBexLoader(plans, app.difficulty.PlanParams(), component.userProfileProviderProvider.get()),
                app.plan2.PlanDurationLoader(plans, app.difficulty.DurationMapper()),
                app.continuation.HistoryRepositoryHolder(component.historyRepositoryProvider.get()),
                app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
                app.plan2.WorkoutLoader(plans, app.workout.mapper.WorkoutMapper()),
                generatedWorkoutFetcher(component),
                app.workouts3.DailyWorkoutCounter(component.workoutPreferencesProvider.get()),
            )
        }
        // complete3 end
        // p24
        /** A builder point's workout provider: GeneratedWorkoutSeries loads the generated workout and, at its end, completes it. */
        @JvmStatic
        fun builderWorkoutSeries(component: AppComponent, point: app.navigation.WorkoutPoint.ZenlaToPoint): app.workoutprovider.api.WorkoutProvider {
            val zenlaTo = zenlaToRepository(component)
            // Unknown keys fall back to the first style.
            val style = app.navigation.WorkoutStyle.entries.firstOrNull { it.key == point.getTitle() } ?: app.navigation.WorkoutStyle.entries[0]
            return app.workout.complete.GeneratedWorkoutSeries(
                point.source, point.workoutId, style,
                app.workout2.GeneratedWorkoutFetcher(zenlaTo, app.workout.mapper.WorkoutMapper()),
                app.workout2.RepositoryHolder(zenlaTo),
                app.continuation.HistoryRepositoryHolder(component.historyRepositoryProvider.get()),
                app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
                app.workouts3.DailyWorkoutCounter(component.workoutPreferencesProvider.get()),
            )
        }
        // p24 end
        // seriescache
        /** A series point's workout provider: CacheWorkoutSeries loads the series' workout and, at its end, completes it. */
        @JvmStatic
        fun seriesWorkoutCache(component: AppComponent, point: app.navigation.WorkoutPoint.SeriesPoint): app.workoutprovider.api.WorkoutProvider =
            app.workout.complete.CacheWorkoutSeries(
                point.seriesId, point.workoutId, point.source,
                app.workouts3.GetWorkoutsUseCase(component.workoutRepositoryProvider.get(), app.workout.mapper.WorkoutMapper()),
                component.seriesModuleProvider.get(),
                component.analyticsManagerProvider.get(),
                app.continuation.HistoryRepositoryHolder(component.historyRepositoryProvider.get()),
                app.featureflags2.GetFeatureFlagsInteractor(component.abTestRepositoryProvider.get()),
                app.workouts3.DailyWorkoutCounter(component.workoutPreferencesProvider.get()),
            )
        // seriescache end
        // tutorial
        /** The first-practice tutorial's view model for the plan workout of [arguments] (app.ui6.ImageOptionsScreen builds it). */
        @JvmStatic
        fun cyvoFenViewModel(component: AppComponent, arguments: app.training.WbPreviewArguments): app.cyvofen.ui.CyvoFenViewModel =
            app.cyvofen.ui.CyvoFenViewModel(
                arguments,
                component.analyticsTrackerProvider.get(),
                component.userProfileProviderProvider.get(),
                app.plan2.PreferencesHolder(component.solteBexPreferencesProvider.get()),
                component.appEnvironmentProvider.get(),
                app.di2.DispatcherProvider.provideDispatcher(component.appModule),
            )
        // tutorial end

        /** The classes of [getHiltViewModelMap], which the activity's factory asks about first. */
        @JvmStatic
        fun viewModelKeys(): Map<Class<*>, Boolean> =
            mapOf(
                premain.PreMainViewModel::class.java to true,
                com.bralerio.ui.splash.SplashViewModel::class.java to true,
                app.login.LoginViewModel::class.java to true,
                app.navigation5.LaunchScreenViewModel::class.java to true,
                app.onboarding8.StartViewModel::class.java to true,
                app.main.nav.MainViewModel::class.java to true,
                app.debugmenu.DebugMenuViewModel::class.java to true, // sessionmgr
                onboarding6.OnboardingViewModel::class.java to true, // onboard6
                app.nav.routes.SettingsViewModel::class.java to true, // tabs
                app.activity2.ActivityStatisticsViewModel::class.java to true,
                app.plans.PlanTabViewModel::class.java to true,
                app.consent2.MainScreenViewModel::class.java to true,
                app.ui2.WelcomeViewModel::class.java to true, // welcome2
                marketing.promotion.MarketingPromotionViewModel::class.java to true, // welcome2
                app.course.NotificationsRationaleViewModel::class.java to true, // welcome2
                app.ui.LoggingAction::class.java to true, // welcome
                zenlato.ZenlaToViewModel::class.java to true, // mainscr
                app.exercise.ui.WorkoutPreviewViewModel::class.java to true, // wbpreview
                // settings
                app.account.AccountViewModel::class.java to true,
                app.language.LanguageViewModel::class.java to true,
                legal.LegalViewModel::class.java to true,
                // settings end
                // setrows
                app.contactus.ContactUsViewModel::class.java to true,
                app.ui.profile.PersonalDetailsViewModel::class.java to true,
                app.guides4.GuidePdfViewModel::class.java to true,
                app.guides4.GuidesListViewModel::class.java to true, // guides2
                app.guides3.PaywallViewModel::class.java to true, // guides
                app.onboarding3.GuidesViewModel::class.java to true, // guidesa
                // setrows end
                // delacct
                app.deleteaccount.DeleteAccountViewModel::class.java to true,
                // delacct end
                app.reminders.ReminderManagerViewModel::class.java to true, // remind
                app.practice.settings.ObmeTiaViewModel::class.java to true, // homeplan
                plan.settings.ObmeTiaViewModel::class.java to true, // homeplan
                promo.PromoViewModel::class.java to true, // paywall
                app.welbevio.CoursePreviewViewModel::class.java to true, // engage
                app.course.player.VideoPlayerViewModel::class.java to true, // course2
                app.lorlemex.CourseFinishViewModel::class.java to true, // course2
                app.billing.ui.ZenletoScreenViewModel::class.java to true, // paywall4
                app.nps.compose.SeriesPreviewViewModel::class.java to true, // series2
                app.collection.CollectionViewModel::class.java to true, // series4
                // quizplan
                app.quizstart.QuizStartViewModel::class.java to true,
                app.quiz.QuizViewModel::class.java to true,
                quiz.finalscreen.NordeRoViewModel::class.java to true,
                // quizplan end
                app.legal3.LegalPopupViewModel::class.java to true, // launch2
                app.consent.SignUpEmailViewModel::class.java to true, // consent
                app.plan.ui.ObmeTiaViewModel::class.java to true, // plan2
                app.compose.lambda.ZenveTecViewModel::class.java to true, // plan3
                app.program.ui.ProgramDescriptionViewModel::class.java to true, // welcome2
                app.onboarding4.WorkoutViewModel::class.java to true, // quit2
                app.music.MusicSettingsViewModel::class.java to true, // player3
                app.nps2.NpsViewModel::class.java to true, // nps4
            )
    }
}
