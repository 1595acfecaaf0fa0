/*
 * Configures a kotlinx Json builder to skip unknown keys, leave null properties out, write default
 * values and name polymorphic types under "class_type".
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings applied to the Json builder.
 */
class JsonConfigurer : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.explicitNulls = false
        builder.encodeDefaults = true
        builder.classDiscriminator = "class_type"
    }

    companion object {
        val DEFAULT = JsonConfigurer()
    }

}
