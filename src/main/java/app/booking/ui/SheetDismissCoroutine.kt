package app.booking.ui

import app.ui4.ScaffoldState

suspend fun sheetDismissCoroutine(
    sheetState: ScaffoldState,
    finishCall: () -> Unit
) {
    sheetState.bottomSheetState.collapse()
    // finishCall runs only after collapse() returns. An exception or cancellation skips it.
    finishCall()
}
