/*
 * Registers a debug menu screen keyed "courses_preview" with two controls. One is an action that
 * runs the final-screen callback. The other is a counter widget that reports a chosen lesson
 * count, uses lessonCount as its upper bound and gets a Boolean flow as its loading signal.
 */
package app.welbevio

import android.content.Context
import kotlinx.coroutines.flow.Flow as Flow2
import app.counter.CounterWidget
import debugmenu.DebugMenuScope
import debugmenu.Screen

class WelbeVioScreen(
    private val onShowCoursesFinalScreenClick: () -> Unit,
    private val onCompleteLessonsClick: (lessonsCount: Int) -> Unit,
    private val lessonCount: Int,
    private val loadingFlow: Flow2<Boolean>
) : Screen("courses_preview", "Courses preview") {

    override suspend fun populate(debugMenuScope: DebugMenuScope, context: Context) {
        debugMenuScope.addAction(
            title = "Show Courses Final Screen",
            onClick = onShowCoursesFinalScreenClick
        )
        // allowedRange is inclusive, so a lessonCount of 5 allows the six values 0 through 5. A
        // negative lessonCount gives an empty range.
        debugMenuScope.addItem(
            item = CounterWidget(
                title = "Complete Lessons",
                onButtonClick = onCompleteLessonsClick,
                allowedRange = 0..lessonCount,
                loadingFlow = loadingFlow
            )
        )
    }
}
