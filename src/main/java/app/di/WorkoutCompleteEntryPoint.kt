package app.di

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.stats.WorkoutCompleteViewModel
import dagger.hilt.android.EntryPointAccessors
import Nh.WorkoutComplete

/** The complete screen's (workout_complete_b) way into the graph: its view model factory. */
interface WorkoutCompleteEntryPoint {
    fun workoutCompleteViewModelFactory(): WorkoutCompleteViewModelFactory
}

fun interface WorkoutCompleteViewModelFactory {
    fun create(workoutComplete: WorkoutComplete, showVideo: Boolean): WorkoutCompleteViewModel
}

/** The application graph seen as [type], kept for the composition. */
@Composable
fun <T> rememberEntryPoint(context: Context, type: Class<T>): T =
    remember(context) { EntryPointAccessors.fromApplication(context, type) }
