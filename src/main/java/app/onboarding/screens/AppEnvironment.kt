package app.onboarding.screens

/** What the app's modules offer the screens that hold it as their environment (QuizzesModuleBridge). */
interface AppEnvironment {
    /** Loads the quizzes afresh (after the app language changed). */
    suspend fun preloadQuizzes()
}
