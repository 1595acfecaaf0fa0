package app.tutorial

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The popup of the tutorial step [popup] ([SettingsPage]), called in its compiled form: on the
 * caller's [composer] with the caller's [changed] flags, as a restart lambda such as
 * PlayerTutorialPopupContent replays it.
 */
fun BoxScope.PlayerTutorialPopup(
    popup: TutorialPopup,
    current: Int,
    total: Int,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // A Kotlin composable is called with a given composer only through a composable lambda.
    val page: @Composable () -> Unit = { SettingsPage(popup, current, total, onNext, onPrevious, modifier) }
    @Suppress("UNCHECKED_CAST")
    (page as (Composer, Int) -> Unit)(composer, changed)
}
