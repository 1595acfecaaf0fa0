package app.main.nav

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.common.ComposeMainContent
import app.deeplink2.LaunchSource
import permission.rememberNotificationPermission
import premain.PreMainViewModel
import app.session.AppJson
import app.dialog.LoadingIndicator
import app.deeplink2.SignInDeeplink
import kotlinx.coroutines.CoroutineScope
import appupdate.AppUpdate
import com.bralerio.ui.main.main.MainActivity
import kotlinx.serialization.builtins.nullable
import androidx.hilt.navigation.compose.hiltViewModel

/** Root content of [MainActivity], wrapped in the app theme. */
@Composable
internal fun MainScreenRoot(activity: MainActivity) {
    LoadingIndicator {
        MainScreenContent(activity)
    }
}

@Composable
internal fun MainScreenContent(activity: MainActivity) {
    // Launch source handed over in the intent, decoded once.
    val launchSource: LaunchSource? = remember {
        // Without the extra the launch source stays null. The nullable serializer also turns an
        // encoded JSON null into null. remember decodes it only once while this content stays
        // composed.
        activity.intent.getStringExtra("arg_launch_source")?.let {
            AppJson.json.decodeFromString(LaunchSource.serializer().nullable, it)
        }
    }
    val context = LocalContext.current
    val preMainViewModel: PreMainViewModel = hiltViewModel()
    // Keyed on Unit, so this runs once per entry into composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit, LaunchSourceCoroutine(preMainViewModel, launchSource, activity, context, null) as suspend CoroutineScope.() -> Unit)
    // Until the pre-main state reports authorized, only the pre-main content is shown and
    // MainViewModel is never created.
    if (preMainViewModel.authorizedStateFlow.collectAsState().value) {
        val mainViewModel: MainViewModel = hiltViewModel()
        // Notification permission state is only tracked after a sign-in deeplink on Android 13+.
        val notificationPermission = if (launchSource == SignInDeeplink && Build.VERSION.SDK_INT >= 33) {
            rememberNotificationPermission()
        } else {
            null
        }
        // notificationPermission is null below Android 13 or without a sign-in deeplink, and the
        // coroutine receives it as is.
        LaunchedEffect(Unit, MainActivityCoroutine(notificationPermission, activity, mainViewModel))
        // Once the user is gone (log-out), the app starts again from the splash screen.
        LaunchedEffect(Unit, RestartAppCoroutine(mainViewModel.userState, false, context))
        AppUpdate(launchSource, activity.mainFlowInterface, mainViewModel)
    } else {
        ComposeMainContent(preMainViewModel)
    }
}
