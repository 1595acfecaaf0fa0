package app.rentetix

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.datastore2.writeValue
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 30: with the complete flow's variant D and a user active on three days, Continue after a plan workout opens
 * the keep-going screen (complete_form) with its builder block and the server's popular series; a duration
 * generates a workout of that length and opens it in the player. From the third active day it offers "Do not show
 * again", which stores the skip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class KeepGoingJobTest : AppDriver() {

    @Test
    fun keepGoingAfterWorkout() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"ybe_wo_complete_flow":"D"}}""")
        onMainScreen { calls ->
            val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
                .generatedComponent() as AppComponent
            // Two active days before (days can't pass here); the workout's completion (WorkoutCompletion) counts the third.
            runBlocking { component.workoutPreferencesProvider.get().activeDaysPref.writeValue(2) }
            play(toPlayer +
                ";$markAsComplete;wait:5000;tap:Continue;wait:6000")
            // The builder block (no feeling, no first name: the generic prompt), the durations and the server's popular series.
            val texts = screenTexts()
            assertTrue(texts.toString(), "Pick your intention" in texts && "10 min" in texts && "Yoga basics" in texts && "Finish" in texts)
            // From the third active day: "Do not show again", which stores the skip and hides itself.
            play("tap:Do not show again;wait:1500")
            assertTrue(runBlocking { component.appPreferencesProvider.get().skipWorkoutRenteTixScreen.getFlow().first() } == true)
            assertTrue(screenTexts().toString(), "Do not show again" !in screenTexts() && "Finish" in screenTexts())
            // 10 minutes: 8 of practice and the plan workout's 2 of savasana, generated on the server; the player opens.
            play("tap:10 min;wait:8000")
            assertTrue(calls.toString(), calls.any { it.startsWith("workout builder request") && "workout_duration=480" in it })
            assertTrue(calls.toString(), "GET /workout-builder/yoga/workout -> 200" in calls)
            assertTrue(screenTexts().toString(), "00:00" in screenTexts())
        }
    }
}
