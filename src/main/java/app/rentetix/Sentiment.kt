package app.rentetix

/** The feeling given after a workout, carried by the keep-going route as arg_feeling_type ([key]). */
enum class Sentiment(val key: String) {
    Positive("positive"),
    Negative("negative"),
    Mixed("mixed"),
}
