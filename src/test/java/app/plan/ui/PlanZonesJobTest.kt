package app.plan.ui

import android.os.SystemClock
import android.view.MotionEvent
import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PlanZonesJobTest : AppDriver() {

    @Test
    fun problemZonesAndPracticeDurationAreSaved() = onMainScreen("""{"funnel_data":{"problem_zones":["arms"]}}""") { calls ->
        // Arms, the only zone, stays picked when tapped (at least one zone stays, as the first commit's ObmeTiaPresenter keeps it).
        play("wait:3000;tap:Plan settings;wait:4000;tap:Problem zones;wait:3000;tap:Arms;wait:500;tap:Belly;wait:500;tap:Save;wait:3000")
        play("tap:Practice duration;wait:3000;tap:25-30 minutes;wait:1000")
        play("tap:SAVE;wait:3000;tap:close;wait:5000")
        val saved = calls.last { it.startsWith("plan settings: ") }
        // The zones as picked; the duration a pick from the 25-30 minutes' range (PlanUpdater).
        assertTrue(saved, "\"problem_zones\":[\"arms\",\"belly\"]" in saved)
        val seconds = Regex("\"workout_duration\":(\\d+)").find(saved)!!.groupValues[1].toInt()
        assertTrue(saved, seconds in 1500..1560)
        // Closing the page hands home nothing (its card keeps "15 min"); home's pull to refresh (ReloadData(true))
        // loads the plan afresh, and the card shows the rebuilt day's length.
        pullDown()
        idle(4000)
        assertTrue(screenTexts().toString(), screenTexts().any { it.startsWith("${seconds / 60} min") })
    }

    /** A finger's drag down the home list from its top, as the pull to refresh wants it. */
    private fun pullDown() {
        val decor = decor()!!
        val x = decor.width / 2f
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400f, 0))
        for (i in 1..12) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, x, 400f + i * 50f, 0))
            idle(16)
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 1000f, 0))
    }
}
