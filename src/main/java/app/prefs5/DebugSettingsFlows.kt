package app.prefs5

import app.ui7.PrefFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The Boolean stored under [key] ([default] while unset), then each change of it. */
fun DebugSettings.observeValue(key: String, default: Boolean): Flow<Boolean> = flow {
    watchPrefs(PrefFlow(prefs), key) { it.getBoolean(key, default).toString() }
}.map { it.toBoolean() }
