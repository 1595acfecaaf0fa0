package app.remoteconfig3

import Sf.RemoteConfigRepository

class RemoteConfigHolder(
    val remoteConfig: RemoteConfigRepository,
) {

    companion object {

        /**
         * Reads RemoteConfigRepository.REVISION once when this companion is first initialised and
         * discards the value.
         */
        init {

            @Suppress("UNUSED_EXPRESSION")
            RemoteConfigRepository.REVISION

        }

    }

}
