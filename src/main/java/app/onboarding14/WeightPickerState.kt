package app.onboarding14

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.slider.ScopeRunner

class WeightPickerState(
    val lbState: ScopeRunner,
    val lbDecimalState: ScopeRunner,
    val kgState: ScopeRunner,
    val kgDecimalState: ScopeRunner,
    val unitsState: ScopeRunner
) {
    /**
     * Always kilograms once set; null until a sync stores a changed selection.
     */
    var weightValue by mutableStateOf<Double?>(null)
}
