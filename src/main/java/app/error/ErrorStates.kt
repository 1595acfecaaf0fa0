package app.error

import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** This failure as the app-wide [ErrorState]: a timeout, an unknown host, or else unknown. */
fun Throwable.toErrorState(): ErrorState = when (this) {
    is SocketTimeoutException -> ErrorState.Timeout(this)
    is UnknownHostException -> ErrorState.NoHost(this)
    else -> ErrorState.Unknown(this)
}
