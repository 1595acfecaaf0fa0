/*
 * Lays out instructor selection as a title, a scrolling list of instructor buttons and a
 * full-width bottom button that triggers a back press. InstructorSection owns the outer column and
 * spacing, while InstructorList builds one ButtonContent per shown instructor and forwards each
 * click to onSelect with that instructor. No selection is held here: the caller passes the current
 * choice in and receives changes through onSelect.
 */
package app.booking.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.button.TextButton
import app.theme.LocalDimensions
import app.effects.TextStyles
import app.training.InstructorType
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resource
import app.ui.strings.stringResource
import app.ui6.ButtonContent

@Composable
fun InstructorSection(
    selected: InstructorType,
    onSelect: (InstructorType) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no owner provided this is null, and the bottom button then does nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val padding = LocalDimensions.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = padding.horizontalPadding)
            .padding(top = 56.dp, bottom = 32.dp)
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = UiText.stringResource(2131887895),
            style = TextStyles.withFontStyleNormal(MaterialTheme.typography.h1)
        )
        // weight(1f) gives the list all height left between title and button, so the button stays
        // at the bottom and the list scrolls instead.
        InstructorList(selected, onSelect, Modifier.weight(1f).padding(top = 20.dp))
        TextButton(
            ResourceString(2131886154),
            { backDispatcher?.onBackPressed() },
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun InstructorList(
    selected: InstructorType,
    onSelect: (InstructorType) -> Unit,
    modifier: Modifier
) {
    // Both somatic types are left out; remember computes the list once because the entries never
    // change.
    val instructor = remember {
        InstructorType.entries.filter {
            it != InstructorType.SOMATIC_FEMALE && it != InstructorType.SOMATIC_MALE
        }
    }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (idx in instructor.indices) {
            val inst = instructor[idx]
            val modifier = Modifier.fillMaxWidth()
            // The somatic branches cannot be reached after the filter but keep the when exhaustive
            // over the enum.
            val resource = when (inst) {
                InstructorType.JOHN,
                InstructorType.SOMATIC_MALE,
                InstructorType.SOMATIC_FEMALE -> 2131231424

                InstructorType.ANKE -> 2131231422
            }
            val painter = painterResource(resource)
            val description = UiText.resource(inst.instructorName)
            // True only for the entry equal to the current choice, so no button is marked if the
            // caller passes a filtered-out type.
            val selected = selected == inst
            // Keyed on onSelect and inst, so each button keeps the same click lambda across
            // recompositions until the callback changes.
            val onClick = remember(onSelect, inst) { { onSelect(inst) } }
            ButtonContent(painter, description, selected, onClick, modifier, null, false)
        }
    }
}
