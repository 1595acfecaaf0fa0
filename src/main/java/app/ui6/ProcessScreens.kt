/*
 * Lists this app's running processes and hosts a scanner screen. ProcessScreen creates a
 * ScannerViewModel from the given WorkoutPoint, collects its dismissBehavior state and hands it to
 * Info for display. Effects from the view model go to handleScannerEffect together with the nav
 * controller, the value from Defaults.defaultConfig and a scanner kept across recompositions. Back
 * presses and Info's events flow back into the view model. The Operations extensions write
 * arguments for the operation on top of the stack and use bit masks to refuse a second push of the
 * same slot.
 */
package app.ui6

import A8.ProcessInfoItem
import Aa.WorkoutPoint
import Al.LocalNavController
import F9.ResourceString
import Ni.ScannerViewModel
import Oi.FeedbackState
import S9.GeneralBottomSheetDialog
import W9.Defaults
import Y.composeRuntimeError
import Y8.BarcodeScanner
import Y8.ScannerOptionsBuilder
import Z.Operations
import Z8.BarcodeScannerImpl
import android.app.ActivityManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.a_2
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import k0.Modifier
import tech.torravel.fitapps_arch.mvi.Event

object ProcessScreens {
    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfoItem> {
        // Processes are matched by uid, so every process under this app's uid is listed. The one
        // whose name equals the application's process name is flagged as current.
        val appUid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list yields an empty list rather than a
        // failure.
        val runningProcesses = activityManager?.runningAppProcesses.orEmpty()
        val sameUidProcesses = runningProcesses.filter { it.uid == appUid }

        return sameUidProcesses.map { runningAppProcessInfo ->
            ProcessInfoItem(
                runningAppProcessInfo.processName,
                runningAppProcessInfo.pid,
                runningAppProcessInfo.importance,
                runningAppProcessInfo.processName == currentProcessName,
            )
        }.toCollection(ArrayList())
    }

    @Composable
    @JvmStatic
    fun ProcessScreen(workoutPoint: WorkoutPoint) {
        // The factory receives the WorkoutPoint, so the view model is built with it.
        val viewModel = hiltViewModel<ScannerViewModel, ScannerViewModel.Factory> { factory ->
            factory.create(workoutPoint)
        }
        val state = viewModel.dismissBehavior.collectAsState()
        val navController = LocalNavController.current
        val context = LocalContext.current
        val snackbarController = Defaults.defaultConfig.current
        // remember keeps one scanner for the whole composition, so recomposing does not build new
        // ones.
        val barcodeScanner: BarcodeScanner = remember {
            // 256 selects the scanned barcode format
            val options = ScannerOptionsBuilder().setBarcodeFormats(256).build()
            BarcodeScannerImpl(context, options)
        }

        // Keyed on Unit, this runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.onScreenOpened()
        }

        ObserveEffects(viewModel) { effect ->
            handleScannerEffect(effect, navController, snackbarController, barcodeScanner, viewModel)
        }

        GeneralBottomSheetDialog.Companion.instance.Content(
            navController = navController,
            effectHandler = { intent -> context.startActivity(intent) },
        )

        // System back is routed to the view model instead of the default handling.
        BackHandler {
            viewModel.onBackPressed()
        }

        Info(
            state = state.value,
            onEvent = viewModel::handleEvent,
        )
    }

    @Composable
    @JvmStatic
    fun Info(
        state: FeedbackState,
        onEvent: (Event) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The title is a fixed string resource wrapped in ResourceString.
        val title = ResourceString(2131886242)

        // The scaffold takes its loading flag from the state, and its only content is a button
        // that is given onEvent.
        ScreenScaffold(
            modifier = modifier,
            isLoading = state.isLoading,
            title = { ScreenTitle(title) },
            content = { ScanAgainButton(onEvent) },
        )
    }

    /**
     * Zero degrees returns the receiver unchanged, and any other value goes through a_2.b with the
     * given degrees.
     */
    @JvmStatic
    fun Modifier.rotated(degrees: Float): Modifier =
        if (degrees != 0.0f) a_2.b(this, 0.0f, 0.0f, 0.0f, degrees, 0L, null, false, 130815) else this

    @JvmStatic
    fun Operations.pushIntArgument(index: Int, value: Int) {
        // Each argument slot owns one bit, so index 2 gives mask 4. A second push of index 2
        // before the mask is cleared raises the error.
        val mask = 1 shl index
        val pushed = pushedIntMask
        if (pushed and mask != 0) {
            composeRuntimeError("Already pushed argument " + peekOperation().intParamName(index))
        }
        pushedIntMask = mask or pushed
        // The top operation's int arguments fill the last ints entries of intArgs, so the slot is
        // counted back from intArgsSize. With intArgsSize 10, ints 3 and index 1, the value lands
        // at position 8.
        intArgs[intArgsSize - peekOperation().ints + index] = value
    }

    @JvmStatic
    fun Operations.pushObjectArgument(index: Int, value: Any?) {
        val mask = 1 shl index
        val pushed = pushedObjectMask
        if (pushed and mask != 0) {
            composeRuntimeError("Already pushed argument " + peekOperation().objectParamName(index))
        }
        pushedObjectMask = mask or pushed
        // Object arguments use the same layout in objectArgs, counted back from objectArgsSize by
        // the top operation's object count.
        objectArgs[objectArgsSize - peekOperation().objects + index] = value
    }
}
