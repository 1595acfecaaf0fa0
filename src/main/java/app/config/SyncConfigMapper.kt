/*
 * Builds a ConfigResponse from a raw map, reading two boolean switches stored as strings.
 */
package app.config

import app.featureflags3.ConfigResponse
import app.util3.Transformer

class SyncConfigMapper : Transformer<Any?, Any?> {

    override fun transform(o: Any?): Any? {
        return parse(o as Map<String, Any?>)
    }

    companion object {
        @JvmStatic
        fun parse(from: Map<String, Any?>): ConfigResponse {
            // Only the exact strings "true" and "false" parse; "TRUE" or a missing key gives
            // false, but a non-string value makes the hard cast throw.
            return ConfigResponse(
                syncRequests = (from["sync_requests"] as String?)?.toBooleanStrictOrNull() ?: false,
                autoRetry = (from["auto_retry"] as String?)?.toBooleanStrictOrNull() ?: false,
            )
        }
    }
}
