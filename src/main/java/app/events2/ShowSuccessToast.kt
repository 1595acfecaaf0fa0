package app.events2

import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

/**
 * Callers may omit the message; the default is built on each construction.
 */
data class ShowSuccessToast(val message: UiText = D3_2.e(UiText.Companion, 2131886700)): UiEvent
