package tech.torravel.fitapps_debugmenu.receiver

import app.dispatch.StringAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AuthTokenResponseBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE -> {
                intent.getStringExtra(EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN)?.let { authToken ->
                    runCatching {
                        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnSuccessListener { StringAction(authToken, 11).invoke(it) }
                    }
                }
            }
        }
    }

    private companion object {
        const val ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE =
            "tech.torravel.fitapps_debugmenu_auth.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE"

        const val EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN =
            "tech.torravel.fitapps_debugmenu_auth.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN"
    }
}
