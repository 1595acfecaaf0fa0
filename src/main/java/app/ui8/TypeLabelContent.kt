package app.ui8

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The field labels NameValueEditor uses: typeKey renders "type key", typeValue renders "type value".
 * (Kotlin: material's Text has no Java-callable name; the composer's skip check is the compiler's.)
 */
object TypeLabelContent {
    @JvmField
    val typeKey: @Composable () -> Unit = {
        Text("type key")
    }

    @JvmField
    val typeValue: @Composable () -> Unit = {
        Text("type value")
    }
}
