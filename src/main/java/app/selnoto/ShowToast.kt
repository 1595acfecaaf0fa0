package app.selnoto

import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

/**
 * Sent with its default message when finishing or restarting a series fails.
 */
data class ShowToast(
    val message: UiText = D3_2.e(UiText.Companion, 2131886570)
) : ScreenEvent
