package app.environment

/** Which survey the feedback answers. */
enum class FeedbackType(val key: String) {
    NPS("nps"),
    RATE_US("rate_us"),
}
