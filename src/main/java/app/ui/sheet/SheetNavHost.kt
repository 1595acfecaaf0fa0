/*
 * Provides a composition local for the modal sheet state, which throws if it is read with no
 * provider. It also provides a layout that nests a NavHost inside accompanist's
 * ModalBottomSheetLayout, wrapped by a SheetDecoration. The navigator's sheet destinations appear
 * in the sheet, and the NavHost's other destinations appear beneath it.
 */
package app.ui.sheet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.NavTransitions
import app.ui.style.SheetDecoration
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

/** The modal sheet state of the enclosing NavHost (app.ui.navigation). */
@OptIn(ExperimentalMaterialApi::class)
val LocalSheetState = staticCompositionLocalOf<ModalBottomSheetState> { error("No sheet state provided") }

/**
 * The NavHost's destinations inside a modal bottom-sheet layout whose sheet shows the navigator's
 * sheet destinations; the decoration is drawn around it.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun SheetNavHostLayout(
    route: String?,
    startDestination: String,
    sheetDecoration: SheetDecoration,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    sheetShape: Shape,
    sheetElevation: Dp,
    sheetBackgroundColor: Color,
    sheetContentColor: Color,
    scrimColor: Color,
    modifier: Modifier,
    contentAlignment: Alignment,
    builder: NavGraphBuilder.() -> Unit,
    transitions: NavTransitions,
) {
    // Decorate wraps the whole sheet layout, so whatever the decoration adds encloses both the
    // sheet and the screens under it.
    sheetDecoration.Decorate {
        // This layout always fills the available size. The caller's modifier goes only to the
        // inner NavHost. The sheet's shape, elevation, colours and scrim are passed straight
        // through.
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = Modifier.fillMaxSize(),
            sheetShape = sheetShape,
            sheetElevation = sheetElevation,
            sheetBackgroundColor = sheetBackgroundColor,
            sheetContentColor = sheetContentColor,
            scrimColor = scrimColor,
        ) {
            // The four NavTransitions lambdas map one-to-one onto enter, exit, pop-enter and
            // pop-exit. route, startDestination and builder define the graph this host shows.
            NavHost(
                navController = navController,
                startDestination = startDestination,
                modifier = modifier,
                contentAlignment = contentAlignment,
                route = route,
                enterTransition = transitions.enter,
                exitTransition = transitions.exit,
                popEnterTransition = transitions.popEnter,
                popExitTransition = transitions.popExit,
                builder = builder,
            )
        }
    }
}
