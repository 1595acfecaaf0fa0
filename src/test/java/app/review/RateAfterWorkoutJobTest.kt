package app.review

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.datastore2.writeValue
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Job 51: the rate-us sheet, last shown more than a week ago, opens over the complete screen after a plan workout; five stars sent are stored. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class RateAfterWorkoutJobTest : AppDriver() {

    @Test
    fun rateUsAfterWorkout() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"rate_us":"E"}}""")
        onMainScreen {
            val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
                .generatedComponent() as AppComponent
            // Shown eight days ago (days can't pass here): the check's next show.
            runBlocking { component.appPreferencesProvider.get().rateUsShowedDate.writeValue(LocalDate.now().minusDays(8)) }
            play("wait:3000;tap:Start;wait:5000;tap:Start workout;wait:8000;tap:00:00;wait:1500" + ";tap:Play;wait:800".repeat(6) +
                ";wait:700;tap:Start;wait:4000;back;wait:1500;tap:Mark as complete;wait:5000")
            assertTrue(screenTexts().toString(), "Tap a star to rate it" in screenTexts())
            val title = composeNodes().first { "Tap a star to rate it" in texts(it) }.boundsInWindow
            val star = composeNodes().filter {
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    it.boundsInWindow.top > title.top && it.boundsInWindow.width < 150f
            }.maxBy { it.boundsInWindow.left }.boundsInWindow
            touch(star.center.x, star.center.y)
            play("wait:1000;tap:SEND;wait:3000")
            assertEquals(true, runBlocking { component.appPreferencesProvider.get().hasRateUsAnswer.getFlow().first() })
        }
    }
}
