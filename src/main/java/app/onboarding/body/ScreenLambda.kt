/*
 * Packs many small, unrelated callbacks into one Function1 whose behaviour is picked by the mode
 * number given at construction. invoke casts its argument to the type that mode expects, so each
 * caller must pair a mode with the matching argument type or get a ClassCastException. A branch
 * either returns a new value (an answer map, a transition, an error, a copied state) or mutates a
 * builder and returns Unit. Modes 0 to 28 have their own branches; every other number registers
 * the design-section routes on a NavGraphBuilder.
 */
package app.onboarding.body

import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import H3.t_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.dates.BrideLixPlanningState
import app.debug.DesignComposableSingletons
import app.debug.DesignSection
import app.detail.DetailScreenDestination
import app.feature2.Error
import app.feature2.SeriesScreenState
import app.gallatec.BrideLixPromotionState
import app.listitem.OnBoardingBackHandlerState
import app.login2.EmailState
import app.marketing.reminder.MarketingSetReminderState
import app.navigation.compose.ComposeNavGraph
import app.nps2.ScreenState
import app.plan5.UnexpectedNetworkError
import app.screens.DetailComposable
import app.screens.SummaryComposable
import app.summary.SummaryScreenDestination
import app.ui.status2.SeriesCard
import app.ui6.DestinationStyles
import androidx.compose.animation.ContentTransform
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.runtime.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * mode is fixed for the instance's lifetime; several modes share identical bodies (5 and 18; 9, 17
 * and 20 to 24), so either number works for those callers.
 */
class ScreenLambda(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                // Mirrors BodyScreen's inline onAction, so changing the key or value in one needs
                // the same change in the other.
                val remember = arg as OnBoardingBackHandlerState
                val actualBodyType = remember.onBoardingViewModel.getProfile().actualBodyType
                return mapOf("actual_body_type" to actualBodyType?.apiKey)
            }
            1 -> {
                arg as AnimatedContentTransitionScope<*>
                // Plain fade-in over fade-out with default specs; the scope is only cast and never
                // read.
                return ContentTransform(
                    fadeIn(),
                    fadeOut()
                )
            }
            2 -> {
                // Any throwable is wrapped as UnexpectedNetworkError, whatever its actual cause.
                val throwable = arg as Throwable
                return UnexpectedNetworkError(throwable)
            }
            3 -> {
                val th = arg as Throwable
                // A missing Crashlytics component is turned into a NullPointerException with an
                // explanatory message.
                val crashlytics = FirebaseCrashlytics.getInstance()
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
                if (th == null) {
                    android.util.Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.")
                } else {
                    // Hands the exception to the Crashlytics worker queue
                    crashlytics.recordException(th)
                }
                return Unit
            }
            4 -> {
                val navArgument = arg as NavArgumentBuilder
                // Declares the navigation argument as Long; other modes do the same for Reference,
                // Bool and String types.
                navArgument.type = NavType.LongType
                return Unit
            }
            5 -> {
                val semantics = arg as SemanticsPropertyReceiver
                // Marks the semantics node as a heading for accessibility services.
                semantics.heading()
                return Unit
            }
            6 -> {
                val remember = arg as OnBoardingBackHandlerState
                val badHabits = remember.onBoardingViewModel.getProfile().badHabits
                // Each habit is reported by its key; a profile with no habits answer yields null,
                // while an empty selection yields an empty list.
                return mapOf("bad_habits" to badHabits?.map { it.key })
            }
            7 -> {
                val planningState = arg as BrideLixPlanningState
                // Returns a copy with reminders disabled; every other field keeps its value.
                return planningState.copy(isSetReminderEnabled = false)
            }
            8 -> {
                val remember = arg as OnBoardingBackHandlerState
                val unfortunatelyAnswers = remember.onBoardingViewModel.getProfile().unfortunately
                // The key is capitalised "Unfortunately", unlike the snake_case keys of modes 0, 6
                // and 13.
                return mapOf("Unfortunately" to unfortunatelyAnswers?.map { it.key })
            }
            9 -> {
                val navArgument = arg as NavArgumentBuilder
                navArgument.type = NavType.StringType
                return Unit
            }
            10 -> {
                // Only checks the argument type: a non-SeriesCard throws, anything else returns
                // Unit with no effect.
                arg as SeriesCard
                return Unit
            }
            11 -> {
                val marketingSetReminderState = arg as MarketingSetReminderState
                // Returns a copy with minimalTime cleared to null.
                return marketingSetReminderState.copy(minimalTime = null)
            }

            12 -> {
                // Registers the detail destination first, with an empty argument list, and then
                // the summary destination with its own arguments. Before the summary route is
                // added, the default destination style is stored under that route in the graph's
                // style map.
                val composeNavGraph = arg as ComposeNavGraph
                val detailDestination = DetailScreenDestination
                val detailRoute = detailDestination.route
                val detailContent = ComposableLambdaImpl(2035531063, true, DetailComposable(detailDestination))
                t_2.a(composeNavGraph, detailRoute, emptyList<Any>(), detailDestination.deepLinks, detailContent, 248)
                val summaryDestination = SummaryScreenDestination
                val destinationStyle = DestinationStyles.defaultStyle()
                val summaryArguments = if (summaryDestination != null) summaryDestination.arguments else emptyList()
                composeNavGraph.destinationStyles.put(summaryDestination.route, destinationStyle)
                val summaryRoute = summaryDestination.route
                val summaryContent = ComposableLambdaImpl(2035531063, true, SummaryComposable(summaryDestination))
                t_2.a(composeNavGraph, summaryRoute, summaryArguments, summaryDestination.deepLinks, summaryContent, 248)
                return Unit
            }

            13 -> {
                val remember = arg as OnBoardingBackHandlerState
                val branchType = remember.onBoardingViewModel.getProfile().branch
                // Reports the profile's branch by its key, or null when no branch is set.
                return mapOf("branch_type" to branchType?.key)
            }
            14 -> {
                val emailState = arg as EmailState
                // Returns a copy with shouldShowUri switched on.
                return emailState.copy(shouldShowUri = true)
            }
            15 -> {
                val navArgument = arg as NavArgumentBuilder
                // Declares the argument as an Android resource reference.
                navArgument.type = NavType.ReferenceType
                return Unit
            }
            16 -> {
                val navArgument = arg as NavArgumentBuilder
                // Declares the argument as a Boolean.
                navArgument.type = NavType.BoolType
                return Unit
            }
            17 -> {
                val navArgument = arg as NavArgumentBuilder
                navArgument.type = NavType.StringType
                return Unit
            }
            18 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.heading()
                return Unit
            }
            19 -> {
                val featureState = arg as SeriesScreenState
                // Replaces the workouts value with the Error object and keeps the rest of the
                // state.
                return featureState.copy(workouts = Error)
            }
            20 -> {
                val navArgument = arg as NavArgumentBuilder
                navArgument.type = NavType.StringType
                return Unit
            }
            21 -> {
                val navArgument = arg as NavArgumentBuilder
                navArgument.type = NavType.StringType
                return Unit
            }
            22 -> {
                val navArgument = arg as NavArgumentBuilder
                navArgument.type = NavType.StringType
                return Unit
            }
            23 -> {
                val navArgument = arg as NavArgumentBuilder
                navArgument.type = NavType.StringType
                return Unit
            }
            24 -> {
                val navArgument = arg as NavArgumentBuilder
                navArgument.type = NavType.StringType
                return Unit
            }
            25 -> {
                val navOptions = arg as NavOptionsBuilder
                // Lets navigation push another copy of the destination even when it is already at
                // the top of the back stack.
                navOptions.launchSingleTop = false
                return Unit
            }
            26 -> {
                val jsonString = arg as String
                // Parses the string argument back into a ScreenState through ScreenState.restore.
                return ScreenState.restore(jsonString)
            }
            27 -> {
                val promotionState = arg as BrideLixPromotionState
                // Sets only the play loading flag; starLoading keeps whatever value it had.
                return promotionState.copy(playLoading = true)
            }
            28 -> {
                val promotionState = arg as BrideLixPromotionState
                // Sets only the star loading flag; playLoading keeps whatever value it had.
                return promotionState.copy(starLoading = true)
            }
            else -> {
                // Every mode outside 0 to 28, negatives included, lands here and adds seven routes
                // keyed by their DesignSection key, in the order shown, passing null for both
                // arguments and deep links.
                val navGraphBuilder = arg as NavGraphBuilder
                val mainRoute = DesignSection.MAIN.key
                t_2.a(
                    navGraphBuilder,
                    mainRoute,
                    null,
                    null,
                    DesignComposableSingletons.mainContent,
                    254
                )
                t_2.a(
                    navGraphBuilder,
                    DesignSection.COLORS.key,
                    null,
                    null,
                    DesignComposableSingletons.colorsContent,
                    254
                )
                t_2.a(
                    navGraphBuilder,
                    DesignSection.STYLES.key,
                    null,
                    null,
                    DesignComposableSingletons.stylesContent,
                    254
                )
                t_2.a(
                    navGraphBuilder,
                    DesignSection.COMPONENT_OPTION_BIG.key,
                    null,
                    null,
                    DesignComposableSingletons.componentOptionBigContent,
                    254
                )
                t_2.a(
                    navGraphBuilder,
                    DesignSection.COMPONENT_OPTION_LITTLE.key,
                    null,
                    null,
                    DesignComposableSingletons.componentOptionLittleContent,
                    254
                )
                t_2.a(
                    navGraphBuilder,
                    DesignSection.COMPONENT_OPTION_CENTERED.key,
                    null,
                    null,
                    DesignComposableSingletons.componentOptionCenteredContent,
                    254
                )
                t_2.a(
                    navGraphBuilder,
                    DesignSection.COMPONENT_TAB.key,
                    null,
                    null,
                    DesignComposableSingletons.componentTabContent,
                    254
                )
                return Unit
            }
        }
    }
}
