package app.cyvofen.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import tutorial.action.CyvoFenTutorialState
import tutorial.action.TutorialEvent
import app.ui.strings.UiText
import app.ui.compose.res
import app.ui6.OptionsSection
import app.ui6.scaledValue
import app.workout.WorkoutContent
import app.workout.WorkoutType

// Preview content: a slider on top changes the height given to the tutorial section.
internal fun previewContent(heightState: MutableState<Dp>): @Composable BoxWithConstraintsScope.() -> Unit = {
    val sliderModifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).zIndex(1f)
    Slider(
        value = heightState.value.value,
        valueRange = scaledValue(120)..scaledValue(maxHeight),
        onValueChange = remember(heightState) { { value: Float -> heightState.value = value.dp } },
        modifier = sliderModifier
    )
    OptionsSection(
        state = CyvoFenTutorialState.create(
            WorkoutType.SOMATIC_YOGA,
            WorkoutContent.VideoTutorial(0L, false, false, UiText.res(2131886679))
        ),
        modifier = Modifier.height(heightState.value),
        onEvent = remember { { _: TutorialEvent -> } }
    )
}
