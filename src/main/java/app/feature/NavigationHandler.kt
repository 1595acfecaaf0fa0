/*
 * Executes one navigation command against a navigation controller, with the target chosen by an
 * integer variant fixed at construction. The two-argument constructor always yields variant 2,
 * while the other constructor takes owner, variant and argument explicitly. navigate casts owner
 * and argument to the types its variant expects. It then calls a destination's navigate or invokes
 * a function, and variant 8 also dispatches an analytics event first.
 */
package app.feature

import G3.n_2
import app.ui6.AnalyticsDispatcher
import dialog.bottomsheet.BottomSheetData
import dialog.bottomsheet.GeneralBottomSheetDialog
import app.compose.ScreenCallbacks
import com.google.android.gms.internal.measurement.D3_2
import app.rentetix.CompleteFormDestination
import app.rentetix.Sentiment
import deeplink.DeepLink
import app.navigation.compose.Destination
import app.navigation.compose.EmptyNavOptionsBuilder
import destinations.NavigationCommand
import destinations.PreviewNavOptionsBuilder
import app.cyvofen.ui.CyvoFenViewModel
import app.cyvofen.ui.ScreenEventHandler
import app.consent2.MainScreenViewModel
import app.marketing.MarketingPromotionBannerModel
import app.navigation.NavigationRoute
import navigation.StartPoint
import navoptions.NavOptionsLambda
import app.ui5.OblaNiaDestination
import syrofen.SyroFenScreen
import pushnavigation.PushDestination
import pushroute.NavigateFunction
import transform.MatrixWrapper
import barcode.ScanResult
import app.nps.compose.SeriesPreviewScreen
import analytics.events.SpecialEventPopupScreenLoadEvent
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.handler.WorkoutCompleteViewModel
import workoutpreview.WorkoutPreviewArguments
import app.training.WorkoutPreviewMapper

// One navigation command per variant; owner and argument are read according to the variant.
public class NavigationHandler : NavigationCommand {
    /**
     * This selects the branch in navigate. Values 0 to 8 each have their own branch, and any other
     * value falls through to the series deep-link branch.
     */
    public val variant: Int
    /**
     * Its type depends on the variant. A value of the wrong type for the variant fails its cast
     * only when navigate runs.
     */
    public val argument: Any?
    public val owner: Any?

    public constructor(args: NavigationRoute.VideoScreen, builder: Function1<*, *>) {
        // The route goes in argument and the builder in owner, which is the layout the variant 2
        // branch reads.
        this.variant = 2
        this.argument = args
        this.owner = builder
    }

    public constructor(owner: Any?, variant: Int, argument: Any?) {
        this.variant = variant
        this.owner = owner
        this.argument = argument
    }

    @Suppress("UNCHECKED_CAST")
    override fun navigate(navController: n_2) {
        when (variant) {
            0 -> {
                val videoScreenSharedDataModel = argument as NavigationRoute.VideoScreen
                OblaNiaDestination.navigate(navController, videoScreenSharedDataModel, ScreenCallbacks(8))
            }
            1 -> {
                // Variants 1 and 2 use opposite layouts: here owner holds the route and argument
                // holds the builder.
                val args = owner as NavigationRoute
                val builder = argument as (Any?) -> Unit
                OblaNiaDestination.navigate(navController, args, builder)
            }
            2 -> {
                val args = argument as NavigationRoute.VideoScreen
                val builder = owner as (Any?) -> Unit
                SyroFenScreen.screen.navigate(navController, args, builder)
            }
            3 -> {
                val navigateFunction = owner as NavigateFunction
                navigateFunction(navController, argument as PushDestination)
            }
            4 -> {
                val viewModel = owner as WorkoutCompleteViewModel
                // Source and details are read from the view model's workoutComplete at navigate
                // time, while the sentiment comes from argument.
                val workoutComplete = viewModel.workoutComplete
                CompleteFormDestination.navigate(
                    navController,
                    workoutComplete.source,
                    workoutComplete.details,
                    argument as Sentiment,
                    NavOptionsLambda(3)
                )
            }
            5 -> {
                val data = owner as NavigationRoute
                val barcode = argument as MatrixWrapper
                // This navigates only when the owner route is a VideoScreen; any other route makes
                // this variant do nothing. The route is passed on as a copy with a scannedCode
                // built from the scan result.
                if (data is NavigationRoute.VideoScreen) {
                    // The barcode result must be a ScanResult whose content has a non-null raw
                    // value.
                    val rawValue = (barcode.result as ScanResult).content.rawValue!!
                    val scannedCode = NavigationRoute.ScannedCode(rawValue)
                    OblaNiaDestination.navigate(
                        navController,
                        data.copy(scannedCode = scannedCode),
                        NavOptionsLambda(14)
                    )
                }
            }
            6 -> {
                val viewModel = owner as CyvoFenViewModel
                val arguments = argument as WorkoutPreviewArguments
                // The preview arguments are mapped to navigation data first, and a
                // ScreenEventHandler tied to the view model serves as the builder.
                val data = WorkoutPreviewMapper.toNavigationData(arguments)
                val builder = ScreenEventHandler(viewModel, 1)
                OblaNiaDestination.navigate(navController, data, builder)
            }
            // Here owner is itself the navigation function, called with the controller and the
            // argument.
            7 -> {
                (owner as (n_2, Any?) -> Any?)(navController, argument)
            }
            8 -> {
                val viewModel = owner as MainScreenViewModel
                val model = argument as MarketingPromotionBannerModel
                // The popup load event is dispatched through the view model's event tracker before
                // the bottom sheet opens with the model's title and subtitle.
                AnalyticsDispatcher.dispatch(viewModel.eventTracker, SpecialEventPopupScreenLoadEvent(model))
                Destination.WithData.navigateWithDefaults(
                    GeneralBottomSheetDialog.screen,
                    navController,
                    BottomSheetData(
                        model.title,
                        model.subtitle,
                        D3_2.e(UiText.Companion, 2131886140),
                        ResourceString(2131886157),
                        "dialog_marketing_banner_result_key"
                    )
                )
            }
            else -> {
                // Any variant outside 0 to 8 lands here. Owner is read as a series deep-link
                // target and argument as an optional workout id.
                val series = owner as DeepLink.Target.Series
                val seriesId = series.seriesId
                val startPoint = StartPoint.PUSH
                SeriesPreviewScreen.destination.navigate(
                    navController,
                    arrayOf<Pair<String, Any?>>(
                        Pair("arg_series_id", seriesId),
                        Pair("arg_auto_join", false),
                        Pair("arg_start_point", startPoint.key)
                    ),
                    EmptyNavOptionsBuilder.INSTANCE
                )
                val workoutId = argument as Long?
                if (workoutId != null) {
                    val route = NavigationRoute.SeriesWorkout(workoutId, seriesId = series.seriesId, startPoint = startPoint)
                    OblaNiaDestination.navigate(navController, route, PreviewNavOptionsBuilder.INSTANCE)
                }
            }
        }
    }
}
