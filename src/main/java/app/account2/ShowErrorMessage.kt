package app.account2

import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

/**
 * Defaults to a message built from the map update failure string resource.
 */
data class ShowErrorMessage(
        val message: UiText = D3_2.e(UiText.Companion, R.string.map_update_failure_message)
) : NavigationEventSink
