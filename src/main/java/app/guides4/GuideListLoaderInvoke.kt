package app.guides4

import app.guides2.GuideListLoader

/** The continuations call the loader as a function: the server's guides (GET user/extra_purchases). */
internal suspend operator fun GuideListLoader.invoke() = loadGuides()
