package app.network

import java.io.IOException

/**
 * A call the server answered with an error; [code] is the HTTP status.
 */
class ApiException(val code: Int, message: String? = null) : IOException(message)
