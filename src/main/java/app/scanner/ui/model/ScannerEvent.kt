package app.scanner.ui.model

import app.mvi.Event
import com.google.mlkit.vision.barcode.common.Barcode

/** Events of the big-screen scanner, handled by ScannerViewModel. */
sealed interface ScannerEvent : Event {
    /** Sent by the view model itself when it is built. */
    data object Init : ScannerEvent

    data object Load : ScannerEvent

    /** The scan button: opens the camera scanner. */
    data object Scan : ScannerEvent

    data object Close : ScannerEvent

    /** The barcode the code scanner read (CodeScannerHandler). */
    data class Result(val result: Barcode) : ScannerEvent
}
