package app.quiz2

/** The quiz screen's load (on the view model's start). */
data object Load : QuizEvent

/** The close button of the quiz's top bar. */
data object OnCloseClick : QuizEvent

/** The system back on the quiz screen. */
data object OnBackClick : QuizEvent

/** "Finish" on the last answered question. */
data object OnFinishClick : QuizEvent

/** "Next" on an answered question. */
data object OnNextClick : QuizEvent

/** The quiz screen stopped (its lifecycle's ON_STOP): the progress is uploaded in the background. */
data object OnReloadClick : QuizEvent
