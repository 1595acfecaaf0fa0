package app.ui.host

import app.ui.snackbar.SnackbarHost
import android.app.Activity
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.navigation.compose.currentBackStackEntryAsState
import app.main.nav.ScreenHostContent
import app.navigation.LocalNavController
import app.ui.common.defaultNavTransitions
import app.ui.sheet.SheetNavHostLayout
import app.ui.style.SheetDecoration
import app.ui6.findActivity
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

/**
 * Hosts [content]'s navigation graph on its navigator (with the navigator's modal sheet, top
 * corners rounded), starting at [startDestination]; [onThemeRequest] tells for the current back
 * stack entry whether the screen is dark, which sets the status bar icons light or dark. The
 * screens' snackbars show in its SnackbarHost.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun ScreenHost(
    startDestination: String,
    route: String?,
    sheetDecoration: SheetDecoration?,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    scrimColor: Color,
    content: ScreenHostContent,
    onThemeRequest: (Any?) -> Boolean,
) {
    val navController = content.navigator
    val bottomSheetNavigator = navController.navigatorProvider.getNavigator(BottomSheetNavigator::class.java)
    // nps4: the sheet's state for the sheet destinations that read it (the NPS survey steps).
    CompositionLocalProvider(LocalNavController provides navController, app.ui.sheet.LocalSheetState provides app.ui.sheet.SheetStateAccess.sheetState(bottomSheetNavigator)) {
      // The snackbar host the screens' LocalSnackbarController reads.
      SnackbarHost {
        SheetNavHostLayout(
            route,
            startDestination,
            sheetDecoration ?: SheetDecoration { it() },
            navController,
            bottomSheetNavigator,
            MaterialTheme.shapes.large.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
            elevation,
            backgroundColor,
            contentColor,
            scrimColor,
            Modifier,
            Alignment.Center,
            content,
            defaultNavTransitions(),
        )
      }
    }
    content.CollectDestinations()
    val entry by navController.currentBackStackEntryAsState()
    val isDark = onThemeRequest(entry)
    val view = LocalView.current
    SideEffect {
        val window = (view.context.findActivity() as? Activity)?.window
        if (window != null) {
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !isDark
        }
    }
}
