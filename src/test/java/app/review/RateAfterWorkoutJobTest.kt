package app.review

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.datastore2.writeValue
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Job 51: the rate-us sheet, last shown more than a week ago, opens over the complete screen after a plan workout (its stars: RateUsJobTest). */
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
            play(toPlayer +
                ";$markAsComplete;wait:5000")
            assertTrue(screenTexts().toString(), "Tap a star to rate it" in screenTexts())
        }
    }
}
