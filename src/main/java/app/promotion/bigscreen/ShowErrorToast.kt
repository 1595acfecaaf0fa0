/*
 * Promotion action that shows an error toast built from the given error state.
 */
package app.promotion.bigscreen

import app.errors.ErrorState

public data class ShowErrorToast(val appError: ErrorState) : PromotionAction
