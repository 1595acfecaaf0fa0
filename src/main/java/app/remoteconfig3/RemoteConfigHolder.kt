package app.remoteconfig3

import Sf.RemoteConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoteConfigHolder internal constructor(
    internal val remoteConfig: RemoteConfigRepository,
) {

    /** The update this build needs by the remote minimum version ([MinVersionCheck]). */
    operator fun invoke(): Flow<Outcome> = flow { MinVersionCheck(this@RemoteConfigHolder)(this) }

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
