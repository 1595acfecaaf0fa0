package app.network

import retrofit2.HttpException

/** The HTTP status the server answered with, or null when this failure is no server answer. */
fun Throwable.httpCode(): Int? = when (this) {
    is HttpException -> code()
    is ApiException -> code
    else -> null
}
