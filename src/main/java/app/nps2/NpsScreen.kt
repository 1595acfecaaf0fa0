/*
 * Hosts a multi-step NPS, rate-us or feedback flow whose screens live on a local back stack of
 * ScreenState entries, kept across recreation through ScreenState.saver. The starting screen comes
 * from the requested type, and a back press pops that local stack until one entry remains, then
 * pops the navigation route. A launched effect first aligns the feedback view model's params with
 * the screen type and the user's profile, then collects three flows: dismiss events pop the route,
 * navigation events push screens, and route changes go to ScreenStateCollector. The content
 * crossfades between screens inside a themed box whose shape, padding and height cap follow
 * CompositionFlags.
 */
package app.nps2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.LocalExtendedColors
import app.di.AppComponent
import app.entrypoints.FeedbackEntryPoint
import app.environment.FeedbackType
import core.Platform
import nps.feedback.FeedbackViewModel
import app.feedback2.FeedbackSource
import app.feedback2.FeedbackTrigger
import app.featureflags3.FeatureFlags.RateUsVariant
import app.marketing.ShowType
import app.navigation.LocalNavController
import app.nps.ui.NpsScreen as NpsScreenHolder
import app.nps.ui.NpsListScreen
import app.nps3.NpsUiFactory
import app.onboarding2.CompositionFlags
import app.review.ReviewPromptScreen
import app.theme.ExtendedColors
import app.ui6.ConsentSection
import app.ui6.npsScreen
import app.ui6.NpsFeedbackContent
import dagger.hilt.android.EntryPointAccessors
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable
fun NpsScreen(type: ScreenType, feedbackSource: FeedbackSource, feedbackTrigger: FeedbackTrigger, showType: ShowType, rateUsVariant: RateUsVariant) {
  val entryPoint = EntryPointAccessors.fromApplication(LocalContext.current, FeedbackEntryPoint::class.java)
  // The factory is built once per composition entry. The cast throws ClassCastException if the
  // entry point is not an AppComponent.
  val factory = remember {
    NpsUiFactory.createNpsUi((entryPoint as AppComponent).createDeviceInfoProvider())
  }
  val feedbackViewModel: FeedbackViewModel = viewModel(factory = factory)
  val npsViewModel: NpsViewModel = hiltViewModel()
  val navController = LocalNavController.current
  // Maps the requested type to the first screen. For example, NPS starts on NpsDismissed, RATE_US
  // on NpsSubmitted, and FEEDBACK on a Feedback state with canBack false.
  val initialScreen = when (type) {
      ScreenType.NPS -> {
        NpsDismissed
      }
      ScreenType.RATE_US -> {
          if (rateUsVariant != RateUsVariant.OFF) {
            NpsSubmitted
          } else {
              // Rate-us with the variant OFF is rejected before any state is created, so the
              // composable fails instead of showing an empty flow.
              throw IllegalStateException("Cannot show rateUs if feature flag is OFF")
          }
      }
      ScreenType.FEEDBACK -> {
        ScreenState.Feedback()
      }
    }
  // The initial list is used only when nothing was restored, so after recreation the user returns
  // to the screen they had reached.
  val backStack = rememberSaveable(saver = ScreenState.saver) { mutableStateListOf(initialScreen) }
  // Reading last() is valid because the stack starts with one entry, the back handler removes
  // entries only while more than one remains, and the other paths only add.
  val currentScreen = remember { derivedStateOf { backStack.last() } }
  BackHandler(enabled = true) {
    if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) else navController.popBackStack()
  }
  // Keyed on Unit, this runs once per entry into composition. The child coroutines share its scope
  // and are cancelled when the screen leaves.
  LaunchedEffect(Unit) {
    // Any type other than NPS, FEEDBACK included, maps to RATE_US.
    val feedbackType = if (type == ScreenType.NPS) FeedbackType.NPS else FeedbackType.RATE_US
    // Params are replaced only on a real change, so no update is sent for an unchanged value.
    if (feedbackType != feedbackViewModel.params.type) {
      feedbackViewModel.updateParams(feedbackViewModel.params.copy(type = feedbackType))
    }
    // This suspends until the profile emits a non-null user. The later param updates and all three
    // collectors wait for it.
    val user = npsViewModel.getUserInteractor.getUserProfile().filterNotNull().first()
    val userId = user.id
    if (userId != feedbackViewModel.params.userId) {
      feedbackViewModel.updateParams(feedbackViewModel.params.copy(userId = userId))
    }
    val userPlatform = user.platform
    if (userPlatform != null) {
      val key = userPlatform.key
      // Unknown keys fall back to the first platform.
      val platform = Platform.values().firstOrNull { it.key == key } ?: Platform.values()[0]
      if (platform != feedbackViewModel.params.platform) {
        feedbackViewModel.updateParams(feedbackViewModel.params.copy(platform = platform))
      }
    }
    // When true, repeated emissions would be skipped.
    val skipRepeats = false
    launch(EmptyCoroutineContext) {
      val events = if (skipRepeats) npsViewModel.dismissFlow.distinctUntilChanged() else npsViewModel.dismissFlow
      events.collect { navController.popBackStack() }
    }
    launch(EmptyCoroutineContext) {
      val screens = if (skipRepeats) npsViewModel.navigationFlow.distinctUntilChanged() else npsViewModel.navigationFlow
      // Each emission pushes a new screen, which derivedStateOf turns into the visible one.
      screens.collect { screen -> backStack.add(screen) }
    }
    launch(EmptyCoroutineContext) {
      val entries = if (skipRepeats) navController.currentBackStackEntryFlow.distinctUntilChanged() else navController.currentBackStackEntryFlow
      // The collector receives the initial screen so it can tell whether the flow has moved past
      // it when the route changes.
      entries.collect(ScreenStateCollector(initialScreen, npsViewModel, feedbackViewModel, currentScreen))
    }
  }
  val insetsModifier = Modifier.navigationBarsPadding()
  MaterialTheme.colors
  // Throws if no ExtendedColors are provided through LocalExtendedColors.
  val extendedColors = LocalExtendedColors.current as? ExtendedColors
    ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
  // With the flag on, all corners are rounded, the bottom padding is 40dp and the height is capped
  // at 700dp. With it off, only the top corners are rounded, the padding is 24dp and there is no
  // cap.
  val shape = if (CompositionFlags.isFlagEnabled()) RoundedCornerShape(10.dp) else RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
  val height = if (CompositionFlags.isFlagEnabled()) 40.dp else 24.dp
  // The background is applied before the padding, so the padded strip is drawn in the background
  // colour too.
  val paddedModifier = insetsModifier.background(extendedColors.background, shape).padding(bottom = height)
  val boxModifier = if (CompositionFlags.isFlagEnabled()) paddedModifier.heightIn(max = 700.dp) else paddedModifier
  Box(modifier = boxModifier) {
    if (CompositionFlags.isFlagEnabled()) {
      val state = currentScreen.value
      // Only these three states get a close icon. Tapping it pops the whole route rather than the
      // local stack.
      if (state == Loading || state == NpsSubmitted || state == NpsDismissed) {
        val iconPainter = painterResource(2131231124)
        MaterialTheme.colors
        val iconColors = LocalExtendedColors.current as? ExtendedColors
          ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Icon(iconPainter, null, Modifier.clickable { navController.popBackStack() }.padding(20.dp).align(Alignment.TopEnd), iconColors.iconTint)
      }
    }
    Crossfade(targetState = currentScreen.value, label = "") { screen ->
      when (screen) {
        Loading -> {
          NpsFeedbackContent(feedbackViewModel, npsViewModel)
        }
        is ScreenState.Feedback -> {
          // canBack is taken from the state itself, so a Feedback screen pushed by the view model
          // can allow going back, while the initial one defaults to false.
          ConsentSection(feedbackViewModel, npsViewModel, feedbackSource, feedbackTrigger, screen.canBack)
        }
        NpsDismissed -> {
          npsScreen(feedbackViewModel, npsViewModel)
        }
        is NpsSubmitted -> {
          ReviewPromptScreen(npsViewModel, showType, rateUsVariant)
        }
        NpsClosed -> {
          NpsScreenHolder.showNpsScreen(feedbackViewModel, npsViewModel)
        }
        NpsRetry -> {
          NpsListScreen.showNpsList(feedbackViewModel, npsViewModel)
        }
      }
    }
  }
}
