/*
 * Builds the benefits screen for a WorkoutComplete route, together with the button used for each
 * mood. ViewModelScreen gets a factory from the entry point and creates the view model from the
 * route. It feeds the view model's state into HighlightBenefitsScreen and sends a ScreenLoad event
 * on entry. Effects go to a dispatcher that holds the nav controller and snackbar.
 * drawActionButton switches its box size and maximum width on isLargeScreen.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.benefits.highlight.HighlightAction
import app.benefits.highlight.HighlightEvent
import app.benefits.highlight.ScreenLoad
import app.di.HighlightBenefitsEntryPoint
import app.di.rememberEntryPoint
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.navigation2.ImageData
import app.theme.LocalAppColors
import app.theme.LocalSpacing
import app.theme.isLargeScreen
import app.ui.ReferenceCallback
import app.ui.handler.HandlerResultDispatcher
import app.ui.handler.HighlightBenefitsScreen
import app.ui.handler.WorkoutCompleteViewModel
import app.ui.snackbar.LocalSnackbar
import Nh.WorkoutComplete

/**
 * The benefits screen (HighlightBenefits_screen) for [route], as ScreenComposables2.ViewModelScreen draws it: its view
 * model from the graph, the screen's load once, its effects through HandlerResultDispatcher, the mood picker.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun ViewModelScreen(route: WorkoutComplete) {
    // The factory is remembered so that recomposition does not ask the entry point for a new one.
    val entryPoint = rememberEntryPoint(LocalContext.current, HighlightBenefitsEntryPoint::class.java)
    val factory = remember { entryPoint.highlightBenefitsViewModelFactory() }
    // viewModel keeps one instance per owner and class, so factory.create(route) runs only when no
    // instance exists yet. A later recomposition with another route keeps the first view model.
    val viewModel = viewModel<WorkoutCompleteViewModel>(factory = viewModelFactory { initializer { factory.create(route) } })
    val state by viewModel.state.collectAsState()
    val navController = LocalNavController.current
    val snackbar = LocalSnackbar.current
    // Keyed on Unit, the load is sent when the screen enters composition and is not resent on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.handleEvent(ScreenLoad) }
    // The dispatcher is cast to a suspend function of HighlightAction, the unchecked cast the
    // annotation suppresses; its third argument is null.
    CollectEffects(viewModel, HandlerResultDispatcher(navController, snackbar, null) as suspend (HighlightAction) -> Unit)
    // The callback is remembered per view model, so the screen gets the same instance across
    // recompositions. Each event is cast to HighlightEvent, so an event of another type throws
    // ClassCastException.
    HighlightBenefitsScreen(state, remember(viewModel) { ReferenceCallback { event: Any? -> viewModel.handleEvent(event as HighlightEvent) } })
}

/** A mood's button: its icon in a rounded box (bordered and tinted when selected) and its label below. */
@Composable
fun drawActionButton(iconResId: ImageData, title: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(16.dp)
    // On a large screen the column is at most 250dp wide around a 111dp box; otherwise it is at
    // most 109dp wide around a 74dp box.
    Column(modifier.padding(horizontal = 16.dp).widthIn(max = if (isLargeScreen()) 250.dp else 109.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Clipping comes before background and clickable, so both the fill and the touch feedback
        // keep to the rounded shape.
        var box = Modifier.size(if (isLargeScreen()) 111.dp else 74.dp).clip(shape).background(colors.backgroundCard, shape).clickable(onClick = onClick)
        // The border is added only when selected and after the clip, so it follows the same 16dp
        // corners.
        if (isSelected) box = box.border(1.dp, colors.accentPrimary, shape)
        Box(box.padding(LocalSpacing.current.contentPadding), contentAlignment = Alignment.Center) {
            // When the ImageData has no res, the box is drawn empty and only the label shows.
            iconResId.res?.let {
                Image(painterResource(it), iconResId.contentDescription,
                    colorFilter = ColorFilter.tint(if (isSelected) colors.accentPrimary else colors.textCaption))
            }
        }
        // The label wraps to at most two lines, centred under the box.
        Text(title, Modifier.padding(top = 12.dp), color = colors.textMain, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodySmall, maxLines = 2)
    }
}
