package app.ui.internal

/** A link found in a text: its shown [text], its target [link] and where the text sits. */
data class LinkInfo(
    val text: String,
    val link: String,
    val position: IntRange,
)
