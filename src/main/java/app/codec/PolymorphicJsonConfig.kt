package app.codec

import kotlinx.serialization.json.JsonBuilder

/** Builder settings applied when the Json instance is created. */
object PolymorphicJsonConfig : Function1<JsonBuilder, Unit> {
    /**
     * Only these four builder fields are set; every other field keeps its default.
     */
    override fun invoke(jb: JsonBuilder) {
        jb.c = true
        jb.b = false
        jb.a = true
        jb.h = "class_type"
    }
}
