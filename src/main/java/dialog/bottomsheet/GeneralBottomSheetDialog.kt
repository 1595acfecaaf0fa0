/*
 * Shows a serializable navigation destination as a modal bottom sheet and reports back to the
 * previous screen how it closed. Content decodes the BottomSheetData argument, opens the shared
 * sheet state once through a launched effect, and wires both buttons to sheetAction. Each close,
 * by a button or by the sheet being hidden, goes through sheetAction. When a result key is set,
 * sheetAction stores a JSON-encoded BottomSheetResult in the previous entry's saved state, then
 * navigates up.
 */
package dialog.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.navigation.compose.ResultObserver
import app.navigation.compose.TypedArgType
import app.ui.connectivity.ComposableRouteContent
import app.ui.sheet.LocalSheetState

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@OptIn(ExperimentalMaterialApi::class)
object GeneralBottomSheetDialog: NavRoute.SerializableRoute<BottomSheetData>(
    "general_bottom_dialog",
    TypedArgType(serializer<BottomSheetData>())
) ,ResultObserver,ComposableRouteContent{

    @Composable
    override fun NavBackStackEntry.Content() {
        val nav = LocalNavController.current
        val data = decodeArgs()
        // Stays false until the first run of the effect opens the sheet.
        val sheetVisibility = remember{ mutableStateOf(false) }
        val sheetState =  LocalSheetState.current
        // Keyed on the sheet's current value, so the effect runs again each time that value
        // changes, for example after the user swipes the sheet down.
        LaunchedEffect(sheetState.currentValue){
            sheetState.sheetEffect(sheetVisibility, nav, data)
        }

        GeneralBottomSheetContent(
            data,
            { sheetVisibility.sheetAction(nav, data, BottomSheetResult.ResultButton.Primary) },
            { sheetVisibility.sheetAction(nav, data, BottomSheetResult.ResultButton.Secondary) },
            null
        )

    }

    // Opens the sheet once; when it is hidden afterwards without a button click, the dialog closes.
    private suspend fun ModalBottomSheetState.sheetEffect(sheetVisibility: MutableState<Boolean>, navController: NavController,
                                                          data: BottomSheetData
    ){
        if (!sheetVisibility.value) {
            sheetVisibility.value = true
            show()
        } else if (!isVisible) {
            sheetVisibility.sheetAction(navController, data, BottomSheetResult.ResultButton.Nothing)
        }
    }

    private fun MutableState<Boolean>.sheetAction(navController: NavController, data: BottomSheetData,
                                                  resultEnum: BottomSheetResult.ResultButton
    ){
        // Cleared first, so a later run of the effect does not also report Nothing for a sheet
        // that a button has already closed.
        value = false
        // Without a result key nothing is stored, and the sheet just closes.
        data.resultKey?.let{mKey->
            navController.previousBackStackEntry?.savedStateHandle?.set(mKey, encodeResult(BottomSheetResult(mKey,resultEnum)))
        }
        navController.navigateUp()
    }

    override fun loadResult(result: String): BottomSheetResult {
        return Json.decodeFromString(BottomSheetResult.serializer(), result)
    }

    /**
     * Casts its input to BottomSheetResult; the string it returns is the form that loadResult
     * decodes.
     */
    override fun encodeResult(result: Any?): String {
        return Json.encodeToString(BottomSheetResult.serializer(), result as BottomSheetResult)
    }


}
