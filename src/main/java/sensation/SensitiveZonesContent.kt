package sensation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.SensitiveZonesScreenConfig
import app.ui.bodypart.SensationType
import app.ui.bodypart.ZoneSelectionScreen
import common.DurationScreens
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import onboarding.ui.UiStateAction as SensationStepAction
import onboarding4.OnBoardingUser
import onboarding4.PainArea
import onboarding4.ScreenData

/**
 * The SENSITIVE_ZONES step's content (onboarding3.OnboardingScreenLambda kind 1, moved out so that
 * the renderer app.ui6.SensitiveZonesScreenContent can call it directly): the zones page, then,
 * through the continue button, the duration page; back returns to the zones page.
 */
@Composable
fun SensitiveZonesContent(source: ScreenData, scope: OnBoardingBackHandlerState) {
                val userState = scope.onBoardingViewModel.profileFlow.collectAsState()
                // The cast throws ClassCastException if this screen is configured with any other
                // config type; the same holds for the casts in the other branches.
                val config = source.requireScreenConfig<SensitiveZonesScreenConfig>()
                val selectedTypeState = rememberStepState(SensationType.Sensitive)
                // Back is intercepted only on the Duration step; on the Sensitive step it goes to
                // the next enabled handler.
                BackHandler(selectedTypeState.value == SensationType.Duration, SensationStepAction(2, selectedTypeState)::invoke)
                // Next is only enabled on the first step, once pain areas are set and do not include NONE.
                val isNextEnabled = selectedTypeState.value == SensationType.Sensitive &&
                    userState.value.sensitiveZones?.contains(PainArea.NONE) == false
                // If painAreas is null, the safe call yields null, which is not equal to false, so
                // Next stays disabled until areas are picked.
                scope.NextButton(isNextEnabled, SensationStepAction(3, selectedTypeState))
                AnimatedContent(
                    selectedTypeState.value,
                    content = { screen -> OnboardingContent(screen as SensationType, userState, scope, config) },
                )
}

/** The step page shown first: the zones page (a MutableState<Any?>, as SensationStepAction sets it). */
@Composable
private fun rememberStepState(initial: SensationType): MutableState<Any?> =
    rememberSaveable { mutableStateOf<Any?>(initial) }

/**
 * One page of the step (app.onboarding4.OnboardingLambda order 3): the zones page or the duration
 * page, each re-enabling continue as its answer changes.
 */
@Composable
private fun OnboardingContent(
    screen: SensationType,
    userState: State<OnBoardingUser>,
    scope: OnBoardingBackHandlerState,
    config: SensitiveZonesScreenConfig,
) {
    val viewModel = scope.onBoardingViewModel
    when (screen) {
        SensationType.Sensitive -> {
            val selectedZones = userState.value.sensitiveZones
            LaunchedEffect(selectedZones, SensitiveZonesEffect(scope, userState))
            // A null selection falls back to an empty set so the screen always gets zones.
            val zones = userState.value.sensitiveZones ?: persistentSetOf()
            ZoneSelectionScreen(
                zones,
                viewModel::onSensitiveZonesClicked,
                userState.value.availableSensitiveZones(),
                config,
                Modifier,
            )
        }
        SensationType.Duration -> {
            // The effect below keys on the chosen duration.
            val duration = userState.value.sensitiveZonesDuration
            LaunchedEffect(duration, SensitiveZonesDurationEffect(scope, userState))
            val zones: Set<PainArea>? = userState.value.sensitiveZones
            // This screen must not be reached before at least one zone is chosen.
            // Null or an empty set throws.
            if (zones == null || zones.size == 0) {
                throw IllegalStateException("sensitiveZones must not be empty")
            }
            val size = zones.size
            // Title for several zones, or one naming the single selected zone.
            var titleRes = 2131887622
            // A single zone outside BACK, KNEES and SHOULDERS keeps the multi-zone
            // title.
            if (size <= 1) {
                if (zones.first() == PainArea.BACK) {
                    titleRes = 2131887620
                } else if (zones.first() == PainArea.KNEES) {
                    titleRes = 2131887621
                } else if (zones.first() == PainArea.SHOULDERS) {
                    titleRes = 2131887623
                }
            }
            DurationScreens.SensitiveZonesDurationScreen(
                stringResource(titleRes),
                userState.value.sensitiveZonesDuration,
                viewModel::onSensitiveZonesDurationClicked,
                Modifier,
            )
        }
    }
}

/** Continue is enabled once at least one zone is picked; null and empty both disable it. */
fun SensitiveZonesEffect(
    scope: OnBoardingBackHandlerState,
    userState: State<OnBoardingUser>,
): suspend CoroutineScope.() -> Unit = {
    scope.setState(!userState.value.sensitiveZones.isNullOrEmpty())
}

/** Continue is enabled once a duration is picked. */
fun SensitiveZonesDurationEffect(
    scope: OnBoardingBackHandlerState,
    userState: State<OnBoardingUser>,
): suspend CoroutineScope.() -> Unit = {
    scope.setState(userState.value.sensitiveZonesDuration != null)
}
