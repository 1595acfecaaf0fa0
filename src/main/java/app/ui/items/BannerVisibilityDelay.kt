package app.ui.items

import androidx.compose.runtime.MutableState
import app.home2.Show as ShowBanner
import kotlinx.coroutines.delay

// Waits before the banner is first shown; once visible, the state follows the banner at once.
internal suspend fun BannerVisibilityDelay(
    banner: ShowBanner?,
    visible: MutableState<Boolean>
) {
    // Only the first appearance waits 3000 ms. Later banner changes apply at once.
    if (!visible.value) delay(3000)
    visible.value = banner != null
}
