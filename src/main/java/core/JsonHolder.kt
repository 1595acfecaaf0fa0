package core

import kotlinx.serialization.json.Json

/**
 * The app's one Json configuration: keys the models do not know are skipped.
 */
object JsonHolder {
    val json: Json = Json { ignoreUnknownKeys = true }

    val jsonFormat: Json
        get() = json
}
