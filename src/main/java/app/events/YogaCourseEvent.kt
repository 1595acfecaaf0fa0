package app.events

/** The choices under a finished plan: go on at the next level, or take the beginners' programme. */
sealed interface YogaCourseEvent {
    data object ContinueClicked : YogaCourseEvent

    data object ChooseBeginnersProgram : YogaCourseEvent
}
