package com.bralerio.ui.splash

import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.plan.PlanScreenSource
import app.auth2.AuthClient
import app.auth3.TokenApi
import app.coroutines3.UserRepository
import app.datastore2.PreferencesStoreProvider
import app.deeplink.DeepLinkHandler
import app.deeplink2.LaunchSource.AppDeeplink
import app.deeplink2.LaunchSource.DeeplinkTarget.ChoosePlanDialog
import app.di.AppComponent
import app.di2.RetrofitProvider
import app.environment.AppEnvironment
import app.event.Channel
import app.event.EventKey
import app.event.Field
import app.event.NotificationEventData
import app.loader.PushNotificationData
import app.navigation.WorkoutStyle
import app.preferences.AppPreferences
import app.preferences.YogaNonClearedPreferences
import app.profile.SummaryMapper
import app.timing.AcceptLicenceInteractor
import app.timing.SetDateUserAcceptPoliciesInteractor
import app.user.UserEntity
import app.user.usecase.UserFlowUseCase
import app.user2.GetUserByIdInteractor
import app.user2.UserAnalyticsInteractor
import app.user2.UserFeaturesInteractor
import app.user2.UserProfileProvider
import app.user2.UserSubscriptionProvider
import app.user2.WebUserAnalyticsFetcher
import com.bralerio.YogaApp
import com.bralerio.core_user.data.cache.db.PersistentDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reteno.RetenoClient
import stubs.server.StandInServer

/** Job 2: a push's screen key leads a signed-in user to its screen; an unknown key to a plain launch. */
@RunWith(RobolectricTestRunner::class)
class SplashOpenScreenJobTest {

    private val server = StandInServer.start(0).also { System.setProperty("app.server.url", it.baseUrl()) }
    private val app = ApplicationProvider.getApplicationContext<YogaApp>()
    private val db = Room.inMemoryDatabaseBuilder(app, PersistentDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    /** The splash of a signed-in user, on the app's real interactors (the unused ones included). */
    private fun signedInSplash(): SplashViewModel = runBlocking {
        db.userDao().upsertUser(UserEntity(
            id = 7, weight = null, targetWeight = null, height = null, units = null, platform = 2, paymentPlatform = null,
            problemZones = null, hasExtraPurchases = false, isActiveSolteBex = false, retenoContactId = null, initialSetup = true,
        ))
        val component = app.generatedComponent() as AppComponent
        val gson = component.gsonProvider.get()
        val retrofit = RetrofitProvider.createRetrofit(
            component.providersModule, gson, component.debugEnvironmentProvider.get(), OkHttpClient(),
        )
        val repository = UserRepository(
            db, retrofit.create(api.UserApi::class.java), gson, retrofit.create(TokenApi::class.java),
            AuthClient(app, server.baseUrl(), OkHttpClient()),
        )
        val analytics = AnalyticsManager(app, "", "", "test")
        val environment = object : AppEnvironment {
            override val debugMenuInterface get() = component.debugMenuInterfaceProvider.get()
            override val installAppVersionInteractor get() = TODO()
            override suspend fun setLicenseAccepted() = TODO()
            override suspend fun fetchFirebaseToken() = TODO()
            override suspend fun fetchRetenoUserId() = TODO()
            override suspend fun clearUserData(relevantUserProperties: Set<String>) = TODO()
        }
        val reteno = object : RetenoClient {
            override suspend fun getUserId() = TODO()
            override suspend fun saveCustomer(builtIn: Channel, contacts: List<Channel>, fields: List<Field>) = TODO()
            override suspend fun updateSubscriptions(subscriptions: Set<Channel>) = TODO()
            override fun logEvent(eventName: String, eventParams: Map<String, String?>?, keyValueType: EventKey) = TODO()
            override fun trackNotificationClick(pushData: NotificationEventData, interactionId: String?, keyValueType: EventKey) = Unit
            override fun trackPushEvent(pushData: NotificationEventData, interactionId: String?, keyValueType: EventKey) = TODO()
        }
        val stores = PreferencesStoreProvider(app, null)
        SplashViewModel(
            UserFlowUseCase(repository),
            UserFeaturesInteractor(environment, UserSubscriptionProvider(object : sync.purchases.PurchaseRepository {}, environment)),
            object : onboarding5.OnBoardingModuleInterface {
                override suspend fun getSingleZenletoScreen(screenName: String, variantIndex: Int) = TODO()
                override suspend fun initialize() = TODO()
            },
            analytics, reteno, UserProfileProvider(repository), DeepLinkHandler(), GetUserByIdInteractor(repository),
            WebUserAnalyticsFetcher(repository, SummaryMapper()), YogaNonClearedPreferences(stores),
            UserAnalyticsInteractor(analytics, environment),
            AcceptLicenceInteractor(
                AnalyticsTracker(analytics),
                SetDateUserAcceptPoliciesInteractor(
                    AppPreferences(stores, datastore.PreferencesDataStore(app, "old")), component.debugMenuInterfaceProvider.get(),
                ),
            ),
            Dispatchers.IO,
        )
    }

    private fun openPush(screen: String, data: String?, planKey: String?): SplashDestination = runBlocking {
        val viewModel = signedInSplash()
        viewModel.openNotification(
            PushNotificationData(
                "i1", "Title", "Text", "reminder", null,
                PushNotificationData.DeeplinkData(screen, data, additionalData = "no-such-instructor", additionalData2 = planKey),
                mapOf("campaign" to "c"), null,
            ),
        )
        viewModel.events.first()
    }

    @Test
    fun aPushPlanKeyOpensThePlanDialogOfItsStyleAsAPushSource() {
        val style = WorkoutStyle.entries.last()
        // An unknown plan key takes PUSH as the source, since the key came in a push.
        assertEquals(
            SplashDestination.Main(source = AppDeeplink(ChoosePlanDialog(style, null, PlanScreenSource.PUSH))),
            openPush("plan", style.key, "no-such-plan-source"),
        )
    }

    @Test
    fun anUnknownScreenKeyFallsBackToAPlainLaunch() {
        assertEquals(SplashDestination.Main(), openPush("no_such_screen", null, null))
    }
}
