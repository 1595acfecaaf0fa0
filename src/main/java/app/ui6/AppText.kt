package app.ui6

import app.ui4.TextComponent

/** The app's text under the name app.ui6's callers use: [TextComponent], Material 3 text with its parameters and defaults. */
val AppText: TextComponent get() = TextComponent
