package app.json

import ek.f_2

/**
 * Settings applied to the Json builder.
 */
class JsonConfigurer : (f_2) -> Unit {

    override fun invoke(builder: f_2) {
        builder.c = true
        builder.b = false
        builder.a = true
        builder.h = "class_type"
    }

    companion object {
        /**
         * The configurer holds no state, so this one shared instance can be reused.
         */
        val DEFAULT = JsonConfigurer()
    }

}
