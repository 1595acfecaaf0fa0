package app.account.sync

import app.video.FfMpegVideoGenerator

/** Makes the playable media of an exercise from its downloaded files through [collector]. */
class GenerateVideoInteractor(
    val collector: FfMpegVideoGenerator,
)
