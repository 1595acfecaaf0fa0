package app.debugmenu

suspend fun loadThenEmit(owner: DebugMenuViewModel) {
    val refreshQuizUseCase = owner.session.refreshQuizUseCase
    // resetEvents is emitted only after refreshQuiz returns, so if refreshQuiz throws, no reset
    // event is emitted.
    refreshQuizUseCase.refreshQuiz()
    owner.resetEvents.emit(Unit)
}
