package ui.complete

import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

/**
 * Default message comes from a fixed string resource; equality compares the message only.
 */
data class ShowErrorToast(
    val message: UiText = D3_2.e(UiText.Companion, 2131887387),
) : FeedbackListener
