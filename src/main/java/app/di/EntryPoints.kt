package app.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** The application graph's entry point [entryPoint] (AppComponent implements each), as the screens ask for it. */
fun <T : Any> entryPoint(context: Context, entryPoint: Class<T>): T = EntryPointAccessors.fromApplication(context, entryPoint)
