package zenlato

/** What the workout player screen (app.ui5.VideoScreen) takes from the app's graph. */
interface VideoEntryPoint {
    fun videoViewModelFactory(): VideoViewModelFactory
}
