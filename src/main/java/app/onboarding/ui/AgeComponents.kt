@file:JvmName("AgeComponentsKt")

package app.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.handlers.AgeSelectionHandler
import app.onboarding6.UserFieldBConfig
import app.onboarding9.BadgeTheme
import app.ui6.ObserveChange
import app.ui6.WheelPicker
import app.ui6.rememberWheelPickerState

/**
 * The AGE step's body: a wheel of ages 16 to 100 (as the profile's age picker) that starts on
 * [age], or on 33 when none is stored, and a continue button. Each age the wheel settles on goes
 * to [onAgeSelected]; continue stays disabled until an age is stored. [modification] styles the
 * band behind the selected age as the other B field steps style their cards.
 */
@Composable
fun AgeContent(
    age: Int?,
    modification: UserFieldBConfig.Modification,
    onAgeSelected: AgeSelectionHandler,
    onContinueClick: () -> Unit,
    modifier: Modifier?,
) {
    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        // Captured once, so a stored age never moves the wheel under the user's finger.
        val initialAge = remember { age ?: 33 }
        val ages = remember { (16..100).toList() }
        val ageState = rememberWheelPickerState(ages, initialItem = initialAge, visibleItemsCount = 2)

        // With no stored age the starting one is reported too, so the shown age is the stored one.
        ObserveChange(ageState.selectedItem.value) {
            val selected = ageState.selectedItem.value
            if (selected != null && selected != age) {
                onAgeSelected.onAgeSelected(selected)
            }
        }

        val colors = BadgeTheme.current
        val bandShape = RoundedCornerShape(16.dp)
        WheelPicker(
            ageState,
            Modifier.weight(1f).fillMaxWidth(),
            beforeContent = when (modification) {
                UserFieldBConfig.Modification.DEFAULT -> null
                UserFieldBConfig.Modification.WHITE_COLOR -> {
                    { androidx.compose.foundation.layout.Box(Modifier.matchParentSize().padding(horizontal = 24.dp).background(colors.textMainWhite, bandShape)) }
                }
                UserFieldBConfig.Modification.COLORFUL -> {
                    { androidx.compose.foundation.layout.Box(Modifier.matchParentSize().padding(horizontal = 24.dp).background(colors.backgroundProductSelected.copy(alpha = .2f), bandShape)) }
                }
                UserFieldBConfig.Modification.COLORED_STROKE -> {
                    { androidx.compose.foundation.layout.Box(Modifier.matchParentSize().padding(horizontal = 24.dp).border(1.dp, colors.backgroundProductSelected, bandShape)) }
                }
            },
        )

        TextButton(
            text = stringResource(2131886133),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
            enabled = age != null,
            onClick = onContinueClick,
        )
    }
}
