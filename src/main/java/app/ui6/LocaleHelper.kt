/*
 * Defines two composables. SelectableSection does nothing without a back-stack entry. With one, it
 * starts an effect keyed on the sheet state and that entry, passes each of them to its callback,
 * and wraps the entry in its owners using the saveable-state holder. ArrowButton draws a white
 * bold label followed by a half-transparent arrow icon, inside a rounded, thinly bordered box that
 * runs onClick when tapped.
 */
package app.ui6

import android.app.Activity
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.effects.TextStyles
import androidx.navigation.compose.LocalOwnersProvider
import app.ui.strings.ResourceString
import java.util.Locale

@Composable
fun SelectableSection(
    scope: androidx.compose.foundation.layout.ColumnScope,
    state: androidx.navigation.NavBackStackEntry?,
    sheetState: androidx.compose.material.ModalBottomSheetState,
    holder: androidx.compose.runtime.saveable.SaveableStateHolder,
    onStateChange: (Any?) -> Unit,
    onSheetStateChange: (Any?) -> Unit
) {
    // With a null entry nothing is composed and neither callback runs.
    if (state != null) {
        // Holding the callbacks in updated state means the effect calls the latest lambdas passed
        // in, not those captured at launch. The effect itself restarts only when its keys change.
        val currentOnStateChange = rememberUpdatedState(onStateChange)
        val currentOnSheetStateChange = rememberUpdatedState(onSheetStateChange)
        // Reruns whenever the sheet state or the entry object changes; the entry is reported
        // before the sheet state.
        LaunchedEffect(sheetState, state) {
            currentOnStateChange.value(state)
            currentOnSheetStateChange.value(sheetState)
        }
        state.LocalOwnersProvider(holder) {
        }
    }
}

@Composable
fun ArrowButton(
    text: ResourceString,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val contentColor: Color = Color.White
    // The border and the icon tint share the label colour at half opacity.
    val border = BorderStroke(1.dp, SolidColor(contentColor.copy(alpha = 0.5f)))
    // Clickable comes before padding, so the padded area is part of the tap target; the integer
    // shape argument is a corner percentage.
    Box(
        modifier
            .border(border = border, shape = RoundedCornerShape(10))
            .clickable { onClick() }
            .padding(vertical = 16.dp)
            .padding(horizontal = 16.dp)
    ) {
        Row(
            Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text.resolve(),
                color = contentColor,
                style = TextStyles.withFontStyleBold(MaterialTheme.typography.h3)
            )
            Spacer(
                modifier = Modifier.width(8.dp)
            )
            Icon(
                painter = painterResource(2131231060),
                contentDescription = "arrow icon",
                modifier = Modifier.size(24.dp),
                tint = contentColor.copy(alpha = 0.5f)
            )
        }
    }
}
