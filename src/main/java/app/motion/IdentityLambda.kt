/*
 * Singleton function that returns the Rect it is given unchanged.
 */
package app.motion

import androidx.compose.ui.geometry.Rect as f_2

object IdentityLambda : (f_2) -> f_2 {
    override fun invoke(it: f_2): f_2 = it
}
