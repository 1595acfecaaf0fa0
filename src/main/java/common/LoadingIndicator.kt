package common

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The spinner in the centre of the full-screen loading overlays; a null [modifier] is the plain Modifier. */
@Composable
fun LoadingIndicator(modifier: Modifier?) {
    CircularProgressIndicator(modifier ?: Modifier)
}
