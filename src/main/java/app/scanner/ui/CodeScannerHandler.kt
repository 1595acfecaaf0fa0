/*
 * Carries out one-off effects emitted by ScannerViewModel. Navigation commands run against the
 * NavController, and errors appear as snackbars with localized text. A scan request opens the code
 * scanner and, when a barcode comes back, hands it to the same view model as a Result event, which
 * in turn emits the navigation effect.
 */
package app.scanner.ui

import androidx.navigation.NavController
import app.scanner.ui.model.ScannerEffect
import app.scanner.ui.model.ScannerEvent
import app.ui.snackbar.SnackbarController
import app.ui.strings.LocalizedStrings
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

internal class CodeScannerHandler(private val navController: NavController, private val messageController: SnackbarController, private val scanner: GmsBarcodeScanner, private val viewModel: ScannerViewModel) {

    suspend fun handleEffect(effect: ScannerEffect) {
        when (effect) {
            is ScannerEffect.Navigate -> {
                effect.command.navigate(navController)
            }
            is ScannerEffect.ShowError -> {
                messageController.showError(LocalizedStrings.error(effect.appError))
            }
            ScannerEffect.StartScan -> {
                // A cancelled scan yields no barcode
                val barcode = try {
                    scanner.startScan().await()
                } catch (e: Exception) {
                    // Throws CancellationException if the calling coroutine was cancelled, so only
                    // scanner failures are turned into a null result.
                    currentCoroutineContext().ensureActive()
                    null
                }
                // A null barcode, from a cancelled or failed scan, sends nothing and leaves the
                // screen as it was.
                if (barcode != null) {
                    viewModel.handleEvent(ScannerEvent.Result(barcode))
                }
            }
        }
    }
}
