package guides.state

import errors.ErrorState

/**
 * Shows [appError] as a toast.
 */
internal data class ShowErrorToast(
    val appError: ErrorState
) : PlaybackViewModel
