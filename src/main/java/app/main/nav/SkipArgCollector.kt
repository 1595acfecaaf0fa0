/*
 * Flow collector that, for each Boolean, navigates to ArgSheetNavContent with that value under
 * "arg_can_skip" in NavigationMode.POP_CURRENT; emitting true then false calls navigate twice.
 */
package app.main.nav

import androidx.navigation.NavController
import app.consent.SignUpEmailScreen as ArgSheetNavContent
import app.navigation.compose.NavigationMode
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class SkipArgCollector(val navController: NavController) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        ArgSheetNavContent.navigate(
            navController,
            arrayOf<Pair<String, Any?>>("arg_can_skip" to value),
            NavigationMode.POP_CURRENT
        )
    }
}
