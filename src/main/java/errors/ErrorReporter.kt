package errors

/**
 * The app's reporter of failures it goes on after: [handler] is the one global error handler
 * ([app.common.errorHandler]); null drops the report.
 */
object ErrorReporter {
    var handler: ((Throwable) -> Unit)?
        get() = app.common.errorHandler
        set(value) {
            app.common.errorHandler = value
        }
}
