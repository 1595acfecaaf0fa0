/*
 * Adapts a NavRoute-receiver content lambda into a plain composable that takes a back stack entry.
 * The entry is provided through Event, and content runs with navController as its receiver.
 */
package app.quiz.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import app.navigation.compose.Event
import app.navigation.compose.NavRoute

fun quizScreenDestination(
    content: @Composable NavRoute.(NavBackStackEntry) -> Unit,
    navController: NavRoute,
): @Composable (NavBackStackEntry) -> Unit =
    { stackEntry ->
        CompositionLocalProvider(Event provides stackEntry) {
            content(navController, stackEntry)
        }
    }
