package app.ui6

import analytics.AnalyticsTracker
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import app.error.ErrorState
import kotlinx.coroutines.flow.Flow

/** The activity's analytics tracker, for screens that send events from their UI. */
val LocalAnalyticsTracker = staticCompositionLocalOf<AnalyticsTracker> { error("No AnalyticsTracker provided") }

/** Shows each error of the flow as a short toast in [context]. */
@Composable
fun Flow<ErrorState>.collectErrors(context: Context) {
    val errors = this
    LaunchedEffect(errors) {
        errors.collect { error ->
            Toast.makeText(context, error.cause.message ?: error.cause.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
