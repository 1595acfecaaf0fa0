package app.codec

import kotlinx.serialization.json.JsonBuilder

/** Builder settings applied when the Json instance is created. */
object PolymorphicJsonConfig : Function1<JsonBuilder, Unit> {
    /**
     * Only these four builder fields are set; every other field keeps its default.
     */
    override fun invoke(jb: JsonBuilder) {
        jb.ignoreUnknownKeys = true
        jb.explicitNulls = false
        jb.encodeDefaults = true
        jb.classDiscriminator = "class_type"
    }
}
