/*
 * Adapts a content lambda with a NavRoute receiver into a ColumnScope lambda for bottom sheet
 * destinations. The back stack entry is exposed through the Event composition local, and content
 * is invoked with navController as its receiver.
 */
package app.quiz.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.Event
import app.navigation.compose.NavRoute

fun quizBottomSheetDestination(
    content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    navController: NavRoute,
): @Composable ColumnScope.(NavBackStackEntry) -> Unit =
    { stackEntry ->
        CompositionLocalProvider(Event provides stackEntry) {
            content(navController, stackEntry)
        }
    }
