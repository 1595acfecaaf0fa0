/*
 * Describes the nav bar: whether back and close apply, its tint and title.
 */
package app.billing.purchase

import androidx.compose.ui.graphics.Color

data class NavBarInfo(
    val canBack: Boolean,
    val canClose: Boolean,
    val tint: Color,
    val title: String = "",
)
