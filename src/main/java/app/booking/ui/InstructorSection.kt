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
import app.account.BackDispatcherAction
import app.button.TextButton
import app.dialog.AppLocals
import app.effects.TextStyles
import app.guides3.CallbackDispatcher
import app.music.MultiLambda
import app.training.InstructorType
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui4.LocalChipTheme
import app.ui4.TextComponent
import app.ui6.PainterSelectableItem
import com.google.android.gms.internal.measurement.D3_2

@Composable
fun InstructorSection(
    selected: InstructorType,
    onSelect: CallbackDispatcher,
    modifier: Modifier = Modifier
) {
    // Null when no back dispatcher owner is provided. The back button is still built, receiving
    // the null dispatcher.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val padding = AppLocals.defaultLocal.current
    Column(
        modifier = F.b_2.j(
            modifier
                .fillMaxSize()
                .padding(horizontal = padding.padding_16_24)
                .padding(top = 56.dp, bottom = 32.dp)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextComponent(
            text = D3_2.l(UiText.Companion, 2131887895),
            style = TextStyles.withFontStyleNormal(LocalChipTheme.current.a)
        )
        // Weight 1 lets the list fill the space between the title and the back button.
        InstructorList(selected, onSelect, Modifier.weight(1f).padding(top = 20.dp))
        TextButton(
            ResourceString(2131886154),
            BackDispatcherAction(backDispatcher, 7),
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun InstructorList(
    selected: InstructorType,
    onSelect: CallbackDispatcher,
    modifier: Modifier
) {
    // Built once per composition. The two somatic types are filtered out, so they are never
    // offered here.
    val instructor = remember {
        InstructorType.entries.filter {
            it != InstructorType.SOMATIC_FEMALE && it != InstructorType.SOMATIC_MALE
        }
    }
    Column(
        modifier = A.V0_2.c(modifier, A.V0_2.b())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (idx in instructor.indices) {
            val inst = instructor[idx]
            // Shadows the parameter. The caller's modifier goes on the Column, and each item gets
            // only full width.
            val modifier = Modifier.fillMaxWidth()
            val resource = when (inst) {
                // The somatic types cannot reach this point after the filter. They are listed to
                // keep the when exhaustive and share JOHN's image.
                InstructorType.JOHN,
                InstructorType.SOMATIC_MALE,
                InstructorType.SOMATIC_FEMALE -> 2131231424

                InstructorType.ANKE -> 2131231422
            }
            val painter = painterResource(resource)
            val description = D3_2.e(UiText.Companion, inst.instructorName)
            // Shadows the parameter. True only for the entry equal to the current selection.
            val selected = selected == inst
            // Keyed on onSelect and inst, so each item keeps the same click lambda across
            // recompositions.
            val onClick = remember(onSelect, inst) { MultiLambda(onSelect, 25, inst) }
            PainterSelectableItem(painter, description, selected, onClick, modifier)
        }
    }
}
