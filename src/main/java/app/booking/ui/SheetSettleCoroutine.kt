package app.booking.ui

import app.ui4.ScaffoldState

suspend fun sheetSettleCoroutine(
    sheetState: ScaffoldState
) {
    // The caller resumes only once expand() on the bottom sheet state returns.
    sheetState.bottomSheetState.expand()
}
