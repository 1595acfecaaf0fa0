package app.feedback

// The workout complete screen's events under the names its compiled callbacks use: the card's
// corner button (FeedbackScaffold's close) and the form's primary button (its feedback link).
typealias SnackbarType = InitialState
typealias PlaybackViewModel = LoadingState
