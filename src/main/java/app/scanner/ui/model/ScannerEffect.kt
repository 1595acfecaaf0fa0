package app.scanner.ui.model

import app.error.AppError
import app.mvi.SideEffect
import app.navigation.compose.Destination

/** One-off effects of the big-screen scanner, run by CodeScannerHandler. */
sealed interface ScannerEffect : SideEffect {
    data class Navigate(val command: Destination) : ScannerEffect

    data class ShowError(val appError: AppError) : ScannerEffect

    /** Starts the camera code scanner. */
    data object StartScan : ScannerEffect
}
