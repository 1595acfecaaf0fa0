package app.payment

/** Where the billing and flow code reports errors: the app-wide [app.common.errorHandler] under this name. */
object PaymentHelper {
    @JvmStatic
    var errorHandler: ((Throwable) -> Unit)?
        get() = app.common.errorHandler
        set(value) {
            app.common.errorHandler = value
        }
}
