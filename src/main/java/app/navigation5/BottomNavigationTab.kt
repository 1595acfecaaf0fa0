/*
 * Maps each bottom-bar tab to its label string and icon drawable, which the two composables below
 * draw as the parts of one bar item.
 */
package app.navigation5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.R
import app.navigation2.NavTab
import app.text.AutoSizeTextState

/**
 * The when has no else, so every NavTab needs a branch here and in icon.
 */
@get:StringRes
private val NavTab.label: Int
	get() = when (this) {
		NavTab.Home -> R.string.bottom_nav_home
		NavTab.ZenlaTo -> R.string.bottom_nav_workout_builder
		NavTab.History -> R.string.bottom_nav_history
		NavTab.MyPlan -> R.string.bottom_nav_my_plan
		NavTab.Settings -> R.string.bottom_nav_settings
	}

@get:DrawableRes
private val NavTab.icon: Int
	get() = when (this) {
		NavTab.Home -> R.drawable.ic_bottom_nav_home
		NavTab.ZenlaTo -> R.drawable.ic_bottom_nav_workout_builder
		NavTab.History -> R.drawable.ic_bottom_nav_history
		NavTab.MyPlan -> R.drawable.ic_bottom_nav_my_plan
		NavTab.Settings -> R.drawable.ic_bottom_nav_settings
	}

/** The tab's icon, tinted with the bar item's content colour (selected or not). */
@Composable
internal fun BottomNavigationIcon(tab: NavTab) {
	// contentDescription is null, so the icon itself gives screen readers no text.
	Icon(painterResource(tab.icon), contentDescription = null)
}

/** The tab's label on one line, at the font size the bar's labels share through [autoSizeTextState]. */
@Composable
internal fun BottomNavigationLabel(tab: NavTab, autoSizeTextState: AutoSizeTextState) {
	// Kept to one clipped line with no wrapping; the style comes from autoSizeTextState, and each
	// text layout result is passed back to its onTextLayout.
	Text(
		text = stringResource(tab.label),
		maxLines = 1,
		softWrap = false,
		overflow = TextOverflow.Clip,
		style = autoSizeTextState.textStyle,
		onTextLayout = autoSizeTextState::onTextLayout,
	)
}
