package app.booking.ui

import app.ui4.ScaffoldState

suspend fun sheetDismissCoroutine(
    sheetState: ScaffoldState,
    finishCall: () -> Unit
) {
    sheetState.bottomSheetState.b()
    // finishCall runs only after b() returns. An exception or cancellation skips it.
    finishCall()
}
