/*
 * Holds one shared Json codec built from Json.Default's settings, with
 * PolymorphicJsonConfig.INSTANCE applied as the builder.
 */
package app.codec;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class CodecHolder {
    public static final Json defaultCodec = JsonKt.Json(Json.Default, PolymorphicJsonConfig.INSTANCE);
}
