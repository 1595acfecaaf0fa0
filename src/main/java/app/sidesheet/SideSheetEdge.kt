package app.sidesheet

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.material.sidesheet.SideSheetBehavior
import app.consent.api.NordeRoWorkoutState
import app.constraints.AnchorLinkTask
import app.di.AppComponent
import app.entrypoints.NordeRoEntryPoint
import app.feature.FinalQuizViewModel
import app.feature.NordeRoBody
import app.feature.NordeRoEvent
import app.feature.handleNordeRoEffect
import app.inject.ComposeEntryPoints
import app.navigation.LocalNavController
import app.nordero.NordeRoArgs
import app.theme.AppColors
import app.theme.LocalExtendedColors
import app.mvi.CollectEffects
import app.ui.scaffold.ScreenScaffold
import app.ui.components.iconAction
import app.ui.components.toolbar
import app.ui.snackbar.LocalSnackbarController
import app.ui.toolbar.ToolbarTitle

/**
 * Edge-specific geometry of a side sheet.
 *
 * An [edge] of 0 describes a sheet attached to the left edge; any other value describes a sheet
 * attached to the right edge.
 */
class SideSheetEdge(
    /**
     * The [SideSheetBehavior] that contains drawing constants for `this`.
     */
    @JvmField val behavior: SideSheetBehavior<*>,
    @JvmField val edge: Int
) {

    /**
     * The position the view should rest upon when open.
     */
    val offset: Int
        get() = when (edge) {
            // Both branches are clamped at 0, so the open position is never negative, while the
            // hidden position below is not clamped.
            0 -> Math.max(0, behavior.Q + behavior.R)
            else -> Math.max(0, behavior.P - behavior.O - behavior.R)
        }

    /**
     * The position the view should rest upon when hidden.
     */
    val hiddenOffset: Int
        get() = when (edge) {
            // For edge 0 this is usually negative: the sheet rests fully past the parent's start.
            0 -> -behavior.O - behavior.R
            else -> behavior.P
        }

    /**
     * @param view View whose offset to find.
     * @return the position of the given View in terms of "far" edge offset.
     */
    fun getViewOffset(view: View): Int {
        return when (edge) {
            // Edge 0 measures from the view's right side plus R, and the other edge from its left
            // side minus R. This keeps the result comparable with offset and hiddenOffset.
            0 -> view.getRight() + behavior.R
            else -> view.getLeft() - behavior.R
        }
    }

    /**
     * Swipe direction constant for this edge.
     */
    val swipeDirection: Int
        get() = when (edge) {
            // Edge 0 yields 1 and every other edge yields 0, mirroring the edge checks above.
            0 -> 1
            else -> 0
        }

    /**
     * Sets the margin on the side of the sheet's edge.
     *
     * @param params The [ViewGroup.MarginLayoutParams] to set.
     * @param margin The desired edge margin.
     */
    fun setMargin(params: ViewGroup.MarginLayoutParams, margin: Int) {
        when (edge) {
            // Only the margin on the sheet's own edge is written; the opposite margin keeps its
            // current value.
            0 -> params.leftMargin = margin
            else -> params.rightMargin = margin
        }
    }

    companion object {

        @JvmStatic
        @Composable
        fun NordeRoRoute(args: NordeRoArgs) {
            val entryPoint = ComposeEntryPoints.get(
                LocalContext.current,
                NordeRoEntryPoint::class.java,
                currentComposer,
                false
            )
            // remember keeps the same factory across recompositions instead of asking the provider
            // again.
            val factory = remember { (entryPoint as AppComponent).finalQuizViewModelFactoryProvider.get() }
            // The factory runs only when no FinalQuizViewModel exists for the current owner. A
            // later change to args does not reach an existing instance.
            val viewModel = viewModel<FinalQuizViewModel> { factory.create(args) }
            val state = viewModel.state.collectAsState()
            val navController = LocalNavController.current
            val snackbarController = LocalSnackbarController.current
            // The Unit key runs this once each time the route enters composition, not on
            // recomposition.
            LaunchedEffect(Unit) {
                viewModel.handleEvent(NordeRoEvent.ScreenShown)
            }
            CollectEffects(viewModel) { effect ->
                handleNordeRoEffect(effect, navController, snackbarController)
            }
            // System back is routed through the ViewModel as the same event the toolbar icon
            // sends.
            BackHandler {
                viewModel.handleEvent(NordeRoEvent.BackClicked)
            }
            // Reading state.value here makes the route recompose on every state emission.
            NordeRoContent(state.value, viewModel::handleEvent)
        }

        @JvmStatic
        @Composable
        fun NordeRoContent(
            state: NordeRoWorkoutState,
            onEvent: (NordeRoEvent) -> Unit,
            modifier: Modifier = Modifier
        ) {
            val configuration = LocalConfiguration.current
            val icon = painterResource(2131231124)
            // Fails fast when the theme provides extended colors of another type, or none.
            val colors = LocalExtendedColors.current as? AppColors
                ?: throw IllegalStateException(
                    "No instance of ${AppColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val navigationIcon = iconAction(icon, colors.iconPrimary) {
                onEvent(NordeRoEvent.BackClicked)
            }
            val topBar = toolbar(ToolbarTitle.Empty, navigationIcon)
            ScreenScaffold(modifier = modifier, topBar = topBar) {
                NordeRoBody(state, onEvent, configuration)
            }
        }

        /**
         * Links [anchorable] to [anchor] with the given margin and no gone margin.
         */
        @JvmStatic
        fun linkTo(anchorable: l1.f_2, anchor: l1.m_2.c_2, margin: Float = 0f) {
            val goneMargin = 0f
            // Each call appends a new task, so linking the same pair twice adds two tasks.
            anchorable.a.add(AnchorLinkTask(anchorable, anchor, margin, goneMargin, 2))
        }
    }
}
