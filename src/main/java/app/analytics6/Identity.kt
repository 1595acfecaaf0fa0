/*
 * User identity with optional IDs and properties, compared field by field.
 */
package app.analytics6

public data class Identity(public val userId: String? = null, public val deviceId: String? = null,
    public val userProperties: Map<String, Any?> = emptyMap(),)
