/*
 * Builds a Firebase debug screen with one action row. The row copies the messaging token through
 * CopyFcmTokenAction, using the section's provider and the populating context.
 */
package app.debugmenu3

import android.content.Context
import debugmenu.DebugMenuScope
import debugmenu.Screen
import permission.PlaybackViewModel

class FirebaseSection(
    private val features: FirebaseTokenProvider? = null,
    playback: PlaybackViewModel? = null
) : Screen(id = ID, title = "Firebase") {

    /**
     * Construction fails with IllegalArgumentException when the provider is null, so every section
     * that gets built shows the copy row.
     */
    init {
        require(value = features != null) {
            "At least one of the features should be enabled"
        }
    }

    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        features?.let { messagingTokenProvider ->
            menu.actionItem(
                key = "Copy Messaging token",
                value = null,
                action = CopyFcmTokenAction(
                    tokenProvider = messagingTokenProvider,
                    context = context
                )
            )
        }
    }

    private companion object {
        const val ID = "firebase"
    }
}
