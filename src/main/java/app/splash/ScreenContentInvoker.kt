/*
 * Acts as a stored composable call. It keeps one argument in target, a changed-flag value in
 * changedBits and a selector in kind. When invoked, it casts target to the type that kind expects,
 * then calls the matching screen function or the activity's own Content. Whoever builds the
 * instance must pair target and kind correctly, since nothing checks them until invoke runs. The
 * Int handed to invoke plays no part in the call.
 */
package app.splash

import androidx.compose.runtime.Composer
import app.deeplink2.LaunchSource
import app.ui.navigation.NavHostKt
import app.navigation2.NavTab
import app.billing.ui.BillingComposables
import app.navigation5.BottomNavigationScaffold
import branches.Branch
import collection.CollectionScreens
import com.bralerio.auth.ui.AuthActivity
import com.bralerio.debug_menu.EditRemoteConfigActivity
import com.bralerio.onboarding.ui.activity.start.StartActivity
import com.bralerio.onboarding.ui.debug.DebugTempUserActivity
import com.bralerio.onboarding.ui.debug.OnBoardingDesignPreviewActivity
import com.bralerio.ui.main.main.MainActivity
import com.bralerio.ui.splash.SplashActivity
import app.ui6.AppScreenKt
import common.BranchScreens
import app.ui6.ComposeScreenHost
import common.PlanScreens
import common.PreMainScreens
import common.QuizStartScreens
import app.ui6.TabScreens
import app.welbevio.CoursePreviewArgs
import app.welbevio.ScreenKt
import app.lorlemex.CoursesFinishScreenArgs
import app.paywall.model.StartDestinationPaywall
import app.settings.plan.DurationPickerKt
import duration.ScreenContentInner
import onboarding7.OnboardingScreenDestination
import payments.BillingViewModel
import paywall.PaywallScreens
import app.plandialog.PlanDialogModel
import plan.PlanHomeContentKt
import app.navigation.PlanType
import screens2.PlanStatsScreens
import app.course.player.CoursesVideoPlayerArgs
import app.course.player.PlayerScreenKt
import premain.PreMainViewModel
import app.quizstart.QuizStartArgs
import reminder.ReminderScreenType
import app.collection.paging.SeriesFilter
import app.consent.state.SolteBexSettings
import ui.complete.PlanStatsInfoModel
import subscription.SubscriptionScreens
import templogin.TempPassLoginScreens
import app.reminder.concurrency.ReminderUiKt
import java.time.LocalDateTime

/**
 * Re-invokes one of the composable screens with its captured argument; [kind] selects the screen.
 */
class ScreenContentInvoker(
    val target: Any,
    val changedBits: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The second argument is disregarded, so every run passes a value derived from the stored
     * changedBits, whatever the caller supplies.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Sets the lowest bit of the stored flags before passing them through N. For example,
        // stored bits 0b110 go in as 0b111, and the result is what every branch receives.
        val changed = Y.w_2.N(changedBits or 0b1)
        // Kinds 0 through 28 each pick one screen, and any other value, negative ones included,
        // falls through to the Branch screen. A target whose type does not match its kind makes
        // the cast throw ClassCastException before the screen is called.
        when (kind) {
            // Activity kinds 0, 15, 17, 19, 23, 25 and 26 call the activity's own Content member
            // instead of a top-level screen function.
            0 -> (target as SplashActivity).Content(composer, changed)
            1 -> PlanStatsScreens.PlanStatsScreen(target as PlanStatsInfoModel, composer, changed)
            2 -> QuizStartScreens.Screen(target as QuizStartArgs, composer, changed)
            3 -> TabScreens.TabScreen(target as ReminderScreenType, composer, changed)
            4 -> ComposeScreenHost.renderScreen(target as CoursesFinishScreenArgs, composer, changed)
            5 -> BillingComposables.showBillingScreen(target as BillingViewModel, composer, changed)
            6 -> ScreenKt.Screen(target as CoursePreviewArgs, composer, changed)
            7 -> PlayerScreenKt.PlayerScreen(target as CoursesVideoPlayerArgs, composer, changed)
            8 -> DurationPickerKt.DefaultDurationPicker(target as SolteBexSettings.PlanDuration, composer, changed)
            // The cast checks only that target is an ArrayList, not the type of its elements.
            9 -> ReminderUiKt.ReminderDaysRow(target as ArrayList<*>, composer, changed)
            10 -> NavHostKt.ShowDialogDefault(target as app.ui.navigation.SettingsPage, composer, changed)
            // Kinds 8 and 11 take different nested SolteBexSettings types, so their targets
            // are not interchangeable.
            11 -> ScreenContentInner.PracticeDurationPicker(
                target as SolteBexSettings.PracticeDuration,
                composer,
                changed
            )
            12 -> PlanHomeContentKt.PlanHomeContent(target as PlanDialogModel, composer, changed)
            // Here the target is itself the callable: the navigation item is invoked directly with
            // the composer and flags.
            13 -> (target as app.ui.navigation.SecondaryNavigationItems.Item).invoke(composer, changed)
            14 -> AppScreenKt.renderDestination(target as OnboardingScreenDestination, composer, changed)
            15 -> (target as StartActivity).Content(composer, changed)
            16 -> BottomNavigationScaffold.ObmeTiaContent(target as NavTab, composer, changed)
            17 -> (target as EditRemoteConfigActivity).Content(composer, changed)
            18 -> ReminderUiKt.ReminderScreen(target as LocalDateTime, composer, changed)
            19 -> (target as MainActivity).Content(composer, changed)
            20 -> SubscriptionScreens.SubscriptionScreen(target as LaunchSource, composer, changed)
            21 -> PreMainScreens.viewModelContent(target as PreMainViewModel, composer, changed)
            22 -> CollectionScreens.renderCollectionTab(target as SeriesFilter, composer, changed)
            23 -> (target as AuthActivity).Content(composer, changed)
            24 -> PlanScreens.PlanScreen(target as PlanType, composer, changed)
            25 -> (target as DebugTempUserActivity).Content(composer, changed)
            26 -> (target as OnBoardingDesignPreviewActivity).Content(composer, changed)
            // Kind 27 takes a bare String, so any string target passes the cast.
            27 -> TempPassLoginScreens.TempPassLoginScreen(target as String, composer, changed)
            28 -> PaywallScreens.render(target as StartDestinationPaywall, composer, changed)
            else -> BranchScreens.ScreenContent(target as Branch, composer, changed)
        }
    }
}
