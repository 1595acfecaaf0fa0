/*
 * Shows the onboarding funnel page in a Compose WebView and connects it to the app. The page calls
 * back through a JavaScript interface object whose callbacks track analytics, mark the funnel
 * finished, tint the system bars, forward back presses and report errors. Load errors from the web
 * view state go to the same error callback through a separate collection job. A back-press handler
 * steps back through page history, swallows presses once the funnel is finished, and otherwise
 * lets the press through. wellfunnelScreen takes the URL from the screen config and passes the
 * onboarding view model's handlers into wellfunnelContent.
 */
package com.bralerio.onboarding.ui.wellfunnel

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.onboarding6.ScreenConfig
import app.onboarding6.WellfunnelScreenConfig
import common.DebugTrigger
import app.ui6.SystemBarColors
import app.ui6.rememberAnalyticsManager
import app.ui.components.rememberMutableState
import app.onboarding8.LocalOnboardingViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import onboarding6.OnboardingViewModel
import onboarding4.ScreenData
import app.theme.LocalAppColors
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

/**
 * Registers a BackPressConfirmation that is tied to the current lifecycle owner and removes it
 * when leaving composition.
 */
@Composable
fun handleBackPress(confirmCheck: suspend () -> Boolean) {
    val scope = rememberCoroutineScope()
    // Fails with this message when composed with no dispatcher owner provided.
    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) { "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner" }.onBackPressedDispatcher
    // Built once, so the first confirmCheck lambda is kept. It stays correct only because that
    // lambda reads remembered state objects.
    val capturedState = remember {
        BackPressConfirmation(scope, confirmCheck, backDispatcher)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // When the owner or dispatcher changes, the callback is removed and added again. The
    // lifecycle-aware addCallback lets it act only while the owner is at least started.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, capturedState)
        onDispose {
            capturedState.remove()
        }
    }
}

@Composable
fun wellfunnelContent(
    url: String,
    onFunnelLoaded: () -> Unit,
    onOnboardingFinished: (String) -> Unit,
    onError: (WellfunnelError) -> Unit,
    modifier: Modifier = Modifier
) {
    val analyticsManager = rememberAnalyticsManager()
    // Starts as the given url; the hidden URL editor replaces it on Done, and the new value is
    // what is passed to the web view state.
    val urlState = rememberMutableState(url)
    val webViewState = rememberWebViewState(urlState.value)
    val webView = rememberMutableState<android.webkit.WebView?>(null)
    val statusBarColor = rememberMutableState<Color?>(null)
    val isLaidOut = rememberMutableState(false)

    // System bar colors follow the color reported by the page once the content is laid out
    if (isLaidOut.value) {
        val color = statusBarColor.value
        if (color != null) {
            // The third argument is true for light colors: white (luminance 1.0) gives true and
            // black (0.0) gives false.
            SystemBarColors(color, color, !(color.luminance() < 0.5f))
        }
    }

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The remembered interface object and the once-launched error job read onError through this
    // state, so they call the latest onError rather than the first.
    val currentOnError = rememberUpdatedState(onError)
    val isFinished = rememberMutableState(false)

    // Created once, so onOnboardingFinished and onFunnelLoaded are the values from the first
    // composition.
    val wji =
        remember {
            WellfunnelJsInterface(
                AnalyticsEventHandler(analyticsManager = analyticsManager),
                {
                    // Set before the finished handler runs, so any later back press is swallowed
                    // by the check below.
                    isFinished.value = true
                    onOnboardingFinished(it)
                },
                { color ->
                    statusBarColor.value = color
                    onFunnelLoaded()
                },
                {
                    // A back request from the page goes through the dispatcher, so it passes
                    // through the same history and finish logic as a hardware back press.
                    backDispatcher?.onBackPressed()
                },
                {
                    currentOnError.value(WellfunnelError.Web(it))
                }
            )
        }

    // Hidden trigger that shows the URL editor above the page
    val showUrlEditor = rememberMutableState(false)
    DebugTrigger {
        showUrlEditor.value = !showUrlEditor.value
    }

    // Runs once per composition lifetime and compares against the initial url, not urlState. The
    // toList copy gives distinctUntilChanged separate lists to compare by content.
    LaunchedEffect(Unit) {
        WebErrorCollectionJob(
            snapshotFlow { webViewState.errorsForCurrentRequest.toList() },
            true,
            webViewState,
            url,
            currentOnError
        ).run()
    }

    // Returning true consumes the press. Once finished, nothing happens; with page history, the
    // web view goes back one page; otherwise false makes the callback disable itself and pass the
    // press on.
    handleBackPress {
        val view = webView.value
        when {
            isFinished.value -> true
            view != null && view.canGoBack() -> {
                view.goBack()
                true
            }
            else -> false
        }
    }

    // isLaidOut turns true after the first layout pass, which holds back the system bar tint until
    // then.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { isLaidOut.value = true }
    ) {
        Column(modifier = Modifier.imePadding()) {
            if (showUrlEditor.value) {
                // Created each time the editor appears, seeded from the current URL; edits apply
                // only when Done is pressed.
                val editedUrl = rememberMutableState(urlState.value)
                TextField(
                    value = editedUrl.value,
                    onValueChange = { editedUrl.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Uri,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { urlState.value = editedUrl.value }
                    ),
                    singleLine = true
                )
            }
            // The factory stores the created view so the back handler can query its history;
            // onDispose clears it so a dead view is never used.
            WebView(
                state = webViewState,
                modifier = Modifier.fillMaxSize(),
                onDispose = { webView.value = null },
                factory = { context ->
                    android.webkit.WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        // The page reaches wji under the name "androidInterface" (as
                        // WellfunnelLambda's factory registers it), which needs JavaScript enabled.
                        addJavascriptInterface(wji, "androidInterface")
                    }.also { webView.value = it }
                }
            )
        }
        // Dimmed overlay with a progress indicator until the page has finished loading
        if (webViewState.loadingState !is LoadingState.Finished) {
            // Shown in every loading state except Finished, including before the first load
            // starts.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .pointerInput(Unit) { },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = LocalAppColors.current.primary)
            }
        }
    }
}

@Composable
fun wellfunnelScreen(screenData: ScreenData) {
    // Outside the provider (the onboarding host) the host's view model, as the other steps get it.
    val viewModel = LocalOnboardingViewModel.current ?: hiltViewModel<OnboardingViewModel>()
    val analyticsManager = rememberAnalyticsManager()

    // Throws ClassCastException if this screen's config is not a WellfunnelScreenConfig.
    val data = screenData.requireScreenConfig<ScreenConfig>() as WellfunnelScreenConfig

    // Positional order: url, onFunnelLoaded, onOnboardingFinished, onError.
    wellfunnelContent(
        data.url,
        viewModel::wellfunnelLoaded,
        // The funnel's data goes to the finished handler (WellfunnelLambda case 1).
        WellfunnelLambda(analyticsManager, 1, viewModel)::invoke,
        viewModel::wellfunnelWrongLoaded
    )
}
