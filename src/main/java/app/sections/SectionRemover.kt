package app.sections

import androidx.compose.runtime.DisposableEffectResult
import app.coroutines.state.SomeSection

/** This [DisposableEffectResult] removes [section] from [host] upon disposal. */
class SectionRemover(
    val host: SectionHost,
    val section: SomeSection
) : DisposableEffectResult {

    /**
     * Called when the owning effect leaves composition or its keys change.
     */
    override fun dispose() {
        host.sections.remove(section)
    }
}
