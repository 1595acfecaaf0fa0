/*
 * Builds the workout share screen and its two pieces, a top bar and a preview that can capture
 * itself as a picture. WorkoutShareScreen creates a ShareViewModel and starts three effects: one
 * passes the installed apps to the view model, one handles each effect the view model emits, and
 * one collects the finder's state store. The view model's state drives WorkoutShareSheet, and user
 * actions go back through onAction. SharePreview records its bounds on every layout, and when
 * takePicture turns true it draws the hosting view into a bitmap cropped to those bounds and
 * reports it as ScreenEvent.PictureTaken.
 */
package app.ui6

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import Nh.WorkoutComplete
import app.media.ImageCache
import app.navigation.compose.LocalNavController
import app.share.ShareViewModel
import app.transport.InstalledAppFinder
import app.transport.MessagingApp
import app.ui.ScreenEvent
import app.ui.strings.UiText
import image.storage.DeleteImageFileAction
import image.storage.SaveBitmapAction
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import share.CollectFlowCoroutine
import share.ShareImageCoroutine
import share.WorkoutShareSheet

/** The serializer a route's typed argument is carried by. */
@OptIn(InternalSerializationApi::class)
fun <T : Any> navTypeOf(type: KClass<T>): KSerializer<T> = type.serializer()

/** A full screen. */
fun Modifier.screenModifier(): Modifier = fillMaxSize()

/** The chosen app's title. */
fun toUiText(app: MessagingApp?): UiText = if (app == null) UiText.text("") else UiText.fromResource(app.titleRes)

/**
 * The share screen (route workout_share): the installed apps that take a picture, the workout's preview,
 * and Share, which saves the preview's picture and hands it to the chosen app.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WorkoutShareScreen(workoutComplete: WorkoutComplete) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    // The finder is built once per composition. The cast throws unless the activity behind the
    // context is a FragmentActivity.
    val finder = remember { InstalledAppFinder(context.findActivity() as FragmentActivity, "YOUR_APP_ID") }
    // The factory runs only when the owner's store has no ShareViewModel yet, so later
    // recompositions reuse the first instance and keep its workoutComplete. The save and delete
    // actions each get their own ImageCache over the application context.
    val viewModel = viewModel {
        ShareViewModel(
            workoutComplete,
            SaveBitmapAction(ImageCache(context.applicationContext)),
            DeleteImageFileAction(ImageCache(context.applicationContext)),
        )
    }
    // Keyed on the view model, so the lookup runs once for each view model instance while the
    // screen is in composition.
    LaunchedEffect(viewModel) { viewModel.onAppsFound(finder.findInstalledApps()) }
    // Each emitted effect gets a new ShareImageCoroutine built from the nav controller, finder and
    // context. Collection lasts until the screen leaves composition.
    LaunchedEffect(viewModel) { viewModel.effects.collect { ShareImageCoroutine(navController, finder, context)(it) } }
    // The picture is deleted when the app it went to returns.
    LaunchedEffect(viewModel) { CollectFlowCoroutine(finder.stateStore, false, viewModel)() }
    // Each new state value recomposes the sheet below.
    val state by viewModel.state.collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // The scope passed here is cancelled when this screen leaves composition.
    WorkoutShareSheet(sheetState, state, viewModel::onAction, rememberCoroutineScope())
}

/** Close, and the chosen app's title, which opens the app list when there is more than one. */
@Composable
fun ShareTopBar(title: UiText, selectable: Boolean, onTitleClick: () -> Unit, onClose: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to the plain Modifier.
    Row((modifier ?: Modifier).fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        // weight(1f) gives the title all the width left after the close button. The click is
        // attached only when selectable, so a single app's title does not react to taps.
        Row(
            Modifier.weight(1f).let { if (selectable) it.clickable(onClick = onTitleClick) else it },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title.resolve())
            // The arrow appears under the same condition as the click, so it only marks a title
            // that opens the list.
            if (selectable) Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
        }
    }
}

/**
 * The workout's figures; while [takePicture] is set, what it draws is taken as a picture and sent as
 * [ScreenEvent.PictureTaken].
 */
@Composable
fun SharePreview(takePicture: Boolean, workoutComplete: WorkoutComplete, onEvent: (ScreenEvent) -> Unit, modifier: Modifier) {
    val view = LocalView.current
    // A plain one-element array written from the layout callback does not trigger recomposition,
    // unlike snapshot state. Remembering it keeps the latest bounds across recompositions.
    val bounds = remember { arrayOf(Rect.Zero) }
    // Placed after padding, the callback receives the area inside the 24dp inset, so the picture
    // leaves that padding out.
    Column(
        modifier.padding(24.dp).onGloballyPositioned { bounds[0] = it.boundsInRoot() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(workoutComplete.sourceDescription.resolve())
        Text(stringResource(app.R.string.share_preview_minutes, workoutComplete.workoutDuration.toMinutes()))
        Text(stringResource(app.R.string.share_preview_exercises, workoutComplete.exercisesAmount))
        Text(stringResource(app.R.string.share_preview_calories, workoutComplete.calories))
    }
    // The effect restarts whenever takePicture changes. Only a switch to true takes a picture, and
    // a switch back to false does nothing.
    LaunchedEffect(takePicture) {
        if (takePicture) {
            val area = bounds[0]
            // toInt truncates, so an area of 300.7×120.2 px gives a 300×120 bitmap. An area still
            // at Rect.Zero gives 1×1, because createBitmap rejects a width or height of zero.
            val bitmap = Bitmap.createBitmap(area.width.toInt().coerceAtLeast(1), area.height.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Shifting by the area's root offset puts its top-left corner at the bitmap's origin.
            // boundsInRoot is measured in the same space as the hosting view.
            canvas.translate(-area.left, -area.top)
            // The whole hosting view is drawn, and only the part inside the bitmap is kept.
            view.draw(canvas)
            // The bitmap is handed to onEvent and is not recycled here.
            onEvent(ScreenEvent.PictureTaken(bitmap))
        }
    }
}
