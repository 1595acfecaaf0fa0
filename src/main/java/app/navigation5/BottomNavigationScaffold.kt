/*
 * Builds the tabbed main area. ObmeTiaContent reads the tab config from the activity-scoped
 * LaunchScreenViewModel and animates a scaffold into view once that config exists. The scaffold
 * shows the current tab above a bottom bar, and clicks on the bar go to the nav controller. A
 * sheet covers the content while the config is missing, during a deeplink launch that awaits its
 * next screen, or while a tab's content sets the shared loading flag. BottomNavigationScaffold
 * keys each tab's saveable state by tab, so a tab keeps that state while it is off screen.
 */
package app.navigation5

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dialog.YogaColors
import app.navigation.compose.LocalNavController
import app.navigation2.NavTab
import app.text.rememberAutoSizeTextState
import app.theme.extended
import app.ui6.Sheet
import app.ui6.SheetStyle
import app.ui6.bottomBarShadow
import app.ui6.findActivity

@Composable
fun ObmeTiaContent(currentScreen: NavTab)
{
	val context = LocalContext.current
	// The view model below is scoped to the activity rather than to the nav entry, so composables
	// that ask the same activity get the same LaunchScreenViewModel.
	val activity = remember { context.findActivity() as ComponentActivity }

	val componentLoadingUIViewModel: LaunchScreenViewModel = hiltViewModel(activity)
	val componentLoadingUIState by componentLoadingUIViewModel.state.collectAsState()

	val navController = LocalNavController.current

	// This flag lives outside AnimatedVisibility, so it survives while the scaffold is hidden. The
	// tabs write it through BottomNavigationItems, and the Sheet below reads it.
	val loadingAnimatedVisibilityState = remember { mutableStateOf(false) }

	AnimatedVisibility(
		visible = componentLoadingUIState.bottomNavigationTabConfig != null,
		modifier = Modifier.fillMaxSize(),
	)
	{
		// Created inside the animated block, so it starts again from false each time the scaffold
		// re-enters composition.
		val navigationState = remember { mutableStateOf(false) }
		// orEmpty covers the exit animation, where the content is still composed after the config
		// has become null, so the bar has no tabs then.
		BottomNavigationScaffold(
			tabs = componentLoadingUIState.bottomNavigationTabConfig?.tabs.orEmpty().map { BottomNavigationElement(it) },
			currentScreen = currentScreen,
			onNavigationUpdated = { navController.onNavigateToTabClick(tab = it) },
		)
		{ screen ->
			BottomNavigationItems(navigationState, loadingAnimatedVisibilityState)(this, screen)
		}
	}

	// For example, with a config present, a deeplink launch and awaitNextScreen true, the sheet
	// covers the tabs. With a config and no deeplink, the sheet shows only while the loading flag
	// is true.
	val isBottomNavigationSheetVisible = componentLoadingUIState.bottomNavigationTabConfig == null ||
		(componentLoadingUIState.isLaunchFromDeeplink &&
			componentLoadingUIState.awaitNextScreen)

	Sheet(
		loadingAnimatedVisibilityState.value || isBottomNavigationSheetVisible,
		style = SheetStyle.Default,
	)
}

/**
 * The content lambda gets the tab it should draw. During a transition AnimatedContent composes
 * both the old and the new tab, so that tab can differ from currentScreen.
 */
@Composable
internal fun BottomNavigationScaffold(
	tabs: List<BottomNavigationElement>,
	currentScreen: NavTab,
	onNavigationUpdated: (NavTab) -> Unit,
	modifier: Modifier = Modifier,
	content: @Composable AnimatedContentScope.(NavTab) -> Unit
) {
	// Each tab's rememberSaveable state is stored under its NavTab key and restored when
	// AnimatedContent shows that tab again.
	val saveableStateHolder = rememberSaveableStateHolder()
	Box {
		Column(modifier = Modifier.fillMaxSize()) {
			// weight(1f) gives the content all the height left over after the bar.
			Box(modifier = Modifier.weight(1f)) {
				AnimatedContent(targetState = currentScreen, label = "") { screen ->
					saveableStateHolder.SaveableStateProvider(screen) { content(screen) }
				}
			}
			val extendedColors = MaterialTheme.colors.extended<YogaColors>()
			// The background comes before navigationBarsPadding, so it also paints the system
			// navigation-bar inset, and the 56 dp height applies to the area above that inset.
			Row(
				modifier = Modifier
					.background(extendedColors.backgroundPrimary, RectangleShape)
					.navigationBarsPadding()
					.height(56.dp)
					.fillMaxWidth()
					.bottomBarShadow()
					.selectableGroup(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				val textStyle = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
				// One auto-size state is created per bar and passed to every label.
				val autoSizeTextState = rememberAutoSizeTextState(textStyle, 10.sp)
				for (tab in tabs) {
					val currentScreenEnum = tab.type
					// Only visible tabs are drawn, and each takes weight(1f), so the drawn items
					// share the bar's width equally.
					if (tab.isVisible) {
						val selectedColors = MaterialTheme.colors.extended<YogaColors>()
						val unselectedColors = MaterialTheme.colors.extended<YogaColors>()
						// The arguments are positional: selected, onClick, icon, modifier,
						// enabled, label, alwaysShowLabel, interactionSource, then the selected
						// and unselected content colors.
						BottomNavigationItem(
							currentScreen == currentScreenEnum,
							remember(onNavigationUpdated, currentScreenEnum) { { onNavigationUpdated(currentScreenEnum) } },
							{ BottomNavigationIcon(currentScreenEnum) },
							Modifier.weight(1f),
							true,
							{ BottomNavigationLabel(currentScreenEnum, autoSizeTextState) },
							true,
							null,
							selectedColors.textBlack,
							unselectedColors.textSecondary
						)
					}
				}
			}
		}
	}
}
