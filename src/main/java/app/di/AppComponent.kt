package app.di

import app.branch.DebugEnvironmentProvider
import app.debugmenu2.DebugMenuInterface
import app.debugmenu2.DebugMenuRepository
import app.di2.AppModule
import app.di2.GsonProvider
import app.di2.ManagerProvider
import app.di2.ProvidersModule
import app.datastore2.PreferencesStoreProvider
import app.datastore2.StoreProvider
import app.onboarding5.OnboardingPreferencesStore
import com.google.android.play.core.appupdate.AppUpdateManager
import app.prefs5.DebugSettings
import app.remoteconfig2.RemoteConfigStore
import datasource.DebugSwitchSource
import datasource.RemoteConfigEditor
import datasource.RemoteConfigSource
import com.bralerio.YogaApp
import com.google.gson.Gson
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import androidx.work.WorkerFactory

/**
 * The application's singleton component, in the shape of Hilt's generated SingletonC: it holds
 * the application context module and the app-wide providers, and builds the retained component
 * of each activity. Providers join as the classes they hand out come into the build.
 */
class AppComponent(
    @JvmField val contextHolder: ApplicationContextModule,
) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    app.zenleto.PaymentEntryPoint,
    app.entrypoints.FeedbackEntryPoint, // npsjoin
    app.di.RateUsEntryPoint, app.di.ReviewManagerEntryPoint, // nps
    AppEntryPoint,
    zenlato.VideoEntryPoint, // player
    app.di.WorkoutCompleteEntryPoint, // quit2
    planstatsdi.PlanStatsEntryPoint, // plan4
    zenlato.SelnoToEntryPoint, // series4
    zenlato.PlanDescriptionEntryPoint, // mellera
    app.di.RenteTixEntryPoint, // keepgoing
    app.di.HighlightBenefitsEntryPoint, // benefits
    app.di.ViewModelFactoryEntryPoint { // complete2

    override fun appComponent(): AppComponent = this // series4

    @JvmField
    val appModule = AppModule()

    @JvmField
    val gsonProvider: Provider<Gson> = DoubleCheck.provider<Provider<Gson>, Gson>(GsonProvider(appModule))

    @JvmField
    val providersModule = ProvidersModule()

    /** The debug menu's stored settings. */
    @JvmField
    val debugSettingsProvider: Provider<DebugSettings> =
        DoubleCheck.provider(Provider { DebugSettings(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)) })

    @JvmField
    val debugMenuInterfaceProvider: Provider<DebugMenuInterface> =
        DoubleCheck.provider(Provider { DebugMenuRepository(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder), debugSettingsProvider.get()) })

    /**
     * The server environment the app talks to: DiEnvironments' first, whose base URL is the system
     * property app.server.url (the stand-in server of stubs/server by default).
     */
    @JvmField
    val debugEnvironmentProvider: Provider<DebugEnvironmentProvider> =
        DoubleCheck.provider(Provider { DebugEnvironmentProvider(DoubleCheck.lazy(debugMenuInterfaceProvider)) })

    // background
    /**
     * WorkManager's factory: the worker map of SwitchingProvider id 0, each worker class name to its
     * WorkerAssistedFactory.
     */
    @JvmField
    val workerFactoryProvider: Provider<WorkerFactory> = DoubleCheck.provider(Provider {
        WorkerMapFactory(
            mapOf(
                "com.bralerio.workout_player.workers.ClearDownloadedMediaCacheWorker" to clearDownloadedMediaCacheWorkerProvider,
                "com.bralerio.workout_player.workers.ClearFfmpegCacheWorker" to clearFfmpegCacheWorkerProvider,
                "com.bralerio.courses.CompleteLessonWorker" to completeLessonWorkerProvider,
                "com.bralerio.guides.SendGuidePurchasedWorker" to sendGuidePurchasedWorkerProvider,
                "com.bralerio.settings.workers.SyncNotificationsWithRetenoWorker" to syncNotificationsWithRetenoWorkerProvider,
                "com.bralerio.quizzes.workers.UpdateQuizProgressWorker" to updateQuizProgressWorkerProvider,
                "com.bralerio.workout_player.workers.TrackUserInternetSpeedWorker" to trackUserInternetSpeedWorkerProvider, // update
            )
        )
    })

    @JvmField
    val clearDownloadedMediaCacheWorkerProvider: Provider<WorkerAssistedFactory> = DoubleCheck.provider(Provider { WorkerAssistedFactory(this, 0) })

    @JvmField
    val clearFfmpegCacheWorkerProvider: Provider<WorkerAssistedFactory> = DoubleCheck.provider(Provider { WorkerAssistedFactory(this, 1) })

    @JvmField
    val completeLessonWorkerProvider: Provider<WorkerAssistedFactory> = DoubleCheck.provider(Provider { WorkerAssistedFactory(this, 2) })

    @JvmField
    val sendGuidePurchasedWorkerProvider: Provider<WorkerAssistedFactory> = DoubleCheck.provider(Provider { WorkerAssistedFactory(this, 3) })

    @JvmField
    val syncNotificationsWithRetenoWorkerProvider: Provider<WorkerAssistedFactory> = DoubleCheck.provider(Provider { WorkerAssistedFactory(this, 4) })

    // update
    @JvmField
    val trackUserInternetSpeedWorkerProvider: Provider<WorkerAssistedFactory> = DoubleCheck.provider(Provider { WorkerAssistedFactory(this, 5) })
    // update end

    @JvmField
    val updateQuizProgressWorkerProvider: Provider<WorkerAssistedFactory> = DoubleCheck.provider(Provider { WorkerAssistedFactory(this, 6) })
    // background end

    /**
     * Play's app-update manager (ManagerProvider), one for the app; each activity wraps it in an AppUpdateHelper.
     * A test may hand Play's own FakeAppUpdateManager here (settable for that; the app never sets it). // update
     */
    @JvmField
    var appUpdateManagerProvider: Provider<AppUpdateManager> =
        DoubleCheck.provider(Provider { ManagerProvider.createManager(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)) })

    /** The onboarding preferences (temp user, A/B control), on the store provider every preferences file gets. */
    @JvmField
    val onboardingPreferencesProvider: Provider<OnboardingPreferencesStore> =
        DoubleCheck.provider(Provider { OnboardingPreferencesStore(createModule(this)) })

    // mainscr
    /** The workout builder's preferences, one for the app: two DataStores on one file must not be active at once. */
    @JvmField
    val zenlaToPrefsProvider: Provider<app.workout.prefs.ZenlaToPrefs> =
        DoubleCheck.provider(Provider { app.workout.prefs.ZenlaToPrefs(createModule(this)) })

    // startflow
    /** The remote onboarding flow client (ZenletoClientFactory), one for the app; the app's ScreenValidator checks its flows. */
    @JvmField
    val flowRepositoryProvider: Provider<app.flow.FlowRepository> =
        DoubleCheck.provider<dagger.internal.Provider<app.flow.FlowRepository>, app.flow.FlowRepository>(
            app.zenleto.ZenletoClientFactory(
                app.zenleto.ZenletoConfig(),
                Provider { ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder) },
                Provider { app.validation.ScreenValidator() },
            )
        )

    /** One screen of the remote onboarding flow, validated and mapped (GetSingleZenletoScreenInteractor). */
    @JvmField
    val screenLoaderProvider: Provider<app.device.ScreenLoader> =
        DoubleCheck.provider(Provider {
            app.device.ScreenLoader(flowRepositoryProvider.get(), activity.mapper.QuizAnswerMapper(gsonProvider.get()), app.validation.ScreenValidator())
        })

    /** Play Billing (BillingManager2), one client holder for the app. */
    @JvmField
    val billingManagerProvider: Provider<app.billing3.BillingManager> =
        DoubleCheck.provider(Provider { app.billing3.BillingManager2(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)) })

    /**
     * The user preferences (token, push token, billing currency); their keys move over from the
     * app's old default preferences file.
     */
    @JvmField
    val userPreferencesProvider: Provider<app.userpreferences.UserPreferences> =
        DoubleCheck.provider(Provider {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
            @Suppress("UNCHECKED_CAST")
            val keys = listOf(
                app.userpreferences.UserPreferences.tokenKey,
                app.userpreferences.UserPreferences.firebaseTokenKey,
                app.userpreferences.UserPreferences.currencyCodeKey,
            ) as List<androidx.datastore.preferences.core.Preferences.Key<Any>>
            app.userpreferences.UserPreferences(
                createModule(this),
                app.migration.OldPreferencesMigration(datastore.PreferencesDataStore(context, context.packageName + "_preferences"), keys),
            )
        })
    /**
     * The onboarding module (StartupFlow) that SplashActivity and MainActivity hold: loads the
     * remote flow and single flow screens. A new one on each call, on the app-wide singletons.
     */
    fun createOnboardingModule(): onboarding5.StartupFlow {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
        val analyticsManager = analyticsManagerProvider.get()
        return onboarding5.StartupFlow(
            app.guides5.GuideScreenResolver(),
            screenLoaderProvider.get(),
            app.device.OnboardingSaver(onboardingPreferencesProvider.get()),
            app.device.StartResponseReporter(analyticsManager, app.device.ContextHolder(context)),
            app.device.FlowDataLoader(
                flowRepositoryProvider.get(),
                activity.mapper.ActivityMapper(gsonProvider.get()),
                app.subscription.BillingHolder(billingManagerProvider.get()),
                debugMenuInterfaceProvider.get(),
                app.user2.UserDataInteractor(userRepositoryProvider.get(), userPreferencesProvider.get()),
                coroutines.GoalPrefs(onboardingPreferencesProvider.get()),
            ),
            app.profile.sync.ProfileUploader(retenoClientProvider.get(), analyticsManager, onboardingPreferencesProvider.get()),
            context,
        )
    }
    // startflow end
    // notif
    /** The user database (yoga_db), built with its schema migrations 11..32 by app.database.DatabaseProvider. */
    @JvmField
    val persistentDatabaseProvider: Provider<com.bralerio.core_user.data.cache.db.PersistentDatabase> =
        DoubleCheck.provider<Provider<com.bralerio.core_user.data.cache.db.PersistentDatabase>, com.bralerio.core_user.data.cache.db.PersistentDatabase>(
            app.database.DatabaseProvider(app.database.DatabaseModule()) {
                ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
            },
        )

    /** The signed-in user's repository, on the app's Retrofit (// okhttp) and its one AuthClient. */
    @JvmField
    val userRepositoryProvider: Provider<app.coroutines3.UserRepository> =
        DoubleCheck.provider(Provider {
            // retrofitProvider and authClientProvider (// okhttp) are declared further down: read when built.
            val retrofit = retrofitProvider.get()
            app.coroutines3.UserRepository(
                persistentDatabaseProvider.get(),
                retrofit.create(api.UserApi::class.java),
                gsonProvider.get(),
                retrofit.create(app.auth3.TokenApi::class.java),
                authClientProvider.get(),
            )
        })

    /** The stored user's profile (GetUserInteractor); analytics and Reteno read the user id from it. */
    @JvmField
    val userProfileProviderProvider: Provider<app.user2.UserProfileProvider> =
        DoubleCheck.provider(Provider { app.user2.UserProfileProvider(userRepositoryProvider.get()) })

    /** The app's Reteno client (SdkProvider), whose events carry the user id (UserIdEventMapper). */
    @JvmField
    val retenoClientProvider: Provider<reteno.RetenoClient> =
        DoubleCheck.provider(Provider {
            app.di2.SdkProvider.createSdk(
                appModule,
                ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder),
                analytics2.UserIdEventMapper(userProfileProviderProvider),
            )
        })

    /** The analytics manager (AnalyticsProvider): user id on every event, the allowed events forwarded to Reteno. */
    @JvmField
    val analyticsManagerProvider: Provider<analytics.AnalyticsManager> =
        DoubleCheck.provider<Provider<analytics.AnalyticsManager>, analytics.AnalyticsManager>(
            app.di2.AnalyticsProvider(
                appModule,
                Provider { ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder) },
                // udlHandlerProvider (// splash) is declared further down: read when the manager is built.
                Provider { udlHandlerProvider.get() },
                Provider { analytics2.UserIdTracker(userProfileProviderProvider) },
                Provider { analytics2.AnalyticsEventFilter(retenoClientProvider.get()) },
            )
        )

    /** The screens' analytics tracker (SwitchingProvider id 53), on the one analytics manager. */
    @JvmField
    val analyticsTrackerProvider: Provider<analytics.AnalyticsTracker> =
        DoubleCheck.provider(Provider { analytics.AnalyticsTracker(analyticsManagerProvider.get()) })
    // notif end

    // setup2
    /** The player's analytics with the workout's shared params, one for the app. */
    @JvmField
    val videoScreenAnalyticsProvider: Provider<app.analytics7.VideoScreenAnalytics> =
        DoubleCheck.provider(Provider { app.analytics7.VideoScreenAnalytics(analyticsTrackerProvider.get()) })
    // setup2 end

    // debugact
    /** Firebase remote config as fetched (RemoteConfigStore), one for the app. */
    @JvmField
    val remoteConfigStoreProvider: Provider<RemoteConfigStore> = DoubleCheck.provider(Provider { RemoteConfigStore() })

    /**
     * The remote config the app reads: the fetched one, or, in debug mode with forceRemoteConfig on,
     * the debug copy kept in the debug prefs (seeded from the fetched one) that EditRemoteConfigActivity edits.
     */
    @JvmField
    val remoteConfigEditorProvider: Provider<RemoteConfigEditor> =
        DoubleCheck.provider(Provider {
            val realSource = remoteConfigStoreProvider.get()
            val debugPrefManager = debugSettingsProvider.get()
            app.prefs6.PrefSourceFactory.createSource(app.prefs6.SnackbarType(), debugPrefManager, realSource)
        })
    // okhttp
    /** The app preferences (SwitchingProvider id 16); their keys move over from the app's old default preferences file. */
    @JvmField
    val appPreferencesProvider: Provider<app.preferences.AppPreferences> =
        DoubleCheck.provider(Provider {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
            app.preferences.AppPreferences(createModule(this), datastore.PreferencesDataStore(context, context.packageName + "_preferences"))
        })

    /** The remote config the feature flags read: the app's remote config over the fetched Firebase values. */
    @JvmField
    val remoteConfigRepositoryProvider: Provider<Sf.RemoteConfigRepository> =
        DoubleCheck.provider(Provider { Sf.RemoteConfigRepository(remoteConfigEditorProvider.get(), remoteConfigStoreProvider.get()) })

    /** The cached feature flags and experiment (remote_config_preferences). */
    @JvmField
    val featureFlagsDataStoreProvider: Provider<remoteconfig.cache.FeatureFlagsDataStore> =
        DoubleCheck.provider(Provider { remoteconfig.cache.FeatureFlagsDataStore(createModule(this)) })

    /** Feature flags and A/B experiments: remote config, their cache and user/feature-flags of the server. */
    @JvmField
    val abTestRepositoryProvider: Provider<abtest.flags.AbTestRepository> =
        DoubleCheck.provider(Provider {
            abtest.flags.AbTestRepository(
                remoteConfigRepositoryProvider.get(), featureFlagsDataStoreProvider.get(), debugMenuInterfaceProvider.get(),
                zenlato.InstanceProvider(DoubleCheck.lazy(retrofitProvider)),
            )
        })

    /** The locks of PathLockInterceptor are the app's, so one interceptor serves every client. */
    @JvmField
    val pathLockInterceptorProvider: Provider<app.flow2.PathLockInterceptor> =
        DoubleCheck.provider(Provider {
            app.flow2.PathLockInterceptor(app.featureflags2.GetLocalFeatureFlagsInteractor(abTestRepositoryProvider.get()))
        })

    /**
     * Log-out on a 403 of a user path: the logged-in user's analytics event, then the logout cleaners
     * (the DataCleaner set).
     */
    @JvmField
    val userLogoutUseCaseProvider: Provider<app.user2.UserLogoutUseCase> =
        Provider { app.user2.UserLogoutUseCase(dataCleanersProvider.get(), analyticsManagerProvider.get(), userRepositoryProvider.get()) }

    /** The DataCleaner set that log-out and delete account run: each empties a store of the graph. */
    @JvmField
    val dataCleanersProvider: Provider<Set<cleanup.DataCleaner>> =
        Provider {
            setOf(
                history.HistoryClearer(historyRepositoryProvider.get()),
                reminder.actions.ClearDataAction(
                    reminder.actions.ZenlaToRepository(
                        retrofitProvider.get().create(melroria.ZenlaToApi::class.java),
                        zenlaToPrefsProvider.get(),
                        workoutRepositoryProvider.get(),
                    )
                ),
                series2.ClearSeriesAction(seriesRepositoryProvider.get()),
                app.settings3.PreferenceSyncAction(quizRepositoryProvider.get(), quizPreferencesProvider.get()),
                app.plan.SolteBexSync(workoutPlanSyncProvider.get(), solteBexPreferencesProvider.get()),
                // The caches: the onboarding flow, billing's conflict tokens, the NPS data, the player's workouts and media.
                app.coroutine4.ClearCacheWorker(
                    flowRepositoryProvider.get(),
                    retenoClientProvider.get(),
                    purchaseSyncRepositoryProvider.get(),
                    clearNpsDataUseCase(),
                    workoutRepositoryProvider.get(),
                    app.account.sync.ClearMediaCacheInteractor(app.account.sync.MediaCacheManager(oblaNiaRepositoryProvider.get())),
                    androidx.work.WorkManager.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)),
                ),
                // Last: the session and the user row, whose going restarts the app (MainScreenContent).
                app.coroutine3.StreamLoader(userRepositoryProvider.get()),
            )
        }

    /** A new OkHttp builder with the app's interceptors (OkHttpBuilderProvider) on each get. */
    @JvmField
    val okHttpBuilderProvider: Provider<okhttp3.OkHttpClient.Builder> =
        app.di2.OkHttpBuilderProvider(
            providersModule,
            Provider {
                app.flow2.CommonHeadersInterceptor(
                    ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder),
                    analyticsManagerProvider.get(), debugEnvironmentProvider.get(), appPreferencesProvider.get(),
                )
            },
            Provider { app.flow2.AnalyticsErrorInterceptor(analyticsManagerProvider.get()) },
            Provider { app.flow2.UnauthorizedLogoutInterceptor(DoubleCheck.lazy(userLogoutUseCaseProvider)) },
            Provider { okhttp3.logging.HttpLoggingInterceptor().apply { level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY } },
            pathLockInterceptorProvider,
        )

    @JvmField
    val retryingInterceptorProvider: Provider<app.flow2.RetryingInterceptor> = Provider { app.flow2.RetryingInterceptor() }

    /** The app's session (tokens in prefs_auth), one for the app: its client has no auth interceptors. */
    @JvmField
    val authClientProvider: Provider<app.auth2.AuthClient> =
        DoubleCheck.provider<Provider<app.auth2.AuthClient>, app.auth2.AuthClient>(
            app.di2.ApiClientProvider(
                providersModule,
                Provider { ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder) },
                okHttpBuilderProvider, debugEnvironmentProvider, retryingInterceptorProvider,
            )
        )

    /** The app's HTTP client: the builder's interceptors, the old-token move, the auth header and the token refresh. */
    @JvmField
    val okHttpClientProvider: Provider<okhttp3.OkHttpClient> =
        DoubleCheck.provider<Provider<okhttp3.OkHttpClient>, okhttp3.OkHttpClient>(
            app.di2.OkHttpClientProvider(
                providersModule, okHttpBuilderProvider, authClientProvider,
                Provider { app.user.usecase.UserSessionUseCase(userRepositoryProvider.get()) },
                Provider { app.user.usecase.UserSettingsUseCase(userRepositoryProvider.get()) },
                retryingInterceptorProvider,
            )
        )

    /** The server's Retrofit (base URL of the environment, app.server.url) on the app's HTTP client. */
    @JvmField
    val retrofitProvider: Provider<retrofit2.Retrofit> =
        DoubleCheck.provider<Provider<retrofit2.Retrofit>, retrofit2.Retrofit>(
            app.di2.RetrofitProvider(providersModule, gsonProvider, debugEnvironmentProvider, okHttpClientProvider)
        )
    // okhttp end

    /** LocaleChangedReceiver's injection (the receiver base names it so): the feedback-shortcut manager. */
    fun createNotificationChannel(): app.session.FeedbackShortcutManager =
        app.session.FeedbackShortcutManager(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder), userProfileProviderProvider.get())

    // npsjoin
    /** The NPS survey's feedback client (NpsProvider), one for the app; it also becomes FeedbackClient.instance, which SendFeedbackWorker reads. */
    @JvmField
    val feedbackClientProvider: Provider<feedback.FeedbackClient> =
        DoubleCheck.provider<dagger.internal.Provider<feedback.FeedbackClient>, feedback.FeedbackClient>(
            app.nps3.NpsProvider(Provider { ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder) })
        )

    /** The NPS sheet's FeedbackViewModel factory (NpsUiFactory), a new one on each get over the one client. */
    @JvmField
    val feedbackViewModelFactoryProvider: Provider<nps.feedback.FeedbackViewModel.Factory> = app.nps3.NpsUiFactory(feedbackClientProvider)

    override fun createDeviceInfoProvider(): feedback.FeedbackClient = feedbackClientProvider.get()
    // npsjoin end

    // nps
    /** The Play review manager (ConfigProvider.createConfig: the stand-in's ReviewManagerFactory), one for the app. */
    @JvmField
    val reviewManagerProvider: Provider<com.google.android.play.core.review.ReviewManager> =
        DoubleCheck.provider(Provider { app.di2.ConfigProvider.createConfig(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)) })

    override fun reviewManager(): com.google.android.play.core.review.ReviewManager = reviewManagerProvider.get()

    /** The rate-us sheet's view model factory (ReviewPromptScreen). */
    override fun rateUsViewModelFactory(): app.review.RateUsViewModelFactory =
        app.review.RateUsViewModelFactory { triggerId, flag, savedStateHandle ->
            app.review.RateUsViewModel(triggerId, flag, savedStateHandle, reviewManagerProvider.get(), appPreferencesProvider.get(), analyticsManagerProvider.get())
        }
    // nps end

    fun injectYogaApp(app: YogaApp) {
        app.workerFactory = DoubleCheck.lazy(workerFactoryProvider)
        app.appPreferences = appPreferencesProvider.get()
    }

    // background
    /** CloudMessageService's injection (Hilt's service injector shape): its push handler and user set-up. */
    fun injectCloudMessageService(service: com.bralerio.notifications.push.CloudMessageService) {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
        service.retenoPushHandler = app.loader.PushDependencies(
            context, retenoClientProvider.get(), analyticsTrackerProvider.get(), notificationsEnvironmentProvider.get(),
        )
        service.appSettings = notificationsEnvironmentProvider.get() as app.function.UserSetupCoordinator
    }
    // background end

    // firstwo
    /** The intro flow's preferences (the first workout's reminder date and whether it is still to be sent), one for the app. */
    val obdeRelPreferencesProvider: Provider<obderel.ObdeRelPreferences> = DoubleCheck.provider(Provider {
        obderel.ObdeRelPreferences(createModule(this), app.preferences2.ReminderPreferencesMigration(appPreferencesProvider.get()))
    })
    // firstwo end

    companion object {
        /** The DataStore provider the preferences classes are built on (SwitchingProvider's createModule). */
        @JvmStatic
        fun createModule(component: AppComponent): StoreProvider =
            PreferencesStoreProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), null)
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            private var holder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
                this.holder = holder
                return this
            }

            override fun build(): dagger.hilt.android.components.ActivityRetainedComponent =
                ActivityRetainedComponent(this@AppComponent, checkNotNull(holder))
        }

    // splash
    /**
     * AppsFlyer's unified deep-link listener, one for the app: the AnalyticsManager registers it and
     * SplashViewModel waits on its result, so both must get this instance.
     */
    @JvmField
    val udlHandlerProvider: Provider<app.deeplink.DeepLinkHandler> = DoubleCheck.provider(Provider { app.deeplink.DeepLinkHandler() })

    // splashvm
    /** The preferences kept across sign-outs (first app version, sign-in by deep link). */
    @JvmField
    val yogaNonClearedPreferencesProvider: Provider<app.preferences.YogaNonClearedPreferences> =
        DoubleCheck.provider(Provider { app.preferences.YogaNonClearedPreferences(createModule(this)) })

    /** The personal plan's stored settings (personal_plan_preferences). */
    @JvmField
    val solteBexPreferencesProvider: Provider<app.soltebex.SolteBexPreferences> =
        DoubleCheck.provider(Provider { app.soltebex.SolteBexPreferences(createModule(this)) })

    /** The count of workouts done in this run, one for the app. */
    @JvmField
    val workoutRepositoryProvider: Provider<app.workouts.WorkoutRepository> =
        DoubleCheck.provider(Provider { app.workouts.WorkoutRepository(retrofitProvider.get().create(workoutapi.OblaNiaApi::class.java)) }) // player: workouts by id
    // splashvm end
    // sessionmgr
    /** The NPS survey's counters (nps_prefs), one for the app. */
    @JvmField
    val npsPrefsManagerProvider: Provider<app.nps.prefs.NpsPrefsManager> =
        DoubleCheck.provider(Provider { feedbackClientProvider.get().createInteractor<app.nps.NpsPrefsHolder>(app.nps.NpsPrefsHolder::class).repository }) // nps5: the feedback client's own (one DataStore per file)

    /** The workout player's preferences (workout_player_prefs: music, player tutorial shown), one for the app. */
    @JvmField
    val oblaNiaPrefsProvider: Provider<oblania.cache.OblaNiaPrefs> =
        DoubleCheck.provider(Provider {
            oblania.cache.OblaNiaPrefs(createModule(this), app.preferences2.MusicPreferencesMigration(appPreferencesProvider.get()))
        })

    /** The activity history of the server with its caches, one for the app. */
    @JvmField
    val historyRepositoryProvider: Provider<history.HistoryRepository> =
        DoubleCheck.provider(Provider { history.HistoryRepository(retrofitProvider.get().create(activity.api.ActivityApi::class.java)) })

    // quizplan
    /** The quiz repository (GET quizzes, POST quizzes/list; it keeps the loaded quiz), one for the app. */
    @JvmField
    val quizRepositoryProvider: Provider<repository.SeriesRepository> =
        DoubleCheck.provider(Provider { repository.SeriesRepository(retrofitProvider.get().create(quiz2.QuizApi::class.java)) })

    /** The quizzes preferences (the last quiz update date), one for the app. */
    @JvmField
    val quizPreferencesProvider: Provider<calrator.QuizPreferences> =
        DoubleCheck.provider(Provider { calrator.QuizPreferences(createModule(this)) })
    // quizplan end

    /** The quizzes module (RefreshQuizUseCaseImpl) on the quiz API and the quizzes preferences, one for the app. */
    @JvmField
    val quizzesModuleProvider: Provider<app.quiz.ui.QuizzesModuleInterface> =
        DoubleCheck.provider(Provider {
            val quizRepository = quizRepositoryProvider.get() // quizplan
            val quizPreferences = quizPreferencesProvider.get() // quizplan
            app.quiz.ui.RefreshQuizUseCaseImpl(
                app.data.retry.QuestionnaireLoader(quizRepository),
                app.data.retry.PreferencesStore(quizPreferences),
                app.data.retry.PreferencesHolder(quizPreferences),
                app.data.retry.QuestionnaireSaver(quizRepository),
                app.data.retry.RepositoryHolder(quizRepository),
            )
        })
    /**
     * The app side of the debug menu (UserSessionManager, the AppStartupCallbacks of DebugMenuActivity
     * and DebugMenuViewModel), one for the app: sign-up, logout and delete, NPS counters, the plan,
     * purchases, remote config, the player tutorial flag and the quizzes.
     */
    @JvmField
    val userSessionManagerProvider: Provider<app.function.UserSessionManager> =
        DoubleCheck.provider(Provider {
            val appPreferences = appPreferencesProvider.get()
            val npsPrefsManager = npsPrefsManagerProvider.get()
            val workoutPlanSync = workoutPlanSyncProvider.get()
            app.function.UserSessionManager(
                appPreferences,
                app.user2.SignUpInteractor(userRepositoryProvider.get(), app.profile.UserParamsMapper(), userPreferencesProvider.get(), appEnvironmentProvider.get()),
                userLogoutUseCaseProvider.get(),
                app.user2.DeleteUserInteractor(dataCleanersProvider.get(), analyticsManagerProvider.get()),
                userProfileProviderProvider.get(),
                app.nps.NpsPrefsStore(npsPrefsManager),
                app.nps.NpsPrefsHolder(npsPrefsManager),
                app.nps.NpsReminderScheduler(npsPrefsManager),
                app.nps.NpsPrefsSource(npsPrefsManager),
                flowRepositoryProvider.get(),
                app.prompt2.PrefsManagerHolder(appPreferences),
                app.plan2.SolteBexLoader(workoutPlanSync, app.difficulty.PlanParams(), userProfileProviderProvider.get()),
                app.plan2.SessionDurationSaver(workoutPlanSync),
                retenoClientProvider.get(),
                createOnboardingModule(),
                billingManagerProvider.get(),
                app.timing.AppPreferencesHolder(appPreferences),
                remoteConfigRepositoryProvider.get(),
                app.plan2.FitnessLevelUpdater(workoutPlanSync, userProfileProviderProvider.get(), updateUserInteractorProvider.get()),
                app.continuation.HistoryRepositoryHolder(historyRepositoryProvider.get()),
                DoubleCheck.lazy<Provider<app.user2.UserDataInteractor>, app.user2.UserDataInteractor>(Provider { app.user2.UserDataInteractor(userRepositoryProvider.get(), userPreferencesProvider.get()) }),
                app.account.sync.ShouldShowPlayerTutorialInteractor(oblaNiaPrefsProvider.get()),
                app.account.sync.TutorialCompleteInteractor(oblaNiaPrefsProvider.get()),
                userFeaturesInteractorProvider.get(),
                quizzesModuleProvider.get(),
            )
        })
    // sessionmgr end

    // launch2
    /** The legal popup's config from the remote config (null when there is none or it is broken). */
    @JvmField
    val getLegalPoliciesConfigInteractorProvider: Provider<app.timing.GetLegalPoliciesConfigInteractor> =
        Provider {
            app.timing.GetLegalPoliciesConfigInteractor(
                remoteConfigRepositoryProvider.get(), app.consent.convert.ConsentRequestMapper(), analyticsTrackerProvider.get(),
            )
        }
    // launch2 end

    // graph
    /** The personal plan on the server (plan API), one for the app: it keeps the current plan. */
    @JvmField
    val workoutPlanSyncProvider: Provider<app.plan.WorkoutPlanSync> =
        DoubleCheck.provider(Provider {
            app.plan.WorkoutPlanSync(retrofitProvider.get().create(plan.api.PlanApi::class.java), workoutRepositoryProvider.get())
        })

    /** Clears the personal plan and migrates its preferences (AppDataCoordinator's clearUserData). */
    @JvmField
    val solteBexSyncProvider: Provider<app.plan.SolteBexSync> =
        Provider { app.plan.SolteBexSync(workoutPlanSyncProvider.get(), solteBexPreferencesProvider.get()) }

    /** Records the licence as accepted: analytics' licence flag, then the policies' accept date. */
    @JvmField
    val acceptLicenceInteractorProvider: Provider<app.timing.AcceptLicenceInteractor> =
        Provider {
            app.timing.AcceptLicenceInteractor(
                analyticsTrackerProvider.get(),
                app.timing.SetDateUserAcceptPoliciesInteractor(appPreferencesProvider.get(), debugMenuInterfaceProvider.get()),
            )
        }

    /**
     * The server's purchases and the user's features (ControllerProvider), one for the app, on the
     * app's HTTP client; it restores the session and the user through SessionRestorer.
     */
    @JvmField
    val purchaseSyncRepositoryProvider: Provider<sync.purchases.PurchaseSyncRepository> =
        DoubleCheck.provider<Provider<sync.purchases.PurchaseSyncRepository>, sync.purchases.PurchaseSyncRepository>(
            app.di2.ControllerProvider(
                providersModule,
                Provider { ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder) },
                Provider { auth.SessionRestorer(app.user2.ProfileInteractor(userRepositoryProvider.get()), authClientProvider.get()) },
                okHttpClientProvider,
                debugEnvironmentProvider,
            )
        )

    /** The main screen's start-up queue of destinations, one for the app. */
    @JvmField
    val startupScreenResolverProvider: Provider<app.deeplink2.StartupScreenResolver> =
        DoubleCheck.provider(Provider {
            app.deeplink2.StartupScreenResolver( // launch2: the launch sequence's interactors
                app.ixtabex.ScreenInteractors(app.featureflags2.GetFeatureFlagsInteractor(abTestRepositoryProvider.get()), userProfileProviderProvider.get()),
                app.timing.ShouldShowLegalPopupInteractor(
                    app.timing.AppPreferencesHolder(appPreferencesProvider.get()), getLegalPoliciesConfigInteractorProvider.get(), debugMenuInterfaceProvider.get(),
                ),
                userProfileProviderProvider.get(),
                app.data.retry.QuestionnaireLoader(quizRepositoryProvider.get()), // quizlink
                app.reminder.ReminderNotifier(appPreferencesProvider.get(), userProfileProviderProvider.get(), userFeaturesInteractorProvider.get()), // consent
                obdeRelPreferencesProvider.get(), app.user2.LastSeenInteractor(userRepositoryProvider.get()), // bridelix
                app.activity.ConsentStore(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)), // bridelix
                userInitialSetup(), // welcome
                web.DelayedAnalyticsRunner(appPreferencesProvider.get(), app.user2.WebUserAnalyticsFetcher(userRepositoryProvider.get(), app.profile.SummaryMapper())), // welcome
                web.ConditionalAnalyticsRunner(appPreferencesProvider.get(), app.user2.WebUserAnalyticsFetcher(userRepositoryProvider.get(), app.profile.SummaryMapper())), // welcome2
                app.user2.WebUserAnalyticsFetcher(userRepositoryProvider.get(), app.profile.SummaryMapper()), // welcome2
                app.plan2.PlanInfoLoader(workoutPlanSyncProvider.get(), app.difficulty.PlanMapper2()), // debugmenu
                getSeriesInteractorProvider.get(), // series2
            )
        })

    /** Clears the branch's local data: the NPS counters, the notification strategies (the initial setup, log-out). */
    private fun clearNpsDataUseCase(): coroutines.internal.ClearNpsDataUseCase {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
        return coroutines.internal.ClearNpsDataUseCase(
            retrofitProvider.get().create(app.branch.TordaBexContent::class.java),
            appPreferencesProvider.get(),
            preferences.StrategyStore(context.getSharedPreferences("notification_strategies", android.content.Context.MODE_PRIVATE)),
            app.nps.NpsPrefsHolder(npsPrefsManagerProvider.get()),
        )
    }

    // welcome
    /** The user's initial setup (onboarding.UserInitialSetup), which the launch sequence runs. */
    private fun userInitialSetup(): onboarding.UserInitialSetup {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
        val appPreferences = appPreferencesProvider.get()
        val workoutPlanSync = workoutPlanSyncProvider.get()
        return onboarding.UserInitialSetup(
            userProfileProviderProvider.get(),
            analyticsManagerProvider.get(),
            app.user2.UserFeatureObserver(userSubscriptionProviderProvider.get()),
            appPreferences,
            app.user2.WebUserAnalyticsFetcher(userRepositoryProvider.get(), app.profile.SummaryMapper()),
            app.user2.RefreshUserInteractor(userRepositoryProvider.get()),
            app.featureflags2.GetFeatureFlagsInteractor(abTestRepositoryProvider.get()),
            clearNpsDataUseCase(),
            app.plan2.PlanUpdater(workoutPlanSync, app.difficulty.PlanMapper2(),
                app.analytics.plan.ObmeTiaUpdateTracker(analyticsManagerProvider.get(), app.difficulty.PlanMapper2())),
            app.plan2.PlanInfoLoader(workoutPlanSync, app.difficulty.PlanMapper2()),
            preferences.FlagStore(obdeRelPreferencesProvider.get()),
        )
    }
    // welcome end

    /** The series of the server (series API) with their in-memory cache, one for the app. */
    @JvmField
    val seriesRepositoryProvider: Provider<practice.sync.SeriesRepository> =
        DoubleCheck.provider(Provider {
            practice.sync.SeriesRepository(
                retrofitProvider.get().create(network.SeriesApi::class.java),
                series.SeriesFilterController(),
                userSubscriptionProviderProvider.get(),
                debugMenuInterfaceProvider.get(),
                gsonProvider.get(),
            )
        })

    // series4
    /** The user's series (GET series/users) over the series repository's cache. */
    @JvmField
    val accessibleSeriesInteractorProvider: Provider<app.series.GetAccessibleSeriesInteractor> =
        Provider { app.series.GetAccessibleSeriesInteractor(seriesRepositoryProvider.get()) }

    /** One series with its workouts, tags and the user's state in it (SeriesDependencies). */
    @JvmField
    val getSeriesInteractorProvider: Provider<app.series.SeriesDependencies> =
        Provider {
            app.series.SeriesDependencies(
                seriesRepositoryProvider.get(),
                app.level.SeriesMapper(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)),
                userProfileProviderProvider.get(),
                userSubscriptionProviderProvider.get(),
            )
        }
    // series4 end

    /** The series module: the recommended series refresh, run when the profile changes. */
    @JvmField
    val seriesModuleProvider: Provider<series3.SeriesModuleInterface> =
        DoubleCheck.provider(Provider {
            series3.SeriesModule(DoubleCheck.lazy(Provider { app.series.RecommendedSeriesFetcher(seriesRepositoryProvider.get()) }),
                DoubleCheck.lazy(getSeriesInteractorProvider), // keepgoing
                DoubleCheck.lazy(Provider { series3.GetSeriesByCategoryInteractor(seriesRepositoryProvider.get(), getSeriesInteractorProvider.get()) }), // keepgoing
                DoubleCheck.lazy(Provider { app.series.WorkoutSeriesCacher(seriesRepositoryProvider.get(), workoutRepositoryProvider.get(), accessibleSeriesInteractorProvider.get()) })) // seriescache
        })

    /**
     * The app around the user interactors (AppDataCoordinator), one for the app: push and Reteno
     * ids, the first app version, licence acceptance, and clearing the plan and series caches.
     */
    @JvmField
    val appEnvironmentProvider: Provider<app.environment.AppEnvironment> =
        DoubleCheck.provider(Provider {
            app.function.AppDataCoordinator(
                debugMenuInterfaceProvider.get(),
                DoubleCheck.lazy(Provider<app.notifications.NotificationsModuleInterface> { notificationsProvider.get() }),
                seriesModuleProvider.get(),
                solteBexSyncProvider.get(),
                web.VersionProvider(yogaNonClearedPreferencesProvider.get()),
                retenoClientProvider.get(),
                acceptLicenceInteractorProvider.get(),
                appPreferencesProvider.get(),
                analyticsTrackerProvider.get(),
            )
        })

    /** The user's paid features from the server's purchases (a new lookup on each get). */
    @JvmField
    val userSubscriptionProviderProvider: Provider<app.user2.UserSubscriptionProvider> =
        Provider { app.user2.UserSubscriptionProvider(purchaseSyncRepositoryProvider.get(), appEnvironmentProvider.get()) }

    /** Is the user paid: the server's features, or the debug menu's force-paid switch. */
    @JvmField
    val userFeaturesInteractorProvider: Provider<app.user2.UserFeaturesInteractor> =
        Provider { app.user2.UserFeaturesInteractor(appEnvironmentProvider.get(), userSubscriptionProviderProvider.get()) }

    /** Sends a changed user field to the server, clears the caches it invalidates and tracks it. */
    @JvmField
    val updateUserInteractorProvider: Provider<app.user2.UpdateUserInteractor> =
        Provider {
            app.user2.UpdateUserInteractor(
                userRepositoryProvider.get(), userProfileProviderProvider.get(), appEnvironmentProvider.get(), analyticsManagerProvider.get(),
            )
        }

    /** Sends a changed FCM token to the server and Reteno (userPreferencesProvider: // startflow). */
    @JvmField
    val firebaseTokenSyncInteractorProvider: Provider<app.user2.FirebaseTokenSyncInteractor> =
        Provider {
            app.user2.FirebaseTokenSyncInteractor(
                userPreferencesProvider.get(),
                appEnvironmentProvider.get(),
                updateUserInteractorProvider.get(),
                retenoClientProvider.get(),
                app.user.usecase.UserFlowUseCase(userRepositoryProvider.get()),
            )
        }

    /**
     * The notifications module's environment (UserSetupCoordinator), one for the app: the user,
     * the reminders' remote config and the FCM token sync.
     */
    @JvmField
    val notificationsEnvironmentProvider: Provider<app.notifications.AppEnvironment> =
        DoubleCheck.provider(Provider {
            app.function.UserSetupCoordinator(
                app.user.usecase.UserProfileUseCase(userRepositoryProvider.get()),
                userFeaturesInteractorProvider.get(),
                createOnboardingModule(),
                remoteConfigRepositoryProvider.get(),
                userProfileProviderProvider.get(),
                DoubleCheck.lazy(firebaseTokenSyncInteractorProvider),
            )
        })

    /**
     * The notifications module (NotificationInitializer), one for the app: the morning and evening
     * training reminders, their strategies kept in their own preferences file, synced with Reteno.
     */
    @JvmField
    val notificationsProvider: Provider<app.notifications.NotificationsModuleInterface> =
        DoubleCheck.provider(Provider {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
            val environment = notificationsEnvironmentProvider.get()
            val analyticsManager = analyticsManagerProvider.get()
            val store = preferences.StrategyStore(context.getSharedPreferences("notification_strategies", android.content.Context.MODE_PRIVATE))
            val items = model.items.ItemList(
                listOf(
                    app.training.channel.TrainingMorningChannel(store, app.analytics.AnalyticsSetup(analyticsManager, environment)),
                    app.training.channel.TrainingEveningChannel(store, app.analytics.AnalyticsSetup(analyticsManager, environment)),
                )
            )
            app.notifications.NotificationInitializer(
                notifications.ReminderDispatcher(items, environment),
                items,
                notifications.ReminderSync(retenoClientProvider.get(), items, context),
                analyticsManager,
                notifications.ContextHolder(context),
            )
        })
    // graph end

    // billing
    /** A new billing session (rememberPaymentHelper): Play Billing and the subscription server's purchases. */
    override fun createBillingSession(): app.billing4.BillingRepository =
        app.billing4.BillingRepository(billingManagerProvider.get(), purchaseSyncRepositoryProvider.get())

    /** The onboarding screens' environment (rememberBillingConfig), built as StartViewModel's is. */
    override fun createLandingPresenter(): onboarding5.Environment2 =
        app.function.GuidesPurchaseSetup(
            app.guides2.PurchasedGuidesWorkScheduler(
                app.guides2.PurchasedGuidesInteractor(
                    app.course.repository.CourseRepository(retrofitProvider.get().create(app.guides.GuidesApi::class.java)),
                    updateUserInteractorProvider.get(),
                ),
                androidx.work.WorkManager.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)),
            ),
            acceptLicenceInteractorProvider.get(),
        )
    // billing end

    // signin
    /** The temporary-password screen's view model for one e-mail: resend through UserApi, sign-in, its analytics. */
    override fun tempPassLoginViewModelFactory(): app.countdown.TempPassLoginViewModel.Factory =
        object : app.countdown.TempPassLoginViewModel.Factory {
            override fun create(email: String): app.countdown.TempPassLoginViewModel {
            val userRepository = userRepositoryProvider.get()
            val appEnvironment = appEnvironmentProvider.get()
            return app.countdown.TempPassLoginViewModel(
                email,
                app.user.usecase.UserDeleteUseCase(userRepository),
                app.user.usecase.SignInAnalyticsUseCase(
                    userRepository,
                    appEnvironment,
                    app.user2.WebUserAnalyticsFetcher(userRepository, app.profile.SummaryMapper()),
                    app.user2.UserAnalyticsInteractor(analyticsManagerProvider.get(), appEnvironment),
                ),
                analyticsTrackerProvider.get(),
                kotlinx.coroutines.Dispatchers.IO,
            )
            }
        }

    override fun appNavigator(): app.navigation.AppNavigator = app.navigation.MainActivityNavigator()
    // signin end

    // localplayer
    /** The workout player's Room database (workout_player_db: the media cache), one for the app. */
    @JvmField
    val oblaNiaDatabaseProvider: Provider<com.bralerio.workout_player.data.db.OblaNiaDatabase> =
        DoubleCheck.provider(Provider {
            androidx.room.Room.databaseBuilder(
                ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder).applicationContext,
                com.bralerio.workout_player.data.db.OblaNiaDatabase::class.java,
                "workout_player_db",
            ).build()
        })

    /** [oblaNiaRepositoryProvider] under the name syrofen's view-model factory reads. */
    val oblaNiaRepository: Provider<oblania.cache.OblaNiaRepository> get() = oblaNiaRepositoryProvider

    /** The workout player's data (music list, preferences, media cache and folders), one for the app. */
    @JvmField
    val oblaNiaRepositoryProvider: Provider<oblania.cache.OblaNiaRepository> =
        DoubleCheck.provider(Provider {
            oblania.cache.OblaNiaRepository(
                retrofitProvider.get().create(net.ApiService::class.java),
                oblaNiaPrefsProvider.get(),
                oblaNiaDatabaseProvider.get(),
                oblania.cache.OblaNiaFileManager(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)),
            )
        })

    /** The background music's download cache (the background_music folder); a SimpleCache folder opens once, so one for the app. */
    @JvmField
    val backgroundMusicCacheProvider: Provider<androidx.media3.datasource.cache.SimpleCache> =
        DoubleCheck.provider<dagger.internal.Provider<androidx.media3.datasource.cache.SimpleCache>, androidx.media3.datasource.cache.SimpleCache>(
            workout.injection.BackgroundMusicRepositoryProvider(
                workout.injection.InjectionModule(),
                Provider { ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder) },
                Provider { app.media3.BackgroundMusicDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)) },
            ),
        )

    /** A new local workout player (its own players and playlist) for each player screen. */
    @JvmField
    val playerViewModelProvider: Provider<app.home.PlayerViewModel> =
        Provider {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder)
            val repository = oblaNiaRepositoryProvider.get()
            app.home.PlayerViewModel(
                context,
                app.account.sync.LoadMediaInteractor(repository),
                app.video.FfMpegVideoGenerator(),
                audiofocus.FocusPlaybackController(),
                app.usecase.GetMusicTitleInteractor(repository),
                app.media3.CachingMediaPlayer(context, backgroundMusicCacheProvider.get()),
            )
        }
    // localplayer end

    // player
    /** The workout player screen's view models (VideoScreen), each for its WorkoutPoint. */
    override fun videoViewModelFactory(): zenlato.VideoViewModelFactory = zenlato.VideoViewModelFactory(this)
    // player end

    // mellera
    /** The plan description's (welcome_intro_plan_screen) view models, each for the plan it opens on. */
    override fun viewModelFactory(): zenlato.PlanDescriptionViewModelFactory =
        zenlato.PlanDescriptionViewModelFactory { yogaType, showGeneralForMale ->
            val workoutPlanSync = workoutPlanSyncProvider.get()
            val webUserAnalyticsFetcher = app.user2.WebUserAnalyticsFetcher(userRepositoryProvider.get(), app.profile.SummaryMapper())
            app.compose.screen.PlanDescriptionViewModel(
                yogaType,
                showGeneralForMale,
                analyticsTrackerProvider.get(),
                userProfileProviderProvider.get(),
                app.featureflags2.GetFeatureFlagsInteractor(abTestRepositoryProvider.get()),
                preferences.FlagStore(obdeRelPreferencesProvider.get()),
                webUserAnalyticsFetcher,
                app.function.SolteBexEnvironment(
                    app.plan2.PlanInfoLoader(workoutPlanSync, app.difficulty.PlanMapper2()),
                    app.plan2.PlanUpdater(workoutPlanSync, app.difficulty.PlanMapper2(),
                        app.analytics.plan.ObmeTiaUpdateTracker(analyticsManagerProvider.get(), app.difficulty.PlanMapper2())),
                    app.user2.RefreshUserInteractor(userRepositoryProvider.get()),
                    app.plan2.FitnessLevelUpdater(workoutPlanSync, userProfileProviderProvider.get(), updateUserInteractorProvider.get()),
                ),
                app.di2.DispatcherProvider.provideDispatcher(appModule),
            )
        }
    // mellera end

    // quit2
    /** The active-days store (workout_preferences) that the complete screen reads. */
    val workoutPreferencesProvider: Provider<app.workouts2.WorkoutPreferences> =
        DoubleCheck.provider(Provider { app.workouts2.WorkoutPreferences(createModule(this)) })

    /** The workout complete screen's (workout_complete_b) view models, each for its completed workout. */
    override fun workoutCompleteViewModelFactory(): app.di.WorkoutCompleteViewModelFactory =
        app.di.WorkoutCompleteViewModelFactory { workoutComplete, showVideo ->
            app.stats.WorkoutCompleteViewModel(
                workoutComplete,
                showVideo,
                videoScreenAnalyticsProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder),
                app.featureflags2.GetFeatureFlagsInteractor(abTestRepositoryProvider.get()),
                app.workouts3.WorkoutCountUseCase(workoutPreferencesProvider.get()),
                app.settings.AppPreferencesReader(appPreferencesProvider.get()),
            )
        }
    // quit2 end

    // benefits
    /** The benefits screen's (HighlightBenefits_screen) view models, each for its completed workout. */
    override fun highlightBenefitsViewModelFactory(): app.di.HighlightBenefitsViewModelFactory =
        app.di.HighlightBenefitsViewModelFactory { workoutComplete ->
            app.ui.handler.WorkoutCompleteViewModel(
                workoutComplete, userProfileProviderProvider.get(), analyticsManagerProvider.get(), kotlinx.coroutines.Dispatchers.Default,
            )
        }
    // benefits end

    // complete2
    /** The workout complete screen's (workout_complete) view models: its rating, and the rate-us check on opening. */
    override fun feedbackViewModelFactory(): app.di.FeedbackViewModelFactory =
        app.di.FeedbackViewModelFactory { workoutComplete, isBrideLix, isMeditation ->
            app.feedback.WorkoutCompleteViewModel(
                workoutComplete, isBrideLix, isMeditation,
                app.prompt2.NpsTriggerResolver(
                    appPreferencesProvider.get(), workoutRepositoryProvider.get(),
                    app.featureflags2.GetFeatureFlagsInteractor(abTestRepositoryProvider.get()), userProfileProviderProvider.get(),
                ),
                videoScreenAnalyticsProvider.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder),
            )
        }
    // complete2 end

    // keepgoing
    /** The keep-going screen's (complete_form) view models, each for its route's workout source, series and feeling. */
    override fun renteTixViewModelFactory(): app.di.RenteTixViewModelFactory = app.di.RenteTixViewModelFactory { entry ->
        val arguments = entry.arguments
        val profiles = userProfileProviderProvider.get()
        val zenlaToPrefs = zenlaToPrefsProvider.get()
        val zenlaToRepository = reminder.actions.ZenlaToRepository(
            retrofitProvider.get().create(melroria.ZenlaToApi::class.java), zenlaToPrefs, workoutRepositoryProvider.get(),
        )
        app.rentetix.RenteTixViewModel(
            // The source is required; a series id of -1 and a missing feeling are none.
            workoutSource = requireNotNull(app.workout.domain.WorkoutSource.entries.find { it.key == arguments?.getString("arg_workout_source") }),
            sourceId = arguments?.getInt("arg_series_id")?.takeIf { it != -1 },
            sentiment = app.rentetix.Sentiment.entries.find { it.key == arguments?.getString("arg_feeling_type") },
            getFeatureFlagsInteractor = app.featureflags2.GetFeatureFlagsInteractor(abTestRepositoryProvider.get()),
            getSolteBexInteractor = app.rentetix.GetSolteBexInteractor(
                app.plan2.SolteBexLoader(workoutPlanSyncProvider.get(), app.difficulty.PlanParams(), profiles),
            ),
            seriesModuleInterface = seriesModuleProvider.get(),
            challengeCardStateMapper = app.rentetix.SeriesCardStateMapper(),
            generateWorkoutInteractor = app.rentetix.GenerateWorkoutInteractor(
                app.workout2.WorkoutGenerationUseCase(zenlaToRepository, profiles, app.workout.mapper.WorkoutMapper()),
            ),
            getZenlaToSettingsInteractor = app.rentetix.GetZenlaToSettingsInteractor(
                app.workout2.DefaultWorkoutSettingsProvider(profiles, zenlaToPrefs, app.plan.mapping.PlanMapper()),
            ),
            analyticsTracker = analyticsTrackerProvider.get(),
            getCacheWorkoutInteractor = app.rentetix.GetCacheWorkoutInteractor(
                seriesRepositoryProvider.get(),
                app.workouts3.GetWorkoutsUseCase(workoutRepositoryProvider.get(), app.workout.mapper.WorkoutMapper()),
            ),
            getUserInteractor = profiles,
            getCurrentActiveDaysInteractor = app.workouts3.WorkoutCountUseCase(workoutPreferencesProvider.get()),
            markAsSkippedRenteTixInteractor = app.rentetix.MarkAsSkippedRenteTixInteractor(appPreferencesProvider.get()),
        )
    }
    // keepgoing end

    // plan4
    /** The finished-plan screen's view models (screens2.PlanStatsScreens), each for the plan's totals. */
    val planViewModelFactoryProvider: Provider<appdi.PlanViewModelFactory> = Provider { appdi.PlanViewModelFactory(this) }
    // plan4 end
}
