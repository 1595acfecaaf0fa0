package app.di

import android.content.Context
import androidx.navigation.NavBackStackEntry
import app.rentetix.RenteTixViewModel
import dagger.hilt.android.EntryPointAccessors

/** The keep-going screen's (complete_form) way into the graph: its view model factory. */
interface RenteTixEntryPoint {
    fun renteTixViewModelFactory(): RenteTixViewModelFactory
}

/** Builds the keep-going screen's view model from its back stack entry's arguments. */
fun interface RenteTixViewModelFactory {
    fun create(entry: NavBackStackEntry): RenteTixViewModel
}

/** The application graph seen as [type]. */
fun <T> entryPointOf(context: Context, type: Class<T>): T = EntryPointAccessors.fromApplication(context, type)
