/*
 * Collects the flow, after Rj.v_2.w when isShared, into a NavigationCollector.
 */
package app.offers

import androidx.navigation.NavController
import kotlinx.coroutines.flow.Flow

private suspend fun Flow<Any?>.fetchGuides(
    isShared: Boolean,
    navController: NavController
) {
   (if (isShared) Rj.v_2.w(this) else this).collect(NavigationCollector(navController))
}
