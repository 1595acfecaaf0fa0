package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.isLargeScreen

/**
 * Reads a boolean composition local and falls back to a default when it holds no value.
 */
object CompositionFlags {

    // Its default (ProviderFactory kind 10) is null: nothing provided falls back below.
    @JvmField
    val flagLocal: ProvidableCompositionLocal<Boolean?> = staticCompositionLocalOf { null }

    /**
     * A null local falls back to the configuration's default flag (a large screen).
     */
    @Composable
    @JvmStatic
    fun isFlagEnabled(): Boolean {

        val flagValue = flagLocal.current

        val result = flagValue ?: isLargeScreen()

        return result
    }
}
