/*
 * Turns an integer id into one object of the dependency graph. get() splits first on id / 100 and
 * then on the exact id, and the chosen branch constructs the result. Each branch gets its
 * dependencies from providers and helper methods on the AppComponent, which is the only state
 * shared between branches. Some dependencies are wrapped in DoubleCheck.lazy, so they are resolved
 * only when first used, not while the object is being built. The class holds only component and id
 * and caches nothing, so every get() call runs its branch again, and any id outside 0 through 121
 * ends in AssertionError.
 */
package app.di

import com.google.android.gms.internal.measurement.D3_2
import com.bralerio.core_user.data.cache.db.PersistentDatabase
import com.bralerio.workout_player.data.db.OblaNiaDatabase
import com.google.common.collect.ImmutableMap
import com.google.gson.Gson
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// SwitchingProvider: Provides instances of classes by id

public class SwitchingProvider<T>(
  private val component: AppComponent,
  private val id: Int,
) : Provider<T> {
  /**
   * The suppressed warning is for the single cast of result to T at the end of get(). Whoever
   * creates this provider must pair the id with the type that its branch actually builds.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `get`(): T  {
    // Ids 0..99 and 100..121 are resolved in two separate blocks
    val result: Any = when(id / 100) {
        0 -> when (id){
          0 -> {
            // The map values stay providers rather than instances, so no worker factory is built
            // until a lookup calls get() on an entry. The expected size of 7 equals the number of
            // put calls that follow, so the builder never has to grow.
            val builder = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<WorkerAssistedFactory>>(7)
            // Keys are fully qualified class names given as plain strings. A worker class that is
            // renamed or moved must have its key changed here, or lookups by its new name will
            // find nothing.
            builder.put(
              "com.bralerio.workout_player.workers.ClearDownloadedMediaCacheWorker",
              component.clearDownloadedMediaCacheWorkerProvider,
            )
            builder.put("com.bralerio.workout_player.workers.ClearFfmpegCacheWorker",
              component.clearFfmpegCacheWorkerProvider)
            builder.put("com.bralerio.courses.CompleteLessonWorker", component.completeLessonWorkerProvider)
            builder.put("com.bralerio.guides.SendGuidePurchasedWorker", component.sendGuidePurchasedWorkerProvider)
            builder.put(
              "com.bralerio.settings.workers.SyncNotificationsWithRetenoWorker",
              component.syncNotificationsWithRetenoWorkerProvider,
            )
            builder.put(
              "com.bralerio.workout_player.workers.TrackUserInternetSpeedWorker",
              component.trackUserInternetSpeedWorkerProvider,
            )
            builder.put("com.bralerio.quizzes.workers.UpdateQuizProgressWorker", component.updateQuizProgressWorkerProvider)
            // buildOrThrow throws IllegalArgumentException if the same key was put twice. A
            // duplicated entry would therefore fail the first get() for id 0, not pass silently.
            val hiltWorkerFactoryEntryPointSingletonCImpl =
              builder.buildOrThrow()
            WorkerMapFactory(hiltWorkerFactoryEntryPointSingletonCImpl)
          }
          // Ids 1, 72, 73, 74, 77, 78 and 79 each build a WorkerAssistedFactory with the same
          // component. They pass the indices 0 through 6 in that order, and the index is the only
          // thing that differs between them.
          1 -> WorkerAssistedFactory(component, 0)
          2 -> {
            // The API, the local source and the database all come from component providers.
            // WorkoutMediaStorage is constructed inline instead, so each run of this branch
            // creates its own storage object.
            val retrofit = component.oblaNiaApiProvider.get() as workoutapi.OblaNiaApi
            val caching = component.oblaNiaLocalSourceProvider.get() as workoutlocal.OblaNiaLocalSource
            val trackingDao = component.oblaNiaDatabaseProvider.get() as OblaNiaDatabase
            val context = component.contextHolder.a
            // checkNotNullFromProvides throws NullPointerException when its argument is null, so a
            // missing contextHolder value fails here before any constructor runs. The same check
            // follows every read of contextHolder.a in this method.
            Preconditions.checkNotNullFromProvides(context)
            val storage = workoutstorage.WorkoutMediaStorage(context)
            oblania.cache.OblaNiaRepository(retrofit, caching, trackingDao,
              storage)
          }
          3 -> {
            // Ids 3, 14, 24, 38, 44, 50, 56, 58, 60, 63, 65 and 76 follow one pattern. Each
            // fetches the Retrofit instance from retrofitProvider, has Retrofit.create produce an
            // implementation of the API interface, and null-checks it. create is called again each
            // time such a branch runs.
            val retrofit = component.retrofitProvider.get() as Retrofit
            val api = retrofit.create(workoutapi.OblaNiaApi::class.java) as workoutapi.OblaNiaApi
            Preconditions.checkNotNullFromProvides(api)
            api
          }
          // Gson, the app config and the OkHttpClient are all resolved eagerly and passed to
          // RetrofitFactory.a together with appModule, in that argument order.
          4 -> coredi.RetrofitFactory.a(
            component.appModule, component.gsonProvider.get() as Gson,
            component.appConfig(), component.okHttpClientProvider.get() as OkHttpClient)
          5 -> coredi.CoreDefaultsFactory.a(component.coreModule)
          6 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            val providers =
              component.deviceStoreProvider.get() as devicestore.DeviceStore
            // DeviceInfoSource receives both the checked contextHolder value and the DeviceStore;
            // id 7 constructs a DeviceStore from that same holder field.
            deviceinfo.DeviceInfoSource(context,
              providers)
          }
          7 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            devicestore.DeviceStore(context)
          }
          // Three dependencies are passed through DoubleCheck.lazy instead of being fetched with get()
          // here. Only appStateManagerProvider is resolved at the moment this id is requested.
          8 -> coredi.StartupFactory.a(
            component.appModule, AppComponent.createSyncRepository(component),
            DoubleCheck.lazy(component.configStoreProvider),
            DoubleCheck.lazy(component.appLaunchHandlerProvider), DoubleCheck.lazy(component.appLaunchLoggerProvider),
            component.appStateManagerProvider.get() as appstate.AppStateManager)
          9 -> {
            val module = component.coreModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            val fetcher = component.fetcherProvider.get() as fetch.Fetcher
            // UserIdTracker is given currentUserProvider itself rather than a value taken from it,
            // and without a DoubleCheck.lazy wrapper. When get() is called on that provider is
            // left to UserIdTracker; compare id 33, which wraps the same provider lazily.
            val userIdTracker = analytics2.UserIdTracker(component.currentUserProvider)
            // MessageHandler wraps the MessageBus resolved at this moment. It is built inline, so
            // every run of this branch creates a new handler around that bus.
            val messageHandler = userlink.MessageHandler(component.messageBusProvider.get() as messaging.MessageBus)
            coredi.TrackingFactory.a(module, context, fetcher,
              userIdTracker, messageHandler)
          }
          // Fetcher takes no dependencies, and each run of this branch constructs a new one.
          10 -> fetch.Fetcher()
          11 -> {
            val repository = component.userRepositoryProvider.get() as app.coroutines3.UserRepository
            userdomain.CurrentUser(repository)
          }
          12 -> {
            val dbCachingService = component.persistentDatabaseProvider.get() as PersistentDatabase
            val dithering = component.userApiProvider.get() as api.UserApi
            val logoutUseCase = component.gsonProvider.get() as Gson
            val authDithering = component.sessionPreferencesProvider.get() as session.SessionPreferences
            val params = component.configStoreProvider.get() as config.ConfigStore
            // Five dependencies are resolved right away, but userCacheProvider is wrapped in
            // DoubleCheck.lazy. It is not called while UserRepository is constructed; the first
            // get() on the Lazy runs it once and keeps that value for every later call. Id 34, in
            // contrast, fetches UserCache eagerly.
            val contextHolder = DoubleCheck.lazy(component.userCacheProvider)
            app.coroutines3.UserRepository(dbCachingService, dithering, logoutUseCase, authDithering, params, contextHolder)
          }
          13 -> {
            val module = component.userModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            userdi.UserDatabaseFactory.a(module, context)
          }
          14 -> {
            val retrofit = component.retrofitProvider.get() as Retrofit
            val api = retrofit.create(api.UserApi::class.java) as api.UserApi
            Preconditions.checkNotNullFromProvides(api)
            api
          }
          // AppComponent.createModule(component) is called anew on each run. The same call feeds
          // ids 16, 23, 31, 45, 51, 52, 61, 64 and 66. SessionSettings wraps the AppPreferences
          // resolved here.
          15 -> session.SessionPreferences(
                    AppComponent.createModule(component),
                    prefsbridge.SessionSettings(component.appPreferencesProvider.get() as app.preferences.AppPreferences)
                  )
          16 -> {
            val storage = AppComponent.createModule(component)
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // AppPreferences gets the createModule result and a PreferencesDataStore built from
            // the checked contextHolder value. The second argument of PreferencesDataStore is
            // passed through unchanged.
            app.preferences.AppPreferences(storage,
                    datastore.PreferencesDataStore(context,
                        mj.L_2.d)
                  )
          }
          17 -> {
            val module = component.appModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // Like id 8, this calls createSyncRepository and uses appStateManagerProvider. Here,
            // though, nothing is deferred: the holder value, app config and AppStateManager are
            // all resolved before SyncFactory.a runs.
            coredi.SyncFactory.a(module, context,
              AppComponent.createSyncRepository(component),
              component.appConfig(), component.appStateManagerProvider.get() as
                  appstate.AppStateManager)
          }
          18 -> {
            val controlInDb = component.appStateStorageProvider.get() as appstate.AppStateStorage
            // catalogRepository() is a component method, not a provider, and a new CatalogUseCase
            // is wrapped around its result. Ids 67 and 86 build their own use cases from the same
            // method.
            val repository = component.catalogRepository()
            appstate.AppStateManager(controlInDb, catalogdomain.CatalogUseCase(repository))
          }
          19 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            appstate.AppStateStorage(context)
          }
          20 -> {
            val firstSource = component.secondaryStateStoreProvider.get() as statestore.StateStore
            val firstTarget = component.stateStoreProvider.get() as statestore.StateStore
            // Both arguments have the type StateStore, so the compiler cannot catch a swap. The
            // secondary store must stay first and the main store second.
            catalogsettings.CatalogSettings(firstSource,
              firstTarget)
          }
          21 -> {
            val prefs = component.deviceStoreProvider.get() as devicestore.DeviceStore
            val firstPrefs = component.stateStoreProvider.get() as
                statestore.StateStore
            // DeviceStoreFactory.a gets deviceModule first, then the DeviceStore and StateStore
            // resolved just above, in that order.
            devicedi.DeviceStoreFactory.a(component.deviceModule, prefs, firstPrefs)
          }
          22 -> catalogmapping.CatalogMapper()
          23 -> cataloglocal.CatalogLocalSource(AppComponent.createModule(component))
          24 -> {
            val retrofit = component.retrofitProvider.get() as Retrofit
            val api = retrofit.create(catalogapi.CatalogApi::class.java) as catalogapi.CatalogApi
            Preconditions.checkNotNullFromProvides(api)
            api
          }
          25 -> {
            val repository = component.deviceInfoProvider.get() as deviceinfo.DeviceInfo
            val userRepository = DoubleCheck.lazy(component.homeContentProvider)
            val userManager = component.courseInteractorProvider.get() as coursefacade.CourseInteractor
            val planManager = component.planManagerProvider.get() as plans.PlanManager
            val solteBex = component.solteBexStorageProvider.get() as planlocal.SolteBexStorage
            // PlanSource combines the PlanManager and the SolteBexStorage. It is built fresh here,
            // so it belongs only to this HomeStateHolder.
            val inCache = plans.PlanSource(planManager, solteBex)
            val provider =
              flags.FlagsReader(component.appFlagsProvider.get() as apppreferences.AppFlags)
            // HomeStateHolder takes nine arguments. Only homeContentProvider is deferred through
            // DoubleCheck.lazy; the rest, including MessageBus, startupState(), AppPreferences and
            // AnalyticsTracker, are resolved before construction. The local names do not always
            // match their types, so check the order against the types.
            home.HomeStateHolder(repository, userRepository, userManager,
              inCache, provider, component.messageBusProvider.get() as messaging.MessageBus, component.startupState(),
              component.appPreferencesProvider.get() as app.preferences.AppPreferences,
              component.analyticsTrackerProvider.get() as analytics.AnalyticsTracker)
          }
          26 -> {
            // homeActions() is called three times: for HomeActionHandler, for HomeController
            // directly, and for HomeMessageHandler. Whether these three results are one shared
            // object depends on that method.
            val actionHandler = homehandlers.HomeActionHandler(component.homeActions(),
              component.homeNavigator())
            val actions = component.homeActions()
            val messageBus = component.messageBusProvider.get() as messaging.MessageBus
            val handlerActions = component.homeActions()
            val contextModule = component.contextHolder
            val context = contextModule.a
            Preconditions.checkNotNullFromProvides(context)
            val messageHandler = homehandlers.HomeMessageHandler(messageBus, handlerActions, context)
            val analyticsManager = component.analyticsManagerProvider.get() as analytics.AnalyticsManager
            // contextHolder.a is read and checked a second time for HomeContextHandler instead of
            // reusing context from above. Both reads come from the same holder field.
            val secondContext = contextModule.a
            Preconditions.checkNotNullFromProvides(secondContext)
            homecontroller.HomeController(actionHandler, actions,
              messageHandler,
              analyticsManager,
              homehandlers.HomeContextHandler(secondContext)
            )
          }
          27 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            devicetracking.DeviceTracker(context)
          }
          28 -> {
            val module = component.appModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // UserProfileSource wraps UserRepository. Together with the ConfigStore it forms the
            // RequestInterceptor that HttpFactory.a receives, along with the OkHttpClient and the
            // app config.
            val profile = userdomain.UserProfileSource(component.userRepositoryProvider.get() as app.coroutines3.UserRepository)
            val userInput = component.configStoreProvider.get() as config.ConfigStore
            coredi.HttpFactory.a(module, context,
              network.RequestInterceptor(profile, userInput), component.okHttpClientProvider.get() as OkHttpClient, component.appConfig())
          }
          29 -> {
            val module = component.homeModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            val userRepository = component.homeConfig()
            homedi.HomeFactory.a(module, context, userRepository)
          }
          30 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // Unlike every other branch, this one passes the holder value's applicationContext,
            // not the value itself.
            val context_ = context.applicationContext
            appinfo.AppInfo(context_)
          }
          31 -> homelocal.HomeLocalSource(AppComponent.createModule(component))
          32 -> {
            val repository = component.userRepositoryProvider.get() as app.coroutines3.UserRepository
            userdomain.UserDetailsSource(repository)
          }
          33 -> {
            val module = component.coreModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // DoubleCheck.lazy defers currentUserProvider until UserIdReader first asks for it,
            // and later calls reuse that first value.
            val appThemeProvider = DoubleCheck.lazy(component.currentUserProvider)
            val appMainActivityLogger = userlink.UserIdReader(appThemeProvider)
            coredi.UserLinkFactory.a(module, context, appMainActivityLogger)
          }
          34 -> {
            val prefs = component.sessionPreferencesProvider.get() as session.SessionPreferences
            val userRepository = component.userCacheProvider.get() as usercache.UserCache
            val userProvider = component.userState()
            // The local names are misleading: userRepository holds the UserCache and
            // UserRepository holds the MessageBus. Check the constructor order against the types,
            // not the names. UserRepository itself reaches UserSessionManager only through
            // UserDataWriter.
            val UserRepository = component.messageBusProvider.get() as messaging.MessageBus
            val solteBex = component.userRepositoryProvider.get() as app.coroutines3.UserRepository
            userdomain.UserSessionManager(prefs, userRepository,
              userProvider, UserRepository, useractions.UserDataWriter(solteBex))
          }
          // All seven course dependencies are wrapped in DoubleCheck.lazy, so building
          // CourseInteractorImpl resolves none of them. Each Lazy calls its provider once, on
          // first use, and then returns the stored value.
          35 -> coursefacade.CourseInteractorImpl(DoubleCheck.lazy(component.courseListProvider),
              DoubleCheck.lazy(component.courseSyncProvider), DoubleCheck.lazy(component.courseAccessProvider), DoubleCheck.lazy(component.courseObserverProvider),
              DoubleCheck.lazy(component.courseProgressProvider), DoubleCheck.lazy(component.courseLevelsProvider), DoubleCheck.lazy(component.courseDetailsProvider))
          36 -> {
            val repository = component.courseRepositoryProvider.get() as coursedata.CourseRepository
            // Ids 36, 40 and 46 each wrap the CourseRepository from courseRepositoryProvider in a
            // different use case. Id 37 shows how a CourseRepository is put together from its five
            // dependencies.
            coursedomain.GetCoursesUseCase(repository)
          }
          37 -> {
            val retrofit = component.courseApiProvider.get() as app.api.CourseApi
            val filterHandler = component.courseFilterProvider.get() as
                coursefilters.CourseFilter
            val repository = component.resourceLoaderProvider.get() as resources.ResourceLoader
            coursedata.CourseRepository(retrofit,
              filterHandler,
              repository,
              component.deviceInfoProvider.get() as deviceinfo.DeviceInfo, component.gsonProvider.get() as Gson)
          }
          38 -> {
            val retrofit = component.retrofitProvider.get() as Retrofit
            val api = retrofit.create(app.api.CourseApi::class.java) as app.api.CourseApi
            Preconditions.checkNotNullFromProvides(api)
            api
          }
          39 -> coursefilters.CourseFilter()
          40 -> {
            val repository = component.courseRepositoryProvider.get() as coursedata.CourseRepository
            coursedomain.SyncCoursesUseCase(repository)
          }
          // createNetworkConfig(component) is called on each run. CourseDetailsUseCase is resolved
          // eagerly here, whereas id 35 defers courseDetailsProvider.
          41 -> coursedomain.CourseAccessUseCase(AppComponent.createNetworkConfig(component),
            component.courseDetailsProvider.get() as coursedomain.CourseDetailsUseCase)
          42 -> {
            val repository = component.courseRepositoryProvider.get() as coursedata.CourseRepository
            val preferences = component.contentRepositoryProvider.get() as content.ContentRepository
            // DomainMapper and LevelPricingInformer are constructed inline, so each
            // CourseDetailsUseCase gets instances of its own. Id 48 builds a separate
            // LevelPricingInformer the same way from the same holder field.
            val courseMapper = mapping.DomainMapper()
            val contextWrapper = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(contextWrapper)
            val levelPricingInformer = coursepricing.LevelPricingInformer(contextWrapper)
            val userRepository = component.currentUserProvider.get() as userdomain.CurrentUser
            // userFlags() is a component method call, made once for each run of this branch; id 48
            // calls it too.
            val booleanProvider = component.userFlags()
            coursedomain.CourseDetailsUseCase(repository, preferences,
              courseMapper, levelPricingInformer, userRepository, booleanProvider)
          }
          43 -> {
            val api = component.contentApiProvider.get() as content.ContentApi
            // ContentMapper is created new here, while the API and the local source come from
            // providers.
            val caching = contentmapping.ContentMapper()
            val preferences = component.contentLocalSourceProvider.get() as contentlocal.ContentLocalSource
            content.ContentRepository(api, caching,
              preferences)
          }
          44 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api
            .create(content.ContentApi::class.java) as content.ContentApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          45 -> contentlocal.ContentLocalSource(AppComponent.createModule(component))
          46 -> {
            val repository = component.courseRepositoryProvider.get() as coursedata.CourseRepository
            coursedomain.ObserveCoursesUseCase(repository)
          }
          47 -> {
            val repository = component.courseRepositoryProvider.get() as coursedata.CourseRepository
            val preferences = component.contentRepositoryProvider.get() as content.ContentRepository
            val selfItem = component.courseAccessProvider.get() as
                coursedomain.CourseAccessUseCase
            // CourseProgressUseCase resolves CourseAccessUseCase eagerly. That in turn needs
            // CourseDetailsUseCase, so running this branch can bring in the whole course-details
            // chain.
            coursedomain.CourseProgressUseCase(repository,
              preferences, selfItem)
          }
          48 -> {
            val repository = component.courseRepositoryProvider.get() as coursedata.CourseRepository
            val provider = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(provider)
            val levelPricingInformer = coursepricing.LevelPricingInformer(provider)
            val userRepository = component.currentUserProvider.get() as userdomain.CurrentUser
            val booleanProvider = component.userFlags()
            coursedomain.CourseLevelsUseCase(repository, levelPricingInformer,
              userRepository, booleanProvider)
          }
          49 -> {
            val api = component.planApiProvider.get() as plan.api.PlanApi
            val preferences = component.contentRepositoryProvider.get() as content.ContentRepository
            // PlanManager combines the plan API with the ContentRepository. Ids 25, 93, 97, 115
            // and 116 all resolve it through planManagerProvider.
            plans.PlanManager(api, preferences)
          }
          50 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api
            .create(plan.api.PlanApi::class.java) as plan.api.PlanApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          51 -> planlocal.SolteBexStorage(AppComponent.createModule(component))
          52 -> apppreferences.AppFlags(AppComponent.createModule(component))
          53 -> {
            val appTracker = component.analyticsManagerProvider.get() as
                analytics.AnalyticsManager
            // AnalyticsTracker wraps the AnalyticsManager resolved here.
            analytics.AnalyticsTracker(appTracker)
          }
          54 -> {
            // userEventListeners() is a component method call rather than a provider lookup. The
            // AnalyticsManager and UserRepository are fetched from providers.
            val dispatcher = component.userEventListeners()
            val appTracker = component.analyticsManagerProvider.get() as analytics.AnalyticsManager
            val userProvider = component.userRepositoryProvider.get() as app.coroutines3.UserRepository
            userdomain.UserEventsDispatcher(dispatcher, appTracker, userProvider)
          }
          55 -> {
            val api = component.subscriptionApiProvider.get() as subscriptionapi.SubscriptionApi
            subscriptiondata.SubscriptionRepository(api)
          }
          56 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api.create(subscriptionapi.SubscriptionApi::class.java) as subscriptionapi.SubscriptionApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          57 -> {
            val bannerService = component.bannerApiProvider.get() as
                bannerapi.BannerApi
            val dispatcher = component.appPreferencesProvider.get() as app.preferences.AppPreferences
            val tracker = component.deviceTrackerProvider.get() as devicetracking.DeviceTracker
            // The object returned by D3_2.j is cast to DialogFactory. If it has another type, the
            // cast throws ClassCastException as soon as this branch runs.
            val dialogPreferences = D3_2.j(component.dialogFactorySource(), "factory",
              dialogs.DialogFactory::class.java) as dialogs.DialogFactory
            bannerdata.BannerRepository(bannerService, dispatcher, tracker, dialogPreferences)
          }
          58 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api
            .create(bannerapi.BannerApi::class.java) as bannerapi.BannerApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          59 -> {
            val api = component.promoApiProvider.get() as promoapi.PromoApi
            promodata.PromoRepository(api)
          }
          60 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api
            .create(promoapi.PromoApi::class.java) as promoapi.PromoApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          // FeatureSettings wraps AppPreferences the same way that SessionSettings does in id 15
          // and WorkoutSettings does in id 70.
          61 -> featurelocal.FeatureLocalSource(AppComponent.createModule(component),
                    prefsbridge.FeatureSettings(component.appPreferencesProvider.get() as app.preferences.AppPreferences)
                  )
          62 -> {
            val api = component.guideApiProvider.get() as guideapi.GuideApi
            guidedata.GuideRepository(api)
          }
          63 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api
            .create(guideapi.GuideApi::class.java) as guideapi.GuideApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          64 -> guidelocal.GuideLocalSource(AppComponent.createModule(component))
          65 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api
            .create(settingsapi.SettingsApi::class.java) as settingsapi.SettingsApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          66 -> settingslocal.SettingsLocalSource(AppComponent.createModule(component))
          67 -> {
            val repository = component.catalogRepository()
            appstate.AppStateReader(catalogdomain.CatalogUseCase(repository))
          }
          68 -> {
            val repository = component.userRepositoryProvider.get() as app.coroutines3.UserRepository
            useractions.UserDataReader(repository)
          }
          69 -> {
            val repository = component.userRepositoryProvider.get() as app.coroutines3.UserRepository
            useractions.UserDataCleaner(repository)
          }
          70 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            val appMainActivityLogger =
              prefsbridge.WorkoutSettings(component.appPreferencesProvider.get() as app.preferences.AppPreferences)
            // OblaNiaLocalSource is given the checked holder value and a WorkoutSettings built
            // fresh around AppPreferences.
            workoutlocal.OblaNiaLocalSource(context, appMainActivityLogger)
          }
          71 -> {
            // component.settings is the module argument both here and in id 112's
            // MediaCacheFactory.a call.
            val module = component.settings
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            workoutdi.WorkoutDatabaseFactory.a(module, context)
          }
          72 -> WorkerAssistedFactory(component, 1)
          73 -> WorkerAssistedFactory(component, 2)
          74 -> WorkerAssistedFactory(component, 3)
          75 -> {
            val retrofit = component.remindersApiProvider.get() as remindersapi.RemindersApi
            remindersdata.RemindersRepository(retrofit)
          }
          76 -> {
            val api = component.retrofitProvider.get() as Retrofit
            val api_ = api
            .create(remindersapi.RemindersApi::class.java) as remindersapi.RemindersApi
            Preconditions.checkNotNullFromProvides(api_)
            api_
          }
          77 -> WorkerAssistedFactory(component, 4)
          78 -> WorkerAssistedFactory(component, 5)
          79 -> WorkerAssistedFactory(component, 6)
          // Ids 80 to 85, 88 to 90, 92, 95, 96, 99 and 100 to 110 pass this SwitchingProvider, not
          // the component, to their assisted factories.
          80 -> AssistedFactory80(this)
          81 -> AssistedFactory81(this)
          82 -> AssistedFactory82(this)
          83 -> AssistedFactory83(this)
          84 -> AssistedFactory84(this)
          85 -> AssistedFactory85(this)
          86 -> {
            val repository = component.catalogRepository()
            // A new ObserveCatalogUseCase is wrapped around the catalogRepository() result on each
            // run.
            catalogdomain.ObserveCatalogUseCase(repository)
          }
          87 -> {
            val userRepository = component.analyticsTrackerProvider.get() as analytics.AnalyticsTracker
            // EventSender gets the AnalyticsTracker, whatever its local name suggests.
            eventsending.EventSender(userRepository)
          }
          88 -> AssistedFactory88(this)
          89 -> AssistedFactory89(this)
          90 -> AssistedFactory90(this)
          91 -> {
            val module = component.coreModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // PlatformFactory.a is given coreModule and the checked holder value; id 120 passes
            // the same pair to ContextServicesFactory.a.
            coredi.PlatformFactory.a(module, context)
          }
          92 -> AssistedFactory92(this)
          93 -> {
            val repository = component.planManagerProvider.get() as plans.PlanManager
            val courseMapper = planmapping.PlanItemMapper()
            val userRepository = component.currentUserProvider.get() as userdomain.CurrentUser
            // PlanItemMapper is created new, and PlanManager and CurrentUser are resolved eagerly
            // before UserPlanUseCase is built.
            plandomain.UserPlanUseCase(repository,
              courseMapper, userRepository)
          }
          94 -> {
            val preferences = component.contentRepositoryProvider.get() as
                content.ContentRepository
            val courseMapper = mapping.DomainMapper()
            // ContentUseCase gets the ContentRepository and a DomainMapper of its own.
            contentdomain.ContentUseCase(preferences,
              courseMapper)
          }
          95 -> AssistedFactory95(this)
          96 -> AssistedFactory96(this)
          97 -> {
            val repository = component.planManagerProvider.get() as plans.PlanManager
            val courseMapper = mapping.DomainMapper()
            // PlanDetailsUseCase pairs PlanManager with a new DomainMapper, as ids 94 and 114 do
            // with their own inputs.
            plandomain.PlanDetailsUseCase(repository,
              courseMapper)
          }
          98 -> {
            val courseMapper = component.analyticsManagerProvider.get() as
                analytics.AnalyticsManager
            val appTracker = planmapping.PlanEventMapper()
            // The local names are swapped relative to their types: courseMapper holds the
            // AnalyticsManager and appTracker holds the PlanEventMapper. GuideEventTracker
            // receives them in that order.
            guideevents.GuideEventTracker(courseMapper,
              appTracker)
          }
          99 -> AssistedFactory99(this)
          else -> throw AssertionError(id)
        }
        1 -> when (id){
          100 -> AssistedFactory100(this)
          101 -> AssistedFactory101(this)
          102 -> AssistedFactory102(this)
          103 -> AssistedFactory103(this)
          104 -> AssistedFactory104(this)
          105 -> AssistedFactory105(this)
          106 -> AssistedFactory106(this)
          107 -> AssistedFactory107(this)
          108 -> AssistedFactory108(this)
          109 -> AssistedFactory109(this)
          110 -> AssistedFactory110(this)
          111 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // oblaNiaRepositoryProvider.get() is called here and again below for the
            // tracker. Whether the two results are the same instance depends on that provider.
            val repository = component.oblaNiaRepositoryProvider.get() as oblania.cache.OblaNiaRepository
            // WorkoutMapper, MediaFormats and PlayerLogger are local to this branch and are
            // created again on every run. WorkoutLoader and MediaProcessor wrap the first two of
            // them.
            val userRepository = workoutmapping.WorkoutMapper()
            val repositoryWorkManager =
              app.plan2.WorkoutLoader(repository, userRepository)
            val repositoryWorkManager_ = workoutdownloads.MediaFormats()
            val effectSpec =
              workoutmedia.MediaProcessor(repositoryWorkManager_)
            val repositoryLogging = workoutlogging.PlayerLogger()
            val repositoryInjector = component.oblaNiaRepositoryProvider.get() as oblania.cache.OblaNiaRepository
            val analyticsDispatcher = workouttracking.WorkoutTracker(repositoryInjector)
            // The context is read a second time for MediaDownloader and passed to a5.a again,
            // independent of the first read used for OblaNiaManager.
            val workManagerOwner = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(workManagerOwner)
            // OblaNiaManager takes the first holder read, and MediaDownloader takes the second
            // read together with the value from mediaCacheProvider, cast to G2.b_2.
            oblania.OblaNiaManager(context, repositoryWorkManager, effectSpec, repositoryLogging, analyticsDispatcher,
              workoutdownloads.MediaDownloader(
              workManagerOwner,
              component.mediaCacheProvider.get() as G2.b_2))
          }
          112 -> {
            val module = component.settings
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // MediaCacheFactory.a needs a MediaDatabase from mediaDatabaseProvider; id 113
            // constructs a MediaDatabase directly from the holder field.
            workoutdi.MediaCacheFactory.a(module, context, component.mediaDatabaseProvider.get() as workoutdownloads.MediaDatabase)
          }
          113 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            workoutdownloads.MediaDatabase(context)
          }
          // settingsRepository() is called for each run, as it is in id 117, and a new
          // DomainMapper is paired with it.
          114 -> settingsdomain.UpdateSettingsUseCase(component.settingsRepository(), mapping.DomainMapper())
          115 -> plandomain.GetPlanUseCase(component.planManagerProvider.get() as plans.PlanManager)
          // UpdatePlanUseCase gets PlanMapper, a different type from the PlanItemMapper used in id
          // 93.
          116 -> plandomain.UpdatePlanUseCase(component.planManagerProvider.get() as plans.PlanManager, planmapping.PlanMapper())
          117 -> settingsdomain.GetSettingsUseCase(component.settingsRepository())
          118 -> promodomain.PromoUseCase(
          component.promoRepositoryProvider.get() as
                promodata.PromoRepository)
          // CachedContentUseCase uses only the local source, whereas id 43 builds
          // ContentRepository from the API, a mapper and that local source.
          119 -> contentdomain.CachedContentUseCase(component.contentLocalSourceProvider.get() as contentlocal.ContentLocalSource)
          120 -> {
            val module = component.coreModule
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // ContextServicesFactory.a gets coreModule and the checked holder value.
            coredi.ContextServicesFactory.a(module, context)
          }
          121 -> {
            val context = component.contextHolder.a
            Preconditions.checkNotNullFromProvides(context)
            // PlatformServices is built straight from the checked holder value, with no module.
            platform.PlatformServices(context)
          }
          else -> throw AssertionError(id)
        }
        else -> throw AssertionError(id)
      }
    // T is erased at runtime, so this cast checks nothing. A wrong pairing of id and type shows up
    // as a ClassCastException where the caller uses the value.
    return result as T
  }

}
