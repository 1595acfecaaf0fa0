/*
 * Hosts two view-model-backed screens and a fade transition between arbitrary states. Each screen
 * entry gets a factory from the app component, creates its view model, collects its state into a
 * pure render function, and sends events, effects and back presses to the model. The crossfade
 * keeps every state that is still animating on screen, each in its own alpha layer, and trims back
 * to one state once the transition settles.
 */
package app.ui6

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lorlemex.CourseFinishViewModel
import app.lorlemex.CoursesFinishScreenArgs
import app.lorlemex.di.CourseFinishEntryPoint
import app.ui.state.CourseFinishState
import app.nordero.NordeRoArgs
import app.nordero.di.NordeRoEntryPoint
import app.di.AppComponent
import app.injection.rememberEntryPoint
import app.navigation.LocalNavController
import app.quiz3.NordeRoState
import quiz.finalscreen.NordeRoViewModel
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import app.ui.ReferenceCallback
import app.ui.snackbar.LocalSnackbarController
import tech.torravel.fitapps_arch.mvi.Event

abstract class ComposeScreenHost {
    companion object {
        @JvmStatic
        @Composable
        fun renderScreen(args: CoursesFinishScreenArgs) {
            val component = rememberEntryPoint(LocalContext.current, CourseFinishEntryPoint::class.java, false)
            // The component is cast to AppComponent and the factory is fetched once per
            // composition entry, so recompositions reuse the same factory.
            val graph = remember { (component as AppComponent).courseFinishFactoryProvider.get() }

            // The factory lambda only runs when no CourseFinishViewModel is already stored for
            // this owner, so args only take effect on first creation.
            val vm: CourseFinishViewModel = viewModel { graph.create(args) }
            val screenState = vm.state.collectAsState()
            val nav = LocalNavController.current
            val snackbar = LocalSnackbarController.current

            // Each effect from the view model is handled with the current navigation and snackbar
            // controllers.
            CollectEffects(vm) { effect -> effect.handle(nav, snackbar) }

            // The collected state value is read here, so every state emission recomposes the
            // content with the new state.
            renderContent(screenState.value, vm::handleEvent)
            OnboardingScreens.handleBackPress { vm.onBackPressed() }
        }

        @JvmStatic
        @Composable
        fun renderContent(
            state: CourseFinishState,
            onEvent: (Event) -> Unit,
            modifier: Modifier = Modifier
        ) {
            UiComponents.ClickableIcon(modifier.fillMaxSize(), false, state.courseFinishImage, false) {
                CourseFinishContent(state, onEvent)
            }
        }

        @JvmStatic
        @Composable
        fun <T> renderCrossfade(
            targetState: T,
            modifier: Modifier = Modifier,
            animationSpec: FiniteAnimationSpec<Float> = tween(),
            label: String = "Crossfade",
            content: @Composable (T) -> Unit
        ) {
            // updateTransition animates from the previous targetState to the new one, and the
            // default contentKey compares states by themselves.
            val transition = updateTransition(targetState, label)
            renderAnimatedItems(transition, modifier, animationSpec, itemContent = content)
        }

        @JvmStatic
        @Composable
        fun <T> renderAnimatedItems(
            transition: Transition<T>,
            modifier: Modifier,
            animationSpec: FiniteAnimationSpec<Float>,
            contentKey: (T) -> Any? = { it },
            itemContent: @Composable (T) -> Unit
        ) {
            val keyToItemState = remember {
                // Seeding the list with the current state makes the first frame draw it before any
                // change arrives.
                mutableStateListOf<T>().apply { add(transition.currentState) }
            }
            // Each entry is a composable lambda bound to one item, so drawing a state looks it up
            // here.
            val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }

            // Once the transition has settled, only the target state stays on screen
            if (transition.currentState == transition.targetState) {
                if (keyToItemState.size != 1 || keyToItemState[0] != transition.targetState) {
                    // Example: list [A, B] settled on B becomes [B]; clearing the map then forces
                    // the block below to rebuild the lambda for B alone.
                    keyToItemState.removeAll { it != transition.targetState }
                    contentMap.clear()
                }
            }

            if (!contentMap.containsKey(transition.targetState)) {
                // A state with the same key is replaced in place instead of being added
                val replacementIndex = keyToItemState.indexOfFirst {
                    contentKey(it) == contentKey(transition.targetState)
                }
                if (replacementIndex == -1) {
                    keyToItemState.add(transition.targetState)
                } else {
                    // Reusing the index keeps the item's slot and its key, so its composition is
                    // kept rather than re-created.
                    keyToItemState[replacementIndex] = transition.targetState
                }
                // The whole map is rebuilt so every listed item, including any replaced one, has a
                // lambda bound to its current value.
                contentMap.clear()
                for (index in 0 until keyToItemState.size) {
                    val item = keyToItemState[index]
                    contentMap[item] = {
                        val alpha by transition.animateFloat(transitionSpec = { animationSpec }) {
                            if (it == item) 1f else 0f
                        }
                        Box(Modifier.graphicsLayer(alpha = alpha)) {
                            itemContent(item)
                        }
                    }
                }
            }

            Box(modifier) {
                for (index in 0 until keyToItemState.size) {
                    val item = keyToItemState[index]
                    // Keying by contentKey keeps each item's composition state when others are
                    // added or removed before it.
                    key(contentKey(item)) {
                        contentMap[item]?.invoke()
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun renderStatefulScreen(args: NordeRoArgs) {
            val component = rememberEntryPoint(LocalContext.current, NordeRoEntryPoint::class.java, false)
            // Same lookup as the course finish screen, but through the NordeRo entry point and
            // factory.
            val graph = remember { (component as AppComponent).nordeRoFactoryProvider.get() }

            val vm: NordeRoViewModel = viewModel { graph.create(args) }
            val screenState = vm.state.collectAsState()
            val nav = LocalNavController.current

            // Keyed on Unit, trackAction runs once when this screen enters composition, not on
            // recomposition.
            LaunchedEffect(Unit) { vm.trackAction() }
            CollectEffects(vm) { effect -> effect.handle(nav) }
            OnboardingScreens.handleBackPress { vm.onBackPressed() }

            renderThemedCard(screenState.value, vm::handleEvent)
        }

        @JvmStatic
        @Composable
        fun renderThemedCard(
            state: NordeRoState,
            onEvent: (Event) -> Unit,
            modifier: Modifier = Modifier
        ) {
            val painter = painterResource(2131231124)
            // Fails fast when the theme supplies no ExtendedColors, since colors.textMain is
            // needed for the icon.
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The callback wrapper is rebuilt only when onEvent changes, so the icon sees a stable
            // reference across recompositions.
            val lambdaRef = remember(onEvent) { ReferenceCallback(onEvent) }
            val icon = QuestionUi.DefaultIcon(painter, colors.textMain, lambdaRef)

            UiComponents.ClickableIcon(modifier) {
                HeaderSection(icon, state, onEvent)
            }
        }

        @JvmStatic
        fun createJsonReader(json: ek.b_2, source: String): fk.P_2 =
            if (!json.a.o) fk.P_2(source) else fk.Q_2(source)
    }
}
