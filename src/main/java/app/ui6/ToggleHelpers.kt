/*
 * Provides a back-press guard with a discard dialog, an anchor-adding extension, and a mapping
 * from measurement system to label resource.
 */
package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import app.R
import app.navigation.LocalNavController
import app.plan.hidden.NavigateAction
import app.profile.dialogs.ProfileDialogs
import app.ui.internal.LazyListContent
import units2.MeasurementSystem

/** Discard-dialog, anchor and unit label helpers. */
object ToggleHelpers {
    /**
     * The back press is intercepted only while enabled is true and the dialog is hidden. A back
     * press opens the dialog; onDiscard closes it, and onSave navigates back through the
     * NavController. In inspection mode the NavController is null, so onSave does nothing.
     */
    @Composable
    fun ToggleableContent(
        enabled: Boolean
    ) {
        // Dialog state, kept across recompositions
        val showDiscardDialog = rememberMutableStateOf(false)

        // No NavController in inspection mode
        val navController = if (LocalInspectionMode.current) null else LocalNavController.current

        // Show discard dialog when requested
        if (showDiscardDialog.value) {
            ProfileDialogs.showDiscardConfirmation(
                onSave = {
                    navController?.let { nav ->
                        navController.navigate(NavigateAction.NavigateBack)
                    }
                },
                onDiscard = { showDiscardDialog.value = false },
                null
            )
        }

        // Intercept back press to ask before leaving
        app.ui6.OnboardingScreens.handleBackPress(
            enabled = enabled && !showDiscardDialog.value,
            onBack = { showDiscardDialog.value = true }
        )

    }
    fun l1.e_2.addAnchor(
        anchor: l1.m_2.b_2,
        endMargin: Float = 0f
    ) {
        // The baseline is always 0, so anchors added here vary only in anchor and endMargin.
        val baseline = 0f
        // Each call appends another LazyListContent to the receiver's a list, so repeated calls
        // with the same anchor add duplicates.
        a.add(LazyListContent(this, anchor, endMargin, baseline, 1))
    }
    /**
     * The when has no else branch, so adding a MeasurementSystem value will stop this compiling
     * until that value is mapped.
     */
    fun getUnitLabelRes(system: MeasurementSystem): Int =
        when (system) {
            MeasurementSystem.IMPERIAL -> R.string.units_label_imperial
            MeasurementSystem.METRIC -> R.string.units_label_metric
        }
}
