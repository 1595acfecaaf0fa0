/*
 * Event asking for an error toast that shows the given error state.
 */
package app.marketing.reminder

import errors.ErrorState

data class ShowErrorToast(val appError: ErrorState) : NotificationPermissionEvent
