package app.session

import kotlinx.serialization.json.Json

/** The app's shared Json instance; unknown keys in stored or handed-over JSON are skipped. */
object AppJson {
    val json: Json = Json { ignoreUnknownKeys = true }
}
