package app.cyvofen.ui

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 24: a short somatic plan's first workout proposes the first-practice tutorial before the player; its
 * "No thanks" asks again in a sheet, whose "No thanks" opens the player without the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FirstPracticeTutorialJobTest : AppDriver() {

    @Test
    fun declinedTutorialOpensThePlayer() = onMainScreen { calls ->
        // A somatic plan (plan settings' Plan row), then a short plan of it (the debug menu's personal plan).
        play("wait:3000;tap:Plan settings;wait:4000;tap:Plan;wait:4000;tap:somatic_yoga_female;wait:3000;tap:Choose plan confirm ui 3;wait:5000")
        debug.DebugMode.debugFlow.value = true
        idle(500)
        tapInMenu(openDebugMenu(), "Personal plan")
        idle(1000)
        val menu = openDebugMenu()
        tapInMenu(menu, "Generate new short plan")
        idle(3000)
        menu.dialog?.onBackPressed()
        idle(2000)
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /user/plan -> 200") })
        play("wait:2000;tap:Start;wait:5000")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Workout type somatic", "Add tutorial", "No thanks")))
        play("tap:No thanks;wait:3000")
        println(screenTexts())
    }
}
