package ui.complete

import app.ui.strings.UiText
import com.google.android.gms.internal.measurement.D3_2

/**
 * Instances with equal messages are equal, so two default toasts compare equal.
 */
data class ShowSuccessToast(
    val message: UiText = D3_2.e(UiText.Companion, 2131887388),
) : FeedbackListener
