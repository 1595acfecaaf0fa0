package app.builder

/** The workout builder screen's taps on its setting rows: each opens that setting's option sheet. */
class BuilderActions(
    val onPracticeTypeClick: () -> Unit,
    val onFocusZonesClick: () -> Unit,
    val onIntensityClick: () -> Unit,
    val onInstructorClick: () -> Unit,
    val onSavasanaClick: () -> Unit,
)
