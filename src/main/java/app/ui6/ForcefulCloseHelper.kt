package app.ui6

import app.common.errorHandler

/**
 * Where coroutine scopes ([app.scope.SafeScope]) report uncaught errors: the app-wide
 * [app.common.errorHandler] under this name.
 */
object ForcefulCloseHelper {
    @JvmStatic
    var errorListener: ((Throwable) -> Unit)?
        get() = errorHandler
        set(value) {
            errorHandler = value
        }
}
