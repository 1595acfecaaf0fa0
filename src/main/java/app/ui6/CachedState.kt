@file:JvmName("CachedStateKt")

package app.ui6

import app.common.errorHandler

/**
 * Where reported, not thrown, errors go: the app-wide [app.common.errorHandler] under this name.
 */
var cachedState: ((Throwable) -> Unit)?
    get() = errorHandler
    set(value) {
        errorHandler = value
    }
