/*
 * Declares an abstract contract for a text field that takes input filters, focus and checked
 * flags, clearing and a transformation method, and keeps static helpers in its companion. The main
 * path is EventScreen. It builds a SocialViewModel from the dependency graph and hands it the
 * launcher's networks once. It then sends the view model's effects to the launcher and renders its
 * state through ModalContainer into a SocialSheet. SocialButton and socialNetworkTitle map each
 * SocialNetwork to an icon and a title, and AnimatedHorizontalContent fixes a pager to horizontal
 * orientation.
 */
package app.ui6

import Ah.SocialScreenState
import Al.NavigationLocals
import F9.TextSource
import F9.TextValue
import K9.TextStyles
import Nh.ScreenParams
import app.theme.ExtendedThemeLocals
import app.theme.ExtendedColors
import android.text.InputFilter
import android.text.method.TransformationMethod
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.transport.SocialNetwork
import java.util.ArrayList
import app.di.AppComponent
import tech.torravel.fitapps_arch.mvi.Event
import app.countdown.EntryPoints
import ub.ScreenEntryPoint
import share.SocialSheet
import share.SocialViewModel

abstract class FilteredTextField {

    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun isFocused(): Boolean; abstract fun setFocused(f: Boolean); abstract fun setChecked(c: Boolean)
    abstract fun clearInput(); abstract fun applyTransformation(method: TransformationMethod): TransformationMethod

    companion object {

        // Returns the item alone, or gathers the values into an ArrayList
        @JvmStatic
        fun appendToList(list: Any?, item: Any?): Any? {
            // The result is either one element or an ArrayList. appendToList(null, a) gives a,
            // appendToList(a, b) gives a new [a, b], and appendToList([a, b], c) adds c to that
            // same list and returns it.
            if (list == null) return item
            // Only an ArrayList is extended in place, so the caller's list object is changed. Any
            // other non-null value, even another List type, becomes the first element of a fresh
            // two-element list.
            if (list is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                val u = list as ArrayList<Any?>
                u.add(item); return u
            }
            return arrayListOf(list, item)
        }

        /**
         * The entry point must be an AppComponent or the cast throws. The factory is fetched once
         * per composition, and viewModel only runs the initializer when no SocialViewModel is
         * stored yet for the current owner, so params matter only on first creation.
         */
        @JvmStatic
        @Composable
        fun EventScreen(params: ScreenParams) {
            val entryPoint = EntryPoints.entryPoint(LocalContext.current, ScreenEntryPoint::class.java, false)
            val factory = remember { (entryPoint as AppComponent).screenViewModelFactory.get() }
            val viewModel: SocialViewModel = viewModel { factory.create(params) }
            val navController = NavigationLocals.LocalNavController.current
            val launcher = SocialLaunchers.rememberSocialLauncher()
            val context = LocalContext.current
            val state by viewModel.state.collectAsState()
            // The network list is read once and remembered. LaunchedEffect(true) passes it with
            // the launcher to the view model once each time this screen enters composition, not on
            // recomposition.
            val networks = remember { launcher.networks() }
            LaunchedEffect(true) {
                viewModel.onNetworksAvailable(networks, launcher)
            }
            // Every effect the view model emits goes to the launcher, together with the navigation
            // controller and context taken from this composition.
            EffectCollector.CollectEffects(viewModel) { effect ->
                launcher.handle(effect, navController, context)
            }
            // UI events return through handleEvent, which closes the loop from state to UI to
            // event to view model.
            ModalContainer(state, viewModel::handleEvent)
        }

        /**
         * The sheet starts Hidden, and its state and coroutine scope survive recomposition.
         * ScreenContainer uses state.visible to decide whether SocialSheet is shown, and
         * SocialSheet receives the scope alongside the sheet state.
         */
        @OptIn(ExperimentalMaterialApi::class)
        @JvmStatic
        @Composable
        fun ModalContainer(state: SocialScreenState, onEvent: (Event) -> Unit) {
            val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            val scope = rememberCoroutineScope()
            ScreenLayouts.ScreenContainer(visible = state.visible) {
                SocialSheet(sheetState, state, onEvent, scope)
            }
        }

        /**
         * Forwards every argument to PagerLayout.PagerContent, with orientation fixed to
         * Horizontal and page alignment fixed to CenterHorizontally. The default fling behaviour
         * and nested-scroll connection are both built from the given PagerState.
         */
        @JvmStatic
        @Composable
        fun AnimatedHorizontalContent(
            state: PagerState,
            modifier: Modifier = Modifier,
            contentPadding: PaddingValues = PaddingValues(0.dp),
            pageSize: PageSize = PageSize.Fill,
            beyondBoundsPageCount: Int = 0,
            pageSpacing: Dp = 0.dp,
            verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
            flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
            userScrollEnabled: Boolean = true,
            reverseLayout: Boolean = false,
            key: ((index: Int) -> Any)? = null,
            pageNestedScrollConnection: NestedScrollConnection =
                PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
            snapPosition: SnapPosition = SnapPosition.Start,
            pageContent: @Composable PagerScope.(page: Int) -> Unit,
        ) {
            PagerLayout.PagerContent(
                modifier,
                state,
                contentPadding,
                reverseLayout,
                Orientation.Horizontal,
                flingBehavior,
                userScrollEnabled,
                beyondBoundsPageCount,
                pageSpacing,
                pageSize,
                pageNestedScrollConnection,
                key,
                Alignment.CenterHorizontally,
                verticalAlignment,
                snapPosition,
                pageContent,
            )
        }

        @JvmStatic
        @Composable
        fun SocialButton(network: SocialNetwork, onClick: (SocialNetwork) -> Unit, modifier: Modifier = Modifier) {
            // Each network maps to its own drawable id. The when has no else branch, so a new
            // SocialNetwork value will not compile until it is mapped here.
            val iconRes = when (network) {
                SocialNetwork.FACEBOOK -> 2131231146
                SocialNetwork.INSTAGRAM -> 2131231172
            }
            // The whole full-width row is the click target, and padding comes after clickable, so
            // the 16 dp inset lies inside the touch area.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onClick(network) })
                    .padding(16.dp)
            ) {
                val painter = painterResource(iconRes)
                MaterialTheme.colors
                // Icon tint comes from the extended colors CompositionLocal. If the provided value
                // is not ExtendedColors, the composable throws IllegalStateException instead of
                // drawing.
                val iconColors = ExtendedThemeLocals.LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                Icon(painter = painter, contentDescription = null, tint = iconColors.iconTint)
                // The TextSource from socialNetworkTitle is resolved into the text shown in this
                // row.
                val title = socialNetworkTitle(network).resolve()
                val style = TextStyles.themed(MaterialTheme.typography.body2)
                MaterialTheme.colors
                // The text color goes through the same lookup and the same failure check as the
                // icon tint.
                val textColors = ExtendedThemeLocals.LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The title sits 32 dp after the icon and uses body2 passed through
                // TextStyles.themed.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 32.dp),
                    color = textColors.textColor,
                    style = style,
                )
            }
        }

        @JvmStatic
        fun socialNetworkTitle(network: SocialNetwork): TextSource {
            // Picks the string resource for each network, then passes it with TextValue.Companion
            // to D3_2.e, whose result is returned as the TextSource.
            val titleRes = when (network) {
                SocialNetwork.FACEBOOK -> 2131887701
                SocialNetwork.INSTAGRAM -> 2131887702
            }
            return com.google.android.gms.internal.measurement.D3_2.e(TextValue.Companion, titleRes)
        }
    }
}
