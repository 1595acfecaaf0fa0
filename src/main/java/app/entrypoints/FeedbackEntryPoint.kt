package app.entrypoints

import feedback.FeedbackClient

/** What the NPS sheet (app.nps2.NpsScreen) takes from the application graph. */
interface FeedbackEntryPoint {
    /** The app's one NPS feedback client (NpsProvider). */
    fun createDeviceInfoProvider(): FeedbackClient
}
