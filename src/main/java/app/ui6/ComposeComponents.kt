/*
 * Composable helpers for a settings-style screen: a back-press guard that asks for discard
 * confirmation while a switch is checked, a full-width selectable row with a title, an optional
 * subtitle and a trailing mark coloured from the theme, string-resource lookups, and a pointer
 * routine that waits for a fresh secondary-button press. In SwitchWithTooltip, one remembered
 * boolean links the back-press callback, which shows the dialog, with the dialog's dismiss
 * callback, which hides it again. Theme colours are read from LocalYogaColors, and the row fails
 * fast when no YogaColors instance is provided.
 */
@file:JvmName("ComposeComponents")
package app.ui6

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.dialog.YogaColors
import app.dialogs.DiscardConfirmationDialog
import app.effects.toTitleStyle
import app.navigation.compose.LocalNavController as LocalAppNavigator
import app.theme.LocalYogaColors
import app.ui.components.rememberMutableState
import app.ui.strings.UiText

@Composable
fun SwitchWithTooltip(checked: Boolean) {
    // Back press sets this to true and dismissing the dialog sets it to false, so the dialog and
    // the back handler are never active at the same time.
    val showGoalsSelectionPopup = rememberMutableState(false)
    // No navigator is available in previews
    val navigator = if (LocalInspectionMode.current) null else LocalAppNavigator.current

    if (showGoalsSelectionPopup.value) {
        // Confirming navigates up, which does nothing in previews because navigator is null there;
        // dismissing only hides the dialog.
        DiscardConfirmationDialog.showDiscardDialog(
            { navigator?.navigateUp() },
            remember(showGoalsSelectionPopup) { { showGoalsSelectionPopup.value = false } },
            Modifier,
        )
    }

    // The handler is enabled only when checked is true and the dialog is hidden. Keying remember
    // on the state object keeps the same lambda across recompositions.
    handleBackPress(checked && !showGoalsSelectionPopup.value, remember(showGoalsSelectionPopup) {
        { showGoalsSelectionPopup.value = true }
    })
}

@Composable
fun SelectableTitledRow(
    title: UiText,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: UiText? = null,
    role: Role = Role.Switch,
) {
    // selectable comes before padding, so the 16 dp padding is part of the tappable area and a tap
    // anywhere on the row calls onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = checked,
                role = role,
                onClick = onClick,
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(title.resolve(), style = MaterialTheme.typography.body1.toTitleStyle())
            subtitle?.let {
                // This throws IllegalStateException if the local holds anything other than a
                // YogaColors; the same check is repeated for each tint below.
                val colors = LocalYogaColors.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of " + YogaColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    it.resolve(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
        Spacer(Modifier.width(16.dp))
        Box(modifier = Modifier.size(24.dp)) {
            // Unchecked rows only show the mark for the button role
            if (checked || role == Role.Button) {
                Icon(
                    painter = painterResource(2131231095),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    tint = if (checked) {
                        val colors = LocalYogaColors.current as? YogaColors
                            ?: throw IllegalStateException(
                                "No instance of " + YogaColors::class.simpleName +
                                    " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        colors.accentPrimary
                    } else {
                        val colors = LocalYogaColors.current as? YogaColors
                            ?: throw IllegalStateException(
                                "No instance of " + YogaColors::class.simpleName +
                                    " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        colors.textDisabled
                    },
                )
            }
        }
    }
}

@Composable
fun getStringWithArgs(@StringRes id: Int, vararg args: Any): String =
    currentResources()
    .getString(id, *args)

@Composable
fun getStringById(@StringRes id: Int): String =
    currentResources()
    .getString(id)

// Waits for a secondary-button press in which every pointer just went down
suspend fun AwaitPointerEventScope.getFirstPlan(): PointerInputChange {
    // Events that do not match are skipped, so the loop only ends on a qualifying press.
    while (true) {
        val event = awaitPointerEvent()
        // Every change must be unconsumed and must have gone from not pressed to pressed. A move,
        // or a second finger landing while another is held down, is ignored.
        if (event.buttons.isSecondaryPressed &&
            event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
        ) {
            // Only the first change is returned, even when several pointers went down in the same
            // event.
            return event.changes[0]
        }
    }
}
