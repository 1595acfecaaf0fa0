/*
 * Builds a single function object whose behaviour is chosen by `kind` and which works on one
 * closed-over value, `captured`. Each `invoke` casts both `value` and `captured` to the types that
 * branch expects. If the kind does not match the runtime types, the cast throws
 * ClassCastException. Branches fall into four groups: copies of screen state (player, course
 * video, home, bottom navigation), serializer descriptor building, debug-menu flag toggles, and
 * one-off side effects such as logging or building a view model. Side-effect branches return Unit;
 * state branches return the updated copy.
 */
package app.ui5

import androidx.lifecycle.Lifecycle
import navigation.BottomNavigationState
import app.bottomnav.BottomNavigationTabConfig
import util.functions.ChannelScope
import viewmodel.CoroutineViewModel
import app.welbevio.CoursePreviewViewModel
import course.preview.OnCompleteLessonsScreenDebugSectionClick
import app.course.player2.CourseVideoPlayerState
import app.debugmenu.BaseDebugActivity
import app.debugmenu.DebugMenuViewModel
import app.debugmenu.DisableFlagAction
import app.debugmenu.EnableFlagAction
import app.debugmenu.ToggleIndicatorAction
import app.debugsections.DisableFlagSection
import app.debugsections.IndicatorSection
import app.debug.settings.PlayerActions
import app.debug.settings.PlayerSection
import app.deeplink.EventReceiver
import app.di.ActivityRetainedComponent
import app.di.ViewModelEntry
import app.featureflags3.FeatureFlags
import app.home2.BannerValue
import app.home.HomeMessage
import app.home2.HomeState
import app.homereducer.HomeReducer
import app.mvi.BaseViewModel
import app.onboarding.OnboardingFlow
import app.onboardinginteractors.UserAgeInteractor
import app.onboardinginteractors.UserBodyInteractor
import app.onboardinginteractors.UserGoalsInteractor
import app.onboardinginteractors.UserLevelInteractor
import app.onboardinginteractors.UserScheduleInteractor
import app.onboardingtimer.OnboardingTimer
import onboarding6.OnboardingViewModel
import app.onboardingusecases.GetAnswersUseCase
import app.onboardingusecases.OnboardingConfigUseCase
import app.onboardingusecases.SaveAnswerUseCase
import app.playback.VideoPlayer
import workout2.WbPreviewState
import app.previewui.IndexedContentType
import app.exercise.ui.LazyItemContent
import app.exercise.ui.ReturnNullFunction
import app.purchases.PaywallConfigUseCase
import app.purchases.SubscriptionStatusUseCase
import app.rentetix.EventForwarder
import app.ui8.RemoteConfigViewModel
import app.onboarding8.StartViewModel
import app.status.StatusHandler
import app.workout.player.WorkoutOverlay
import app.workout.player.OblaNiaState
import com.amplitude.api.AmplitudeClient
import com.bralerio.debug_menu.EditRemoteConfigActivity
import app.serialization3.L0_2
import app.serialization3.O0_2
import app.serialization3.y0_2
import app.ui6.i5_2
import java.time.Duration

/**
 * `kind` is fixed at construction and selects the branch; `captured` is reused unchanged on every
 * invocation of the same instance.
 */
class LoggingAction(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // The cast is to the nullable WorkoutOverlay?, so a null `captured` clears the overlay
        // instead of failing.
        0 -> (value as OblaNiaState).copy(overlay = captured as WorkoutOverlay?)
        // playButtonShimmer is true only when rateUs is variant A; every other variant sets it
        // false.
        1 -> (value as OblaNiaState).copy(playButtonShimmer = (captured as FeatureFlags).rateUs == FeatureFlags.FlagVariant.A)
        2 -> (value as OblaNiaState).copy(events = captured as ChannelScope?)
        3 -> {
            // The incoming value is the clicked index, and it is forwarded unchanged into the view
            // model event.
            val index = value as Int
            (captured as CoursePreviewViewModel).onEvent(OnCompleteLessonsScreenDebugSectionClick(index))
            Unit
        }
        4 -> (value as CourseVideoPlayerState).copy(player = captured as VideoPlayer?)
        5 -> {
            val settings = value as u8.j_2
            // Duration.ofHours(4L).seconds is 4 × 3600 = 14400, so 14400 is the long passed to
            // `a`.
            settings.a(Duration.ofHours(4L).seconds)
            Unit
        }
        6 -> {
            val builder = value as bk.a_2
            val serializer = captured as Zj.a_2
            // Any null along `b`, `a()` or `d()` falls back to an empty list, so this branch never
            // assigns null to builder.b.
            builder.b = serializer.b?.a()?.d() ?: emptyList()
            Unit
        }
        7 -> {
            val builder = value as bk.a_2
            val serializer = captured as Zj.f_2
            ak.a_2.c(zj.P_2.a)
            // Adds a "type" element first and then a "value" element whose name wraps the result
            // of c() in kotlinx.serialization.Polymorphic<…>; for example, a c() of Foo gives
            // Polymorphic<Foo>.
            builder.a("type", L0_2.b)
            builder.a(
                "value",
                app.ui6.Q_2.g("kotlinx.serialization.Polymorphic<" + (serializer.a as zj.i_2).c() + ">", bk.u_2.a, arrayOf<bk.p_2>())
            )
            builder.b = serializer.b
            Unit
        }
        8 -> {
            val index = value as Int
            val descriptor = captured as bk.q_2
            // Formats one element as its name from `f`, then ": ", then b() of the matching entry
            // in `g`; the index must be valid for both `f` and `g`.
            descriptor.f[index] + ": " +
                    (descriptor.g[index].b())
        }
        9 -> {
            val event = value as b5.b_2
            val client = captured as AmplitudeClient
            // The timestamp is the current wall-clock time in milliseconds; fields `b` and `c`
            // pass through S_2.g before logging, while `a` is sent as is.
            client.logEventAsync(event.a, app.ui6.S_2.g(event.b), app.ui6.S_2.g(event.c), System.currentTimeMillis())
            Unit
        }
        10 -> {
            val reducer = value as (Any?) -> Any?
            (captured as BaseViewModel.StateScope).changeState(EventForwarder(13, reducer))
            Unit
        }
        11 -> (value as HomeState).copy(banner = captured as BannerValue?)
        12 -> {
            val section = value as HomeState.Section
            val scope = captured as HomeReducer.Scope
            // The cast assumes the scope's message is HomeMessage.Content.Loaded; any other
            // message type throws here.
            section.copy(
                content = (scope.message as HomeMessage.Content.Loaded).data
            )
        }
        13 -> {
            val builder = value as bk.a_2
            val serializer = captured as dk.s0_2
            builder.b = serializer.b
            Unit
        }
        14 -> {
            val index = value as Int
            val descriptor = captured as y0_2
            // Same format as kind 8, but the name comes from `e` and the element from k(index).
            descriptor.e[index] + ": " +
                    (descriptor.k(index).b())
        }
        15 -> {
            val builder = value as bk.a_2
            val serializer = captured as O0_2
            // Adds exactly three elements in the fixed order first, second, third, each taken from
            // the serializer's matching `a`, `b` and `c`.
            builder.a("first", serializer.a.a())
            builder.a("second", serializer.b.a())
            builder.a("third", serializer.c.a())
            Unit
        }
        16 -> {
            val node = value as ek.j_2
            val encoder = captured as fk.d_2
            // The result of P on the encoder's `a` must be a String, or the cast throws before Y
            // runs.
            encoder.Y(node, mj.J_2.P(encoder.a) as String)
            Unit
        }
        17 -> {
            val entry = value as ViewModelEntry
            val flow = captured as OnboardingFlow
            // Every dependency is built by hand from two sources: the entry's own singleton
            // component and the singleton of its retained component, so the same provider name is
            // read from both.
            val component = entry.component
            val analytics = component.singletonComponent.analyticsProvider.get()
            val retained = component.retainedComponent as ActivityRetainedComponent
            val onboardingTimer = OnboardingTimer(retained.singletonComponent.clockProvider.get())
            val retainedSingleton = retained.singletonComponent
            val saveAnswer = SaveAnswerUseCase(retainedSingleton.onboardingRepositoryProvider.get())
            val singleton = component.singletonComponent
            val getAnswers = GetAnswersUseCase(singleton.onboardingRepositoryProvider.get())
            val onboardingRepository = singleton.onboardingRepositoryProvider.get()
            val clock = singleton.clockProvider.get()
            val analyticsSettings = singleton.analyticsSettingsProvider.get()
            val billingRepository = singleton.billingRepositoryProvider.get()
            val purchaseRepository = singleton.purchaseRepositoryProvider.get()
            val getProducts = singleton.getProductsUseCase()
            val paywallConfig = PaywallConfigUseCase(
                retainedSingleton.paywallRepositoryProvider.get(),
                retainedSingleton.experimentsRepositoryProvider.get(),
                retainedSingleton.userProfileRepositoryProvider.get()
            )
            val subscriptionStatus = SubscriptionStatusUseCase(
                retainedSingleton.analyticsSettingsProvider.get(),
                retainedSingleton.userProfileRepositoryProvider.get()
            )
            val restorePurchases = singleton.restorePurchasesUseCase()
            val purchaseProduct = singleton.purchaseProductUseCase()
            val checkSubscription = singleton.checkSubscriptionUseCase()
            val userGoals = UserGoalsInteractor(retainedSingleton.onboardingRepositoryProvider.get())
            val userAge = UserAgeInteractor(retainedSingleton.onboardingRepositoryProvider.get())
            val userBody = UserBodyInteractor(singleton.onboardingRepositoryProvider.get())
            val userLevel = UserLevelInteractor(retainedSingleton.onboardingRepositoryProvider.get())
            val userSchedule = UserScheduleInteractor(retainedSingleton.onboardingRepositoryProvider.get())
            val onboardingConfig = OnboardingConfigUseCase(retainedSingleton.appConfigRepositoryProvider.get())
            // Arguments are positional and must follow OnboardingViewModel's parameter order;
            // swapping two of the same type would still compile.
            OnboardingViewModel(
                flow, analytics, onboardingTimer, saveAnswer, getAnswers, onboardingRepository, clock,
                analyticsSettings, billingRepository, purchaseRepository, getProducts, paywallConfig,
                subscriptionStatus, restorePurchases, purchaseProduct, checkSubscription, userGoals, userAge,
                userBody, userLevel, userSchedule, onboardingConfig
            )
        }
        // The serializer is returned regardless of the type arguments passed in
        18 -> captured as Zj.c_2
        19 -> {
            val event = value as Lifecycle.Event
            val viewModel = captured as StartViewModel
            // Only ON_START logs the load event; every other lifecycle event returns Unit with no
            // effect.
            if (event == Lifecycle.Event.ON_START) {
                viewModel.analytics.logEvent("start__screen__load")
            }
            Unit
        }
        20 -> {
            val scope = value as G.j_2
            val items = (captured as WbPreviewState).items
            // The count, IndexedContentType and LazyItemContent are all built from the same items
            // list, so the number of entries and their content stay in step.
            scope.f(
                items.size, null, IndexedContentType(ReturnNullFunction.instance, items),
                g0.b_2(-632812321, true, LazyItemContent(items))
            )
            Unit
        }
        21 -> {
            val state = value as BottomNavigationState
            state.copy(
                tabConfig = captured as BottomNavigationTabConfig
            )
        }
        22 -> {
            val bottomNavigationState = value as BottomNavigationState
            // The badge shows only when the captured receiver is an AppDeeplink; any other subtype
            // hides it.
            bottomNavigationState.copy(
                isBadgeVisible = (captured as EventReceiver) is EventReceiver.AppDeeplink
            )
        }
        23 -> {
            val text = value as String
            i5_2.c(captured as BaseDebugActivity, text)
            Unit
        }
        24 -> {
            val activity = captured as EditRemoteConfigActivity
            // The incoming value is ignored; the view model is built only from the activity's
            // prefsManager and remoteConfigSource.
            RemoteConfigViewModel(activity.prefsManager, activity.remoteConfigSource)
        }
        25 -> {
            val state = value as c7.a_2
            val handler = captured as StatusHandler
            // handle runs only when state.a is 3 and config.mode is 1; every other combination
            // returns Unit and does nothing.
            if (state.a == 3) {
                val config = handler.config
                if (config.mode == 1) {
                    handler.handle(state, config)
                }
            }
            Unit
        }
        26 -> {
            val enabled = value as Boolean
            val viewModel = (captured as PlayerActions).viewModel as DebugMenuViewModel
            // The toggle is handed to CoroutineViewModel.launch instead of being applied in place,
            // unlike kind 28, which writes the preference synchronously.
            CoroutineViewModel.launch(
                viewModel,
                block = EnableFlagAction(
                    viewModel,
                    enabled,
                    null
                )
            )
            Unit
        }
        27 -> {
            val enabled = value as Boolean
            val section = captured as DisableFlagSection
            val viewModel = section.viewModel as DebugMenuViewModel
            CoroutineViewModel.launch(
                viewModel,
                block = DisableFlagAction(
                    viewModel,
                    enabled,
                    null
                )
            )
            Unit
        }
        28 -> {
            val enabled = value as Boolean
            val section = captured as PlayerSection
            // The preference is written immediately on the calling thread, with no coroutine
            // involved.
            section.prefsManager.debugFlagEnabled = enabled
            Unit
        }
        else -> {
            // Every kind not matched above lands here, including out-of-range values, so such a
            // kind is treated as the indicator toggle and throws if the casts do not fit.
            val enabled = value as Boolean
            val section = captured as IndicatorSection
            val viewModel = section.viewModel as DebugMenuViewModel
            CoroutineViewModel.launch(
                viewModel,
                block = ToggleIndicatorAction(
                    viewModel,
                    enabled,
                    null
                )
            )
            Unit
        }
    }
}
