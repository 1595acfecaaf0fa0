/*
 * Sets up the app's navigation host, its theme, a settings option screen and a check for scroll
 * constraints. NavHost creates a modal bottom sheet state, wraps it in a BottomSheetNavigator and
 * builds a nav controller around that navigator. It then publishes the controller and sheet state
 * through composition locals and passes all the styling on to SheetNavHostLayout. ThemedContent
 * supplies fixed colors, typography, a default content color and a default text style.
 * SettingOptionRoute reads the nav controller from LocalNavController, so it only works below a
 * NavHost.
 */
package app.ui.navigation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.rememberNavController
import app.navigation.LocalNavController
import app.navigation.NavTransitions
import app.settings.SettingOption
import app.ui.common.SettingOptionContent
import app.ui.common.SettingsScaffold
import app.ui.common.ValueChangedEffect
import app.ui.common.defaultNavTransitions
import app.ui.common.rememberValueState
import app.ui.common.screenHeader
import app.ui.sheet.LocalSheetState
import app.ui.sheet.SheetNavHostLayout
import app.ui.strings.ResourceString
import app.ui.style.SheetDecoration
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

/**
 * The default sheetShape takes the theme's large shape and sets its bottom corners to zero, so
 * only the top corners are rounded. The default sheetContentColor is derived from
 * sheetBackgroundColor through contentColorFor, so changing the background also changes the
 * default text color.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun NavHost(
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    route: String? = null,
    transitions: NavTransitions = defaultNavTransitions(),
    sheetShape: Shape = MaterialTheme.shapes.large.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)),
    sheetBackgroundColor: Color,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    sheetElevation: Dp,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    sheetDecoration: SheetDecoration,
    builder: NavGraphBuilder.() -> Unit,
) {
    // With skipHalfExpanded set to true, the sheet moves between Hidden and Expanded and does not
    // stop halfway; it starts Hidden, so no sheet shows at first.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Keying remember on sheetState means a new navigator is built only when the sheet state
    // object changes, so both stay paired across recompositions.
    val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
    // The nav controller is created with the sheet navigator, so destinations that the builder
    // places in a bottom sheet are shown through sheetState.
    val navController = rememberNavController(bottomSheetNavigator)
    // Both values are provided around the layout, so every destination can read the controller and
    // sheet state without taking them as parameters.
    CompositionLocalProvider(
        LocalNavController provides navController,
        LocalSheetState provides sheetState,
    ) {
        // The arguments are positional, so their order must match the parameter order of
        // SheetNavHostLayout exactly.
        SheetNavHostLayout(
            route,
            startDestination,
            sheetDecoration,
            navController,
            bottomSheetNavigator,
            sheetShape,
            sheetElevation,
            sheetBackgroundColor,
            sheetContentColor,
            scrimColor,
            modifier,
            contentAlignment,
            builder,
            transitions,
        )
    }
}

@Composable
fun ThemedContent(content: @Composable () -> Unit) {
    // remember with no keys builds the palette once and keeps the same instance across
    // recompositions; the positional colors fill the AppColors constructor parameters in order.
    val colors = remember {
        AppColors(
            Color(0xFFFCC419),
            Color(0xFFFF535B),
            Color(0xFF1FB96B),
            Color(0xFF212121),
            Color(0xFF434343),
            Color(0xFFFCC419),
            Color(0xFF2C2C2C),
            Color(0xFFFFFFFF),
            Color(0xFFFFFFFF),
            Color(0xFF212121),
            Color(0xFF7A7A7A),
            Color(0xFFCCCCCC),
            Color(0xFF000000),
        )
    }
    // The family has three faces, one with no weight given and two at Medium and Bold, so text
    // styles resolve to the closest matching face. The TextStyles after the family map to
    // AppTypography parameters by position.
    val typography = remember {
        AppTypography(
            FontFamily(
                Font(2131296260),
                Font(2131296258, FontWeight.Medium),
                Font(2131296257, FontWeight.Bold),
            ),
            TextStyle(fontSize = 56.sp, fontWeight = FontWeight.Bold, lineHeight = 60.sp),
            TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.4.sp, lineHeight = 36.sp),
            TextStyle(fontSize = 26.sp, fontWeight = FontWeight.Bold, lineHeight = 32.sp),
            TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp),
            TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp),
            TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp),
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp),
            TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp),
            TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp),
            TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp),
            TextStyle(fontSize = 8.sp, fontWeight = FontWeight.Normal, lineHeight = 12.sp),
            TextStyle(fontSize = 64.sp, fontWeight = FontWeight.Bold, lineHeight = 72.sp),
        )
    }
    // Besides the app colors and type, plain content color is set to textMainWhite, so text and
    // icons without an explicit color use it.
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides typography,
        LocalContentColor provides colors.textMainWhite,
    ) {
        // body1 becomes the default text style for the content, so text with no explicit style
        // uses it.
        ProvideTextStyle(value = typography.body1, content = content)
    }
}

@Composable
fun SettingOptionScreen(
    value: SettingOption,
    onValueChange: (SettingOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    // valueState is a local state seeded from the incoming value, so the screen can track a
    // selection apart from the caller's value.
    val valueState = rememberValueState(value)
    // This passes true once the local selection no longer equals the value the screen was opened
    // with.
    ValueChangedEffect(valueState.value != value)
    SettingsScaffold(
        modifier = modifier,
        header = screenHeader(ResourceString(2131887488)),
    ) {
        // The content receives the original value, the change callback and the local state
        // together.
        SettingOptionContent(value, onValueChange, valueState)
    }
}

@Composable
fun SettingOptionRoute(value: SettingOption) {
    val navController = LocalNavController.current
    // The lambda ignores the option it receives and pops the back stack, so selecting an option
    // returns to the previous destination.
    SettingOptionScreen(value, { navController.popBackStack() })
}

// Scrollable containers cannot be measured with an unbounded main-axis size.
fun checkScrollConstraints(constraints: Constraints, orientation: Orientation) {
    // Only the main axis is checked: a vertical container tests maxHeight, and any other
    // orientation tests maxWidth.
    if (orientation == Orientation.Vertical) {
        // Int.MAX_VALUE is how Constraints marks an unbounded size. For example, maxHeight =
        // Int.MAX_VALUE with Vertical orientation throws, while a bounded maxHeight of 800 passes
        // even if maxWidth is unbounded.
        if (constraints.maxHeight == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        // For Horizontal orientation with maxWidth = Int.MAX_VALUE, this throws whatever maxHeight
        // is.
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}
