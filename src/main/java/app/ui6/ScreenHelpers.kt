/*
 * Wraps onboarding screens in shared layout, themes and state, and adds small coroutine, pointer
 * and text-drawing helpers used by those screens. A screen with ScreenData goes through
 * ConfiguredScreenContent or ScreenContent, which build an OnBoardingBackHandlerState from
 * rememberPageState, work out the top padding, and hand everything to OnBoardingScreenContent
 * inside ThemedContent. A destination-based screen instead goes through the second ScreenContent,
 * which keeps each destination's saved state apart by its screenKey. The coroutine helpers only
 * forward to launch, async, runBlocking and withContext, and the gesture helpers loop one gesture
 * at a time until their coroutine stops.
 */
package app.ui6

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.listitem.OnBoardingScreenContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.navigation.ThemedContent
import app.onboarding9.LocalOnBoardingColors as ThemeColorsLocal
import app.onboarding9.BadgeDefaults.ThemeTypographyLocal
import onboarding4.ScreenData
import onboarding6.screenKey
import onboarding7.OnboardingScreenDestination
import onboarding6.OnboardingViewModel
import androidx.compose.runtime.saveable.SaveableStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Composable sınıfları ve content layout'u için yardımcı fonksiyonlar.
 * OnBoardingScreenContent sarmalama, başlık, çizim ve coroutine yardımcı fonksiyonları.
 */
object ScreenHelpers {
    
    /**
     * Merkezi OnBoardingScreenContent wrapper'ı. Padding hesaplamasını tek bir yerde toplar.
     */
    @SuppressLint("ResourceType")
    @Composable
    fun ScreenContent(
        currentScreen: ScreenData,
        modifier: Modifier = Modifier,
        config: BaseOnBoardingBuilderScreenConfig = BaseOnBoardingBuilderScreenConfig(),
        backHandlerState: OnBoardingBackHandlerState = rememberPageState(),
        onAction: ((OnBoardingBackHandlerState) -> Any?)? = null,
        content: @Composable OnBoardingBackHandlerState.() -> Unit
    ) {
        // Context and density are read here because the padding below turns a pixel offset from
        // resources into dp.
        val context = LocalContext.current
        val density = LocalDensity.current
        // remember has no keys, so the padding is worked out once when this call first enters
        // composition; a later currentScreen or density does not recompute it.
        val topPadding = remember {
                val currentScreen = currentScreen.screen
                // Only screens whose inner screen has withProgress get the resource offset as top
                // padding; all others get 0 dp.
                if (currentScreen.withProgress) {
                with(density) {
                        // Sabit dimen kaynak kimliği
                        context.resources.getDimensionPixelOffset(2131166055).toDp()
                }
            } else 0.dp
        }

            // ThemedContent wraps the whole screen so the content is drawn under that theme.
            ThemedContent {
            OnBoardingScreenContent(
                owner = backHandlerState,
                screen = currentScreen,
                modifier = modifier,
                config = config,
                topPadding = topPadding,
                onAction = onAction
            ) {
                // content needs an OnBoardingBackHandlerState receiver, and here it takes that
                // from the scope of the surrounding lambda.
                content()
            }
        }
    }

    /**
     * One questionnaire step: the destination's screen (renderDestination) under a saved state of its
     * own, keyed by screenKey(), so OnboardingHost's removeState on back starts it fresh next time.
     * Nothing is drawn while there is no content yet.
     */
    @Composable
    fun ScreenContent(
        destination: OnboardingScreenDestination?,
        saveableStateHolder: SaveableStateHolder,
    ) {
        if (destination != null) {
            // The same key brings back the state saved earlier under it, so two destinations
            // giving the same screenKey would share one saved state.
            saveableStateHolder.SaveableStateProvider(destination.screenKey()) {
                renderDestination(destination)
            }
        }
    }

    /**
     * Config'i back handler durumundan üretip ScreenContent'i çağırır.
     */
    @Composable
    fun ConfiguredScreenContent(
        configBuilder: ((OnBoardingBackHandlerState) -> BaseOnBoardingBuilderScreenConfig?)?,
        currentScreen: ScreenData,
        modifier: Modifier = Modifier,
        onAction: ((OnBoardingBackHandlerState) -> Any?)? = null,
        content: @Composable OnBoardingBackHandlerState.() -> Unit
    ) {
        val backHandlerState = rememberPageState()
        // Keyed on backHandlerState, so configBuilder runs once per state object; a new
        // configBuilder lambda alone does not rerun it.
        val config = remember(backHandlerState) {
            // A null builder, or a builder that returns null, falls back to a default config.
            configBuilder?.invoke(backHandlerState) ?: BaseOnBoardingBuilderScreenConfig()
        }
        // modifier parametresi kullanılmaz; içerik her zaman varsayılan Modifier ile çizilir
        ScreenContent(currentScreen, Modifier, config, backHandlerState, onAction, content)
    }

    /**
     * Ortalanmış başlık ve isteğe bağlı alt başlık.
     */
    @Composable
    fun ScreenTitle(
        title: String,
        modifier: Modifier,
        subtitle: String?
    ) {
        // The column is at least 108 dp tall, whether or not a subtitle is shown.
        Column(
            modifier = modifier.heightIn(min = 108.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is centred across the full width and stops after three lines.
            AppText(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = ThemeTypographyLocal.current.h2
            )
            // With a null subtitle nothing is added, so the 8 dp gap only exists when a subtitle
            // does.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    color = ThemeColorsLocal.current.textGrayLight,
                    textAlign = TextAlign.Center,
                    style = ThemeTypographyLocal.current.body1
                )
            }
        }
    }

    /**
     * Builds the page state from the result of rememberAnalyticsManager and the Hilt
     * OnboardingViewModel; remember makes a new OnBoardingBackHandlerState only when either of
     * these changes.
     */
    @Composable
    fun rememberPageState(): OnBoardingBackHandlerState {
        val scope = rememberAnalyticsManager()
        val navigator: OnboardingViewModel = hiltViewModel()
        return remember(scope, navigator) { OnBoardingBackHandlerState(scope, navigator) }
    }

    /** The player's playback state as a flow: a new value each time the player publishes one. */
    fun stateFlow(player: app.playback.VideoPlayer): kotlinx.coroutines.flow.Flow<app.playback.PlaybackState> =
        androidx.compose.runtime.snapshotFlow { player.getPlaybackState() }

    /**
     * Starts block in scope right away with CoroutineStart.DEFAULT; EmptyCoroutineContext as
     * context means the scope's own context is used unchanged. A failure in block goes to the
     * scope's job like any launch.
     */
    fun launchJob(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return with(scope) { launch(context, start, block) }
    }

    /**
     * Like launchJob, but returns a Deferred<Unit>; await rethrows any failure of block, and the
     * failure also reaches the scope's job as a child failure.
     */
    fun asyncJob(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Deferred<Unit> {
        return with(scope) { async(context, CoroutineStart.DEFAULT, block) }
    }

    /**
     * Blocks the calling thread until block and all its children finish, then returns block's
     * result.
     */
    fun <T> runBlockingDefault(block: suspend CoroutineScope.() -> T): T {
        return runBlocking(context = EmptyCoroutineContext, block)
    }

    /**
     * If context has no dispatcher, runBlocking runs block on an event loop in the calling thread;
     * the call blocks until block and its children finish.
     */
    fun <T> runBlockingLoop(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T,
    ): T {
        return with(this) {
            runBlocking(context, block)
        }
    }

    /**
     * Suspends the caller, runs block with context added to the caller's context, and returns
     * block's result; cancelling the caller cancels block too.
     */
    suspend fun <T> withContextSuspend(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T {
        return withContext(context, block)
    }

    /**
     * Basılı bir işaretçi varsa, tüm işaretçiler bırakılana kadar olayları bekler.
     */
    suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
        // If no pointer is pressed in the current event, it returns at once without waiting.
        if (currentEvent.changes.any { it.pressed }) {
            do {
                // It waits on the Final pass, so handlers on the earlier passes see each event
                // first.
                val event = awaitPointerEvent(PointerEventPass.Final)
            } while (event.changes.any { it.pressed })
        }
    }

    /**
     * Coroutine aktif kaldıkça her hareket için block'u çalıştırır.
     */
    suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
        // The outer coroutine's context is kept here so the loop below can check whether that
        // coroutine is still active.
        val currentContext = coroutineContext
        awaitPointerEventScope {
            // The loop ends only when that coroutine stops, for example when the pointer input
            // block is cancelled.
            while (currentContext.isActive) {
                block()
                // Waiting until every pointer is up makes each new round of block start with a
                // fresh press, not in the middle of the last one.
                awaitAllPointersUp()
            }
        }
    }

    /**
     * Her paragrafı çizer ve canvas'ı paragraf yüksekliği kadar aşağı kaydırır.
     */
    fun drawChildren(
        paragraphs: List<Paragraph>,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        textDecoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: BlendMode
    ) {
        // Paragraphs are drawn top to bottom in list order, each one just below the one before it.
        paragraphs.forEach {
            it.paint(canvas, brush, alpha, shadow, textDecoration, drawStyle, blendMode)
            // The shifts add up and are not undone here: with paragraph heights 20 and 30 the
            // canvas ends 50 units lower than it began.
            canvas.translate(0f, it.height)
        }
    }
}
