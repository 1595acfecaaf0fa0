package app.feature2

import app.ui.strings.UiText

/**
 * As a data class, two toasts with equal messages compare equal.
 */
data class ShowErrorToast(val message: UiText) :
    FeatureContract
